/*
 * Builds a labeled row with a left title and optional flag text, a center value, an optional right
 * icon, a completion mark and a left tip marker. The constructor inflates the layout into itself
 * and finds the children, reads the XML attributes into fields, then applies them in initView.
 * That order is required, because initView uses both the children and the fields. The public
 * setters later adjust the same children, reusing the padding and size values read at
 * construction.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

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
    /**
     * The constructor overwrites this, using the same RIGHT default when the attribute is absent.
     */
    private int mTextCenterGravity = Gravity.RIGHT;
    /**
     * A pixel value used as right padding for the center text and the completion icon, not as a
     * layout margin.
     */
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
        initComponent(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FdjBasicInfoTextView);
        mTextLeftFlag = typedArray.getString(R.styleable.FdjBasicInfoTextView_basic_text_left_flag);
        mTextLeftFlagColor = typedArray.getColor(R.styleable.FdjBasicInfoTextView_basic_text_left_flag_color, getResources().getColor(R.color.red));
        // Sizes are read as plain integers, defaulting to 15 or 14, and later passed to
        // setTextSize, which treats them as sp.
        mTextLeftFlagSize = typedArray.getInt(R.styleable.FdjBasicInfoTextView_basic_text_left_flag_size, 15);

        mTextLeft = typedArray.getString(R.styleable.FdjBasicInfoTextView_basic_text_left);
        mTextLeftColor = typedArray.getColor(R.styleable.FdjBasicInfoTextView_basic_text_left_color, getResources().getColor(R.color.default_color_3));
        mTextLeftSize = typedArray.getInt(R.styleable.FdjBasicInfoTextView_basic_text_left_size, 15);

        mTextCenter = typedArray.getString(R.styleable.FdjBasicInfoTextView_basic_text_center);
        mTextCenterColor = typedArray.getColor(R.styleable.FdjBasicInfoTextView_basic_text_center_color, getResources().getColor(R.color.default_color_d));
        mTextCenterSize = typedArray.getInt(R.styleable.FdjBasicInfoTextView_basic_text_center_size, 14);
        mTextCenterGravity = typedArray.getInt(R.styleable.FdjBasicInfoTextView_basic_text_center_gravity, Gravity.RIGHT);

        mIconRight = typedArray.getDrawable(R.styleable.FdjBasicInfoTextView_basic_icon_right);
        // Dimensions come back in pixels. The 6dp by 12dp defaults are converted with dp2px and
        // truncated to int before widening back to float.
        mIconRightWidth = typedArray.getDimension(R.styleable.FdjBasicInfoTextView_basic_icon_right_width, (int) LibCalcUtil.dp2px(context, 6));
        mIconRightHeight = typedArray.getDimension(R.styleable.FdjBasicInfoTextView_basic_icon_right_height, (int) LibCalcUtil.dp2px(context, 12));

        mCenterMarginRight = typedArray.getDimension(R.styleable.FdjBasicInfoTextView_basic_center_margin_right, LibCalcUtil.dp2px(context, 15));
        // The left inset defaults to zero pixels.
        mCenterMarginLeft = typedArray.getDimension(R.styleable.FdjBasicInfoTextView_basic_text_center_margin_left, 0);

        mShowCompleteIcon = typedArray.getBoolean(R.styleable.FdjBasicInfoTextView_basic_show_complete_icon, false);
        mShowLeftBlueTipIcon = typedArray.getBoolean(R.styleable.FdjBasicInfoTextView_basic_show_left_blue_tip_icon, false);

        mNeedTextLeftBold = typedArray.getBoolean(R.styleable.FdjBasicInfoTextView_basic_need_text_left_bold, false);

        // Every attribute read must happen before recycle.
        typedArray.recycle();
        initView();
    }

    private void initComponent(Context context) {
        // attachToRoot true makes the inflated children part of this RelativeLayout, so the
        // findViewById calls below search this view.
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
        // The margins are applied as padding inside the center text, so its own bounds do not
        // move.
        mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, (int) mCenterMarginRight, 0);
        if (mIconRight != null) {
            mIvIconRight.setImageDrawable(mIconRight);
            ViewGroup.LayoutParams layoutParams = mIvIconRight.getLayoutParams();
            layoutParams.height = (int) mIconRightHeight;
            layoutParams.width = (int) mIconRightWidth;
            mIvIconRight.setLayoutParams(layoutParams);
        } else {
            mIvIconRight.setVisibility(GONE);
            // Without a right icon, the center text is pinned to the parent's right edge. The cast
            // assumes the center text's layout params are RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTextCenter.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            mTvTextCenter.setLayoutParams(layoutParams);
        }
        if (mShowCompleteIcon) {
            mIvComplete.setVisibility(VISIBLE);
            // The completion icon gets the same right inset as the center text.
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
            // Fake bold thickens the strokes when drawing rather than switching typeface.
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

    /**
     * Null or empty input restores the XML text in color d; any other input is shown in color 6.
     * For example, setTextCenter("") shows the attribute text again.
     */
    public void setTextCenter(String textCenter) {
        if (TextUtils.isEmpty(textCenter)) {
            mTvTextCenter.setText(mTextCenter);
            mTvTextCenter.setTextColor(getResources().getColor(R.color.default_color_d));
        } else {
            mTvTextCenter.setText(textCenter);
            mTvTextCenter.setTextColor(getResources().getColor(R.color.default_color_6));
        }
    }
    /**
     * Takes a color resource id, not a color value, which is then resolved through getResources.
     */
    public void setTextCenterColor(int colorId) {
        mTvTextCenter.setTextColor(getResources().getColor(colorId));
    }
    public void setRightIconShow(boolean show) {
        if (show) {
            mIvIconRight.setVisibility(VISIBLE);
            // setPadding replaces all four sides, so this also drops the left inset applied in
            // initView.
            mTvTextCenter.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            mTvTextCenter.setPadding(0, 0, 0, 0);
            mIvIconRight.setVisibility(GONE);
        }
        // With LEFT gravity this overrides the padding set above. Only the left inset remains, and
        // the right padding becomes zero whether or not the icon is shown.
        if (mTextCenterGravity == Gravity.LEFT) {
            mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, 0, 0);
        }
    }

    public void setRightIconShowWithMargin(boolean show) {
        if (show) {
            mIvIconRight.setVisibility(VISIBLE);
            mTvTextCenter.setPadding(0, 0, (int) mCenterMarginRight, 0);
        } else {
            // While the icon is hidden, the right padding grows by the icon width. With the
            // defaults, that is 15dp plus 6dp, or 21dp, in pixels.
            mTvTextCenter.setPadding(0, 0, (int) (mCenterMarginRight + mIconRightWidth), 0);
            mIvIconRight.setVisibility(GONE);
        }
        if (mTextCenterGravity == Gravity.LEFT) {
            mTvTextCenter.setPadding((int) mCenterMarginLeft, 0, 0, 0);
        }
    }

    public void setTextLeft(String textLeft) {
        // Null or empty input is ignored, and the current text stays.
        if (!TextUtils.isEmpty(textLeft)) {
            mTvTextLeft.setText(textLeft);
        }
    }
    public void setTextLeftColor(int color){
        // Like setTextCenterColor, this expects a color resource id.
        mTvTextLeft.setTextColor(getResources().getColor(color));
    }

    public void setIconRight(Drawable drawable) {
        // Unlike initView, this changes neither visibility nor size; a null drawable simply clears
        // the image.
        mIvIconRight.setImageDrawable(drawable);
    }
}
