/*
 * Stand-in for the ads SDK pieces the app-open ad loader uses (not served here): only the members
 * the app calls. A load succeeds when the ad unit id is non-empty and fails otherwise.
 */
package app.ads.loader;

import com.google.android.gms.ads.LoadAdError;

/** An app-open ad, shown when the app comes to the foreground. */
public final class AppStartAd {
    private final String adUnitId;

    public AppStartAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public abstract static class AdLoadCallback {
        public void onAdLoaded(AppStartAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
