/*
 * Shows hour cells labeled like "9:00". Hours found in the list given to the constructor get a
 * blue background and text, and all others are gray. A full bind does this through convert. A
 * partial update with a "select" or "unselect" payload changes only the background and text color
 * and leaves the label as it is.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;

import java.util.List;

/**
 * @Description 可预约的小时
 */

public class FreeHourAdapter extends NewBaseAdapter<Integer> {
    /**
     * Hours to mark as selected, held by reference. contains is checked on each full bind, so a
     * change to this list shows only after the rows rebind.
     */
    private List<Integer> list;

    public FreeHourAdapter(Context context, List<Integer> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_free_hour;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder holder, Integer info) {
        // An hour value of 14 gives the label "14:00".
        holder.setText(R.id.tv_hour, info + ":00");
        if (list.contains(info)) {
            //选中蓝色
            holder.setBackgroundRes(R.id.tv_hour, R.drawable.shape_freehour_bg_select_blue).setTextColor(R.id.tv_hour, this.mContext.getResources().getColor(R.color.c_42a2ff));
        } else {
            //未选中灰色
            holder.setBackgroundRes(R.id.tv_hour, R.drawable.shape_freehour_bg_unselect_gray).setTextColor(R.id.tv_hour, this.mContext.getResources().getColor(R.color.c_333333));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the whole row is rebound through the base class, which leads to convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, through its string form. Any value other than
            // "select" or "unselect" leaves the row unchanged.
            String state = payloads.get(0).toString();
            switch (state) {
                case "select": {//选中
                    holder.setBackgroundRes(R.id.tv_hour, R.drawable.shape_freehour_bg_select_blue).setTextColor(R.id.tv_hour, this.mContext.getResources().getColor(R.color.c_42a2ff));
                    break;
                }

                case "unselect": {//未选中
                    holder.setBackgroundRes(R.id.tv_hour, R.drawable.shape_freehour_bg_unselect_gray).setTextColor(R.id.tv_hour, this.mContext.getResources().getColor(R.color.c_333333));
                    break;
                }
            }
        }
    }
}
