/*
 * Converts dp and sp to pixels using the display density values.
 */
package com.lorrebex.fudaojunlib.utils;

import android.content.Context;

/**
 * View 相关工具
 */
public class ViewUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest: 3dp at density 1.5 is 4.5, which becomes
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2Px(Context context, float sp) {
        // scaledDensity includes the user's font size setting; the result is not rounded.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
