/*
 * Builds a row with a left icon, center text, an optional right icon and right text. The
 * constructor inflates the layout into itself, finds the children, reads the four XML attributes,
 * then applies them. The setters later change texts, colors and the right image, and most of them
 * ignore null or empty input.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibUtils;

public class FdjMineInfoView extends RelativeLayout {

    private Drawable mIconLeft;
    private Drawable mIconRight;

    private ImageView mIvMineLeft;
    private ImageView mIvMineRight;

    private TextView mTvMineCenter;
    private TextView mTvMineRight;

    private String mTextCenter;
    private String mTextRight;


    public FdjMineInfoView(Context context) {
        this(context, null);
    }

    public FdjMineInfoView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FdjMineInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponent(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FdjMineInfoView);
        mIconLeft = typedArray.getDrawable(R.styleable.FdjMineInfoView_mine_icon_left);
        mTextCenter = typedArray.getString(R.styleable.FdjMineInfoView_mine_text_center);
        mIconRight = typedArray.getDrawable(R.styleable.FdjMineInfoView_mine_icon_right);
        mTextRight = typedArray.getString(R.styleable.FdjMineInfoView_mine_text_right);
        typedArray.recycle();
        initView();

    }


    private void initComponent(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_mine_info, this, true);
        mIvMineLeft = (ImageView) findViewById(R.id.iv_mine_left);

        mTvMineCenter = (TextView) findViewById(R.id.tv_mine_center);

        mIvMineRight = (ImageView) findViewById(R.id.iv_mine_right);
        mTvMineRight = (TextView) findViewById(R.id.tv_text_right);
    }

    private void initView() {
        // A missing left icon attribute yields null, which leaves the image cleared.
        mIvMineLeft.setImageDrawable(mIconLeft);
        mTvMineCenter.setText(mTextCenter);
        // Only the right icon's visibility depends on whether its attribute was given; both texts
        // are set even when null.
        if (mIconRight == null) {
            mIvMineRight.setVisibility(GONE);
        } else {
            mIvMineRight.setVisibility(VISIBLE);
            mIvMineRight.setImageDrawable(mIconRight);
        }
        mTvMineRight.setText(mTextRight);
    }



    public void setRightText(String text){
        if (LibUtils.notNullNorEmpty(text)){
            mTvMineRight.setText(text);
        }
    }

    public void setCenterText(String text){
        if (LibUtils.notNullNorEmpty(text)){
            mTvMineCenter.setText(text);
        }
    }

    /**
     * The color is changed only together with non-empty text. hintColor itself is not checked, and
     * Color.parseColor throws IllegalArgumentException on null or unparseable strings.
     */
    public void setCenterHintText(String text,String hintColor){
        if (LibUtils.notNullNorEmpty(text)){
            mTvMineCenter.setText(text);
            mTvMineCenter.setTextColor(Color.parseColor(hintColor));
        }
    }

    public void setCenterTextColor(String color){
        // Only null or empty strings are skipped; a malformed color string still makes parseColor
        // throw.
        if (LibUtils.notNullNorEmpty(color)){
            mTvMineCenter.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Zero hides the icon. The resource is set as the background, so a src drawable from XML, if
     * present, is still drawn over it.
     */
    public void setRightImg(int resId){
        if (resId != 0){
            mIvMineRight.setVisibility(VISIBLE);
            mIvMineRight.setBackgroundResource(resId);
        }else {
            mIvMineRight.setVisibility(GONE);
        }
    }

    /**
     * Takes a resolved color value directly, unlike the string-based setCenterTextColor.
     */
    public void setRightTextColor(int color){
        mTvMineRight.setTextColor(color);
    }
}
