/*
 * A tappable on/off switch drawn as a rounded background with a white rounded button that slides
 * between the left and right insets. A click flips the status at once, then a ValueAnimator moves
 * the button offset across the track and blends the background between the default color and blue,
 * redrawing on each frame. When the animation ends, the registered OnBtnClickListener receives the
 * new status. setBtnStatus sets the state directly with no animation and no callback. It only
 * applies the offset once the view has a width, so onSizeChanged applies it again after layout.
 */
package com.lorrebex.app.teacher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

/**
 * the switch which can show animation
 */
public class FdjSwitchView extends View implements View.OnClickListener {

    //background color
    private int mBgColor;

    //current switch view status
    private boolean mBtnStatus = false;

    //animation duration
    private int mDuration = 200;

    //current horizontal offset of the btn
    private int mOffset = 0;

    //the rect of the switch button
    private RectF mInRectF;

    //the gap between background edge and btn
    private int mEdge;

    //the radius of btn
    private int mRadius;

    //the width of btn
    private int mInWidth;

    //the width of switch
    private int mWidth;

    //the height of switch
    private int mHeight;

    /**
     * One Paint serves both shapes; onDraw sets its color before each drawRoundRect, so the order
     * of those calls matters.
     */
    private Paint mPaint;

    private Context mContext;

    /**
     * Kept as a field so onClick can tell whether a previous toggle is still animating.
     */
    private ValueAnimator mAnimator;

    private OnBtnClickListener mOnClickListener;

    public FdjSwitchView(Context context) {
        this(context, null);
    }

    public FdjSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        //获取自定义的宽度
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.FdjSwitchView, 0, defStyleAttr);
        // Button width comes from switch_in_width and defaults to 30dp. It is read after init(),
        // so init() must not depend on it.
        mInWidth = (int) a.getDimension(R.styleable.FdjSwitchView_switch_in_width, LibCalcUtil.dp2px(mContext, 30));
        a.recycle();
    }

    /**
     * 初始化资源属性
     */
    private void init() {
        setOnClickListener(this);
        // The starting color is the OFF color; setBtnStatus and both animations switch between
        // this color and R.color.blue.
        mBgColor = getResources().getColor(R.color.default_color_a);
        // Used as the corner radius for both the background and the button rectangles.
        mRadius = (int) LibCalcUtil.dp2px(mContext, 3);
        mEdge = (int) LibCalcUtil.dp2px(mContext, 2);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // The size is now known, so this recomputes offset and color for a status that may have
        // been set before layout, while mWidth was still 0.
        setBtnStatus(mBtnStatus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bgRect = new RectF(0, 0, mWidth, mHeight);
        // draw the bg color
        mPaint.setColor(mBgColor);
        canvas.drawRoundRect(bgRect, mRadius, mRadius, mPaint);
        //draw the switch btn
        mPaint.setColor(getResources().getColor(R.color.white));
        // With mWidth 120, mHeight 40, mEdge 4, mInWidth 60 and an ON offset of 52, the button
        // spans x 56 to 116 and y 4 to 36, which leaves a 4 px gap on every side.
        mInRectF = new RectF(mEdge + mOffset, mEdge, mEdge + mInWidth + mOffset, mHeight - mEdge);
        canvas.drawRoundRect(mInRectF, mRadius, mRadius, mPaint);
    }


    /**
     * 按钮切换动画
     */
    @Override
    public void onClick(View view) {
        // Clicks that arrive during a toggle are dropped, so a second animation cannot start from
        // a half-way offset.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // The status flips before the animation runs, so getCurrentBtnStatus already returns the
        // new value while the button is still moving.
        if (mBtnStatus) {
            //ON TO OFF
            mBtnStatus = false;
            // The travel is the track width less both insets and the button width: 120 - 2*4 - 60
            // = 52, animated down to 0.
            mAnimator = ObjectAnimator.ofInt(new int[]{mWidth - mEdge * 2 - mInWidth, 0});
            mAnimator.setDuration(mDuration);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mOffset = (int) animation.getAnimatedValue();
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    // The animated fraction runs from 0 to 1, so the color moves from blue to the
                    // default color in step with the offset.
                    mBgColor = (int) evaluator.evaluate(animation.getAnimatedFraction(), getResources().getColor(R.color.blue), getResources().getColor(R.color.default_color_a));
                    invalidate();
                }
            });
        } else {
            // OFF TO ON
            mBtnStatus = true;
            mAnimator = ObjectAnimator.ofInt(new int[]{0, mWidth - mEdge * 2 - mInWidth});
            mAnimator.setDuration(mDuration);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mOffset = (int) animation.getAnimatedValue();
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    mBgColor = (int) evaluator.evaluate(animation.getAnimatedFraction(), getResources().getColor(R.color.default_color_a), getResources().getColor(R.color.blue));
                    invalidate();
                }
            });
        }
        // The listener is told only after the slide finishes, and it receives the already-flipped
        // status.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mBtnStatus);
                }
            }
        });
        mAnimator.start();

    }

    /**
     * listen the click event of switch view
     */
    public interface OnBtnClickListener {
        void onClick(boolean isSelect);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
         this.mOnClickListener=listener;
    }


    /**
     * This jumps straight to the final position and color, with no animation and no listener call.
     */
    public void setBtnStatus(boolean status) {
        this.mBtnStatus = status;
        // Before the first layout mWidth is 0, so only the flag is stored and onSizeChanged
        // applies it later.
        if (mWidth != 0) {
            if (mBtnStatus) {
                mOffset = mWidth - mEdge * 2 - mInWidth;
                mBgColor = getResources().getColor(R.color.blue);
            } else {
                mOffset = 0;
                mBgColor = getResources().getColor(R.color.default_color_a);
            }
            invalidate();
        }
    }

    public boolean getCurrentBtnStatus(){
        return mBtnStatus;
    }


}
