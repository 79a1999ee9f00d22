/*
 * A WorkManager worker that shows the exercise notification with the application context and then
 * reports success.
 */
package com.jaltanex.workout.fat.burn.workout.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.ExerciseNotifier;

/**
 * The daily reminder's work: shows the workout notification.
 */
public class NotificationSchedularWorker extends Worker {

    public NotificationSchedularWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ExerciseNotifier.showNotification(getApplicationContext());
        // Success is returned whenever showNotification returns, so no retry is requested.
        return Result.success();
    }
}
