/*
 * Creates the shared preference and ad managers when the process starts and exposes them, with the
 * application itself, through public static fields. The ads SDK starts asynchronously and sets a
 * flag when it is done.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;

import app.ads.AdsManager;
import app.ads.Preferences;

/**
 * Holds the app-wide Preferences and AdsManager, and starts the ads SDK. WorkManager (the daily
 * reminder) starts on first use with the default configuration.
 */
public class BaseApplication extends Application implements Configuration.Provider {

    public static BaseApplication instance;
    /** Set once the ads SDK reports that it has started; no ad loads before that. */
    public static boolean isSdkInitialized = false;
    /** The stored consent answer, read by the splash screen. */
    public static boolean consentValue = false;

    public Preferences prefManager;
    public AdsManager adsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Cleared before initialize, so the flag turns true only through the SDK's completion
        // callback.
        isSdkInitialized = false;
        prefManager = new Preferences(this);
        adsManager = new AdsManager(this);
        MobileAds.initialize(this, () -> isSdkInitialized = true);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Returns default settings, built anew each time WorkManager asks.
        return new Configuration.Builder().build();
    }
}
