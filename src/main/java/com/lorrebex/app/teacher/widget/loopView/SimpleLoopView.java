/*
 * Supplies a plain string wheel. bindData returns each item unchanged, so the stored string, such
 * as "2024年", is both the drawn label and the selected item data.
 */
package com.lorrebex.app.teacher.widget.loopView;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

public class SimpleLoopView extends LoopView<String> {

    public SimpleLoopView(Context context) {
        super(context);
    }

    public SimpleLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String bindData(String s) {
        return s;
    }


}
