package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/** EditText for longer input, with a length limit and a listener told the length after each change. */
public class AutoEditText extends EditText {

    public interface onTextLengthListener {
        void onTextLengthChanged(int length);
    }

    private onTextLengthListener mOnTextLengthListener;

    public AutoEditText(Context context) {
        this(context, null);
    }

    public AutoEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextLengthListener != null) mOnTextLengthListener.onTextLengthChanged(s.length());
            }
        });
    }

    /** At most maxLength characters can be entered. */
    public void setMaxLenght(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnTextLengthListener(onTextLengthListener listener) {
        mOnTextLengthListener = listener;
    }

    /** A touch on outView (the space around the field) drops the focus and hides the keyboard. */
    public void setAutoHideSelection(View outView) {
        FdjEditText.hideOnTouch(this, outView);
    }
}
