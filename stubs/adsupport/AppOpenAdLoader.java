/*
 * Stand-in for the ads SDK pieces the app-open ad loader uses (not served here): only the members
 * the app calls. A load succeeds when the ad unit id is non-empty and fails otherwise.
 */
package adsupport;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads.loader.AppStartAd;

public final class AppOpenAdLoader {
    private final String adUnitId;
    private final AppStartAd.AdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest request, int loadFlags, AppStartAd.AdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    /** Loads must start on the main thread, as the SDK requires. */
    public void load() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("AppOpenAd.load must be called on the main UI thread.");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show for unit '" + adUnitId + "'"));
        } else {
            callback.onAdLoaded(new AppStartAd(adUnitId));
        }
    }
}
