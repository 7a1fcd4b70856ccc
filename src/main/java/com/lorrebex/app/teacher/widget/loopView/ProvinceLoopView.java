/*
 * Supplies a LoopView wheel whose items are Province beans. Each row is drawn with the label
 * bindData returns, the province name, and the selected item data remains the Province object
 * itself.
 */
package com.lorrebex.app.teacher.widget.loopView;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

public class ProvinceLoopView extends LoopView<Province> {
    public ProvinceLoopView(Context context) {
        super(context);
    }

    public ProvinceLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProvinceLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the row text for a province, using its name.
     */
    @Override
    protected String bindData(Province data1) {
        return data1.getName();
    }
}
