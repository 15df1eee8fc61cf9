/*
 * Platform Animatable plus timing constants in milliseconds.
 */
package com.solvivo.shopping.widget;

public interface Animatable extends android.graphics.drawable.Animatable {

    int ANIMATION_DURATION = 1000 / 4;

    /**
     * Integer division gives 16 ms.
     */
    int FRAME_DURATION = 1000 / 60;

}
