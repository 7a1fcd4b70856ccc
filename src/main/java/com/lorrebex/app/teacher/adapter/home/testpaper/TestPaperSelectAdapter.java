/*
 * Shows strings as option chips where exactly the row at mPosition is highlighted. convert writes
 * each string into tv_text, and onBindViewHolder then applies the highlighted or plain colors and
 * background by comparing the row's position with mPosition.
 */
package com.lorrebex.app.teacher.adapter.home.testpaper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;

import java.util.List;

public class TestPaperSelectAdapter extends NewBaseAdapter<String> {

    private List<String> mSelectData;
    /**
     * Index of the highlighted row; starting at 0 highlights the first item until a caller changes
     * it.
     */
    public int mPosition=0;
    public TestPaperSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_testpaper_select_item;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text,item);

    }

    @Override
    public void onBindViewHolder(NewBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both branches set text color and background, so a reused holder never keeps the other
        // state's styling.
        if(mPosition==position){
            holder.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.c_42a2ff)).setBackgroundRes(R.id.tv_text,R.drawable.bg_c42a2ff_r4);
        }else {
            holder.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.c_333333)).setBackgroundRes(R.id.tv_text,R.drawable.bg_f5f5f5_r4);
        }
    }
}
