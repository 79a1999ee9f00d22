/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /**
     * Ignored, so labels always sit at the bottom; MPAndroidChart moves them to the chosen side.
     */
    public void setPosition(XAxisPosition position) {
    }
}
