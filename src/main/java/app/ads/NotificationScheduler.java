/*
 * Enqueues a daily reminder job running NotificationSchedularWorker, first firing about an hour
 * after scheduling. A static flag skips repeat calls within one process. The unique name with
 * REPLACE means a call from a fresh process swaps out the existing periodic work and restarts its
 * schedule.
 */
package app.ads;

import android.content.Context;

import androidx.work.Data;

import com.jaltanex.workout.fat.burn.workout.utils.NotificationSchedularWorker;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the daily notification reminder
 **/

public class NotificationScheduler {

    /**
     * Lives only in memory, so it resets whenever the process restarts.
     */
    private static boolean scheduled;

    /**
     * 24 hours is 86400 seconds, which fits easily in an int.
     */
    private static final int repeatIntervalSeconds = (int) TimeUnit.HOURS.toSeconds(24);
    /**
     * A flex equal to the interval lets the worker run at any point within each 24-hour period.
     */
    private static final int flexIntervalSeconds = repeatIntervalSeconds;

    public synchronized static void scheduleReminder(Context context) {
        if(scheduled) {
            return;
        }

        Data inputData = new Data.Builder()
                .putString("tag", "notification_reminder")
                .build();

        PeriodicWorkRequest notificationWork =
                new PeriodicWorkRequest.Builder(NotificationSchedularWorker.class, repeatIntervalSeconds, TimeUnit.SECONDS, flexIntervalSeconds, TimeUnit.SECONDS)
                        .setInitialDelay(1, TimeUnit.HOURS)
                        .setInputData(inputData)
                        .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork("notification_reminder", ExistingPeriodicWorkPolicy.REPLACE, notificationWork);
        scheduled = true;
    }
}
