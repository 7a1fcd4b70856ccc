/*
 * Compound row that inflates a three-TextView layout into this RelativeLayout and sets each
 * label's text, color and size from XML attributes in the constructor. After construction, the
 * public setters change only the left, center and right texts, plus the color of the right label.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;

public class FdjSalaryInfoView extends RelativeLayout {

    private TextView mTvTextLeft;
    private TextView mTvTextCenter;
    private TextView mTvTextRight;

    private String mTextLeft;
    private int mTextLeftColor;
    private int mTextLeftSize;

    private String mTextCenter;
    private int mTextCenterColor;
    private float mTextCenterSize;

    private String mTextRight;
    private int mTextRightColor;
    private float mTextRightSize;

    public FdjSalaryInfoView(Context context) {
        this(context, null);
    }

    public FdjSalaryInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjSalaryInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's children directly to this view; the findViewById lookups below
        // depend on this happening first.
        LayoutInflater.from(context).inflate(R.layout.view_mine_salary_info, this, true);
        mTvTextLeft = (TextView) findViewById(R.id.tv_text_left);
        mTvTextCenter = (TextView) findViewById(R.id.tv_text_center);
        mTvTextRight = (TextView) findViewById(R.id.tv_text_right);

        //初始化属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FdjSalaryInfoView);
        // getString returns null for an attribute that is not set, so that label starts with no
        // text.
        mTextLeft = typedArray.getString(R.styleable.FdjSalaryInfoView_view_left_text);
        mTextCenter = typedArray.getString(R.styleable.FdjSalaryInfoView_view_center_text);
        mTextRight = typedArray.getString(R.styleable.FdjSalaryInfoView_view_right_text);
        // If no color is set in XML, each label falls back to default_color_3.
        mTextLeftColor = typedArray.getColor(R.styleable.FdjSalaryInfoView_view_left_text_color, getResources().getColor(R.color.default_color_3));
        mTextCenterColor = typedArray.getColor(R.styleable.FdjSalaryInfoView_view_center_text_color, getResources().getColor(R.color.default_color_3));
        mTextRightColor = typedArray.getColor(R.styleable.FdjSalaryInfoView_view_right_text_color, getResources().getColor(R.color.default_color_3));
        // Sizes are read as plain integers with a default of 14 and passed to setTextSize(float),
        // which treats them as sp.
        mTextLeftSize = typedArray.getInteger(R.styleable.FdjSalaryInfoView_view_left_text_size, 14);
        mTextCenterSize = typedArray.getInteger(R.styleable.FdjSalaryInfoView_view_center_text_size, 14);
        mTextRightSize = typedArray.getInteger(R.styleable.FdjSalaryInfoView_view_right_text_size, 14);
        // Recycled only after every attribute has been copied into fields, because initView reads
        // the fields, not the array.
        typedArray.recycle();

        initView();
    }

    private void initView() {
        mTvTextLeft.setText(mTextLeft);
        mTvTextLeft.setTextSize(mTextLeftSize);
        mTvTextLeft.setTextColor(mTextLeftColor);
        mTvTextCenter.setText(mTextCenter);
        mTvTextCenter.setTextSize(mTextCenterSize);
        mTvTextCenter.setTextColor(mTextCenterColor);
        mTvTextRight.setText(mTextRight);
        mTvTextRight.setTextSize(mTextRightSize);
        mTvTextRight.setTextColor(mTextRightColor);
    }

    /**
     * 设置左边textview文字
     */
    public void setTvLeftText(String leftText) {
        // These setters replace only the text; the size and color taken from XML stay as they
        // were.
        mTvTextLeft.setText(leftText);
    }

    /**
     * 设置中间textview文字
     */
    public void setTvTextCenter(String centerText) {
        mTvTextCenter.setText(centerText);
    }

    /**
     * 设置右边textview文字
     */
    public void setTvTextRight(String rightText) {
        mTvTextRight.setText(rightText);
    }

    /**
     * 设置右边textview颜色
     */
    public void setTvRightColor(int colorId) {
        // Expects a color resource id, not a color value; it is resolved through
        // getResources().getColor on each call.
        mTvTextRight.setTextColor(getResources().getColor(colorId));
    }
}
