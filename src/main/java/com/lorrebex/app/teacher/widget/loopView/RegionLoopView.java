/*
 * Supplies a LoopView wheel whose items are SimpleBeanNameAndId beans. Each row shows the bean's
 * name, returned by bindData, while selection still yields the whole bean with its id.
 */
package com.lorrebex.app.teacher.widget.loopView;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

public class RegionLoopView extends LoopView<SimpleBeanNameAndId> {

    public RegionLoopView(Context context) {
        super(context);
    }

    public RegionLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the row text for a bean, using its name.
     */
    @Override
    protected String bindData(SimpleBeanNameAndId data1) {
        return data1.getName();
    }
}
