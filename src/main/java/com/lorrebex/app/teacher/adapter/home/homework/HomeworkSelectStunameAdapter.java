/*
 * Feeds student-select beans into the shared base adapter: every row inflates
 * item_homework_stuname_select, and convert writes only the bean's student name into the row's
 * single text view.
 */
package com.lorrebex.app.teacher.adapter.home.homework;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;

/**
 * 带发布作业的学生名字选择adapter
 */
public class HomeworkSelectStunameAdapter extends NewBaseAdapter<HomewoekSelectBean> {


    public HomeworkSelectStunameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_homework_stuname_select;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, HomewoekSelectBean item) {
        // No other field of the bean is bound, so the row shows nothing but the name.
        helper.setText(R.id.tv_Popup_item, item.getStuName());
    }

}
