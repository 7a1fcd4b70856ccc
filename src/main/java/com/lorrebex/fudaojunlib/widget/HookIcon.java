/*
 * Draws a stroked circle with a tick inside, both scaled to the smaller side of the view and
 * revealed according to mProgress. startAnim animates mProgress from 0 to 1 and redraws on each
 * step. The first 60% of the progress sweeps the circle and the last 40% traces the tick along its
 * length.
 */
package com.lorrebex.fudaojunlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;

/** Success mark: a circle with a tick, drawn stroke by stroke when startAnim runs. */
public class HookIcon extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPart = new Path();
    /**
     * Starts at 1, so the full mark is shown before any startAnim and without one.
     */
    private float mProgress = 1f;

    public HookIcon(Context context) {
        this(context, null);
    }

    public HookIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HookIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HookIcon);
        mPaint.setColor(ta.getColor(R.styleable.HookIcon_lib_hookColor, 0xFF42A2FF));
        ta.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Draws the circle, then the tick, over 800 ms. */
    public void startAnim() {
        // Each call starts a new animator from 0, so the mark redraws from an empty circle.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is 1/16 of the smaller side but never under 2 px. Example: 64 px gives stroke
        // 4 and radius 28, keeping the stroke inside the view.
        float stroke = Math.max(2f, size / 16);
        mPaint.setStrokeWidth(stroke);
        // The arc starts at the top (-90°) and sweeps clockwise. Progress 0.3 gives 0.3/0.6 of
        // 360°, which is a half circle.
        float r = size / 2 - stroke, cx = getWidth() / 2f, cy = getHeight() / 2f;
        // first 60%: the circle, the rest: the tick
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 360 * Math.min(1f, mProgress / 0.6f), false, mPaint);
        // The tick starts only after the circle is complete.
        if (mProgress > 0.6f) {
            Path tick = new Path();
            // Tick points are fractions of the radius around the centre: the start on the left,
            // the dip below the middle, the end at the upper right.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            PathMeasure pm = new PathMeasure(tick, false);
            mPart.reset();
            // The drawn length is (p − 0.6) / 0.4 of the tick, so p = 0.8 draws its first half.
            // mPart is reset first because getSegment appends to it.
            pm.getSegment(0, pm.getLength() * (mProgress - 0.6f) / 0.4f, mPart, true);
            canvas.drawPath(mPart, mPaint);
        }
    }
}
