package com.lorrebex.fudaojunlib.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * View 相关工具
 */
public class ViewUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2Px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 平移动画，结束后停在终点
     */
    public static void translate(float fromX, float toX, float fromY, float toY, long duration, View view) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
