/*
 * A plain holder wrapping a row view, plus the click callback BaseAdapter uses for data rows.
 */
package com.lorrebex.fudaojunlib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项 ViewHolder 基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 列表项点击；position 为适配器中的位置（有头部时包含头部）
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
