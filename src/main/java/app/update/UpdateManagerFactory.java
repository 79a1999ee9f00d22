/*
 * Wires the service manager, the listener registry and the manager around the application context;
 * each call builds a fresh, independent set.
 */
package app.update;

import android.content.Context;

/**
 * The public way to obtain the update manager.
 */
public final class UpdateManagerFactory {

    private UpdateManagerFactory() {
    }

    public static UpdateManager create(Context context) {
        Context appContext = context.getApplicationContext();
        return new UpdateManagerImpl(new UpdateServiceManager(appContext), new ListenerRegistry(appContext), appContext);
    }
}
