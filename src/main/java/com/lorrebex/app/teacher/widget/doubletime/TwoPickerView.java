/*
 * Supplies a second string wheel for the hour picker layout. Each item is drawn as its own text,
 * because bindData returns the string it is given to the LoopView base.
 */
package com.lorrebex.app.teacher.widget.doubletime;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

public class TwoPickerView extends LoopView<String> {

    public TwoPickerView(Context context) {
        super(context);
    }

    public TwoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Converts an item to its wheel label. A String is shown exactly as stored.
     */
    @Override
    protected String bindData(String data1) {
        return data1.toString();
    }
}
