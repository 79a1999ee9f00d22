/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored and no network is used. Any non-empty unit id always yields a
     * NativeAd, unlike the SDK, which fetches ads from its servers.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            String unit = builder.adUnitId;
            if (unit == null || unit.isEmpty()) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(MobileAds.noFill(unit));
                }
                return;
            }
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd(unit));
            }
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
