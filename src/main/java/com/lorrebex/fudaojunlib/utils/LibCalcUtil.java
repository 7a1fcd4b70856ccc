/*
 * Unit conversions from dp and sp to pixels, and linear interpolation between two ARGB colors.
 */
package com.lorrebex.fudaojunlib.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算与颜色计算
 */
public class LibCalcUtil {

    public static float dp2px(Context context, int dp) {
        // Returns an unrounded float, unlike sp2px, which truncates.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 按 fraction（0~1）在两个 ARGB 颜色之间逐通道插值
     */
    public static int evaluateColor(int startColor, int endColor, float fraction) {
        // The unsigned shift keeps alpha in 0 to 255 even when the top bit is set. Each channel
        // moves by (end - start) * fraction, truncated. Example: 0xFF000000 to 0xFFFFFFFF at 0.5
        // gives 127 per color channel, so 0xFF7F7F7F.
        int a = (startColor >>> 24) + (int) (((endColor >>> 24) - (startColor >>> 24)) * fraction);
        int r = ((startColor >> 16) & 0xff) + (int) ((((endColor >> 16) & 0xff) - ((startColor >> 16) & 0xff)) * fraction);
        int g = ((startColor >> 8) & 0xff) + (int) ((((endColor >> 8) & 0xff) - ((startColor >> 8) & 0xff)) * fraction);
        int b = (startColor & 0xff) + (int) (((endColor & 0xff) - (startColor & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
