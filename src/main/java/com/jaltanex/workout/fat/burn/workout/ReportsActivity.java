/*
 * Shows workout totals, a history list and a bar chart of recent sessions. setUp binds the views
 * and then calls loadStats. loadStats reads the totals from shared preferences and subscribes to
 * HistoryViewModel.getRecentHistory. Each list it emits replaces the adapter and, when non-empty,
 * redraws the chart. Each bar sits at its entry id, and formatDayLabel looks entries up again
 * through the view model to label the x axis with weekdays.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapters.HistoryAdapter;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import data.HistoryEntry;
import data.HistoryViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportsActivity extends AppCompatActivity{

    Toolbar toolbar;
    BarChart barChart;
    RecyclerView recyclerView;
    SharedPreferences prefs;
    HistoryViewModel reportViewModel;
    TextView workoutCountText;
    TextView minutesCountText;
    FrameLayout chartFrame;

    RecyclerView.LayoutManager layoutManager;
    HistoryAdapter reportAdapter = null;


    private void setUp()
    {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it is kept across
        // configuration changes.
        reportViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        toolbar = findViewById(R.id.toolbar);
        workoutCountText = findViewById(R.id.textView_workout_count);
        minutesCountText = findViewById(R.id.textView_minutes_count);
        chartFrame = findViewById(R.id.framelayout_report);
        barChart = findViewById(R.id.chart);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        prefs = this.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.recyclerView);
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration( itemDecor);

        loadStats();
    }

    private void loadStats()
    {
        int workout_count = prefs.getInt("exercise_count", 0);
        int minutes_count = prefs.getInt("exercise_time", 0);
        // The observer is tied to this activity's lifecycle, so onReportsLoaded is called only
        // while the activity is active.
        reportViewModel.getRecentHistory().observe(this, this::onReportsLoaded);

        // Integer division by 60, so a stored 150 shows as 2 and anything below 60 shows as 0.
        minutes_count = minutes_count/60;
        workoutCountText.setText(Integer.toString(workout_count));
        minutesCountText.setText(Integer.toString(minutes_count));
    }



    private void onReportsLoaded( List<HistoryEntry> historyEntries)
    {
        // A null list leaves the screen as it was; an empty list installs an empty adapter but
        // draws no chart.
        if(historyEntries!=null) {
            reportAdapter = new HistoryAdapter(historyEntries, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.invalidateItemDecorations();
            recyclerView.setAdapter(reportAdapter);
            if(historyEntries.size() > 0)
               drawBarChart(historyEntries);
        }
    }

    /**
     * Rounds the float x value up to an entry id, so 2.3 becomes 3. Values below 1 or above the
     * latest entry's id get an empty label. Otherwise the entry's date is shown as an English
     * abbreviated weekday such as "Mon".
     */
    private String formatDayLabel(float value, AxisBase axis)
    {
        int id = (int) Math.ceil(value);
        HistoryEntry latestEntry = reportViewModel.getLatestHistory();
        if ((value < 1) || (latestEntry.getId() < value))
            return "";

        HistoryEntry currEntry = reportViewModel.getHistoryById(id);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE", Locale.ENGLISH); // the day of the week abbreviated
        return simpleDateformat.format(currEntry.getDate());
    }
    private void drawBarChart( List<HistoryEntry> historyEntries)
    {

        List<BarEntry> entries = new ArrayList<>();

        for (HistoryEntry data : historyEntries) {

            // turn your data into Entry objects
            long count = data.getMinutesConsumed()/60;
            // The x position is the entry id, which formatDayLabel maps back to that entry's date.
            entries.add(new BarEntry(data.getId(), count));
        }
        IAxisValueFormatter formatter = this::formatDayLabel;

        BarDataSet dataSet = new BarDataSet(entries, "Daily Minutes Consumed"); // add entries to dataset
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        BarData barData = new BarData(dataSet);
        // Bars sit one unit apart, so a width of 0.9 leaves a small gap between neighbours.
        barData.setBarWidth(0.9f);
        barChart.setData(barData);

        Description desc = new Description();
        desc.setText("");

        barChart.setDescription(desc);

        XAxis xAxis = barChart.getXAxis();
        // A granularity of 1 keeps the x labels on whole ids, so each label stands for exactly one
        // entry.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8,false);


        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both y axes start at zero, with 15 percent of the range added as space above the tallest
        // bar.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8,false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        barChart.setFitBars(true); // make the x-axis fit exactly all bars
        barChart.animateY(4000, Easing.EasingOption.EaseOutBack);

        // Called after setData so that at most seven x units are visible at once; the remaining
        // bars are reached by scrolling the chart.
        barChart.setVisibleXRangeMaximum(7);

        barChart.setDrawGridBackground(false);

        barChart.invalidate(); // refresh
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        setUp();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
