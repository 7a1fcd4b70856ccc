/*
 * Supplies a LoopView wheel whose items are City beans. The label drawn for each row comes from
 * bindData, which returns the city's name, while the selected data stays the City object.
 */
package com.lorrebex.app.teacher.widget.loopView;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

public class CityLoopView extends LoopView<City> {
    public CityLoopView(Context context) {
        super(context);
    }

    public CityLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the row text for a city, using its name.
     */
    @Override
    protected String bindData(City data1) {
        return data1.getName();
    }
}
