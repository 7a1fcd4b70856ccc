/*
 * Binds ranking entries into rows that show a rank number, teacher name, level text, hours and
 * head image. The rank comes from the adapter position, not from the bean. The hours are shown
 * with a trailing "h", and a ".0" ending is trimmed away.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.home.ListTopBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;

/**
 * 类的功能介绍：排行榜适配器
 */

public class ListTopAdapter extends BaseSingleTypeAdapter<ListTopBean, ListTopAdapter.ListTopHolder> {


    public ListTopAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    public ListTopHolder buildViewHolder(View itemView) {
        return new ListTopHolder(itemView);
    }

    @Override
    public void bindDataToViewHolder(ListTopHolder viewHolder, ListTopBean bean, int position) {
        // The rank is position plus 4, so the first row shows 4 and the second shows 5.
        viewHolder.mTopIndex.setText("" + (position + 4));
        viewHolder.mTopName.setText(bean.getTeacherName());

        // When the string form ends in ".0", those two characters are cut off. For example, 3.0
        // shows as "3h" and 2.5 shows as "2.5h".
        if (String.valueOf(bean.getTimeLength()).endsWith(".0")) {
            String timeText = String.valueOf(bean.getTimeLength());
            viewHolder.mTopTime.setText(timeText.substring(0, timeText.length() - 2) + "h");

        } else {
            viewHolder.mTopTime.setText(bean.getTimeLength() + "h");
        }

        // The level text comes from Constants.getLevel, applied to the bean's level type.
        viewHolder.mTopLevel.setText(Constants.getLevel(bean.getTeacherLevelType()));
        viewHolder.mSimpleDraweeView.setImageURI(bean.getHeadImage());
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class ListTopHolder extends BaseViewHolder {
        @BindView(R.id.top_index)
        TextView mTopIndex;
        @BindView(R.id.top_name)
        TextView mTopName;
        @BindView(R.id.top_level)
        TextView mTopLevel;
        @BindView(R.id.top_time)
        TextView mTopTime;
        @BindView(R.id.top_line)
        FdjLine mTopLine;
        @BindView(R.id.sdv)
        SimpleDraweeView mSimpleDraweeView;

        public ListTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
