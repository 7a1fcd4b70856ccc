/*
 * Renders test paper records as list rows: getLayoutResId gives one layout whatever the view type,
 * and convert copies each record's subject name, paper name and number into the row's three text
 * views.
 */
package com.lorrebex.app.teacher.adapter.home.testpaper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;

public class TestPaperAdapter extends NewBaseAdapter<TestPaperBean.RecordsBean>  {
    public TestPaperAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // viewType is ignored, so every row shares this layout.
        return R.layout.adapter_test_paper_item;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, TestPaperBean.RecordsBean item) {
        helper.setText(R.id.tv_subject,item.getSubjectName())
                .setText(R.id.tv_testpaper_name,item.getPaperName())
                .setText(R.id.tv_testpaper_num,item.getNumber());
    }
}
