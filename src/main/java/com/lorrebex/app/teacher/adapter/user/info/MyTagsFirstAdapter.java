/*
 * Renders tag groups: each row shows a group name above a nested list of that group's tags, laid
 * out left to right and wrapping. Every bind creates a fresh layout manager and a new
 * MyTagsSecondAdapter filled from the item's bean list, so the nested list always matches the
 * current item. Each row's edit icon is registered for click handling.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.user.info.MyTagsBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class MyTagsFirstAdapter extends NewBaseAdapter<MyTagsBean> {
    public MyTagsFirstAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_my_tags_1;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, MyTagsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_content);
        // Vertical scrolling is turned off, so the nested tag list never scrolls vertically on its
        // own.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        MyTagsSecondAdapter adapter = new MyTagsSecondAdapter(mContext);
        adapter.update(item.getBeanList());
        recyclerView.setAdapter(adapter);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
