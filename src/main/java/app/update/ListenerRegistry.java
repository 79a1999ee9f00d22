/*
 * Shares one broadcast receiver among any number of install state listeners. The first register
 * call hooks the receiver to the application context, and removing the last listener unhooks it.
 * Each broadcast is turned into an InstallState from its extras and passed, in registration order,
 * to every listener, but only when it names this app's package.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the install state listeners and delivers to them each install state the store's update
 * service broadcasts for this app. It listens for broadcasts only while a listener is registered.
 */
final class ListenerRegistry {

    static final String ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";

    private final Context context;
    /**
     * Insertion-ordered and free of duplicates: registering the same listener twice keeps one
     * entry, so it gets one delivery per broadcast.
     */
    private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            deliver(stateOf(intent));
        }
    };

    ListenerRegistry(Context context) {
        // The application context outlives any activity, so the receiver registration does not
        // hold on to a screen.
        this.context = context.getApplicationContext();
    }

    synchronized void register(InstallStateUpdatedListener listener) {
        if (listeners.isEmpty()) {
            IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
            // From Android 13 the registration takes an export flag; marking the receiver exported
            // lets broadcasts sent by the store app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
        listeners.add(listener);
    }

    synchronized void unregister(InstallStateUpdatedListener listener) {
        // Removing a listener that was never registered returns false, so the receiver stays
        // registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(receiver);
        }
    }

    private void deliver(InstallState state) {
        // A broadcast without a package name gives null here and is dropped as well.
        if (!context.getPackageName().equals(state.packageName())) {
            return;
        }
        // Iterates over a copy, so a listener may unregister itself inside onStateUpdate without
        // breaking the loop.
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }

    private static InstallState stateOf(Intent intent) {
        // Missing numeric extras read as 0, and a missing package name reads as null.
        final int status = intent.getIntExtra("install.status", 0);
        final int errorCode = intent.getIntExtra("error.code", 0);
        final long downloaded = intent.getLongExtra("bytes.downloaded", 0);
        final long total = intent.getLongExtra("total.bytes.to.download", 0);
        final String packageName = intent.getStringExtra("package.name");
        return new InstallState() {
            @Override
            public int installStatus() {
                return status;
            }

            @Override
            public int installErrorCode() {
                return errorCode;
            }

            @Override
            public long bytesDownloaded() {
                return downloaded;
            }

            @Override
            public long totalBytesToDownload() {
                return total;
            }

            @Override
            public String packageName() {
                return packageName;
            }
        };
    }
}
