/*
 * Damped oscillation around 1: output swings past the end value, with swings shrinking as input
 * grows.
 */
package com.jalbenex.soku.view;

import android.view.animation.Interpolator;

/**
 * 动画插值器，先曲折到终点，再回来。
 */
public class AnimationInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // At input 0, sin(-π/2) is -1, so the output starts at 0.
        return (float) (Math.pow(2, -15 * input) * Math.sin((input - 0.1f) * (2 * Math.PI) / 0.4f) + 1);
    }
}
