package com.lorrebex.app.teacher.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * <p>描述：视图动画</p>
 */
public class ViewUtils {

    /**
     * Moves the view from (fromX, fromY) to (toX, toY) px off its laid-out place over duration ms;
     * it stays there, touch areas included.
     */
    public static void translate(float fromX, float toX, float fromY, float toY, long duration, View view) {
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY))
                .setDuration(duration)
                .start();
    }
}
