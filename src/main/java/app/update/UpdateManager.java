package app.update;

import android.app.Activity;
import android.content.IntentSender;

import install.InstallStateListener;

import async.TaskResult;

/**
 * Entry point for checking and starting in-app updates and for following install state.
 */
public interface UpdateManager {

    TaskResult<Void> requestUpdateInfo();
    
    void registerListener(InstallStateListener listener);
    
    TaskResult<UpdateInfo> getAppUpdateInfo();
    
    void unregisterListener(InstallStateListener listener);
    
    /**
     * Returns false when no flow is started.
     */
    @Deprecated
    boolean startUpdateFlow(UpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

}
