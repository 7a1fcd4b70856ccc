/*
 * Draws a horizontal four-step progress bar, with one icon per step on a connecting line, a
 * caption under each icon, and a halo behind the selected step. setBasicInfo copies four review
 * states into mStates and collects the failed positions. On the first call only, it derives how
 * many steps are reachable and which one is selected. onDraw lays out the steps from the view
 * width. Touches and nextStepInInputState move the selection and report it through
 * OnClickReviewBarListener. The bitmap setters must be called before any state that uses their
 * images is drawn.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.ArrayList;
import java.util.List;

public class FdjReviewBar extends View {
    private int mViewWidth;
    private int mViewHeight;

    private int mTotalNum = 4;
    /**
     * Set by setInputNum to one more than the number of steps whose state is not NOT_START, and
     * raised by nextStepInInputState. Steps below this index can be tapped, and connecting lines
     * before it are drawn in the active colour.
     */
    private int mInputedNum = 1;//已填写的数量
    //0未提交,1：已提交，2：审核中，3：审核失败，4：审核通过
    private List<Integer> mWrongPositionList = new ArrayList<>();
    private List<String> mTextStr = new ArrayList<>();
    private int mChooseedNum = 0;//已经选中第几项
    /**
     * Stays 0 until the first onDraw with a nonzero width, then is fixed at width / (2 *
     * mTotalNum).
     */
    private int mSmallDotGap;//小圆点圆心间距的一半
    private int mDotRadiu;//小圆点的半径
    private int mDotChoosedRadiu;//选中圆点的半径
    private int mLineWidth;//线的宽度
    private int mTextSize;//字体的大小
    private int mDotColor;//小圆点的颜色
    private int mRightTextColor;
    private int mDotBgColor;//小圆点的背景颜色
    private int mUninputTextColor;//未完成填写的字体颜色
    private int mInputedTextColor;//已填写的字体颜色
    private int mWrongTextColor;//填写错误的字体颜色
    private Paint mDotPaint;//画小圆点的画笔
    private Paint mTextPaint;//画字体的画笔
    private Bitmap[] mDotInputedBitmaps;//填写完成的状态
    /**
     * Index 0 is never filled because step 0 is always below mInputedNum, which is at least 1, so
     * it never takes the un-input branch.
     */
    private Bitmap[] mDotUnInputBitmaps;//未完成的填写状态
    private Bitmap mReviewingBitmap;//审核中的图片
    private Bitmap mWrongBitmap;//审核失败
    private Bitmap mRightBitmap;//审核通过
    private BasicInfoInputState mInfo;

    //0未提交,1：已提交，2：审核中，3：审核失败，4：审核通过
    public static final String NOT_START = "0";//状态未开始
    public static final String SUBMITED = "1";//状态已提交
    public static final String UNDER_REVIEW = "2";//状态审核中
    public static final String FAILURE_REVIEW = "3";//审核失败
    public static final String PASS_REVIEW = "4";//状态审核成功

    public static final String IS_FULLTIME_TEACHER = "0";//是否是全职老师

    /**
     * Sized from mTotalNum, which works because field initializers run in declaration order and
     * mTotalNum is set above. Entries stay null until setBasicInfo, and onDraw skips null entries.
     */
    private String[] mStates = new String[mTotalNum];
    private boolean mIsFirstTime = true;

    public interface OnClickReviewBarListener {
        void onClick(int position);
    }

    public void setOnClickReviewBarListener(OnClickReviewBarListener onClickReviewBarListener) {
        this.mOnClickReviewBarListener = onClickReviewBarListener;
    }

    private OnClickReviewBarListener mOnClickReviewBarListener;

    public FdjReviewBar(Context context) {
        this(context, null);
    }
    private int mClickEnableNum;

    public FdjReviewBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fixed slot order: base info, subject, student id, head image. The same order is used for
     * mTextStr captions and for the bitmap arrays.
     */
    public void setBasicInfo(BasicInfoInputState basicInfoInputState) {
        if (basicInfoInputState == null)
            return;
        this.mInfo = basicInfoInputState;
        mStates[0] = basicInfoInputState.getBaseInfoState();
        mStates[1] = basicInfoInputState.getSubjectState();
        mStates[2] = basicInfoInputState.getStudentIdState();
        mStates[3] = basicInfoInputState.getHeadimageSate();
        mWrongPositionList.clear();
        for (int i = 0; i < mStates.length; i++) {
            if (FAILURE_REVIEW.equals(mStates[i])) {
                mWrongPositionList.add(i);
            }
        }
        // Later calls refresh the states and the wrong list but keep the current selection and
        // mInputedNum.
        if (mIsFirstTime) {
            setInputNum();
            mIsFirstTime = false;
        }
        postInvalidate();
    }

    public FdjReviewBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    //初始化笔和画笔的一些属性
    private void init(Context context) {
        mContext = context;
        initValue();
        mDotPaint = new Paint();
        mDotPaint.setStrokeWidth(mLineWidth);
        mDotPaint.setColor(mDotColor);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setAntiAlias(true);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextSize = LibCalcUtil.sp2px(mContext, 12.0F);
        mTextPaint.setTextSize(mTextSize);
    }

    private Context mContext;

    private void initValue() {
        String s1 = "填写资料";
        String s2 = "选择学科";
        String s3 = "资格验证";
        String s4 = "上传头像";
        mTextStr.add(s1);
        mTextStr.add(s2);
        mTextStr.add(s3);
        mTextStr.add(s4);
        mDotRadiu = (int) LibCalcUtil.dp2px(mContext, 6);
        mDotChoosedRadiu = (int) LibCalcUtil.dp2px(mContext, 10);
        mLineWidth = (int) LibCalcUtil.dp2px(mContext, 2);
        mDotColor = Color.parseColor("#56A3FC");
        mRightTextColor = Color.parseColor("#56A3FC");
        mDotBgColor = Color.parseColor("#E6F2FF");
        mInputedTextColor = Color.parseColor("#56A3FC");
        mUninputTextColor = Color.parseColor("#E6F2FF");
        mWrongTextColor = Color.parseColor("#F2746B");
    }

    public void setChooseedNum(int chooseedNum) {
        this.mChooseedNum = chooseedNum;
    }

    /**
     * Null states count as started, because NOT_START.equals(null) is false. Example: states
     * "1","1","0","0" give mInputedNum 3 and mChooseedNum 2.
     */
    private void setInputNum() {
        mInputedNum = 1;
        mChooseedNum = 0;
        int unSubmitPosition = -1;//第一个审核失败的位置
        for (int i = 0; i < mStates.length; i++) {
            String state = mStates[i];
            if (!NOT_START.equals(state)) {
                mInputedNum++;
                mChooseedNum++;
                // The selection is capped at the last index. If all four steps are started,
                // mInputedNum reaches 5 while mChooseedNum stops at 3.
                if (mChooseedNum > mTotalNum - 1) {
                    mChooseedNum = mTotalNum - 1;
                }
                if (FAILURE_REVIEW.equals(state) && unSubmitPosition
                        == -1)
                    unSubmitPosition = i;
            }
        }
        LibUtils.myLog("mInputedNum " + mInputedNum);
        // When every step has been started and one failed review, the first failed step is
        // selected instead. Example: states "4","3","2","3" give mChooseedNum 1.
        if (mInputedNum >= mTotalNum && unSubmitPosition != -1)
            mChooseedNum = unSubmitPosition;
        // The listener only hears this initial selection if it was registered before the first
        // setBasicInfo call.
        if (mOnClickReviewBarListener != null)
            mOnClickReviewBarListener.onClick(mChooseedNum);
    }

    /**
     * Both images are scaled to the small dot's diameter so they fit at the step centres.
     */
    public void setWrongPositionList(int wrongPicRes, int rightPicRes) {
        mWrongBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(mContext.getResources(), wrongPicRes),
                mDotRadiu * 2, mDotRadiu * 2);
        mRightBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(mContext.getResources(), rightPicRes),
                mDotRadiu * 2, mDotRadiu * 2);
    }

    /**
     * Arrays of the wrong length are ignored silently, which leaves any previous bitmaps in place.
     */
    public void setInputedResourceId(int[] resourceId) {
        if (resourceId.length == mTotalNum) {
            mDotInputedBitmaps = new Bitmap[mTotalNum];
            for (int i = 0; i < mTotalNum; i++) {
                Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), resourceId[i]);
                mDotInputedBitmaps[i] =
                        LibBitmapUtil.scaleBitmap(temp, mDotRadiu * 2, mDotRadiu * 2);
            }
        }
    }

    /**
     * Expects one id per step except the first. Id k is stored at index k + 1.
     */
    public void setUnInputResourceId(int[] resourceId) {
        if (resourceId.length == mTotalNum - 1) {
            mDotUnInputBitmaps = new Bitmap[mTotalNum];
            for (int i = 0; i < mTotalNum; i++) {
                if (i != 0) {
                    Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), resourceId[i - 1]);
                    mDotUnInputBitmaps[i] = LibBitmapUtil.scaleBitmap(temp, mDotRadiu * 2,
                            mDotRadiu * 2);
                }
            }
        }
    }


    public void setReviewingBitmapResourceId(int resourceId) {
        mReviewingBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                resourceId), mDotRadiu * 2, mDotRadiu * 2);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LibUtils.myLog("onSizeChanged");
        // The exception is thrown and caught at once only to log a stack trace, and drawing still
        // goes on.
        if (mTextStr.size() != mTotalNum) {
            try {
                throw new Exception("you must equal mTextStr.size() to mTotalNum");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mDotPaint == null || mViewWidth == 0)
            return;
        if (mSmallDotGap == 0)
            mSmallDotGap = (int) (mViewWidth * 1.0 / (mTotalNum * 2));
        // Centres are at odd multiples of mSmallDotGap. Example: width 800 gives a gap of 100,
        // centres at 100, 300, 500 and 700, and selection 2 puts the halo at -100 + 3 * 200 = 500.
        float cx = -mSmallDotGap + (mChooseedNum + 1) * (mSmallDotGap * 2);
        int cy = (int) LibCalcUtil.dp2px(mContext, 15);
        int choosedTextStartY = (int) LibCalcUtil.dp2px(mContext, 41);
        mDotPaint.setColor(mDotBgColor);
        canvas.drawCircle(cx, cy, mDotChoosedRadiu, mDotPaint);
        int cxTemp = mSmallDotGap;
        //绘制圆点之间的连接线
        for (int i = 0; i < mTotalNum - 1; i++) {
            // Segment i joins step i to step i + 1. It is coloured only when both ends are below
            // mInputedNum: with mInputedNum 3, segments 0 and 1 are active and segment 2 is not.
            if (i >= mInputedNum - 1) {
                mDotPaint.setColor(mDotBgColor);
            } else {
                mDotPaint.setColor(mDotColor);
            }
            canvas.drawLine(cxTemp, cy, cxTemp + 2 * mSmallDotGap, cy, mDotPaint);
            cxTemp += 2 * mSmallDotGap;
        }

        float startX = -mSmallDotGap;
        for (int i = 0; i < mTotalNum; i++) {
            startX += 2 * mSmallDotGap;
            // startX is advanced before this check, so skipped steps keep the spacing of the ones
            // after them.
            if (mStates[i] == null)
                continue;
            //0：未完成填写，1：已填写，2：审核中，3：审核未通过，4：审核通过
            switch (mStates[i]) {
                case NOT_START:
                    // A not-started step that is still reachable through nextStepInInputState gets
                    // the inputed icon and colour.
                    if (i < mInputedNum) {
                        //已经填写完成 但是没有审核
                        canvas.drawBitmap(mDotInputedBitmaps[i], startX - mDotRadiu, cy - mDotRadiu, mDotPaint);
                        mTextPaint.setColor(mInputedTextColor);
                    } else {
                        //未完成填写
                        canvas.drawBitmap(mDotUnInputBitmaps[i], startX - mDotRadiu, cy - mDotRadiu, mDotPaint);
                        mTextPaint.setColor(mUninputTextColor);
                    }
                    String text = mTextStr.get(i);
                    canvas.drawText(text, startX - mTextPaint.measureText(text) / 2, choosedTextStartY, mTextPaint);
                    break;
                case SUBMITED:
                case UNDER_REVIEW:
                    canvas.drawBitmap(mReviewingBitmap, startX - mDotRadiu, cy - mDotRadiu, mDotPaint);
                    mTextPaint.setColor(mDotColor);
                    text = mTextStr.get(i);
                    canvas.drawText(text, startX - mTextPaint.measureText(text) / 2, choosedTextStartY, mTextPaint);
                    break;
                case FAILURE_REVIEW:
                    canvas.drawBitmap(mWrongBitmap, startX - mDotRadiu, cy - mDotRadiu, mDotPaint);
                    mTextPaint.setColor(mWrongTextColor);
                    text = mTextStr.get(i);
                    canvas.drawText(text, startX - mTextPaint.measureText(text) / 2, choosedTextStartY, mTextPaint);
                    break;
                case PASS_REVIEW:
                    canvas.drawBitmap(mRightBitmap, startX - mDotRadiu, cy - mDotRadiu, mDotPaint);
                    mTextPaint.setColor(mRightTextColor);
                    text = mTextStr.get(i);
                    canvas.drawText(text, startX - mTextPaint.measureText(text) / 2, choosedTextStartY, mTextPaint);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 一键直达下一步
     */
    public void nextStepInInputState() {
        LibUtils.myLog("nextStepInInputState mInputedNum "+mInputedNum+" mTotalNum "+mTotalNum);
        // Once every step is reachable, the button cycles only through the failed steps rather
        // than moving forward.
        if (mInputedNum >= mTotalNum) {//审核驳回，跳转到下一个审核失败的位置
            int size = mWrongPositionList.size();
            // With zero or one failed step, there is nowhere else to go, so nothing changes and
            // the listener is not called.
            if (size <= 1)
                return;
            // If the current selection is not a failed step, the index stays 0 and the selection
            // moves to the second failed step.
            int wrongPosition = 0;
            for (int i = 0; i < size; i++) {
                int pos = mWrongPositionList.get(i);
                if (mChooseedNum == pos) {
                    wrongPosition = i;
                    break;
                }
            }
            // Wraps around. With a wrong list of [1, 3], selection 1 moves to 3 and selection 3
            // moves back to 1.
            if (wrongPosition == size - 1) {
                mChooseedNum = mWrongPositionList.get(0);
            } else {
                mChooseedNum = mWrongPositionList.get(wrongPosition + 1);
            }
        } else {//直接跳转到下一个
            // Makes one more step reachable and selects it: mInputedNum 2 becomes 3, and the
            // selection becomes 2.
            mInputedNum++;
            mChooseedNum = mInputedNum - 1;
        }
        if (mOnClickReviewBarListener != null)
            mOnClickReviewBarListener.onClick(mChooseedNum);
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int currX = (int) event.getX();
                // Maps the x position to a step column of width 2 * mSmallDotGap. Example: x 450
                // with a gap of 100 gives column 2, and the result is clamped so the right edge
                // stays at 3.
                int currentPosition = Math.min(currX / (mSmallDotGap * 2), mTotalNum - 1);
                // Taps on steps that are not yet reachable, and taps on the step already selected,
                // are ignored.
                if (currentPosition < mInputedNum && currentPosition != mChooseedNum) {
                    mChooseedNum = currentPosition;
                    if (mOnClickReviewBarListener != null)
                        mOnClickReviewBarListener.onClick(mChooseedNum);
                    postInvalidate();
                }
                break;
        }
        // The touch is not consumed here, so whether later move and up events arrive depends on
        // the base View's handling.
        return super.onTouchEvent(event);
    }

}
