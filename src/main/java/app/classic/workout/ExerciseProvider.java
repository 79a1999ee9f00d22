/*
 * Builds the fixed exercise lists for a numbered multi-day workout plan, with each day's entries
 * hard-coded in the source. getExercises maps a day key to one private routine builder and copies
 * that routine's entries into a fresh list for the caller. Each builder keeps seven or six
 * parallel arrays that are read by the same index: names, Android raw sound and animation resource
 * ids, durations, rep labels, rest times, extras and description texts. It zips them into Exercise
 * objects in array order. The description strings are shared, immutable instance fields, and
 * routines pick them up by position.
 */
package app.classic.workout;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import model.Exercise;

import java.util.ArrayList;

public class ExerciseProvider {
    /**
     * Description texts are per-instance final fields, so each routine below can reference them
     * directly by name. A routine picks a text by its position in its descriptionList, and the
     * same text can appear in several routines or twice in one routine.
     */
    private final String barbellFrontSquatDescription = "The barbell front squat is a resistance exercise  that can enhance your core strength and improve flexibility, helping you to build powerful thighs, a strong lower back and firm abdominal muscles.";
    private final String frontSquatDescription = "The Front Squat is a lower-body exercise that will strengthen your legs and hips, particularly your quads (thigh muscles) and glutes (butt muscles)";
    private final String lungeDescription = "Strengthen Your Buttocks and Legs, lunges are one of the most effective lower-body exercises and are right up there with squats, step-ups and quadruped and four-way hip extensions.";
    private final String functionalDescription = "Helps you be more functional, superior symmetry, increased hip flexor flexibility, improved glute activation, better core stability & spinal deloading.";
    private final String legPressDescription = "The leg press is a weight training exercise in which the individual pushes a weight or resistance away from them using their legs. The leg press can be used to evaluate an athlete's overall lower body strength.";
    private final String legCurlDescription = "Lying leg curls work the hamstrings more directly than any other exercise. The leg curl also isolates the hamstrings and works the knee flexion function of the muscles.";
    private final String legExtensionDescription = "The leg extension is a resistance weight training exercise that targets the quadriceps muscle in the legs.";
    private final String calfRaiseDescription = "calf raises strengthen yourmuscles, they will also give definition to your lower leg, improving its appearance.";
    private final String deadliftDescription = " If you need to do one exercise, this is the one to do. The Deadlift works your lower and upper body, including your back muscles";
    private final String reverseLungeDescription = "Improved Strength and Endurance. Even if done with only your body weight, the reverse lunge will help improve muscular strength";
    private final String hackSquatDescription = "The Hack Squat is a popular exercise used by many weightlifters for lower-body development. The three main muscle groups it primarily trains are the quadriceps, hamstrings and glutes.";
    private final String legPadDescription = "Your legs begin extended out in front of you, with your calves resting atop a leg pad. Bend your knees to bring the leg pad toward your glutes and then extend your legs to lower the pad to starting position.";
    /**
     * Longest text in the set, and it is used for the last two entries of several routines.
     * Editing it changes every one of those entries together.
     */
    private final String seatedCalfRaiseDescription = "When your knees are bent during seated calf raise exercise, your gastrocnemius is deactivated; thereby giving full attention to the soleus. Treat & Prevent Shin Splints. Do you ever get painful shin splints? Both seated as well as standing calf raises strengthen the calf, which is important for preventing shin splints.";
    private final String romanianDeadliftDescription = "Romanian Deadlifts increase mobility in your hips due to the straighter leg position. It improves dynamic flexibility, especially in your hamstrings and low back.";
    private final String symmetryDescription = "Improve Symmetry & Balance, Increase Your Squat & Deadlift Strength, Save Your Lower Back & Develop Explosive Leg Power.";
    private final String stabilizationDescription = "help strengthen important muscles needed for stabilization and injury prevention";
    private final String standingCalfRaiseDescription = "The standing barbell calf raise helps target the lower leg muscles and build stronger legs.";
    private final String calfPressDescription = "The calf press on a leg press exercise uses a leg press machine to help work and strengthen your calf muscles";

    ExerciseCatalog helper = new ExerciseCatalog();

    /**
     * The empty body runs only after every field initializer above has run, so the description
     * strings and helper already exist before any routine method can be called.
     */
    public ExerciseProvider() {
    }

    /**
     * Returns seven exercises, starting with bench dips and ending with the wrist cable curl. The
     * names, sounds, animations, reps, rest times and descriptions match benchDipsRoutine, but the
     * durations here are longer: 30, 30, then 40 for the remaining five.
     */
    private ArrayList<Exercise> tricepsDipsRoutine(){
        // The length of this array drives the loop below, so every other array in this method must
        // have at least this many entries, in the same exercise order.
        String name[] = {"bench dips", "lying tricep press",
                "standing one arm dumbbell tricep extension", "alternate incline dumbbell curl",
                "barbell curls lying against an incline", "lying cable curl", "cable curl wrist"};
        // Each sound id must sit at the same index as its exercise name. Reordering one array
        // without the others pairs a name with another exercise's audio.
        int sound[] = {R.raw.sound_bench_dips, R.raw.sound_lying_triceps_press,
                R.raw.sound_standing_one_arm_dumbbell_tricep_extension, R.raw.sound_alternate_incline_dumbbell_curl,
                R.raw.sound_barbell_curls_lying_against_an_incline, R.raw.sound_lying_cable_curl, R.raw.sound_cable_curl_wrist};
        // Durations are kept as strings, not numbers, and are passed through unchanged. Index 2
        // onward is "40" in this routine.
        String duration[] = {"30", "30", "40", "40",
                "40", "40", "40"};
        int animation[] = {R.raw.anim_bench_dips, R.raw.anim_lying_triceps_press, R.raw.anim_standing_one_arm_dumbbell_tricep_extension,
                R.raw.anim_alternate_incline_dumbbell_curl, R.raw.anim_curls_lying_against_an_incline, R.raw.anim_lying_cable_curl, R.raw.anim_cable_curl_wrist};
        // Rep labels carry an "x" prefix as literal text. Only the last exercise uses "x15".
        String reps[] = {"x10", "x10", "x10", "x10",
                "x10", "x10", "x15"};
        String resttime[] = {"30", "30", "30", "30",
                "30", "30", "30"};
        // Each exercise gets an empty extras string. The count must still match the name count, or
        // the loop throws ArrayIndexOutOfBoundsException on the first missing index.
        String extras[] ={"","","","","","",""};
        // Descriptions are chosen by index, not by exercise name, and the final two entries share
        // the same text.
        String descriptionList[] = {deadliftDescription,reverseLungeDescription,hackSquatDescription,legPadDescription,legExtensionDescription,seatedCalfRaiseDescription,seatedCalfRaiseDescription};

        // A new list on every call, so callers never share or alter each other's routine data.
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        // The loop bound comes from name only. Longer parallel arrays have their extra entries
        // ignored silently, and shorter ones throw.
        for (int i = 0; i < name.length; i++) {
            // The Exercise constructor takes its arguments in a different order than the arrays
            // are declared: name, animation, reps, rest, extras, duration, sound, description.
            // reps, resttime, extras and duration are all Strings, so swapping two of them still
            // compiles but puts the wrong value in a field.
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }

        return exerciseArrayList;
    }

    /**
     * Seven exercises, starting with the barbell curl, each lasting "30". Only the final wrist
     * curl differs from the "x10" reps, with "x20".
     */
    private ArrayList<Exercise> barbellCurlRoutine(){
        String name[] = {"barbell curl", "Close-Grip Barbell Bench Press",
                "Incline Dumbbell Curl", "Lying Triceps Press", "Machine Preacher Curls",
                "Reverse Grip Triceps Pushdown", "Seated Palm-Up Barbell Wrist Curl"};
        // The last sound id is paired with "Seated Palm-Up Barbell Wrist Curl" by its index 6, and
        // the animation array uses the same index.
        int sound[] = {R.raw.sound_barbell_curl, R.raw.sound_close_grip_barbell_bench_press,
                R.raw.sound_incline_dumbbell_curl, R.raw.sound_lying_triceps_press,
                R.raw.sound_machine_preacher_curls, R.raw.sound_reverse_grip_triceps_pushdown, R.raw.sound_palm_up_rarbell_wrist_curl};
        String duration[] = {"30","30","30",
                "30", "30","30", "30"};
        int animation[] = {R.raw.anim_barbell_curl, R.raw.anim_close_grip_barbell_bench_press, R.raw.anim_incline_dumbbell_curl,
                R.raw.anim_lying_triceps_press, R.raw.anim_machine_preacher_curls, R.raw.anim_reverse_grip_triceps_pushdown, R.raw.anim_palm_up_barbell_wrist_curl};
        String reps[] = {"x10","x10","x10","x10",
                "x10","x10", "x20"};
        String resttime[] = {"30","30","30","30",
                "30","30", "30"};
        String extras[] ={"","","","","","",""};
        // The last two positions reuse calfPressDescription, so indices 5 and 6 show identical
        // text.
        String descriptionList[] = {hackSquatDescription,romanianDeadliftDescription,functionalDescription,
                legExtensionDescription,legPadDescription,calfPressDescription,calfPressDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }

        return exerciseArrayList;
    }

    /**
     * Returned for "seven_days_1". It has the same seven names, sounds, animations, reps and
     * descriptions as tricepsPushdownRoutine. Only the durations differ: here the fifth entry is
     * "35" and the rest are "30".
     */
    private ArrayList<Exercise> closeGripRoutine(){
        String name[] = {"Close-Grip Barbell Bench Press", "cable rope overhead triceps extension", "triceps pushdown",
                "barbell curl", "dumbbell alternate biscep curl", "standing biscep cable curl", "palms down wrist curl over a bench"};
        int sound[] = {R.raw.sound_close_grip_barbell_bench_press, R.raw.sound_cable_rope_overhead_triceps_extension, R.raw.sound_triceps_pushdown,
                R.raw.sound_barbell_curl, R.raw.sound_dumbbell_alternate_biscep_curl, R.raw.sound_standing_biscep_cable_curl, R.raw.sound_palms_down_wrist_curl_over_a_bench};
        String duration[] = {"30","30","30","30","35",
                "30", "30"};
        int animation[] = {R.raw.anim_close_grip_barbell_bench_press, R.raw.anim_cable_rope_overhead_triceps_extension, R.raw.anim_triceps_pushdown,
                R.raw.anim_barbell_curl, R.raw.anim_dumbbell_alternate_biscep_curl, R.raw.anim_standing_biscep_cable_curl, R.raw.anim_palms_down_wrist_curl_over_a_bench};
        // Index 4, the dumbbell alternate curl, is "x15", and index 6, the wrist curl, is "x20".
        // The others are "x10".
        String reps[] = {"x10","x10","x10","x10","x15",
                "x10", "x20"};
        String resttime[] = {"30","30","30","30","30","30",
                "30"};
        String extras[] ={"","","","","","",""};
        // Barbell front squat text goes with index 0 and calfRaiseDescription fills both of the
        // last two slots.
        String descriptionList[] = {barbellFrontSquatDescription,functionalDescription,legPressDescription,legCurlDescription,legExtensionDescription,
                calfRaiseDescription,calfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }
    /**
     * Returned for "seven_days_4". Every array here equals the matching array in
     * closeGripPlanRoutine, so the two days produce identical exercise data even though each call
     * builds separate objects.
     */
    private ArrayList<Exercise> closeGripMixRoutine(){
        String name[] = {"Close-Grip Barbell Bench Press", "Cross Body Hammer Curl", "Machine Preacher Curls",
                "Decline EZ Bar Triceps Extension", "Low Cable Triceps Extension", "Reverse Grip Triceps Pushdown", "Plate Pinch"};
        int sound[] = {R.raw.sound_close_grip_barbell_bench_press, R.raw.sound_cross_body_hammer_curl,
                R.raw.sound_machine_preacher_curls, R.raw.sound_decline_ez_bar_triceps_extension, R.raw.sound_low_cable_triceps_extension,
                R.raw.sound_reverse_grip_triceps_pushdown, R.raw.sound_plate_pinch};
        // The third and fourth entries, the preacher curls and the decline EZ bar extension, run
        // "40". The others run "30".
        String duration[] = {"30","30","40",
                "40","30","30", "30"};
        int animation[] = {R.raw.anim_close_grip_barbell_bench_press, R.raw.anim_cross_body_hammer_curl, R.raw.anim_machine_preacher_curls,
                R.raw.anim_decline_ez_bar_triceps_extension, R.raw.anim_low_cable_triceps_extension, R.raw.anim_reverse_grip_triceps_pushdown, R.raw.anim_plate_pinch};
        String reps[] = {"x10","x10","x10",
                "x10","x10","x10", "x10"};
        String resttime[] = {"30","30","30",
                "30","30","30", "30"};
        String extras[] ={"","","","","","",""};
        String descriptionList[] = {frontSquatDescription,lungeDescription,legPressDescription,legCurlDescription,legExtensionDescription,seatedCalfRaiseDescription,seatedCalfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }
    /**
     * Six exercises instead of seven, so every parallel array here, extras included, has six
     * entries. It shares names, sounds and animations with ezBarCurlRoutine but uses the durations
     * 30, 30, 40, 40, 40, 40.
     */
    private ArrayList<Exercise> ezBarRoutine(){
        String name[] = {"EZ Bar Curl", "cable hammer curls rope attachment", "concentration curls",
                "dip machine", "cable incline triceps extension", "palms down wrist curl over a bench"};
        // The cable incline triceps extension resource names are spelled "extenion" in both the
        // sound and the animation ids. They must match the resource names exactly as they stand,
        // or the R references fail to compile.
        int sound[] = {R.raw.sound_ez_bar_curl, R.raw.sound_cable_hammer_curls_rope_attachment, R.raw.sound_concentration_curls,
                R.raw.sound_dip_machine, R.raw.sound_cable_incline_triceps_extenion, R.raw.sound_palms_down_wrist_curl_over_a_bench};
        String duration[] = {"30","30","40",
                "40","40", "40"};
        int animation[] = {R.raw.anim_ez_bar_curl, R.raw.anim_cable_hammer_curls_rope_attachment, R.raw.anim_concentration_curls,
                R.raw.anim_dip_machine, R.raw.anim_cable_incline_triceps_extenion, R.raw.anim_palms_down_wrist_curl_over_a_bench};
        String reps[] = {"x10","x10","x10","x10",
                "x10", "x10"};
        String resttime[] = {"30","30","30","30",
                "30", "30"};
        // Six empty entries to match the six names. A seventh name added without a seventh extra
        // would throw at index 6.
        String extras[] ={"","","","","",""};
        String descriptionList[] = {legPressDescription,romanianDeadliftDescription,symmetryDescription,legExtensionDescription,stabilizationDescription,standingCalfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }

        return exerciseArrayList;
    }

    /**
     * Returned for "seven_days_2". It has the same exercises as tricepsDipsRoutine but with a
     * rising duration ladder: 10, 20, 20, 20, 25, 25, 30.
     */
    private ArrayList<Exercise> benchDipsRoutine() {
        String name[] = {"bench dips", "lying tricep press",
                "standing one arm dumbbell tricep extension", "alternate incline dumbbell curl",
                "barbell curls lying against an incline", "lying cable curl", "cable curl wrist"};
        int sound[] = {R.raw.sound_bench_dips, R.raw.sound_lying_triceps_press, R.raw.sound_standing_one_arm_dumbbell_tricep_extension,
                R.raw.sound_alternate_incline_dumbbell_curl, R.raw.sound_barbell_curls_lying_against_an_incline, R.raw.sound_lying_cable_curl, R.raw.sound_cable_curl_wrist};
        // Unlike most routines, the first exercise is shortest here at "10", and the wrist curl at
        // index 6 is longest at "30".
        String duration[] = {"10","20","20",
                "20","25","25","30"};
        int animation[] = {R.raw.anim_bench_dips, R.raw.anim_lying_triceps_press, R.raw.anim_standing_one_arm_dumbbell_tricep_extension,
                R.raw.anim_alternate_incline_dumbbell_curl, R.raw.anim_curls_lying_against_an_incline, R.raw.anim_lying_cable_curl, R.raw.anim_cable_curl_wrist};
        String reps[] = {"x10","x10","x10","x10",
                "x10","x10","x15"};
        String resttime[] = {"30","30","30","30",
                "30","30","30"};
        String extras[] ={"","","","","","",""};
        String descriptionList[] = {deadliftDescription,reverseLungeDescription,hackSquatDescription,legPadDescription,legExtensionDescription,seatedCalfRaiseDescription,seatedCalfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        // Same loop as the other builders. For example, i = 0 yields "bench dips" with duration
        // "10", reps "x10", rest "30" and deadliftDescription.
        for (int i=0; i<name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }
    /**
     * Returned for "seven_days_7". Its names and reps mirror closeGripRoutine, and only the
     * durations differ.
     */
    private ArrayList<Exercise> tricepsPushdownRoutine(){
        String name[] = {"Close-Grip Barbell Bench Press", "cable rope overhead triceps extension", "triceps pushdown",
                "barbell curl", "dumbbell alternate biscep curl", "standing biscep cable curl", "palms down wrist curl over a bench"};
        int sound[] = {R.raw.sound_close_grip_barbell_bench_press, R.raw.sound_cable_rope_overhead_triceps_extension, R.raw.sound_triceps_pushdown,
                R.raw.sound_barbell_curl, R.raw.sound_dumbbell_alternate_biscep_curl, R.raw.sound_standing_biscep_cable_curl, R.raw.sound_palms_down_wrist_curl_over_a_bench};
        // Positions 2 and 3, the triceps pushdown and the barbell curl, run "40". The remaining
        // five run "30".
        String duration[] = {"30","30","40",
                "40","30","30","30"};
        int animation[] = {R.raw.anim_close_grip_barbell_bench_press, R.raw.anim_cable_rope_overhead_triceps_extension, R.raw.anim_triceps_pushdown,
                R.raw.anim_barbell_curl, R.raw.anim_dumbbell_alternate_biscep_curl, R.raw.anim_standing_biscep_cable_curl, R.raw.anim_palms_down_wrist_curl_over_a_bench};
        String reps[] = {"x10","x10","x10",
                "x10","x15","x10","x20"};
        String resttime[] = {"30","30","30",
                "30","30","30","30"};
        String extras[] ={"","","","","","",""};
        String descriptionList[] = {barbellFrontSquatDescription,functionalDescription,legPressDescription,legCurlDescription,legExtensionDescription,calfRaiseDescription,calfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }
    /**
     * Returned for "seven_days_10". Its content is identical to closeGripMixRoutine, so changing
     * one routine does not change the other unless both are edited.
     */
    private ArrayList<Exercise> closeGripPlanRoutine(){
        String name[] = {"Close-Grip Barbell Bench Press", "Cross Body Hammer Curl", "Machine Preacher Curls",
                "Decline EZ Bar Triceps Extension", "Low Cable Triceps Extension", "Reverse Grip Triceps Pushdown", "Plate Pinch"};
        int sound[] = {R.raw.sound_close_grip_barbell_bench_press, R.raw.sound_cross_body_hammer_curl,
                R.raw.sound_machine_preacher_curls, R.raw.sound_decline_ez_bar_triceps_extension, R.raw.sound_low_cable_triceps_extension,
                R.raw.sound_reverse_grip_triceps_pushdown, R.raw.sound_plate_pinch};
        String duration[] = {"30","30","40",
                "40","30","30", "30"};
        int animation[] = {R.raw.anim_close_grip_barbell_bench_press, R.raw.anim_cross_body_hammer_curl, R.raw.anim_machine_preacher_curls,
                R.raw.anim_decline_ez_bar_triceps_extension, R.raw.anim_low_cable_triceps_extension, R.raw.anim_reverse_grip_triceps_pushdown, R.raw.anim_plate_pinch};
        String reps[] = {"x10","x10","x10",
                "x10","x10","x10", "x10"};
        String resttime[] = {"30","30","30",
                "30","30","30", "30"};
        String extras[] ={"","","","","","",""};
        String descriptionList[] = {frontSquatDescription,lungeDescription,legPressDescription,legCurlDescription,legExtensionDescription,seatedCalfRaiseDescription,seatedCalfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }


    /**
     * Returned for "seven_days_3". It has the same six exercises as ezBarRoutine, but all
     * durations are "30" except the final wrist curl at "35".
     */
    private ArrayList<Exercise> ezBarCurlRoutine(){
        String name[] = {"EZ Bar Curl", "cable hammer curls rope attachment", "concentration curls",
                "dip machine", "cable incline triceps extension", "palms down wrist curl over a bench"};
        int sound[] = {R.raw.sound_ez_bar_curl, R.raw.sound_cable_hammer_curls_rope_attachment, R.raw.sound_concentration_curls,
                R.raw.sound_dip_machine, R.raw.sound_cable_incline_triceps_extenion, R.raw.sound_palms_down_wrist_curl_over_a_bench};
        // Index 5 is "35". For example, getExercises("seven_days_3") returns six entries, and the
        // last one, the palms-down wrist curl, has duration "35".
        String duration[] = {"30","30","30",
                "30","30", "35"};
        int animation[] = {R.raw.anim_ez_bar_curl, R.raw.anim_cable_hammer_curls_rope_attachment, R.raw.anim_concentration_curls,
                R.raw.anim_dip_machine, R.raw.anim_cable_incline_triceps_extenion, R.raw.anim_palms_down_wrist_curl_over_a_bench};
        String reps[] = {"x10","x10","x10","x10",
                "x10", "x10"};
        String resttime[] = {"30","30","30","30",
                "30", "30"};
        String extras[] ={"","","","","",""};
        // Six descriptions, each used once, so no text repeats within this routine.
        String descriptionList[] = {legPressDescription,romanianDeadliftDescription,symmetryDescription,legExtensionDescription,stabilizationDescription,standingCalfRaiseDescription};
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Exercise exercise = new Exercise(name[i],animation[i],reps[i],resttime[i],extras[i],duration[i],sound[i],descriptionList[i]);
            exerciseArrayList.add(exercise);
        }
        return exerciseArrayList;
    }

    /**
     * Maps a day key to one routine and returns a new list holding that routine's exercises. Keys
     * are matched exactly and case-sensitively. A null key throws NullPointerException because the
     * switch is on a String. Any key without a case, such as "seven_days_6", returns an empty list
     * rather than null.
     */
    public ArrayList<Exercise> getExercises(String day) {
        // Starts empty and stays empty when no case matches, which is how unknown keys yield an
        // empty result.
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        // Each case calls its builder once, so every call creates new Exercise objects. Results
        // from separate calls never share entries.
        switch (day) {
            case "seven_days_1":
                // addAll copies the routine's elements into the outer list. The builder's own list
                // is then discarded.
                exerciseArrayList.addAll(closeGripRoutine());
                break;
            case "seven_days_2":
                exerciseArrayList.addAll(benchDipsRoutine());
                break;
            case "seven_days_3":
                exerciseArrayList.addAll(ezBarCurlRoutine());
                break;
            case "seven_days_4":
                exerciseArrayList.addAll(closeGripMixRoutine());
                break;
            case "seven_days_5":
                exerciseArrayList.addAll(barbellCurlRoutine());
                break;
            // Keys jump from "seven_days_5" to "seven_days_7" here, so "seven_days_6" falls
            // through to the empty result.
            case "seven_days_7":
                exerciseArrayList.addAll(tricepsPushdownRoutine());
                break;
            case "seven_days_8":
                exerciseArrayList.addAll(tricepsDipsRoutine());
                break;
            case "seven_days_9":
                exerciseArrayList.addAll(ezBarRoutine());
                break;
            // "seven_days_10" is the highest key handled. Keys above it fall through to the empty
            // result like any other unknown key.
            case "seven_days_10":
                exerciseArrayList.addAll(closeGripPlanRoutine());
                break;
        }
        // The list is always non-null: either a full routine of six or seven exercises, or empty.
        return exerciseArrayList;
    }
}
