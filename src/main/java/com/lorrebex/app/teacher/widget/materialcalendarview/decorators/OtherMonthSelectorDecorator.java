/*
 * Gives days outside the current calendar month a separate selection background, leaving today
 * alone; the drawable is loaded once in the constructor and reused for every match.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * 无效日期
 */

public class OtherMonthSelectorDecorator implements DayViewDecorator{
    private final Drawable drawable;

    public OtherMonthSelectorDecorator(Context context){
        this.drawable = context.getResources().getDrawable(R.drawable.selector_schedule_other_month_bg);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Calendar calendar =  Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // The month is read on every call, so it follows the device clock. For example, in March
        // Calendar.MONTH gives 2: a day with getMonth() 2 is skipped, and any other day is
        // decorated unless it equals CalendarDay.today().
        return  (day.getMonth() != month) && (!day.equals(CalendarDay.today()));
    }



    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
