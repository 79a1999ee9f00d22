/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    /**
     * The listener gets no argument here, unlike the SDK's, which is handed an initialization
     * status.
     */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    /** Reports completion on the main thread, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(listener::onInitializationComplete);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The error a load without an ad unit id gets: code 3 is "no fill". */
    static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(3, "No ad to show for unit '" + adUnitId + "'");
    }
}
