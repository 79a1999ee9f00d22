/*
 * Immutable value object, Serializable so it can travel whole in an Intent or a Bundle. extras and
 * description are stored but have no getters.
 */
package model;

import java.io.Serializable;

/**
 * One exercise of a workout: its name, animation and sound resources, the count shown (such as
 * "x12"), and the exercise and rest durations in seconds, kept as text.
 */
public class Exercise implements Serializable {

    private final String name;
    private final int animation;
    /**
     * Text rather than a number, so callers must parse it before they count with it.
     */
    private final String count;
    /**
     * Both durations are strings, so timing an exercise needs Integer.parseInt or similar, which
     * throws on non-numeric text.
     */
    private final String restDuration;
    private final String extras;
    private final String duration;
    private final int soundResource;
    private final String description;

    /**
     * Several String parameters sit in a row, so swapped arguments still compile.
     */
    public Exercise(String name, int animation, String count, String restDuration, String extras,
                    String duration, int soundResource, String description) {
        this.name = name;
        this.animation = animation;
        this.count = count;
        this.restDuration = restDuration;
        this.extras = extras;
        this.duration = duration;
        this.soundResource = soundResource;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getAnimation() {
        return animation;
    }

    public String getCount() {
        return count;
    }

    public String getRestDuration() {
        return restDuration;
    }

    public String getDuration() {
        return duration;
    }

    public int getSoundResource() {
        return soundResource;
    }
}
