/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
