/*
 * Maps animation progress v to 1 minus e^(-v/decay)·cos(frequency·v), so output starts at 0 (1·1
 * subtracted from 1) and swings around 1 with shrinking overshoot.
 */
package app.ads;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

    private double decay = 1;
    private double frequency = 10;

    public DampedOscillationInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float v) {
        return (float) (-1 * Math.pow(Math.E, -v / decay) * Math.cos(frequency * v) + 1);
    }
}
