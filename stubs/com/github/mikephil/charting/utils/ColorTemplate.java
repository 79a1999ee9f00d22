/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0x2E, 0xCC, 0x71), Color.rgb(0xF1, 0xC4, 0x0F), Color.rgb(0xE7, 0x4C, 0x3C), Color.rgb(0x34, 0x98, 0xDB)
    };
}
