/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * BANNER carries no width or height here, unlike the SDK's banner size of 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
