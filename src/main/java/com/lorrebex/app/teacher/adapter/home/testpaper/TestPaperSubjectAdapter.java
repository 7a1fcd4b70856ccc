/*
 * Applies the same single-highlight pattern to subject beans: convert writes each subject name
 * into tv_text, and onBindViewHolder styles the row at mPosition differently from all others,
 * reusing the test paper option layout.
 */
package com.lorrebex.app.teacher.adapter.home.testpaper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;

/**
 * 试卷科目选择Adapter
 */

public class TestPaperSubjectAdapter extends NewBaseAdapter<TestPaperSelectBean.SubjectsBean> {

    /**
     * Index of the highlighted subject; defaults to 0, so the first subject shows as selected
     * until a caller sets another index.
     */
    public int mPosition=0;

    public TestPaperSubjectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_testpaper_select_item;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, TestPaperSelectBean.SubjectsBean item) {
        helper.setText(R.id.tv_text,item.getSubjectName());
    }
    @Override
    public void onBindViewHolder(NewBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With mPosition 2, the third row gets c_42a2ff text on bg_c42a2ff_r4 while every other
        // row gets c_333333 on bg_f5f5f5_r4; setting both states keeps reused holders from showing
        // stale styling.
        if(mPosition==position){
            holder.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.c_42a2ff)).setBackgroundRes(R.id.tv_text,R.drawable.bg_c42a2ff_r4);
        }else {
            holder.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.c_333333)).setBackgroundRes(R.id.tv_text,R.drawable.bg_f5f5f5_r4);
        }
    }
}
