/*
 * Wraps one private SharedPreferences file. Every write uses apply(), so the value is visible in
 * memory at once and reaches disk in the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags in the "PREF_NAME" file: the purchased (ad-free) flag, the challenge
 * unlock and the consent answer.
 */
public final class Preferences {

    private static final String PURCHASED = "purchased";

    private final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Whether the user has bought a subscription; defaultValue is the answer when nothing was
     * stored yet.
     */
    public boolean isPurchased(boolean defaultValue) {
        return prefs.getBoolean(PURCHASED, defaultValue);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean(PURCHASED, purchased).apply();
    }

    /**
     * Removing the key differs from storing false: afterwards isPurchased returns whatever default
     * the caller passes.
     */
    public void clearPurchased() {
        prefs.edit().remove(PURCHASED).apply();
    }

    /**
     * An unknown or never-written key reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
