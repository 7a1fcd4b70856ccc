/*
 * Fills in BaseAdapter's data-row hooks by inflating one layout for every row and handing the
 * typed holder and its item to the subclass.
 */
package com.lorrebex.fudaojunlib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 单一布局的列表适配器：子类只需创建 ViewHolder 与绑定数据
 */
public abstract class BaseSingleTypeAdapter<T, VH extends BaseViewHolder> extends BaseAdapter<T> {

    private final int mLayoutResId;

    public BaseSingleTypeAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public abstract VH buildViewHolder(View view);

    /**
     * @param position 数据下标（不含头部）
     */
    public abstract void bindDataToViewHolder(VH holder, T item, int position);

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot false leaves adding the row to
        // the RecyclerView.
        return buildViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every data-row holder comes from buildViewHolder; header and
        // footer holders are filtered out before this point.
        bindDataToViewHolder((VH) holder, mData.get(position), position);
    }
}
