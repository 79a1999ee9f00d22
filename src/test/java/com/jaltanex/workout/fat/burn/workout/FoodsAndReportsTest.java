/*
 * Checks the food list and the reports screen. Tapping a food stores its 1-based position and
 * opens a description that shows the matching title and text from the string arrays. Reports read
 * finished sessions from AppDatabase, loaded off the main thread, and show counts, a history list
 * and a bar chart labelled with weekday names. The database is opened before each test and closed
 * after pending disk work is drained, and screens that load data are polled with looper idles and
 * short real sleeps.
 */
package com.jaltanex.workout.fat.burn.workout;

import static com.jaltanex.workout.fat.burn.workout.LaunchFlowTest.idle;
import static data.DataLayerTest.drainDiskThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.jaltanex.workout.fat.burn.workout.data.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.ads.ExerciseCounter;

@RunWith(RobolectricTestRunner.class)
public class FoodsAndReportsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void openDatabase() {
        // Gets the database singleton before any activity uses it, so the same instance is closed
        // in closeDatabase.
        AppDatabase.getInstance(app); // see SessionTest.setUp
    }

    @After
    public void closeDatabase() throws Exception {
        // Pending disk work is drained first so nothing is still writing when the database closes.
        drainDiskThread();
        AppDatabase.getInstance(app).close();
    }

    /**
     * Measures and lays the list out at 1080 by 1920, since view holders exist only after layout
     * and findViewHolderForAdapterPosition would otherwise return null.
     */
    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void foodListOpensEachFoodsDescription() {
        FoodActivity foods = Robolectric.buildActivity(FoodActivity.class).setup().get();
        RecyclerView list = laidOut(foods.findViewById(R.id.recyclerView_food));
        String[] titles = foods.getResources().getStringArray(R.array.food_titles);
        String[] descriptions = foods.getResources().getStringArray(R.array.food_descriptions);
        assertEquals(titles.length, list.getAdapter().getItemCount());

        // Position 2 is stored as 3 under list in PREFS_PRIVATE, and the description opened from
        // that intent shows entry 2 of both arrays.
        int position = 2;
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(titles[position], text(row, R.id.textView_titleFood));
        row.performClick();
        assertEquals(position + 1, foods.getSharedPreferences("PREFS_PRIVATE", 0).getInt("list", 0));
        Intent open = shadowOf(foods).getNextStartedActivity();
        assertEquals(FoodDescription.class.getName(), open.getComponent().getClassName());
        FoodDescription description = Robolectric.buildActivity(FoodDescription.class, open).setup().get();
        assertEquals(titles[position], ((TextView) description.findViewById(R.id.textView_foodDescription_title)).getText().toString());
        assertEquals(descriptions[position], ((TextView) description.findViewById(R.id.textView_foodDescription_text)).getText().toString());

        // Back opens StartActivity and finishes the food screen.
        foods.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(foods).getNextStartedActivity().getComponent().getClassName());
        assertTrue(foods.isFinishing());
    }

    @Test
    public void reportsWithNoHistoryShowNoChartAndAnEmptyList() throws Exception {
        ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        // Up to 50 rounds of a one-second idle and a 20 ms real sleep: the sleep lets the
        // background load run and the idle delivers its result to the main thread.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertEquals("0", ((TextView) reports.findViewById(R.id.textView_workout_count)).getText().toString());
        assertNull(((BarChart) reports.findViewById(R.id.chart)).getData());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void reportsListAndChartASavedSession() throws Exception {
        // Seeds six exercises and 210 seconds; building ChallengeEndActivity saves them as a
        // session, and draining the disk thread waits for that write.
        ExerciseCounter.exerciseIndex = 6;
        ExerciseCounter.totalTime = 210;
        Robolectric.buildActivity(ChallengeEndActivity.class).setup();
        drainDiskThread();

        ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        BarChart chart = reports.findViewById(R.id.chart);
        for (int i = 0; i < 50 && chart.getData() == null; i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertEquals("6", ((TextView) reports.findViewById(R.id.textView_workout_count)).getText().toString());
        // 210 seconds show as 3 minutes, since 3.5 is cut down to a whole number.
        assertEquals("3", ((TextView) reports.findViewById(R.id.textView_minutes_count)).getText().toString());

        RecyclerView list = laidOut(reports.findViewById(R.id.recyclerView));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The list row and chart label use the short English weekday name of the current day.
        String today = new SimpleDateFormat("EE", Locale.ENGLISH).format(System.currentTimeMillis());
        assertEquals(today, text(row, R.id.textView_timeDays_itemHistory));
        assertEquals("3", text(row, R.id.textView_timeConsumed_itemHistory));
        assertEquals("6", text(row, R.id.textView_exerciseCount_itemHistory));

        // The chart is laid out and drawn into an offscreen bitmap before its entries and axis
        // labels are read.
        chart.layout(0, 0, 700, 300);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(700, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        List<BarEntry> bars = chart.getData().getDataSets().get(0).getEntries();
        assertEquals(1, bars.size());
        // The one bar's height is the same 3 minutes.
        assertEquals(3f, bars.get(0).getY(), 0f);
        XAxis xAxis = chart.getXAxis();
        assertEquals(today, xAxis.getValueFormatter().getFormattedValue(bars.get(0).getX(), xAxis));
        // Positions 0 and 2 have no session, so the formatter labels only the bar's own position.
        assertEquals("", xAxis.getValueFormatter().getFormattedValue(0f, xAxis));
        assertEquals("", xAxis.getValueFormatter().getFormattedValue(2f, xAxis));
    }
}
