/*
 * Shows one header cell per Long timestamp in the adapter's data, each inflated from item_week and
 * filled in convert with two formatted forms of that timestamp.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.utils.DateUtils;

public class NewFreeWeekAdapter extends NewBaseAdapter<Long> {

    public NewFreeWeekAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_week;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder holder, Long time) {
        // The month-day form goes into tv_week and the "EE" day-name form into tv_date. Both come
        // from the same timestamp through DateUtils.formatDate.
        holder.setText(R.id.tv_week, DateUtils.formatDate(time, "MM-dd"))
                .setText(R.id.tv_date, DateUtils.formatDate(time, "EE"));
    }
}
