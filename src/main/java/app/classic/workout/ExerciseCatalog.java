/*
 * Holds the workout exercise catalog as three groups of constant fields: a text name for each
 * exercise, a raw-resource id for its animation, and a raw-resource id for its sound. The groups
 * are linked only by field naming, so a name field X goes with XAnim and XSound, and not by
 * position, because the groups list exercises in different orders. The class has no methods; every
 * field is a protected, non-static final set when an instance is created, so callers read the
 * values through an instance, a subclass or code in this package. To add an exercise, declare the
 * name, Anim and Sound fields with the same prefix and add raw files whose names match the R.raw
 * entries they reference.
 */
package app.classic.workout;

import com.arm.workout.tricep.exercises.bicepworkout.R;

/**
 * Because it has no methods, any lookup from a name to its animation or sound must be written by
 * the code that uses these fields, using the name-prefix pairing described above.
 */
public class ExerciseCatalog {

    /**
     * Each string is the text kept for one exercise. Java string equality is case-sensitive, so
     * these values must stay exactly as written wherever they are compared.
     */
    protected final String cableRopeOverheadTricepsExtension = "cable rope overhead triceps extension";
    protected final String tricepsPushdown = "triceps pushdown";
    protected final String barbellCurl = "barbell curl";
    protected final String dumbbellAlternateCurl = "dumbbell alternate biscep curl";
    protected final String standingCableCurl = "standing biscep cable curl";
    protected final String palmsDownWristCurl = "palms down wrist curl over a bench";
    protected final String benchDips = "bench dips";
    protected final String lyingTricepPress = "lying tricep press";
    protected final String standingOneArmDumbbellTricepExtension = "standing one arm dumbbell tricep extension";
    protected final String alternateInclineDumbbellCurl = "alternate incline dumbbell curl";
    protected final String inclineLyingBarbellCurl = "barbell curls lying against an incline";
    protected final String lyingCableCurl = "lying cable curl";
    protected final String cableWristCurl = "cable curl wrist";
    /**
     * From here the name values switch to title case, while earlier and later entries are lower
     * case. Casing is not uniform across the catalog, so code must not assume one style.
     */
    protected final String ezBarCurl = "EZ Bar Curl";
    protected final String cableHammerCurlRope = "cable hammer curls rope attachment";
    protected final String concentrationCurl = "concentration curls";
    protected final String dipMachine = "dip machine";
    protected final String cableInclineTricepsExtension = "cable incline triceps extension";
    /**
     * This name is declared here, but its Anim and Sound fields appear further down in their
     * groups, which shows that declaration order carries no meaning.
     */
    protected final String closeGripBarbellBenchPress = "Close-Grip Barbell Bench Press";
    protected final String crossBodyHammerCurl =  "Cross Body Hammer Curl";
    protected final String machinePreacherCurl = "Machine Preacher Curls";
    protected final String declineEzBarTricepsExtension = "Decline EZ Bar Triceps Extension";
    protected final String lowCableTricepsExtension = "Low Cable Triceps Extension";
    protected final String reverseGripTricepsPushdown = "Reverse Grip Triceps Pushdown";
    protected final String platePinch = "Plate Pinch";
    protected final String inclineDumbbellCurl = "Incline Dumbbell Curl";
    /**
     * This name sits alongside lyingTricepPress. Both names' Anim fields resolve to the
     * same R.raw.anim_lying_triceps_press id.
     */
    protected final String lyingTricepsPress = "Lying Triceps Press";
    /**
     * The prefix for this entry says seated, but its Anim resource base name leaves that word out.
     * Resource names can therefore not be built mechanically from field names and must be looked
     * up.
     */
    protected final String seatedPalmUpBarbellWristCurl = "Seated Palm-Up Barbell Wrist Curl";
    protected final String plankUps = "Plank Ups";
    protected final String inchworm = "Inchworm";
    protected final String pushUp = "Push-Up";
    protected final String tricepDips = "Tricep Dips";

    /**
     * Blank lines separate later additions of body-weight exercises. The Anim and Sound groups
     * repeat the same split, so keeping the three groups aligned is easier when new entries go
     * into the matching block.
     */
    protected final String plankTaps = "plank taps";
    protected final String lateralPlankWalks = "lateral plank walks";

    /**
     * Entries in this block have matching Anim and Sound fields declared in the same order, which
     * makes it the simplest block to extend.
     */
    protected final String diamondPushUps = "diamond push ups";
    protected final String modifiedDiamondPushUp = "modified diamond push up";
    protected final String elevatedPushUp = "elevated push up";
    protected final String plankJack = "plank jack";
    protected final String burpeeWithPushUp = "burpee with push up";
    protected final String wallPushUps = "wall push ups";
    protected final String floorDips = "floor dips";
    protected final String halfCobraPushUp = "half cobra push up";
    protected final String singleLegTricepDip = "single leg tricep dip";
    protected final String inversePlankLegLift = "inverse plank leg lift";

    /**
     * The last block of names. Each of its four entries has an Anim field in the final Anim block
     * and a Sound field in the final Sound block.
     */
    protected final String spidermanPushUps = "spiderman pushups";
    protected final String elevatedPikePushUp = "elevated pike push up";
    protected final String chinUps = "chin ups";
    protected final String bicepCurlResistanceBand = "bicep curl with resistance band";

    /**
     * Animation ids start here. Each int is a generated R.raw constant whose resource name begins
     * with anim_ followed by a base name that mostly, but not always, matches the exercise text in
     * snake case.
     */
    protected final int cableRopeOverheadTricepsExtensionAnim = R.raw.anim_cable_rope_overhead_triceps_extension;
    protected final int tricepsPushdownAnim = R.raw.anim_triceps_pushdown;
    protected final int barbellCurlAnim = R.raw.anim_barbell_curl;
    protected final int dumbbellAlternateCurlAnim = R.raw.anim_dumbbell_alternate_biscep_curl;
    protected final int standingCableCurlAnim = R.raw.anim_standing_biscep_cable_curl;
    protected final int palmsDownWristCurlAnim = R.raw.anim_palms_down_wrist_curl_over_a_bench;
    protected final int benchDipsAnim = R.raw.anim_bench_dips;
    /**
     * This id is the same value that lyingTricepsPressAnim holds, so both exercise names show the
     * same animation and replacing one resource affects both.
     */
    protected final int lyingTricepPressAnim = R.raw.anim_lying_triceps_press;
    protected final int standingOneArmDumbbellTricepExtensionAnim = R.raw.anim_standing_one_arm_dumbbell_tricep_extension;
    protected final int alternateInclineDumbbellCurlAnim = R.raw.anim_alternate_incline_dumbbell_curl;
    /**
     * The animation base name leaves out the word barbell, while inclineLyingBarbellCurlSound
     * keeps it. Each resource reference has to be copied exactly rather than derived from its
     * partner.
     */
    protected final int inclineLyingBarbellCurlAnim = R.raw.anim_curls_lying_against_an_incline;
    protected final int lyingCableCurlAnim = R.raw.anim_lying_cable_curl;
    protected final int cableWristCurlAnim = R.raw.anim_cable_curl_wrist;
    protected final int ezBarCurlAnim = R.raw.anim_ez_bar_curl;
    protected final int cableHammerCurlRopeAnim = R.raw.anim_cable_hammer_curls_rope_attachment;
    protected final int concentrationCurlAnim = R.raw.anim_concentration_curls;
    protected final int dipMachineAnim = R.raw.anim_dip_machine;
    /**
     * Keep the resource name exactly as spelled here. It must match the raw file name, and the
     * sound cableInclineTricepsExtensionSound uses the same spelling.
     */
    protected final int cableInclineTricepsExtensionAnim = R.raw.anim_cable_incline_triceps_extenion;
    /**
     * The blank lines and the extra space after the equals sign have no effect. This block
     * continues the Anim group in an order that differs from the name group.
     */
    protected final int crossBodyHammerCurlAnim =  R.raw.anim_cross_body_hammer_curl;
    protected final int machinePreacherCurlAnim = R.raw.anim_machine_preacher_curls;
    protected final int declineEzBarTricepsExtensionAnim = R.raw.anim_decline_ez_bar_triceps_extension;
    protected final int lowCableTricepsExtensionAnim = R.raw.anim_low_cable_triceps_extension;
    protected final int reverseGripTricepsPushdownAnim = R.raw.anim_reverse_grip_triceps_pushdown;
    protected final int platePinchAnim = R.raw.anim_plate_pinch;
    protected final int inclineDumbbellCurlAnim = R.raw.anim_incline_dumbbell_curl;
    /**
     * This points to the same raw resource as lyingTricepPressAnim, so the two fields are always
     * equal, and code that tells exercises apart by animation id cannot separate these two.
     */
    protected final int lyingTricepsPressAnim = R.raw.anim_lying_triceps_press;
    /**
     * Declared before closeGripBarbellBenchPressAnim even though the names are declared in the
     * other order, and its base name has no seated prefix.
     */
    protected final int seatedPalmUpBarbellWristCurlAnim = R.raw.anim_palm_up_barbell_wrist_curl;
    protected final int closeGripBarbellBenchPressAnim = R.raw.anim_close_grip_barbell_bench_press;
    protected final int plankUpsAnim = R.raw.anim_plank_ups;
    protected final int inchwormAnim = R.raw.anim_inchworm;
    protected final int pushUpAnim = R.raw.anim_push_up;
    protected final int tricepDipsAnim = R.raw.anim_tricep_dips;

    /**
     * This block of Anim fields lines up one to one, in order, with the name block that starts at
     * plankTaps.
     */
    protected final int plankTapsAnim = R.raw.anim_plank_taps;
    protected final int lateralPlankWalksAnim = R.raw.anim_lateral_plank_walks;
    protected final int diamondPushUpsAnim = R.raw.anim_diamond_push_ups;
    protected final int modifiedDiamondPushUpAnim = R.raw.anim_modified_diamond_push_up;
    protected final int elevatedPushUpAnim = R.raw.anim_elevated_push_up;
    protected final int plankJackAnim = R.raw.anim_plank_jack;
    protected final int burpeeWithPushUpAnim = R.raw.anim_burpee_with_push_up;
    protected final int wallPushUpsAnim = R.raw.anim_wall_push_ups;
    protected final int floorDipsAnim = R.raw.anim_floor_dips;
    protected final int halfCobraPushUpAnim = R.raw.anim_half_cobra_push_up;
    protected final int singleLegTricepDipAnim = R.raw.anim_single_leg_tricep_dip;
    protected final int inversePlankLegLiftAnim = R.raw.anim_inverse_plank_leg_lift;

    /**
     * The final Anim block, which pairs with the last four names in the same order.
     */
    protected final int spidermanPushUpsAnim = R.raw.anim_spiderman_pushups;
    protected final int elevatedPikePushUpAnim = R.raw.anim_elevated_pike_push_up;
    protected final int chinUpsAnim = R.raw.anim_chin_ups;
    /**
     * The resource base name spells out the whole exercise text, including with, so it follows the
     * text more closely than several older entries do.
     */
    protected final int bicepCurlResistanceBandAnim = R.raw.anim_bicep_curl_with_resistance_band;

    /**
     * Sound ids start here. Each uses an R.raw resource whose name begins with sound_, and most
     * base names match the Anim resource of the same exercise, so both files for one exercise can
     * be found by that shared base name.
     */
    protected final int cableRopeOverheadTricepsExtensionSound = R.raw.sound_cable_rope_overhead_triceps_extension;
    protected final int tricepsPushdownSound = R.raw.sound_triceps_pushdown;
    protected final int barbellCurlSound = R.raw.sound_barbell_curl;
    protected final int dumbbellAlternateCurlSound = R.raw.sound_dumbbell_alternate_biscep_curl;
    protected final int standingCableCurlSound = R.raw.sound_standing_biscep_cable_curl;
    protected final int palmsDownWristCurlSound = R.raw.sound_palms_down_wrist_curl_over_a_bench;
    protected final int benchDipsSound = R.raw.sound_bench_dips;
    /**
     * Paired with lyingTricepPress. Its resource has the same base name as the
     * animation shared with lyingTricepsPressAnim.
     */
    protected final int lyingTricepPressSound = R.raw.sound_lying_triceps_press;
    protected final int standingOneArmDumbbellTricepExtensionSound = R.raw.sound_standing_one_arm_dumbbell_tricep_extension;
    protected final int alternateInclineDumbbellCurlSound = R.raw.sound_alternate_incline_dumbbell_curl;
    /**
     * The base name keeps barbell, unlike inclineLyingBarbellCurlAnim, which shows that sound and
     * animation resource names are kept separately.
     */
    protected final int inclineLyingBarbellCurlSound = R.raw.sound_barbell_curls_lying_against_an_incline;
    protected final int lyingCableCurlSound = R.raw.sound_lying_cable_curl;
    protected final int cableWristCurlSound = R.raw.sound_cable_curl_wrist;
    protected final int ezBarCurlSound = R.raw.sound_ez_bar_curl;
    protected final int cableHammerCurlRopeSound = R.raw.sound_cable_hammer_curls_rope_attachment;
    protected final int concentrationCurlSound = R.raw.sound_concentration_curls;
    protected final int dipMachineSound = R.raw.sound_dip_machine;
    /**
     * Uses the same base-name spelling as cableInclineTricepsExtensionAnim. Renaming either raw
     * file alone would break only one of the two references.
     */
    protected final int cableInclineTricepsExtensionSound = R.raw.sound_cable_incline_triceps_extenion;
    protected final int crossBodyHammerCurlSound = R.raw.sound_cross_body_hammer_curl;
    protected final int machinePreacherCurlSound = R.raw.sound_machine_preacher_curls;
    protected final int declineEzBarTricepsExtensionSound = R.raw.sound_decline_ez_bar_triceps_extension;
    protected final int lowCableTricepsExtensionSound = R.raw.sound_low_cable_triceps_extension;
    protected final int reverseGripTricepsPushdownSound = R.raw.sound_reverse_grip_triceps_pushdown;
    protected final int platePinchSound = R.raw.sound_plate_pinch;
    protected final int inclineDumbbellCurlSound = R.raw.sound_incline_dumbbell_curl;
    protected final int seatedPalmUpBarbellWristCurlSound = R.raw.sound_palm_up_rarbell_wrist_curl;
    /**
     * Declared after the wrist curl sound to match the Anim group order, not the name group order.
     */
    protected final int closeGripBarbellBenchPressSound = R.raw.sound_close_grip_barbell_bench_press;
    protected final int plankUpsSound = R.raw.sound_plank_ups;
    protected final int inchwormSound = R.raw.sound_inchworm;
    protected final int pushUpSound = R.raw.sound_push_up;
    protected final int tricepDipsSound = R.raw.sound_tricep_dips;

    /**
     * This Sound block matches the body-weight name and Anim blocks entry for entry, in the same
     * order.
     */
    protected final int plankTapsSound = R.raw.sound_plank_taps;
    protected final int lateralPlankWalksSound = R.raw.sound_lateral_plank_walks;
    protected final int diamondPushUpsSound = R.raw.sound_diamond_push_ups;
    protected final int modifiedDiamondPushUpSound = R.raw.sound_modified_diamond_push_up;
    protected final int elevatedPushUpSound = R.raw.sound_elevated_push_up;
    protected final int plankJackSound = R.raw.sound_plank_jack;
    protected final int burpeeWithPushUpSound = R.raw.sound_burpee_with_push_up;
    protected final int wallPushUpsSound = R.raw.sound_wall_push_ups;
    protected final int floorDipsSound = R.raw.sound_floor_dips;
    protected final int halfCobraPushUpSound = R.raw.sound_half_cobra_push_up;
    protected final int singleLegTricepDipSound = R.raw.sound_single_leg_tricep_dip;
    protected final int inversePlankLegLiftSound = R.raw.sound_inverse_plank_leg_lift;

    /**
     * The final Sound block. Together with the matching Anim and name blocks, it completes the
     * four exercises added last.
     */
    protected final int spidermanPushUpsSound = R.raw.sound_spiderman_pushups;
    protected final int elevatedPikePushUpSound = R.raw.sound_elevated_pike_push_up;
    protected final int chinUpsSound = R.raw.sound_chin_ups;
    /**
     * Last field in the class. New Sound fields go below it, with the matching name and Anim
     * fields added to their own groups.
     */
    protected final int bicepCurlResistanceBandSound = R.raw.sound_bicep_curl_with_resistance_band;

}
