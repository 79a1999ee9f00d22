/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private int[] colors = {0xFF1565C0};

    /**
     * The label is dropped; MPAndroidChart keeps it for the legend.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public List<BarEntry> getEntries() {
        return entries;
    }
}
