/*
 * Reads the RoundView attributes once, then builds a StateListDrawable of three GradientDrawables
 * for disabled, pressed and normal and installs it as the view's background. Each setter changes
 * one field and rebuilds that background. Pressed and disabled colours that were never set
 * explicitly follow the normal colour, tracked by the *Set flags. textColors builds the matching
 * text ColorStateList, where 0 means use the normal colour. The owning view must forward
 * onSizeChanged so that a half-height radius follows its height.
 */
package com.lorrebex.fudaojunlib.widget.RoundView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;

/**
 * Rounded background of the Round* views: fill and stroke colours for the normal, pressed and
 * disabled states (an unset pressed or disabled colour is the normal one). Every setter rebuilds
 * the background at once.
 */
public class RoundViewDelegate {

    private final View mView;
    private int mBackgroundColor;
    private int mBackgroundColorPressed;
    private int mBackgroundDisableColor;
    private int mStrokeColor;
    private int mStrokeColorPressed;
    private int mStrokeDisableColor;
    /**
     * Whether the pressed background was given in XML or by its setter; while false,
     * setBackgroundColor also changes the pressed colour.
     */
    private boolean mBackgroundPressedSet;
    private boolean mBackgroundDisableSet;
    private boolean mStrokePressedSet;
    private boolean mStrokeDisableSet;
    private int mStrokeWidth;
    private float mCornerRadius;
    /**
     * When true, the radius is half the current height and mCornerRadius is ignored.
     */
    private boolean mRadiusHalfHeight;
    /**
     * 0 stands for unset, and textColors then uses the normal colour instead.
     */
    private int mTextColorPressed;
    private int mTextDisableColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        mBackgroundColor = ta.getColor(R.styleable.RoundView_lib_backgroundColor, 0);
        // Defaults to the normal colour just read, so an unset pressed or disabled state looks
        // normal.
        mBackgroundColorPressed = ta.getColor(R.styleable.RoundView_lib_backgroundPressColor, mBackgroundColor);
        mBackgroundDisableColor = ta.getColor(R.styleable.RoundView_lib_backgroundDisableColor, mBackgroundColor);
        mStrokeColor = ta.getColor(R.styleable.RoundView_lib_strokeColor, 0);
        mStrokeColorPressed = ta.getColor(R.styleable.RoundView_lib_strokePressColor, mStrokeColor);
        mStrokeDisableColor = ta.getColor(R.styleable.RoundView_lib_strokeDisableColor, mStrokeColor);
        mBackgroundPressedSet = ta.hasValue(R.styleable.RoundView_lib_backgroundPressColor);
        mBackgroundDisableSet = ta.hasValue(R.styleable.RoundView_lib_backgroundDisableColor);
        mStrokePressedSet = ta.hasValue(R.styleable.RoundView_lib_strokePressColor);
        mStrokeDisableSet = ta.hasValue(R.styleable.RoundView_lib_strokeDisableColor);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_lib_strokeWidth, 0);
        mCornerRadius = ta.getDimension(R.styleable.RoundView_lib_cornerRadius, 0);
        mRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_lib_radiusHalfHeight, false);
        mTextColorPressed = ta.getColor(R.styleable.RoundView_lib_textPressColor, 0);
        mTextDisableColor = ta.getColor(R.styleable.RoundView_lib_textDisableColor, 0);
        ta.recycle();
        // The view's height may still be 0 here, so a half-height radius stays 0 until
        // onSizeChanged rebuilds.
        setBgSelector();
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        // Example: with no pressed colour set, setBackgroundColor(red) makes the pressed state red
        // too; after setBackgroundColorPressed(blue), later normal changes leave it blue.
        if (!mBackgroundPressedSet) mBackgroundColorPressed = color;
        if (!mBackgroundDisableSet) mBackgroundDisableColor = color;
        setBgSelector();
    }

    public void setBackgroundColorPressed(int color) {
        mBackgroundColorPressed = color;
        // From now on, changes to the normal colour no longer overwrite it.
        mBackgroundPressedSet = true;
        setBgSelector();
    }

    public void setBackgroundDisableColor(int color) {
        mBackgroundDisableColor = color;
        mBackgroundDisableSet = true;
        setBgSelector();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        if (!mStrokePressedSet) mStrokeColorPressed = color;
        if (!mStrokeDisableSet) mStrokeDisableColor = color;
        setBgSelector();
    }

    public void setStrokeColorPressed(int color) {
        mStrokeColorPressed = color;
        mStrokePressedSet = true;
        setBgSelector();
    }

    public void setStrokeDisableColor(int color) {
        mStrokeDisableColor = color;
        mStrokeDisableSet = true;
        setBgSelector();
    }

    /** Width in px. */
    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        setBgSelector();
    }

    /** Text colour while pressed (0: the normal colour); the view's current colour stays the normal one. */
    public void setTextColorPressed(int color) {
        mTextColorPressed = color;
        // Only TextViews have text colours; other views just store the value.
        if (mView instanceof android.widget.TextView) {
            android.widget.TextView tv = (android.widget.TextView) mView;
            // Rebuilt around the current default colour, so the normal colour stays and only the
            // pressed entry changes. The ColorStateList overload bypasses RoundTextView's int
            // override.
            tv.setTextColor(textColors(tv.getTextColors().getDefaultColor()));
        }
    }

    void setTextDisableColor(int color) {
        // Unlike setTextColorPressed, this does not refresh the view; the colour applies at the
        // next textColors call, such as setTextColor(int) on a RoundTextView.
        mTextDisableColor = color;
    }

    /** Text colours for the three states around the given normal colour. */
    ColorStateList textColors(int normal) {
        // States are matched in order and the first match wins: a disabled view shows the disabled
        // colour even while pressed, and the empty set catches all other states.
        return new ColorStateList(new int[][]{
                {-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{mTextDisableColor != 0 ? mTextDisableColor : normal,
                        mTextColorPressed != 0 ? mTextColorPressed : normal, normal});
    }

    /** Called by the view on a size change: a half-height radius follows the height. */
    void onSizeChanged() {
        // A fixed radius does not depend on size, so nothing is rebuilt for it.
        if (mRadiusHalfHeight) setBgSelector();
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        // Example: height 88 gives radius 44, which fully rounds the short ends.
        d.setCornerRadius(mRadiusHalfHeight ? mView.getHeight() / 2f : mCornerRadius);
        d.setStroke(mStrokeWidth, stroke);
        return d;
    }

    private void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        // Same order as textColors: disabled before pressed, with the empty set last as the
        // fallback.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(mBackgroundDisableColor, mStrokeDisableColor));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(mBackgroundColorPressed, mStrokeColorPressed));
        bg.addState(new int[]{}, shape(mBackgroundColor, mStrokeColor));
        // A new drawable replaces the whole background each time.
        mView.setBackground(bg);
    }
}
