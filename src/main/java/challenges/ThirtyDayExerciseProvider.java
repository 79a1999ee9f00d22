/*
 * Turns a day key into a fresh list of six Exercise objects. getExercises parses the day number,
 * derives a hold duration from its week and picks one of four routine builders by the day's place
 * in a four-day cycle. The builders pair the catalog names, animations and sounds inherited from
 * ExerciseCatalog with fixed repetition labels, and share one helper that fills the remaining
 * Exercise fields.
 */
package challenges;

import app.classic.workout.ExerciseCatalog;

import model.Exercise;

import java.util.ArrayList;

/**
 * Builds the exercise list of each training day of the 30-day challenge ("thirtyday_days_N") from
 * the catalog's names, animations and sounds. The days cycle through four routines, from lighter
 * to harder, and later weeks hold each exercise longer.
 */
public class ThirtyDayExerciseProvider extends ExerciseCatalog {

    private static final String DAY_PREFIX = "thirtyday_days_";

    /**
     * Each builder stamps the same duration on all six entries; only the names, resources and
     * repetition labels differ between routines.
     */
    private ArrayList<Exercise> tricepsRoutine(String duration) {
        ArrayList<Exercise> list = new ArrayList<>();
        list.add(exercise(benchDips, benchDipsAnim, benchDipsSound, "x12", duration));
        list.add(exercise(tricepsPushdown, tricepsPushdownAnim, tricepsPushdownSound, "x12", duration));
        list.add(exercise(diamondPushUps, diamondPushUpsAnim, diamondPushUpsSound, "x10", duration));
        list.add(exercise(floorDips, floorDipsAnim, floorDipsSound, "x12", duration));
        list.add(exercise(lyingTricepPress, lyingTricepPressAnim, lyingTricepPressSound, "x10", duration));
        list.add(exercise(plankTaps, plankTapsAnim, plankTapsSound, "x16", duration));
        return list;
    }

    private ArrayList<Exercise> bicepsRoutine(String duration) {
        ArrayList<Exercise> list = new ArrayList<>();
        list.add(exercise(barbellCurl, barbellCurlAnim, barbellCurlSound, "x12", duration));
        list.add(exercise(dumbbellAlternateCurl, dumbbellAlternateCurlAnim, dumbbellAlternateCurlSound, "x12", duration));
        list.add(exercise(concentrationCurl, concentrationCurlAnim, concentrationCurlSound, "x10", duration));
        list.add(exercise(ezBarCurl, ezBarCurlAnim, ezBarCurlSound, "x10", duration));
        list.add(exercise(bicepCurlResistanceBand, bicepCurlResistanceBandAnim, bicepCurlResistanceBandSound, "x15", duration));
        list.add(exercise(chinUps, chinUpsAnim, chinUpsSound, "x8", duration));
        return list;
    }

    private ArrayList<Exercise> bodyweightRoutine(String duration) {
        ArrayList<Exercise> list = new ArrayList<>();
        list.add(exercise(pushUp, pushUpAnim, pushUpSound, "x12", duration));
        list.add(exercise(wallPushUps, wallPushUpsAnim, wallPushUpsSound, "x15", duration));
        list.add(exercise(plankUps, plankUpsAnim, plankUpsSound, "x10", duration));
        list.add(exercise(inchworm, inchwormAnim, inchwormSound, "x8", duration));
        list.add(exercise(tricepDips, tricepDipsAnim, tricepDipsSound, "x12", duration));
        list.add(exercise(plankJack, plankJackAnim, plankJackSound, "x16", duration));
        return list;
    }

    private ArrayList<Exercise> advancedRoutine(String duration) {
        ArrayList<Exercise> list = new ArrayList<>();
        list.add(exercise(spidermanPushUps, spidermanPushUpsAnim, spidermanPushUpsSound, "x10", duration));
        list.add(exercise(elevatedPikePushUp, elevatedPikePushUpAnim, elevatedPikePushUpSound, "x8", duration));
        list.add(exercise(burpeeWithPushUp, burpeeWithPushUpAnim, burpeeWithPushUpSound, "x8", duration));
        list.add(exercise(singleLegTricepDip, singleLegTricepDipAnim, singleLegTricepDipSound, "x10", duration));
        list.add(exercise(closeGripBarbellBenchPress, closeGripBarbellBenchPressAnim, closeGripBarbellBenchPressSound, "x10", duration));
        list.add(exercise(inversePlankLegLift, inversePlankLegLiftAnim, inversePlankLegLiftSound, "x12", duration));
        return list;
    }

    /**
     * Passes "20" and empty strings for the constructor slots that no routine varies, so only
     * name, animation, count, duration and sound differ between entries.
     */
    private Exercise exercise(String name, int animation, int sound, String count, String duration) {
        return new Exercise(name, animation, count, "20", "", duration, sound, "");
    }

    /**
     * The list for a day key "thirtyday_days_N" with N from 1 to 28; any other key gives an empty
     * list. Each call builds new objects.
     */
    public ArrayList<Exercise> getExercises(String day) {
        ArrayList<Exercise> list = new ArrayList<>();
        // A null key or a different prefix gives an empty list, never null.
        if (day == null || !day.startsWith(DAY_PREFIX)) {
            return list;
        }
        int dayNumber;
        try {
            // An empty suffix, as in "thirtyday_days_", or any non-digit text throws here and also
            // gives an empty list; "+5" and "05" both parse as 5.
            dayNumber = Integer.parseInt(day.substring(DAY_PREFIX.length()));
        } catch (NumberFormatException e) {
            return list;
        }
        // Days outside 1 to 28 stop here, including 0 and negative numbers.
        if (dayNumber < 1 || dayNumber > 28) {
            return list;
        }
        // 30 seconds in week 1, then 5 more each week.
        String duration = String.valueOf(30 + 5 * ((dayNumber - 1) / 7));
        // The cycle has period four: day 1 gives triceps, 2 biceps, 3 bodyweight, 4 advanced and 5
        // triceps again. For day 15, (15 - 1) / 7 = 2 gives a duration of 40, and 14 % 4 = 2 picks
        // bodyweight; day 28 gives 45 and advanced.
        switch ((dayNumber - 1) % 4) {
            case 0:
                list.addAll(tricepsRoutine(duration));
                break;
            case 1:
                list.addAll(bicepsRoutine(duration));
                break;
            case 2:
                list.addAll(bodyweightRoutine(duration));
                break;
            default:
                list.addAll(advancedRoutine(duration));
                break;
        }
        return list;
    }
}
