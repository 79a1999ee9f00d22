/*
 * Wraps one boolean in a private preferences file named launch_manager.
 */
package launch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has been launched before, so the survey is offered only once.
 */
public class LaunchManager {

    private static final String FIRST_LAUNCH = "isFirstLaunch";

    private final SharedPreferences prefs;

    public LaunchManager(Context context) {
        prefs = context.getSharedPreferences("launch_manager", Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install with nothing stored reads as a first launch.
        return prefs.getBoolean(FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // apply writes asynchronously: readers see the new value at once, but it reaches disk
        // later.
        prefs.edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
    }
}
