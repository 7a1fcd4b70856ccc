/*
 * Renders single tags inside a group row; each item shows only its name, and every view type uses
 * the same layout. MyTagsFirstAdapter creates and fills one of these for each group.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.user.info.MyTagsBean;

public class MyTagsSecondAdapter extends NewBaseAdapter<MyTagsBean> {
    public MyTagsSecondAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_my_tags_2;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, MyTagsBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
