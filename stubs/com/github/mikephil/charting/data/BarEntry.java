/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
