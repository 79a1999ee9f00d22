/*
 * Robolectric checks for the intro survey, the home screen, the daily reminder and the BMI
 * calculator. The survey test goes through the fragments shown in survey_container in their fixed
 * order, making a choice on each and checking which selection marks, picker ranges and labels
 * change. The home test taps each tile and reads the started screen, then checks the native ad
 * slot. WorkManager is set up before each test with a synchronous executor, so reminder scheduling
 * can be queried at once.
 */
package com.jaltanex.workout.fat.burn.workout;

import static com.jaltanex.workout.fat.burn.workout.LaunchFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltanex.workout.fat.burn.workout.introServey.SurveyActivity;
import com.jaltanex.workout.fat.burn.workout.utils.NotificationSchedularWorker;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executors;

import app.ads.NotificationScheduler;
import app.exercise.ui.DifficultyFragment;
import app.exercise.ui.NextFragment;
import app.exercise.ui.NumberPickerFragment;
import app.exercise.ui.SkipFinishFragment;
import app.exercise.ui.UnitsFragment;
import app.exercise.ui.WeightUnitFragment;

@RunWith(RobolectricTestRunner.class)
public class SurveyAndHomeTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUpWorkManager() {
        // With SynchronousExecutor, enqueued work is recorded on the calling thread, so the query
        // right after scheduling sees it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /**
     * Each button moves the survey on through a fragment transaction, so the looper must run
     * before the container holds the new step.
     */
    private static Fragment step(SurveyActivity survey) {
        idle(1);
        return survey.getSupportFragmentManager().findFragmentById(R.id.survey_container);
    }

    /** Turns a picker as a user's scroll would, so its listener hears the change. */
    private static void turn(NumberPicker picker, int value) throws Exception {
        // The value is set through a private method found by name, so renaming or changing the
        // signature of setValueInternal in NumberPicker breaks this helper.
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, value, true);
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void surveyWalksEveryStepToTheHomeScreen() throws Exception {
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();

        View body = step(survey).requireView();
        assertTrue(step(survey) instanceof DifficultyFragment);
        // The difficulty choices exclude each other: choosing the heavier one hides the average
        // mark.
        body.findViewById(R.id.avg_button).performClick();
        assertEquals(View.VISIBLE, visibility(body, R.id.avg_selected));
        body.findViewById(R.id.heaveier_button).performClick();
        assertEquals(View.GONE, visibility(body, R.id.avg_selected));
        assertEquals(View.VISIBLE, visibility(body, R.id.hav_selected));
        body.findViewById(R.id.button).performClick();

        View age = step(survey).requireView();
        assertTrue(step(survey) instanceof NumberPickerFragment);
        turn(age.findViewById(R.id.number_picker), 31);
        assertEquals("31", ((TextView) age.findViewById(R.id.years_tv)).getText().toString());
        age.findViewById(R.id.skip_button).performClick();

        View height = step(survey).requireView();
        assertTrue(step(survey) instanceof UnitsFragment);
        ViewGroup heightUnits = height.findViewById(R.id.buttonGroup_lordOfTheRings);
        NumberPicker cmFoot = height.findViewById(R.id.cm_foot_picker);
        // Child 1 switches to centimetres, with a maximum of 256 and no inches picker. Child 0
        // switches back to feet, with a maximum of 9 and inches shown.
        heightUnits.getChildAt(1).performClick();
        assertEquals(256, cmFoot.getMaxValue());
        assertEquals(View.GONE, visibility(height, R.id.inches_picker));
        assertEquals("CM", ((TextView) height.findViewById(R.id.year_old_label)).getText().toString());
        heightUnits.getChildAt(0).performClick();
        assertEquals(9, cmFoot.getMaxValue());
        assertEquals(View.VISIBLE, visibility(height, R.id.inches_picker));
        turn(height.findViewById(R.id.inches_picker), 10);
        // Only inches were turned, so the 5 comes from the foot picker's own value after switching
        // back.
        assertEquals("5 ' 10 \" ", ((TextView) height.findViewById(R.id.years_tv)).getText().toString());
        height.findViewById(R.id.button).performClick();

        View weight = step(survey).requireView();
        assertTrue(step(survey) instanceof WeightUnitFragment);
        ViewGroup weightUnits = weight.findViewById(R.id.unit_toggle);
        NumberPicker weightPicker = weight.findViewById(R.id.number_picker);
        // Child 1 is pounds with a maximum of 974, and child 0 is kilograms with a maximum of 442.
        weightUnits.getChildAt(1).performClick();
        assertEquals(974, weightPicker.getMaxValue());
        assertEquals("lb", ((TextView) weight.findViewById(R.id.unit_label)).getText().toString());
        weightUnits.getChildAt(0).performClick();
        assertEquals(442, weightPicker.getMaxValue());
        assertEquals("kg", ((TextView) weight.findViewById(R.id.unit_label)).getText().toString());
        turn(weightPicker, 80);
        assertEquals("80", ((TextView) weight.findViewById(R.id.value_tv)).getText().toString());
        weight.findViewById(R.id.skip_button).performClick();

        assertTrue(step(survey) instanceof NextFragment);
        step(survey).requireView().findViewById(R.id.button).performClick();

        View goals = step(survey).requireView();
        assertTrue(step(survey) instanceof SkipFinishFragment);
        goals.findViewById(R.id.skinny_button).performClick();
        assertEquals(View.VISIBLE, visibility(goals, R.id.muscle_selected));
        goals.findViewById(R.id.avg_button).performClick();
        assertEquals(View.GONE, visibility(goals, R.id.muscle_selected));
        assertEquals(View.VISIBLE, visibility(goals, R.id.weight_selected));
        goals.findViewById(R.id.skip_button).performClick();

        // Skipping the goal step starts the home screen and finishes the survey, so back does not
        // return to it.
        Intent home = shadowOf(survey).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(survey.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheNativeAdShows() {
        idle(1);
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] tiles = {R.id.start_imageView_training, R.id.start_imageView_classicTraining, R.id.start_imageView_calculator,
                R.id.start_imageView_food, R.id.start_imageView_reports};
        Class<?>[] screens = {ChallengesActivity.class, TrainingClassicActivity.class, CalculatorActivity.class,
                FoodActivity.class, ReportsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Tile i must start screens[i], so the two arrays stay in the same order.
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // After the tiles have been tapped, active_challenge in PREFS_PRIVATE holds
        // active_challenge_30.
        assertEquals("active_challenge_30", home.getSharedPreferences("PREFS_PRIVATE", 0).getString("active_challenge", ""));
        home.findViewById(R.id.imageView_play).performClick();
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(home).getNextStartedActivity().getAction());

        idle(1);
        ViewGroup banner = home.findViewById(R.id.linearLayout_start_banner);
        assertTrue(banner.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void reminderIsEnqueuedOnceAndTheWorkerPostsTheNotification() throws Exception {
        // Two calls leave one entry under "notification_reminder", so a repeated schedule does not
        // add a second reminder.
        NotificationScheduler.scheduleReminder(app);
        NotificationScheduler.scheduleReminder(app);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notification_reminder").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // The worker is built directly and doWork is called on the test thread, so the
        // notification can be checked without waiting for the enqueued work.
        NotificationSchedularWorker worker = TestWorkerBuilder.from(app, NotificationSchedularWorker.class,
                Executors.newSingleThreadExecutor()).build();
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Strong Arm Workout Triceps Exercises Bicep Blast",
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void calculatorGivesTheBmiOrAsksForBothFields() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        EditText weight = calculator.findViewById(R.id.editText_calculator_weight);
        EditText height = calculator.findViewById(R.id.editText_calculator_height);
        TextView result = calculator.findViewById(R.id.textView_calculator_result);
        View calculate = calculator.findViewById(R.id.btn_calculator_calculate);

        weight.setText("80");
        height.setText("180");
        // 80 kg over 1.80 m squared is 80 / 3.24 = 24.69, which is shown to one decimal as 24.7.
        calculate.performClick();
        assertEquals("Your BMI is 24.7", result.getText().toString());

        // If either field is empty, the result shows the missing-input text instead of a number.
        height.setText("");
        calculate.performClick();
        assertEquals(calculator.getString(R.string.calculator_missing_input), result.getText().toString());
    }
}
