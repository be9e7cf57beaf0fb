/*
 * Animation interpolator computing 1 - e^(-t/amplitudeDecay)·cos(frequency·t), which oscillates
 * around 1 and settles there.
 */
package com.app.mastermind;

import android.view.animation.Interpolator;

class DampedCosineInterpolator implements Interpolator {
    private double frequency;
    private double amplitudeDecay;

    // constructor
    DampedCosineInterpolator(double amplitudeDecay, double frequency) {
        this.amplitudeDecay = amplitudeDecay;
        this.frequency = frequency;
    }

    // value of a damped cosine at time t
    @Override
    public float getInterpolation(float t) {
        // At t = 0 both factors are 1, so v = 0; a larger amplitudeDecay damps the swing more
        // slowly.
        double v = Math.pow(Math.E, -(t/this.amplitudeDecay)) *
                -1 * Math.cos(this.frequency * t) + 1;
        return (float) v;
    }
}
