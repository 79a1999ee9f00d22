/*
 * Carries everything needed to load an app-open ad and performs the load when run, so the work can
 * be handed to any thread or executor. The ad request is built only inside run.
 */
package app.ads.loader;

import android.content.Context;

import adsupport.AppOpenAdLoader;
import adsupport.CrashReporter;

import adrequest.RequestFactory;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final RequestFactory requestFactory;
    public final int loadFlags;
    public final AppStartAd.AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, RequestFactory requestFactory, int loadFlags, AppStartAd.AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestFactory = requestFactory;
        this.loadFlags = loadFlags;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new AppOpenAdLoader(context, adUnitId, requestFactory.build(), loadFlags, callback).load();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught and sent to the crash reporter. Any other
            // exception still propagates out of run.
            CrashReporter.getInstance(context).logException(e, "AppOpenAd.load");
        }
    }
}
