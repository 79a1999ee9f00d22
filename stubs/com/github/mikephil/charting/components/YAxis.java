/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private float spaceTop = 10f;

    /**
     * Ignored here, while MPAndroidChart places the labels inside or outside.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Extra room above the highest bar, in percent of the highest value. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
