/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text: the
 * TextWatcher and onFocusChanged both call setIcon, which shows the icon only when asked to and
 * when the field holds text. Lifting a touch over the icon's strip empties the field. That
 * emptying runs back through the watcher, which hides the icon and passes the empty text to the
 * EditListener. setAutoHideSelection wires an outside view so that touching it drops the focus and
 * closes the keyboard.
 */
package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorrebex.app.teacher.R;

/**
 * EditText with a clear icon at its right end: shown while focused and not empty (or through
 * setIcon), a tap on it empties the field. An EditListener hears focus gains and text changes.
 */
public class FdjEditText extends EditText {

    public interface EditListener {
        /** The field got the focus. */
        void onFocusChange();

        /**
         * Receives the whole current text after every change, including the empty text left by the
         * clear icon; the icon has already been updated when this runs.
         */
        void onTextChanged(CharSequence s);
    }

    private Drawable mClearIcon;
    private EditListener mEditListener;

    public FdjEditText(Context context) {
        this(context, null);
    }

    public FdjEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the usual EditText look when the view is
        // inflated without a style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FdjEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FdjEditText);
        mClearIcon = ta.getDrawable(R.styleable.FdjEditText_lib_clearIcon);
        ta.recycle();
        // Without a lib_clearIcon attribute the library's own clear drawable is used, so
        // mClearIcon is never null after this.
        if (mClearIcon == null) mClearIcon = getResources().getDrawable(R.drawable.lib_ic_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they are fixed here to its
        // intrinsic size; onTouchEvent also reads this width for its hit strip.
        mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
        setIcon(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon shows only while focused, so text set from code on an unfocused field
                // keeps it hidden.
                setIcon(isFocused());
                if (mEditListener != null) mEditListener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setEditListener(EditListener listener) {
        mEditListener = listener;
    }

    /** Shows the clear icon (only when there is text to clear) or hides it. */
    public void setIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged so only the right slot
        // changes; with show true but no text the slot is still emptied.
        setCompoundDrawables(d[0], d[1], show && length() > 0 ? mClearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setIcon(focused);
        // Only focus gains reach the listener; losing focus just hides the icon.
        if (focused && mEditListener != null) mEditListener.onFocusChange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the icon's width, measured in from the right padding edge, and only the
        // lift is tested. Example: width 600, right padding 20 and icon 48 give x ≥ 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            setText("");
            // Returning true keeps EditText's own handling away from this lift.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A touch on outView (the space around the field) drops the focus and hides the keyboard. */
    public void setAutoHideSelection(View outView) {
        hideOnTouch(this, outView);
    }

    /**
     * Works for any EditText. It sets outView's single touch listener, replacing any listener
     * already there.
     */
    static void hideOnTouch(final EditText editText, View outView) {
        outView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on a touch-down and only while the field holds focus, so touches while
                // it is unfocused do nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN && editText.isFocused()) {
                    editText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                // Returning false lets outView's own touch handling still run.
                return false;
            }
        });
    }
}
