package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

/**
 * This row holds a left label, flag text, center text, a right icon and a completion icon, all
 * configured from XML attributes.
 */
public class FdjBasicInfoTextView extends RelativeLayout {

    View mLeftBlueTipIcon;
    ImageView mIvComplete;
    ImageView mIvIconRight;
    TextView mTvTextLeft;
    TextView mTvLeftFlag;
    TextView mTvTextCenter;
    private String mTextLeft;
    private int mTextLeftColor;
    private int mTextCenterColor;
    private String mTextLeftFlag;
    private float mTextLeftSize;
    private float mTextCenterSize;
    private float mIconRightHeight;
    private float mIconRightWidth;
    private Drawable mIconRight;
    private String mTextCenter;
    private int mTextCenterGravity = 5;
    private float mCenterMarginRight;
    private float mCenterMarginLeft;
    private boolean mShowCompleteIcon;
    private boolean mShowLeftBlueTipIcon;
    private float mTextLeftFlagSize;
    private int mTextLeftFlagColor;
    private boolean mNeedTextLeftBold;

    public FdjBasicInfoTextView(Context context) {
        this(context, null);
    }

    public FdjBasicInfoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjBasicInfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views must be inflated before initView applies the attributes read below.
        initComponent(context);
        // These numeric indexes must follow the order of the FdjBasicInfoTextView styleable.
        // Reordering its attributes shifts them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FdjBasicInfoTextView);
        mTextLeftFlag = typedArray.getString(14);
        mTextLeftFlagColor = typedArray.getColor(15, getResources().getColor(R.color.red));
        // Sizes are read as plain integers and later passed to setTextSize, which treats them as
        // sp.
        mTextLeftFlagSize = typedArray.getInt(16, 15);

        mTextLeft = typedArray.getString(12);
        mTextLeftColor = typedArray.getColor(13, getResources().getColor(R.color.default_color_3));
        mTextLeftSize = typedArray.getInt(17, 15);

        mTextCenter = typedArray.getString(7);
        mTextCenterColor = typedArray.getColor(8, getResources().getColor(R.color.default_color_d));
        mTextCenterSize = typedArray.getInt(11, 14);
        // 5 is Gravity.RIGHT. The right-icon setters check for 3, which is Gravity.LEFT.
        mTextCenterGravity = typedArray.getInt(9, 5);

        mIconRight = typedArray.getDrawable(1);
        // The default icon is 6dp wide by 12dp high, truncated to whole pixels.
        mIconRightWidth = typedArray.getDimension(3, (int) LibCalcUtil.dp2px(context, 6));
        mIconRightHeight = typedArray.getDimension(2, (int) LibCalcUtil.dp2px(context, 12));

        mCenterMarginRight = typedArray.getDimension(0, LibCalcUtil.dp2px(context, 15));
        mCenterMarginLeft = typedArray.getDimension(10, 0);

        mShowCompleteIcon = typedArray.getBoolean(5, false);
        mShowLeftBlueTipIcon = typedArray.getBoolean(6, false);

        mNeedTextLeftBold = typedArray.getBoolean(4, false);

        typedArray.recycle();
        initView();
    }

    private void initComponent(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_basic_info_textview, this, true);
        mTvLeftFlag = (TextView) findViewById(R.id.tv_text_left_flag);
        mTvTextLeft = (TextView) findViewById(R.id.tv_text_left);
        mTvTextCenter = (TextView) findViewById(R.id.tv_text_center);
        mIvIconRight = (ImageView) findViewById(R.id.iv_icon_right);
        mIvComplete = (ImageView) findViewById(R.id.iv_icon_completed);
        mLeftBlueTipIcon = findViewById(R.id.left_blue_tip_icon);
    }

    private void initView() {
        mTvTextLeft.setText(mTextLeft);
        mTvTextLeft.setTextColor(mTextLeftColor);
        mTvTextLeft.setTextSize(mTextLeftSize);

        mTvLeftFlag.setText(mTextLeftFlag);
        mTvLeftFlag.setTextColor(mTextLeftFlagColor);
        mTvLeftFlag.setTextSize(mTextLeftFlagSize);

        mTvTextCenter.setText(mTextCenter);
        mTvTextCenter.setTextColor(mTextCenterColor);
        mTvTextCenter.setTextSize(mTextCenterSize);
        mTvTextCenter.setGravity(mTextCenterGravity);
        // These "margins" are applied as padding inside the center text view.
        mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, (int) mCenterMarginRight, 0);
        if (mIconRight != null) {
            mIvIconRight.setImageDrawable(mIconRight);
            ViewGroup.LayoutParams layoutParams = mIvIconRight.getLayoutParams();
            layoutParams.height = (int) mIconRightHeight;
            layoutParams.width = (int) mIconRightWidth;
            mIvIconRight.setLayoutParams(layoutParams);
        } else {
            // Without a right icon, the center text is pinned to the parent's right edge instead.
            mIvIconRight.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTextCenter.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            mTvTextCenter.setLayoutParams(layoutParams);
        }
        if (mShowCompleteIcon) {
            mIvComplete.setVisibility(VISIBLE);
            // The completion icon keeps the same right inset as the center text.
            mIvComplete.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            mIvComplete.setVisibility(GONE);
        }

        if (mShowLeftBlueTipIcon) {
            mLeftBlueTipIcon.setVisibility(VISIBLE);
        } else {
            mLeftBlueTipIcon.setVisibility(GONE);
        }

        if (mNeedTextLeftBold) {
            TextPaint paint = mTvTextLeft.getPaint();
            paint.setFakeBoldText(true);
        }

    }

    public void setShowCompleteIcon(boolean show) {
        if (show) {
            mIvComplete.setVisibility(VISIBLE);
            mIvComplete.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            mIvComplete.setVisibility(GONE);
        }
    }

    public void setTextCenter(String textCenter) {
        // Empty input restores the XML text and its default color. Non-empty text gets a different
        // color.
        if (TextUtils.isEmpty(textCenter)) {
            mTvTextCenter.setText(mTextCenter);
            mTvTextCenter.setTextColor(getResources().getColor(R.color.default_color_d));
        } else {
            mTvTextCenter.setText(textCenter);
            mTvTextCenter.setTextColor(getResources().getColor(R.color.default_color_6));
        }
    }
    /**
     * This takes a color resource id, not a color value.
     */
    public void setTextCenterColor(int colorId) {
        mTvTextCenter.setTextColor(getResources().getColor(colorId));
    }
    public void setRightIconShow(boolean show) {
        if (show) {
            mIvIconRight.setVisibility(VISIBLE);
            mTvTextCenter.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            mTvTextCenter.setPadding(0, 0, 0, 0);
            mIvIconRight.setVisibility(GONE);
        }
        // Left gravity replaces the padding just set, which drops any right padding.
        if (mTextCenterGravity == 3) {
            mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, 0, 0);
        }
    }

    public void setRightIconShowWithMargin(boolean show) {
        if (show) {
            mIvIconRight.setVisibility(VISIBLE);
            mTvTextCenter.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            // Adding the icon width keeps the text where it sat while the icon was shown. With the
            // defaults this is 15dp + 6dp = 21dp.
            mTvTextCenter.setPadding(0, 0, (int) (mCenterMarginRight + mIconRightWidth), 0);
            mIvIconRight.setVisibility(GONE);
        }
        if (mTextCenterGravity == 3) {
            mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, 0, 0);
        }
    }

    public void setTextLeft(String textLeft) {
        // Null or empty input leaves the current text unchanged.
        if (!TextUtils.isEmpty(textLeft)) {
            mTvTextLeft.setText(textLeft);
        }
    }
    /**
     * This takes a color resource id, not a color value.
     */
    public void setTextLeftColor(int color){
        mTvTextLeft.setTextColor(getResources().getColor(color));
    }

    /**
     * Visibility is not changed here, so an icon hidden because the XML gave none stays hidden.
     */
    public void setIconRight(Drawable drawable) {
        mIvIconRight.setImageDrawable(drawable);
    }
}
