/*
 * A decorator that accepts every day and gives it the same selection drawable.
 * MaterialCalendarView copies the drawable for each cell.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;

/**
 * 选中日期的背景，用于每一天
 */
public class MySelectorDecorator implements DayViewDecorator {
    /**
     * Loaded once in the constructor and handed to every day.
     */
    private final Drawable drawable;

    public MySelectorDecorator(Context context) {
        this.drawable = context.getResources().getDrawable(R.drawable.selector_schedule_day_bg);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // True for every day. A decorator added later, such as the today decorator, can still
        // replace this drawable.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
