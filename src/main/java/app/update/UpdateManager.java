/*
 * Public contract for the in-app update flow: fetch update info, add or remove install-state
 * listeners, start an update flow from an activity, and request completion of an update. Results
 * come back as Play services Tasks.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import com.google.android.gms.tasks.Task;

public interface UpdateManager {

    Task<Void> completeUpdate();
    
    void registerListener(InstallStateUpdatedListener listener);
    
    Task<UpdateInfo> getAppUpdateInfo();
    
    void unregisterListener(InstallStateUpdatedListener listener);
    
    @Deprecated
    boolean startUpdateFlow(UpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

}
