/*
 * Keeps the workout session's progress in two static counters that any screen reads and writes
 * directly, and turns three parallel resource arrays into Food objects. Both counters start at
 * zero and change only where callers assign them; this class never resets them.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.app.AlertDialog;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import java.util.ArrayList;

import models.Food;

/**
 * The running session's position and time, shared by the session and end screens, and the app's
 * small helpers: a message dialog and the list of healthy foods.
 */
public class ExerciseCounter {

    /** Index of the exercise the session is at; also the count of exercises done. */
    public static int exerciseIndex = 0;
    /** Seconds of exercise in the session so far. */
    public static int totalTime = 0;

    public static void showDialog(Context context, String title, String message) {
        // The OK button only dismisses, with no result passed back to the caller; show() needs a
        // context that can host a dialog, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The foods shipped in the app's resources, in their listed order. */
    public ArrayList<Food> getFoods(Context context) {
        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.food_titles);
        String[] descriptions = resources.getStringArray(R.array.food_descriptions);
        TypedArray images = resources.obtainTypedArray(R.array.food_images);
        ArrayList<Food> foods = new ArrayList<>();
        // Entry i of each array forms one food, so the descriptions and images arrays need at
        // least as many entries as titles, or the lookup throws.
        for (int i = 0; i < titles.length; i++) {
            foods.add(new Food(images.getDrawable(i), titles[i], descriptions[i]));
        }
        // Every drawable has been fetched by this point; the TypedArray must not be read after it
        // is recycled.
        images.recycle();
        return foods;
    }
}
