/*
 * A RelativeLayout row with a left icon, centre text, optional right icon and right text, inflated
 * from view_teaching_plan_tv. Initial content comes from FdjMineInfoView XML attributes read in
 * the constructor and applied by initView. The setters then change parts of the row later and
 * ignore empty input.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibUtils;

/**
 * @Description 左右显示图片,中间显示文字的view
 */

public class WriteTeachingPlanTextView extends RelativeLayout {
    private ImageView mIvMineLeft;
    private TextView mTvMineCenter;
    private ImageView mIvMineRight;
    private TextView mTvMineRight;

    private Drawable mIconLeft;
    private String mTextCenter;
    private Drawable mIconRight;
    private String mTextRight;

    public WriteTeachingPlanTextView(Context context) {
        this(context, null);
    }

    public WriteTeachingPlanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WriteTeachingPlanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_teaching_plan_tv, this, true);

        mIvMineLeft = (ImageView) findViewById(R.id.iv_mine_left);
        mTvMineCenter = (TextView) findViewById(R.id.tv_mine_center);
        mIvMineRight = (ImageView) findViewById(R.id.iv_mine_right);
        mTvMineRight = (TextView) findViewById(R.id.tv_text_right);

        // With the one-argument constructor attrs is null, so every value read here is null; the
        // TypedArray is recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FdjMineInfoView);
        mIconLeft = typedArray.getDrawable(R.styleable.FdjMineInfoView_mine_icon_left);
        mTextCenter = typedArray.getString(R.styleable.FdjMineInfoView_mine_text_center);
        mIconRight = typedArray.getDrawable(R.styleable.FdjMineInfoView_mine_icon_right);
        mTextRight = typedArray.getString(R.styleable.FdjMineInfoView_mine_text_right);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        //左边图标
        mIvMineLeft.setImageDrawable(mIconLeft);
        //中间文本
        mTvMineCenter.setText(mTextCenter);
        //右边图标
        if (mIconRight == null) {
            mIvMineRight.setVisibility(View.GONE);
        } else {
            mIvMineRight.setVisibility(View.VISIBLE);
            mIvMineRight.setImageDrawable(mIconRight);
        }

        //右边文本
        mTvMineRight.setText(mTextRight);
    }

    public void setRightText(String text) {
        // Null or empty text is ignored, so the existing text stays.
        if (LibUtils.notNullNorEmpty(text)) {
            mTvMineRight.setText(text);
        }
    }


    public void setCenterText(String text) {
        if (LibUtils.notNullNorEmpty(text)) {
            mTvMineCenter.setText(text);
        }
    }

    public void setCenterHintText(String centerHintText, String hintColor) {
        if (LibUtils.notNullNorEmpty(centerHintText)) {
            mTvMineCenter.setText(centerHintText);
            // Only the text is checked; hintColor must be a string Color.parseColor accepts, such
            // as "#999999", or it throws IllegalArgumentException.
            mTvMineCenter.setTextColor(Color.parseColor(hintColor));
        }
    }

    public void setCenterTextColor(String textColor) {
        if (LibUtils.notNullNorEmpty(textColor)) {
            mTvMineCenter.setTextColor(Color.parseColor(textColor));
        }
    }


    public void setRightImg(int imgID) {
        // An id of 0 makes the image INVISIBLE, so it keeps its space, unlike GONE in initView; a
        // non-zero id is set as the background, not the image drawable.
        if(imgID != 0 ){
            mIvMineRight.setVisibility(VISIBLE);
            mIvMineRight.setBackgroundResource(imgID);
        }else{
            mIvMineRight.setVisibility(INVISIBLE);
        }

    }
}
