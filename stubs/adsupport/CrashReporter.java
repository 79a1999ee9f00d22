/*
 * Stand-in for the ads SDK pieces the app-open ad loader uses (not served here): only the members
 * the app calls. A load succeeds when the ad unit id is non-empty and fails otherwise.
 */
package adsupport;

import android.content.Context;
import android.util.Log;

/** Records exceptions that an ad call swallowed, under the call's name. */
public final class CrashReporter {
    private static CrashReporter instance;

    private CrashReporter() {
    }

    public static synchronized CrashReporter getInstance(Context context) {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void logException(Throwable throwable, String where) {
        Log.e("CrashReporter", where, throwable);
    }
}
