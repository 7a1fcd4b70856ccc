/*
 * Adds two timed behaviours to RoundTextView, each a Runnable posted on the view. mSpin turns an
 * arc 30° every 50 ms while loading, and onDraw then draws only that arc in place of the text,
 * over the rounded background. mTick writes the remaining seconds once a second, then restores the
 * saved text and enables the view. Detaching removes both runnables; reattaching reposts only a
 * running countdown.
 */
package com.lorrebex.fudaojunlib.widget.RoundView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Round button with a loading state: while loading it shows a turning arc instead of its text and
 * ignores clicks. It can also count down (startTimer), disabled meanwhile, showing
 * prefix + seconds + suffix, then gets its own text back and is enabled again.
 */
public class RoundLoadingView extends RoundTextView {

    private static final long FRAME_MS = 50;

    private boolean mLoading;
    private float mAngle;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private String mCountDownPrefix = "";
    private String mCountDownSuffix = "";
    /**
     * Saved at the first startTimer and put back when the count runs out.
     */
    private CharSequence mTextBeforeCountDown;
    private int mSecondsLeft;
    private boolean mCounting;

    private final Runnable mSpin = new Runnable() {
        @Override
        public void run() {
            // 30° per 50 ms frame is a full turn every 600 ms.
            mAngle = (mAngle + 30) % 360;
            invalidate();
            // Reposting stops as soon as loading is off.
            if (mLoading) postDelayed(this, FRAME_MS);
        }
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value, then decrements. Example: startTimer(3) shows 3,
            // 2 and 1 a second apart, and the text returns a second after 1.
            if (mSecondsLeft <= 0) {
                mCounting = false;
                setText(mTextBeforeCountDown);
                setEnabled(true);
                return;
            }
            setText(mCountDownPrefix + mSecondsLeft + mCountDownSuffix);
            mSecondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public RoundLoadingView(Context context) {
        this(context, null);
    }

    public RoundLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setLoading(boolean loading) {
        // A repeated value does nothing, so the spinner is never started twice.
        if (mLoading == loading) return;
        mLoading = loading;
        // Removing before posting keeps at most one mSpin queued.
        removeCallbacks(mSpin);
        if (loading) post(mSpin);
        invalidate();
    }

    @Override
    public boolean performClick() {
        // While loading, a click runs no listener and reports false.
        return !mLoading && super.performClick();
    }

    public void setTextPressColor(int color) {
        getDelegate().setTextColorPressed(color);
    }

    public void setTextDisableColor(int color) {
        getDelegate().setTextDisableColor(color);
        // Reapplying the normal colour through setTextColor rebuilds the state list, because the
        // delegate setter alone does not refresh the view.
        setTextColor(getTextColors().getDefaultColor());
    }

    /** Text around the seconds shown while counting down, e.g. ("", "s重新获取") gives "59s重新获取". */
    public void setTextWhenCountDown(String prefix, String suffix) {
        mCountDownPrefix = prefix == null ? "" : prefix;
        mCountDownSuffix = suffix == null ? "" : suffix;
    }

    /** Counts down from the given seconds, once a second; a new call restarts it. */
    public void startTimer(int seconds) {
        // A restart keeps the text from before the first countdown rather than saving the
        // countdown text.
        if (!mCounting) mTextBeforeCountDown = getText();
        mCounting = true;
        // Drops a queued tick so that only one chain of ticks runs after a restart.
        removeCallbacks(mTick);
        mSecondsLeft = seconds;
        setEnabled(false);
        // The first tick runs at once, so the starting number shows without delay.
        mTick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCounting) {
            removeCallbacks(mTick);
            // Detaching removed the queued tick, so the chain is restarted here and continues from
            // mSecondsLeft.
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSpin);
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mLoading) {
            super.onDraw(canvas);
            return;
        }
        // The arc's diameter is half the smaller side. Example: 200×80 gives a 40 px arc with
        // stroke max(2, 4) = 4.
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mArcPaint.setStrokeWidth(Math.max(2f, size / 10f));
        // Uses the current state's text colour, so a pressed or disabled button spins in that
        // colour.
        mArcPaint.setColor(getCurrentTextColor());
        mArcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // The 270° sweep leaves a quarter gap, which makes the turning visible.
        canvas.drawArc(mArcRect, mAngle, 270, false, mArcPaint);
    }
}
