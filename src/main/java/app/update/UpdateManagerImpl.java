/*
 * Implements UpdateManager by sending info and completion requests to UpdateServiceManager with
 * this app's package name, and listener changes to a ListenerRegistry. Starting a flow works in
 * steps. It resolves options from the type, checks that the UpdateInfo can serve them and has not
 * been used, marks it consumed, then fires its pending intent through an intent-sender starter.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.IntentSenderForResultStarter;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import com.google.android.gms.tasks.Task;

final class UpdateManagerImpl implements UpdateManager {

    private final UpdateServiceManager manager;
    private final Handler mainHandler;
    private final ListenerRegistry listenerRegistry;
    private final Context context;

    UpdateManagerImpl(UpdateServiceManager serviceManager, ListenerRegistry listenerRegistry, Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.manager = serviceManager;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    @Override
    public final Task<Void> completeUpdate() {
        return this.manager.completeUpdate(this.context.getPackageName());
    }

    @Override
    public final synchronized void registerListener(InstallStateUpdatedListener listener) {
        this.listenerRegistry.register(listener);
    }

    @Override
    public final Task<UpdateInfo> getAppUpdateInfo() {
        return this.manager.getUpdateInfo(this.context.getPackageName());
    }

    @Override
    public final synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        this.listenerRegistry.unregister(listener);
    }

    @Override
    public final boolean startUpdateFlow(UpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        UpdateOptions appUpdateOptions = UpdateOptions.ofType(appUpdateType);
        // A null activity returns false before anything is marked, so the info stays usable.
        if (activity == null) {
            return false;
        }
        return startUpdateFlowForResult(appUpdateInfo, new ActivityIntentStarter(this, activity), appUpdateOptions, requestCode);
    }

    public final boolean startUpdateFlowForResult(UpdateInfo appUpdateInfo, IntentSenderForResultStarter intentStarter, UpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
        // Returns false with no side effects if any argument is null, the info has no intent for
        // these options, or the info was already used.
        if (appUpdateInfo == null || intentStarter == null || appUpdateOptions == null || !appUpdateInfo.isAllowedFor(appUpdateOptions) || appUpdateInfo.isConsumed()) {
            return false;
        }
        // The info is marked before launching, so if startIntentSenderForResult throws, it still
        // counts as consumed. The getPendingIntent call below cannot return null here, because
        // isAllowedFor just checked it.
        appUpdateInfo.markConsumed();
        intentStarter.startIntentSenderForResult(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
        return true;
    }

}
