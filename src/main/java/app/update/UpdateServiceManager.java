/*
 * Wraps the store's bound update service behind methods that return tasks. Each request creates a
 * TaskCompletionSource, posts a task object carrying it to the connector, and returns the source's
 * task at once. The static helpers build the Bundles sent with requests (client version and
 * installed version) and turn the service's reply Bundle into UpdateInfo, giving each field a
 * default when its key is absent.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.CallbackLogger;
import service.UpdateServiceConnector;

/**
 * Talks to the store's update service: asks for update info and to complete a downloaded update,
 * each call a task whose result arrives through the service's callback.
 */
final class UpdateServiceManager {

    static final String ACTION_BIND_UPDATE_SERVICE = "com.google.android.play.core.install.BIND_UPDATE_SERVICE";
    static final String STORE_PACKAGE = "com.android.vending";
    private static final int PLAY_CORE_VERSION = 20100;
    private static final CallbackLogger logger = new CallbackLogger("AppUpdateService");

    final UpdateServiceConnector connector;
    private final Context context;
    private final String packageName;

    UpdateServiceManager(Context context) {
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        // The bind intent is pinned to the store's package, so only that app's service can answer
        // it.
        this.connector = new UpdateServiceConnector(context, logger,
                new Intent(ACTION_BIND_UPDATE_SERVICE).setPackage(STORE_PACKAGE));
    }

    /**
     * A reply without an error code reads as 0.
     */
    static int getErrorCode(Bundle bundle) {
        return bundle.getInt("error.code", 0);
    }

    static String getPackageName(UpdateServiceManager manager) {
        return manager.packageName;
    }

    /** The version of this client, sent with every call. */
    static Bundle getInstallerVersion() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore.version.code", PLAY_CORE_VERSION);
        return bundle;
    }

    static CallbackLogger getLogger() {
        return logger;
    }

    /** The client version and the installed version of the package the info is asked for. */
    static Bundle getRequestParams(UpdateServiceManager manager, String packageName) {
        Bundle params = getInstallerVersion();
        // For a package installed at version 7 this adds 7; if the package is not installed it
        // sends -1.
        params.putLong("installed.version.code", manager.installedVersionCode(packageName));
        return params;
    }

    static UpdateInfo buildAppUpdateInfo(UpdateServiceManager manager, Bundle bundle, String packageName) {
        // Each key falls back to a default when missing: -1 for the version code, 0 for statuses,
        // counts and times, and null for the intents. Staleness is boxed so that an absent key
        // stays null instead of becoming 0.
        return UpdateInfo.create(packageName,
                bundle.getInt("version.code", -1),
                bundle.getInt("update.availability", 0),
                bundle.getInt("install.status", 0),
                bundle.containsKey("client.version.staleness") ? bundle.getInt("client.version.staleness") : null,
                bundle.getInt("in.app.update.priority", 0),
                bundle.getLong("bytes.downloaded", 0),
                bundle.getLong("total.bytes.to.download", 0),
                bundle.getLong("earliest.update.time", 0),
                bundle.getLong("latest.update.time", 0),
                (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                (PendingIntent) bundle.getParcelable("blocking.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.marker"),
                (PendingIntent) bundle.getParcelable("blocking.marker"),
                null);
    }

    private long installedVersionCode(String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed reads as version -1 instead of failing the request.
            return -1;
        }
    }

    /** Asks the service to install the downloaded update. */
    Task<Void> completeUpdate(String packageName) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The same source goes to the posted task and to the connector, so the returned task stays
        // pending until one of them sets a result or an error.
        connector.post(new CompleteUpdateTask(this, source, source, packageName), source);
        return source.getTask();
    }

    Task<UpdateInfo> getUpdateInfo(String packageName) {
        TaskCompletionSource<UpdateInfo> source = new TaskCompletionSource<>();
        // Follows the same flow as completeUpdate; RequestUpdateInfoTask takes the source and the
        // package name in a different argument order.
        connector.post(new RequestUpdateInfoTask(this, source, packageName, source), source);
        return source.getTask();
    }
}
