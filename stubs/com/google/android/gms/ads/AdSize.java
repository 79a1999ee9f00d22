/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
