/*
 * Animates one wave ring with two endlessly restarting int animators that start in the constructor
 * and write the ring's offset and opacity into fields; both share the config's speed and delay, so
 * growth and fade stay in step.
 */
package com.solvivo.shopping.widget.wave;

import android.animation.ValueAnimator;

public class Wave {
    /**
     * Both animated fields stay 0 until the delayed animators first update, so the wave starts
     * invisible at its base radius.
     */
    private int alpha;
    private int radius;
    private int value;

    private WaveConfig config;

    public Wave(WaveConfig config) {
        this.config = config;
        this.radius = config.getRadius();

        initRadiusValueAnim();
        initAlphaValueAnim();

    }

    private void initRadiusValueAnim() {
        ValueAnimator radiusAnim;
        // Revert also makes alpha rise, so the wave fades in while it shrinks.
        if (config.isRevert()) {
            radiusAnim = ValueAnimator.ofInt(config.getWaveSize(), 0);
        } else {
            radiusAnim = ValueAnimator.ofInt(0, config.getWaveSize());
        }
        radiusAnim.setRepeatMode(ValueAnimator.RESTART);
        radiusAnim.setRepeatCount(ValueAnimator.INFINITE);
        radiusAnim.setDuration(config.getSpeed());
        radiusAnim.addUpdateListener(animation -> value = (int) animation.getAnimatedValue());
        radiusAnim.setStartDelay(config.getDelay());
        radiusAnim.start();
    }

    private void initAlphaValueAnim() {
        ValueAnimator alphaAnim;
        if (config.isRevert()) {
            alphaAnim = ValueAnimator.ofInt(0, 255);
        } else {
            alphaAnim = ValueAnimator.ofInt(255, 0);
        }
        alphaAnim.setRepeatMode(ValueAnimator.RESTART);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setDuration(config.getSpeed());
        alphaAnim.addUpdateListener(animation -> alpha = (int) animation.getAnimatedValue());
        alphaAnim.setStartDelay(config.getDelay());
        alphaAnim.start();
    }

    public int getRadius() {
        // Base plus animated offset: a base of 20 with an animated value of 50 gives 70.
        return radius + value;
    }

    public int getAlpha() {
        return alpha;
    }
}
