/*
 * Draws a divider. The background colour fills the whole view, then a band of the line colour, at
 * most lineSize thick, is centred across the shorter side and spans the longer one. Colours come
 * from XML or from setLineBgColor.
 */
package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;

/**
 * Divider: a line of lineSize (default 1px) across the middle of the view, on the background
 * colour. The line runs along the longer side.
 */
public class FdjLine extends View {

    private final Paint mPaint = new Paint();
    private int mBgColor;
    private float mLineSize;

    public FdjLine(Context context) {
        this(context, null);
    }

    public FdjLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FdjLine);
        mPaint.setColor(ta.getColor(R.styleable.FdjLine_lib_lineColor, 0xFFE5E5E5));
        // The default 0 is fully transparent, so the divider shows whatever lies behind the view.
        mBgColor = ta.getColor(R.styleable.FdjLine_lib_lineBgColor, 0);
        // The fallback of 1 is in pixels, not dp.
        mLineSize = ta.getDimension(R.styleable.FdjLine_lib_lineSize, 1);
        ta.recycle();
    }

    public void setLineBgColor(int lineColor, int bgColor) {
        mPaint.setColor(lineColor);
        mBgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        float w = getWidth(), h = getHeight();
        // A square view counts as horizontal.
        if (w >= h) {
            // The thickness is capped by the short side, so a view thinner than lineSize is filled
            // completely. Example: a 300×20 view with lineSize 1 draws from y 9.5 to 10.5.
            float size = Math.min(mLineSize, h);
            canvas.drawRect(0, (h - size) / 2, w, (h + size) / 2, mPaint);
        } else {
            float size = Math.min(mLineSize, w);
            canvas.drawRect((w - size) / 2, 0, (w + size) / 2, h, mPaint);
        }
    }
}
