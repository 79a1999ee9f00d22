/*
 * Builds lists of Exercise objects for three fixed workouts and returns one of them for a workout
 * slug. Each private builder declares parallel arrays of names, animation and audio resource IDs,
 * durations, repetitions, rest times, notes and descriptions, then joins them by index into
 * Exercise objects. exercisesFor chooses the builder with a string switch. The name and
 * description fields supply entries for those arrays. No field is reassigned after construction,
 * so calls can come in any order, and each call returns a new list.
 */
package app.classic.workout;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import model.Exercise;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds the exercise lists for the classic workouts, selected by workout slug.
 */
public class ClassicWorkoutCatalog {

    // Exercise names.
    private final String barbellSquatName = "Barbell Squat";

    private final String dumbbellLungesName = "Dumbbell Lunges";

    private final String legPressName = "Leg Press";

    private final String thighAbductorName = "Thigh Abductor";

    private final String legExtensionsName = "Leg Extensions";

    private final String standingCalfRaiseName = "Standing Calf Raise";

    private final String seatedLegCurlName = "Seated Leg Curl";

    private final String seatedCalfRaiseName = "Seated Calf Raise";

    private final String standingBarbellCalfRaiseName = "Standing Barbell Calf Raise";

    private final String calfPressName = "Calf Press On Leg Press Machine";

    // Exercise descriptions (long-form blurbs).
    private final String standingCalfRaiseDescription = "calf raises strengthen " +
            "your muscles, they will also give definition to your lower leg," +
            " improving its appearance.";

    private final String seatedLegCurlDescription = "Your legs begin extended out in front of you, " +
            "with your calves resting atop a leg pad. Bend your knees to bring the leg pad toward " +
            "your glutes and then extend your legs to lower the pad to starting position.";

    private final String seatedCalfRaiseDescription = "When your knees are bent during seated calf raise exercise, your gastrocnemius is deactivated; thereby giving full attention to the soleus." +
            " Treat & Prevent Shin Splints." +
            " Do you ever get painful shin splints? Both seated as well as standing calf raises strengthen the calf, which is important for preventing shin splints.";

    private final String standingBarbellCalfRaiseDescription = "The standing barbell calf raise helps target the lower leg muscles and build stronger legs.";

    private final String calfPressDescription = "The calf press on a leg press exercise uses a leg press machine to help work and strengthen your calf muscles";

    private final String barbellCurlDescription = "The barbell curl works the biceps of both arms at once: keep the elbows at your sides, curl the bar up to the shoulders and lower it slowly.";

    private final String dumbbellAlternateCurlDescription = "Curling one dumbbell at a time, palm turning up as it rises, makes each arm's biceps work on its own.";

    private final String standingCableCurlDescription = "The cable keeps the biceps under tension through the whole curl, from straight arms up to the shoulders.";

    private final String chinUpsDescription = "With the palms facing you, pull your chin above the bar and lower yourself under control; the biceps and back lift your body weight.";

    private final String resistanceBandCurlDescription = "Stand on the band and curl its ends up to the shoulders; the band pulls harder as it stretches, working the biceps most at the top.";

    private final String benchDipsDescription = "With your hands on a bench behind you, bend the elbows to lower your hips, then press back up with the triceps.";

    private final String lyingTricepPressDescription = "Lying on a bench, lower the bar toward your forehead by bending only the elbows, then straighten the arms to work the triceps.";

    private final String singleLegTricepDipDescription = "A bench dip with one leg raised: more of your weight rests on the arms, so the triceps work harder and the core keeps you steady.";

    private final String tricepDipsDescription = "Lower your body until the elbows are bent to a right angle, then push back up; the triceps lift your body weight.";

    private final String diamondPushUpsDescription = "A push-up with the hands together under the chest, thumbs and index fingers forming a diamond; the narrow hands put the triceps to work.";

    private ExerciseCatalog resources;

    public ClassicWorkoutCatalog() {
        resources = new ExerciseCatalog();
    }


    /**
     * Returns a new five-entry list each call, so a caller may change it without affecting later
     * calls. Every array below is read at the same index, so entry i of each array describes the
     * same exercise; reordering one array without the others mixes up the exercises.
     */
    private ArrayList<Exercise> bicepExercises() {

        ArrayList<Exercise> exercises = new ArrayList<>();

        String[] exerciseNames = {
                "barbell curl",
                "dumbbell alternate biscep curl",
                "standing biscep cable curl",
                "chin ups",
                "bicep curl with resistance band",
        };

        // Raw resource IDs from the generated R class, played as each exercise's audio; order must
        // match exerciseNames.
        int[] exerciseAudios = {
                R.raw.sound_barbell_curl,
                R.raw.sound_dumbbell_alternate_biscep_curl,
                R.raw.sound_standing_biscep_cable_curl,
                R.raw.sound_chin_ups,
                R.raw.sound_bicep_curl_with_resistance_band,
        };

        // Durations, rest times and repetitions are kept as text and passed unchanged to Exercise,
        // so "30" and "x20" reach it exactly as written.
        String[] durations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };


        // Raw resource IDs for each exercise's animation, in the same order as the names.
        int[] resID = {
                R.raw.anim_barbell_curl,
                R.raw.anim_dumbbell_alternate_biscep_curl,
                R.raw.anim_standing_biscep_cable_curl,
                R.raw.anim_chin_ups,
                R.raw.anim_bicep_curl_with_resistance_band,
        };

        String [] descriptions = {
                barbellCurlDescription,
                dumbbellAlternateCurlDescription,
                standingCableCurlDescription,
                chinUpsDescription,
                resistanceBandCurlDescription,
        };

        // Only the last entry differs: at index 4, "bicep curl with resistance band" gets "x10"
        // while the other four get "x20".
        String[] repetitions = {
                "x20",
                "x20",
                "x20",
                "x20",
                "x10",
        };

        String[] notes = {
                "",
                "",
                "",
                "",
                "",
        };

        String[] restDurations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };


        // The loop length comes from exerciseNames alone; if another array is shorter, indexing it
        // throws ArrayIndexOutOfBoundsException, and entries past this length in a longer array
        // are ignored.
        int exercise_count = exerciseNames.length;

        for (int i = 0; i < exercise_count; i++){
            // The argument order follows the Exercise constructor, not the order the arrays are
            // declared in: name, animation, repetitions, rest, notes, duration, audio,
            // description. Swapping two String arrays here would compile but put the values in the
            // wrong fields.
            exercises.add(new Exercise(
                            exerciseNames[i],
                            resID[i],
                            repetitions[i],
                            restDurations[i],
                            notes[i],
                            durations[i],
                            exerciseAudios[i],
                            descriptions[i]
                    )
            );
        }

        return exercises;
    }


    /**
     * Builds the list from the calf name and description fields, with the same five-entry
     * parallel-array layout as bicepExercises.
     */
    private ArrayList<Exercise> calfExercises() {

        String[] exerciseNames = {
                standingCalfRaiseName,
                seatedLegCurlName,
                seatedCalfRaiseName,
                standingBarbellCalfRaiseName,
                calfPressName
        };

        String [] descriptions = {
                standingCalfRaiseDescription,
                seatedLegCurlDescription,
                seatedCalfRaiseDescription,
                standingBarbellCalfRaiseDescription,
                calfPressDescription,
        };

        // Every audio and animation ID in this list is 0, and that value is passed to Exercise
        // unchanged.
        int [] audioFiles = {
                0,
                0,
                0,
                0,
                0,
        };

        String[] durations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };


        int[] resID = {
                0,
                0,
                0,
                0,
                0,
        };

        // As in the other builders, the fifth exercise, calfPressName, gets "x10" and the rest get
        // "x20".
        String[] repetitions = {
                "x20",
                "x20",
                "x20",
                "x20",
                "x10",
        };

        String[] notes = {
                "",
                "",
                "",
                "",
                "",
        };

        String[] restDurations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };

        ArrayList<Exercise> exercises = new ArrayList<>();


        int exercise_count = exerciseNames.length;

        // Same index-by-index join as in bicepExercises, with the arguments in the constructor's
        // order; exerciseNames again sets the count.
        for (int i = 0; i < exercise_count; i++){
            exercises.add(new Exercise(
                    exerciseNames[i],
                    resID[i], repetitions[i],
                    restDurations[i], notes[i], durations[i],
                    audioFiles[i],
                    descriptions[i]
                    )
            );

        }

        return exercises;
    }


    /**
     * Builds the tricep list, pairing literal names with the description fields and the
     * anim_/sound_ raw resources, in the same parallel-array layout.
     */
    private ArrayList<Exercise> tricepExercises() {


        String[] exerciseNames = {
                "bench dips",
                "lying tricep press",
                "single leg tricep dip",
                "Tricep Dips",
                "diamond push ups",
        };

        String [] descriptions = {
                benchDipsDescription,
                lyingTricepPressDescription,
                singleLegTricepDipDescription,
                tricepDipsDescription,
                diamondPushUpsDescription,
        };


        // Animation IDs line up with exerciseNames by position: index 1 is "lying tricep press"
        // with anim_lying_triceps_press.
        int[] resID = {
                R.raw.anim_bench_dips,
                R.raw.anim_lying_triceps_press,
                R.raw.anim_single_leg_tricep_dip,
                R.raw.anim_tricep_dips,
                R.raw.anim_diamond_push_ups,
        };

        int[] exerciseAudios = {
                R.raw.sound_bench_dips,
                R.raw.sound_lying_triceps_press,
                R.raw.sound_single_leg_tricep_dip,
                R.raw.sound_tricep_dips,
                R.raw.sound_diamond_push_ups,
        };

        String[] durations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };

        // At index 4, "diamond push ups" gets "x10"; the other four get "x20".
        String[] repetitions = {
                "x20",
                "x20",
                "x20",
                "x20",
                "x10",
        };

        String[] notes = {
                "",
                "",
                "",
                "",
                "",
        };

        String[] restDurations = {
                "30",
                "30",
                "30",
                "30",
                "30",
        };

        ArrayList<Exercise> exercises = new ArrayList<>();

        int exercise_count = exerciseNames.length;

        // Joins the arrays by index into Exercise objects, the same way as the other two builders.
        for (int i = 0; i < exercise_count; i++){
            exercises.add(new Exercise(
                            exerciseNames[i],
                            resID[i],
                            repetitions[i],
                            restDurations[i],
                            notes[i],
                            durations[i],
                            exerciseAudios[i],
                            descriptions[i]
                    )
            );
        }

        return exercises;
    }


    /**
     * Maps a workout slug to the list from one builder. A slug not matched by any case falls
     * through the switch and returns the empty list made on the next line. A null slug makes the
     * string switch throw NullPointerException.
     */
    public ArrayList<Exercise> exercisesFor(String workoutName){
        ArrayList<Exercise> list = new ArrayList<>();

        switch (workoutName) {
            // "classic_training_thigh" returns the list from bicepExercises.
            case "classic_training_thigh":
                list = bicepExercises();
                break;
            // "classic_training_forarms" returns the list from calfExercises.
            case "classic_training_forarms":
                list = calfExercises();
                break;
            // "classic_training_calves" returns the list from tricepExercises.
            case "classic_training_calves":
                list = tricepExercises();
                break;
        }
        // This is either the builder's new list or the empty list when no case matched, so the
        // result is never null.
        return list;
    }
}
