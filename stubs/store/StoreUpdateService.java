/*
 * Stand-in for the app store's in-app update service, which can't be had here. It answers from its
 * own state: the version it offers (none until publishUpdate) compared with the caller's installed
 * version, and the install status it moves through, which it broadcasts to the app.
 */
package store;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;

import service.CallbackStub;
import service.UpdateService;

public class StoreUpdateService extends Service {

    private static long offeredVersionCode = -1;
    private static int installStatus = InstallStatus.UNKNOWN;

    /** The store starts offering this version of the app. */
    public static synchronized void publishUpdate(long versionCode) {
        offeredVersionCode = versionCode;
        installStatus = InstallStatus.UNKNOWN;
    }

    /** The user accepted the offered update and its download finished. */
    public static void finishDownload(Context context) {
        moveTo(context, InstallStatus.DOWNLOADED, InstallErrorCode.NO_ERROR);
    }

    /** The offered update's download failed with the given error. */
    public static void failDownload(Context context, int errorCode) {
        moveTo(context, InstallStatus.FAILED, errorCode);
    }

    private static void moveTo(Context context, int status, int errorCode) {
        synchronized (StoreUpdateService.class) {
            installStatus = status;
        }
        context.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .setPackage(context.getPackageName())
                .putExtra("install.status", status)
                .putExtra("error.code", errorCode)
                .putExtra("package.name", context.getPackageName()));
    }

    private final class UpdateBinder extends Binder implements UpdateService {
        @Override
        public void requestUpdateInfo(String packageName, Bundle params, CallbackStub callback) {
            Bundle reply = new Bundle();
            long installed = params.getLong("installed.version.code", -1);
            boolean available;
            synchronized (StoreUpdateService.class) {
                available = offeredVersionCode > installed;
                reply.putInt("version.code", (int) Math.max(offeredVersionCode, installed));
                reply.putInt("install.status", installStatus);
            }
            // 2 = update available, 1 = no update
            reply.putInt("update.availability", available ? 2 : 1);
            // Both flows get the same intent, which only opens the store page, unlike the Play
            // Store, whose immediate and flexible flows each run the update itself.
            if (available) {
                Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                PendingIntent flow = PendingIntent.getActivity(StoreUpdateService.this, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
                reply.putParcelable("nonblocking.intent", flow);
                reply.putParcelable("blocking.intent", flow);
            }
            callback.onRequestInfo(reply);
        }

        @Override
        public void completeUpdate(String packageName, Bundle params, CallbackStub callback) {
            Bundle reply = new Bundle();
            boolean downloaded;
            synchronized (StoreUpdateService.class) {
                downloaded = installStatus == InstallStatus.DOWNLOADED;
            }
            if (!downloaded) {
                reply.putInt("error.code", InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED);
                callback.onCompleteUpdate(reply);
                return;
            }
            // Status stops at INSTALLING: nothing is installed and the app is not restarted,
            // unlike the Play Store, which installs the downloaded update and then restarts the
            // app.
            moveTo(StoreUpdateService.this, InstallStatus.INSTALLING, InstallErrorCode.NO_ERROR);
            callback.onCompleteUpdate(reply);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UpdateBinder();
    }
}
