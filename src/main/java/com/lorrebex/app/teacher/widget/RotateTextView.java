/*
 * Text view that draws its content turned 45 degrees counterclockwise about the point at half its
 * width and a third of its height; only onDraw changes, so measuring, layout and the background
 * drawn before onDraw stay unrotated.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 以(宽/2, 高/3)为中心逆时针旋转45度后再绘制文字
        canvas.rotate(-45, getMeasuredWidth() / 2, getMeasuredHeight() / 3);
        super.onDraw(canvas);
    }
}
