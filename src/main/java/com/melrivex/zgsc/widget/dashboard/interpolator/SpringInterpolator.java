package com.melrivex.zgsc.widget.dashboard.interpolator;

import android.animation.TimeInterpolator;

/**
 * Spring easing for the dashboard pointer: it overshoots the target and settles on it.
 */
public class SpringInterpolator implements TimeInterpolator {
    private final float factor;

    public SpringInterpolator() {
        this(0.4f);
    }

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
