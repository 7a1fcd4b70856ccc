/*
 * Draws a two-step vertical indicator: a line between a top marker and a bottom marker. Each
 * marker is a gray or blue circle, or a success or failure icon. setStatus stores the two states
 * and requests a redraw; the string overload first maps server codes through judgeStatus. onDraw
 * colors the line from the first state only, then places the first marker below the top padding
 * and the second above the bottom padding.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

public class FdjStatusView extends View {
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private int mCircleRadiu;
    private int mNormalColor;
    private int mUnNormalColor;
    private int mLineWidth;
    private Bitmap mSuccessBitmap;
    private Bitmap mFaildBitmap;

    public static final int GRAY_TYPE = 0;
    public static final int BLUE_TYPE = 1;
    public static final int SUC_TYPE = 2;
    public static final int FAILED_TYPE = 3;

    /**
     * Index 0 is the top marker and index 1 the bottom one; both start gray.
     */
    private int[] mPaintType = new int[]{GRAY_TYPE, GRAY_TYPE};

    public FdjStatusView(Context context) {
        this(context, null);
    }

    public FdjStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * 设置状态图片
     * @param paintType1 第一个状态图片
     * @param paintType2 第二个状态图片
     */
    public void setStatus(int paintType1, int paintType2) {
        // Accepts the public type constants directly; postInvalidate makes it usable from a
        // background thread.
        mPaintType = new int[]{paintType1, paintType2};
        postInvalidate();
    }

    /**
     * 设置状态图片
     * @param paintType1 第一个状态图片
     * @param paintType2 第二个状态图片
     */
    public void setStatus(String paintType1, String paintType2) {
        setStatus(judgeStatus(paintType1), judgeStatus(paintType2));
    }

    /**
     * "3" maps to failure and "4" to success; anything else, null included, maps to gray, so blue
     * is reachable only through the int overload.
     */
    private int judgeStatus(String paintType) {
        if ("3".equals(paintType)) {
            return FAILED_TYPE;
        } else if ("4".equals(paintType)) {
            return SUC_TYPE;
        } else {
            return GRAY_TYPE;
        }
    }

    private void init(Context context) {
        mNormalColor = getResources().getColor(R.color.blue);
        mUnNormalColor = getResources().getColor(R.color.default_color_d);
        // The radius is 6 dp and the line width 2 dp; the icons are scaled to 2r, so they line up
        // with the circles drawn for the other states.
        mCircleRadiu = (int) LibCalcUtil.dp2px(context, 6);
        mLineWidth = (int) LibCalcUtil.dp2px(context, 2);

        mPaint = new Paint();
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mSuccessBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.review_icon_finish), mCircleRadiu * 2, mCircleRadiu * 2);
        mFaildBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.review_icon_nopass), mCircleRadiu * 2, mCircleRadiu * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // The wrap height fits a single marker, so with no padding both markers land on the
            // same spot; they separate only when the height exceeds 2r plus padding.
            mHeight = mCircleRadiu * 2 + getPaddingTop() + getPaddingBottom();
            // Unlike the width, the height is left uncapped when the mode is UNSPECIFIED.
            mHeight = (heightMode == MeasureSpec.UNSPECIFIED || mHeight <= heightSize) ? mHeight : heightSize;
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = mCircleRadiu * 2 + getPaddingLeft() + getPaddingRight();
            // The width is clamped to the spec size in every non-exact mode.
            mWidth = mWidth <= widthSize ? mWidth : widthSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint != null) {
            // The connecting line is gray only when the top state is gray; any other top state
            // makes the whole line blue, whatever the bottom state is.
            if (mPaintType[0] == GRAY_TYPE) {
                mPaint.setColor(mUnNormalColor);
            } else {
                mPaint.setColor(mNormalColor);
            }
            // The line runs from y = r to y = height - r and ignores padding, so it ends at the
            // marker centers only when padding is zero.
            canvas.drawLine(mCircleRadiu, mCircleRadiu, mCircleRadiu, mHeight - mCircleRadiu, mPaint);

            int startX = mCircleRadiu;
            int startY = mCircleRadiu;

            for (int i = 0;i < 2 ;i++) {
                // 第一个状态在顶部内边距下方，第二个状态在底部内边距上方
                int padding = getPaddingTop();
                if (i == 1) {
                    padding = - getPaddingBottom();
                }
                switch (mPaintType[i]) {
                    case GRAY_TYPE:
                        mPaint.setColor(mUnNormalColor);
                        canvas.drawCircle(startX, startY + padding, mCircleRadiu, mPaint);
                        break;
                    case BLUE_TYPE:
                        mPaint.setColor(mNormalColor);
                        canvas.drawCircle(startX, startY + padding, mCircleRadiu, mPaint);
                        break;
                    case SUC_TYPE:
                        // Drawn with its top-left corner r above and left of the center, so the
                        // icon covers the same square a circle would; the paint's leftover color
                        // does not matter here.
                        canvas.drawBitmap(mSuccessBitmap, startX - mCircleRadiu, startY - mCircleRadiu + padding, mPaint);
                        break;
                    case FAILED_TYPE:
                        canvas.drawBitmap(mFaildBitmap, startX - mCircleRadiu, startY - mCircleRadiu + padding, mPaint);
                        break;
                    default:
                        break;
                }

                // Moves the center from r to height - r for the second marker. Example: r = 12,
                // height 100 and padding 4 on both ends put the centers at 16 and 84, while the
                // line spans 12 to 88.
                startY = mHeight - mCircleRadiu * 2 + startY;
            }
        }
    }

}
