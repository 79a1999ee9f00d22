/*
 * Prefixes each message with the instance tag and writes it under the shared PlayCore log tag: at
 * info level for log, and at error level with the throwable for error.
 */
package service;

import android.util.Log;

import java.util.Locale;

/**
 * Logs the update service's calls and callbacks under one tag.
 */
public class CallbackLogger {

    private final String tag;

    public CallbackLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i("PlayCore", tag + " : " + message);
    }

    public void error(Throwable throwable, String format, Object... args) {
        // Locale.US makes formatted numbers print the same on every device.
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args), throwable);
    }
}
