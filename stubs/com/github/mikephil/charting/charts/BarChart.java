/*
 * Stand-in for MPAndroidChart, which is not served here: a plain bar chart with only the members
 * the app calls. It draws the bars and asks the x axis value formatter for each bar's label.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    /**
     * The description is dropped and nothing is drawn for it. MPAndroidChart draws the description
     * text in a corner of the chart.
     */
    public void setDescription(Description description) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setFitBars(boolean fitBars) {
    }

    /** Bars are drawn at full height at once; the animation is not played. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** The bars in view: the last visibleXRangeMaximum entries of the first data set. */
    private List<BarEntry> visibleEntries() {
        List<BarEntry> entries = new ArrayList<>();
        if (data == null || data.getDataSets().isEmpty()) {
            return entries;
        }
        List<BarEntry> all = data.getDataSets().get(0).getEntries();
        // The chart simply shows the last maxXRange entries, with no scrolling. In MPAndroidChart
        // this value caps the zoom, and the remaining bars can be scrolled into view.
        int from = (int) Math.max(0, all.size() - Math.min(all.size(), visibleXRangeMaximum));
        entries.addAll(all.subList(from, all.size()));
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = visibleEntries();
        if (entries.isEmpty()) {
            return;
        }
        // Only the first data set is drawn, while MPAndroidChart draws every set in the BarData.
        BarDataSet set = data.getDataSets().get(0);
        float labelHeight = 40f;
        float maxY = 0;
        for (BarEntry entry : entries) {
            maxY = Math.max(maxY, entry.getY());
        }
        maxY = Math.max(1, maxY * (1 + axisLeft.getSpaceTop() / 100f));
        float slot = getWidth() / (float) entries.size();
        float chartHeight = getHeight() - labelHeight;
        paint.setTextSize(28f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = i * slot + slot * (1 - data.getBarWidth()) / 2;
            float right = left + slot * data.getBarWidth();
            float top = chartHeight - chartHeight * entry.getY() / maxY;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, top, right, chartHeight, paint);
            paint.setColor(Color.DKGRAY);
            // Each bar gets its own label here, whereas MPAndroidChart spaces labels by
            // granularity and label count.
            String label = xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis);
            canvas.drawText(label, i * slot + slot / 2, getHeight() - 8f, paint);
        }
    }
}
