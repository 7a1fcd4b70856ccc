/*
 * A vertical strip of letters, right-aligned and centered in the view's height, that reports which
 * letter a finger is over. onDraw stacks the letters using the ascent height and a fixed gap,
 * highlighting the one at mPosition. onTouchEvent turns the touch y into a row index, stores it,
 * notifies the listener and redraws. On release it clears the selection and reports -1 with an
 * empty string.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

public class LetterScrollView extends View {

    /**
     * Letters are drawn and reported in array order; the listener gets the index together with the
     * entry at that index.
     */
    private String[] mLetterStrs = new String[]{"A", "C", "D", "F", "G", "D", "F", "G", "X", "Y"};

    private Context mContext;
    private int mViewHeight;
    private Paint mPaint;
    private int mViewWidth;
    private float mLetterPaintX;

    /**
     * Ascent magnitude of the 15sp text, used as the height of each letter row.
     */
    private float mCharHeight;
    private int mTextGap;
    //点击或者移动的位置
    private int mPosition = -1;
    private int mChoosedColor;
    private int mUnChoosedColor;


    public LetterScrollView(Context context) {
        this(context, null);
    }

    public LetterScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;
        mViewWidth = w;
        float charWidth = mPaint.measureText("A");
        // Places the left edge of each letter one "A" width plus 6dp in from the right edge.
        mLetterPaintX = mViewWidth - charWidth - LibCalcUtil.dp2px(mContext, 6);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(LibCalcUtil.sp2px(context, 15));
        mPaint.setAntiAlias(true);
        mCharHeight = Math.abs(mPaint.ascent());
        mTextGap = (int) LibCalcUtil.dp2px(context, 10);
        mChoosedColor = Color.RED;
        mUnChoosedColor = Color.BLACK;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //控制其在它父布局的中间位置,确定起始y坐标，计算总高度
        int len = mLetterStrs.length;
        float totalDis = len * mCharHeight + (len - 1) * mTextGap;
        //确定起始y坐标
        float tempY = mViewHeight / 2 - totalDis / 2 + mCharHeight;
        for (int i = 0; i < mLetterStrs.length; i++) {
            if (i == mPosition) {
                //选中
                mPaint.setColor(mChoosedColor);
            } else {
                mPaint.setColor(mUnChoosedColor);
            }
            canvas.drawText(mLetterStrs[i], mLetterPaintX, tempY, mPaint);
            tempY += mCharHeight + mTextGap;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //总高度
        float tempY = mLetterStrs.length * (mCharHeight + mTextGap);
        //起始坐标y值
        int startY = (int) (mViewHeight / 2 - tempY / 2);
        //触摸点相对起始坐标的偏移
        int position = (int) event.getY() - startY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (position > 0 && position < tempY) {
                    // In an 800 px view startY is 100, so a touch at y 250 gives 150 / 60 = 2,
                    // which selects "D". The min keeps the last partial row on the final letter.
                    mPosition = Math.min(position / (int) (mCharHeight + mTextGap), mLetterStrs.length - 1);
                    if (mOnScrollLetterListener != null)
                        mOnScrollLetterListener.onScrollLetter(mPosition, mLetterStrs[mPosition]);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the highlight, and the -1 index tells the listener
                // that nothing is selected.
                mPosition = -1;
                if (mOnScrollLetterListener != null)
                    mOnScrollLetterListener.onScrollLetter(-1, "");
                break;
        }
        postInvalidate();
        // Returning true consumes the DOWN event, which lets this view receive the MOVE and UP
        // events that follow.
        return true;
    }


    public interface OnScrollLetterListener {
        void onScrollLetter(int position, String choosedLetter);
    }

    private OnScrollLetterListener mOnScrollLetterListener;

    public void setOnScrollLetterListener(OnScrollLetterListener listener) {
        mOnScrollLetterListener = listener;
    }
}
