/*
 * Draws a filled right triangle whose legs lie on two edges of the view, with the right angle at
 * the corner chosen by lib_triangleCorner. Its hypotenuse is the view's diagonal, so it covers
 * half the view.
 */
package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;

/** Right triangle filling half of the view, its right angle in the corner set by triangleCorner. */
public class FdjTriangle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mCorner;

    public FdjTriangle(Context context) {
        this(context, null);
    }

    public FdjTriangle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjTriangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FdjTriangle);
        mPaint.setColor(ta.getColor(R.styleable.FdjTriangle_lib_triangleColor, 0xFF42A2FF));
        mCorner = ta.getInt(R.styleable.FdjTriangle_lib_triangleCorner, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Corners are 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right: 1 and 3 put the
        // right angle on the right edge, values of 2 and up put it on the bottom.
        float x = (mCorner == 1 || mCorner == 3) ? w : 0;
        float y = mCorner >= 2 ? h : 0;
        // The path is rebuilt on every draw, so it always follows the current size.
        mPath.reset();
        mPath.moveTo(x, y);
        // The second vertex is the far end of the same horizontal edge and the third the far end
        // of the same vertical edge. Example: corner 3 on a 100×50 view gives (100,50), (0,50),
        // (100,0).
        mPath.lineTo(w - x, y);
        mPath.lineTo(x, h - y);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
