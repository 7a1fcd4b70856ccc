/*
 * Puts a white dot on one chosen day, placed at the day's upper right because a context is passed
 * to DotSpan.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.content.Context;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;
import com.lorrebex.app.teacher.widget.materialcalendarview.spans.DotSpan;

/**
 * 选中日期
 */

public class SelectDayDecorator implements DayViewDecorator{

    private Context mContext;
    private CalendarDay mCalendarDay;
    public SelectDayDecorator(Context context, CalendarDay calendarDay){
        this.mContext = context;
        this.mCalendarDay = calendarDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // mCalendarDay must not be null, since equals is called on it for every day checked.
        return mCalendarDay.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The color is read from resources on each decorate call, and the dot radius is 5 pixels.
        view.addSpan(new DotSpan(mContext, 5, mContext.getResources().getColor(R.color.white)));
    }

}
