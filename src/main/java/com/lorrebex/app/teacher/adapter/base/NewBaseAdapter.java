/*
 * Base for single-layout BaseQuickAdapter lists whose rows are NewBaseViewHolder.
 */
package com.lorrebex.app.teacher.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class NewBaseAdapter<T> extends BaseQuickAdapter<T, NewBaseViewHolder> {

    public NewBaseAdapter(Context mContext) {
        super(null);
        this.mContext = mContext;
        // getLayoutResId runs inside this constructor, before any subclass fields are set, so it
        // must not rely on them.
        mLayoutResId = getLayoutResId(0);
    }

    protected abstract int getLayoutResId(int viewType) ;

    /**
     * An empty adapter takes the list through setNewData; otherwise the existing list is emptied
     * and refilled in place, so the passed list must not be null.
     */
    public void update(List<T> list) {
        if(getData() == null || getData().size() == 0) {
            setNewData(list);
        }
        else {
            getData().clear();
            getData().addAll(list);
            notifyDataSetChanged();
        }
    }
}
