/*
 * Adapts a list of T to a RecyclerView, with at most one header view before the data and one
 * footer view after it. Every adapter position is split by headCount() and hasFoot(): with a
 * header, five items and a footer there are 7 rows, where position 0 is the header, 1 to 5 map to
 * data 0 to 4, and 6 is the footer. The footer is left out while the list is empty. Header and
 * footer get negative view types and plain holders. Data rows all get type 0 and go to the
 * subclass's create and bind methods with the header already subtracted.
 */
package com.lorrebex.fudaojunlib.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带可选头部、尾部（加载更多）与数据列表的适配器。
 * 适配器位置 = 头部(0/1) + 数据下标；尾部只在有数据时显示在最后。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so they can't clash with the data type 0 and the grid span lookup can pick them
     * out with < 0.
     */
    private static final int TYPE_HEAD = -1;
    private static final int TYPE_FOOT = -2;

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private View mHeadView;
    private View mFootView;
    /**
     * The load-more flags are only stored and read back through their getters; nothing else in
     * this class acts on them.
     */
    private boolean mEnableLoadMore;
    private boolean mShowNoMore;
    protected BaseViewHolder.OnItemClickListener mOnItemClickListener;

    /**
     * 创建数据项的 ViewHolder
     */
    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定数据项，position 为数据下标
     */
    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setHeadView(View headView) {
        mHeadView = headView;
        notifyDataSetChanged();
    }

    public void setFootView(View footView) {
        mFootView = footView;
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据
     */
    public void refreshDatas(List<T> datas) {
        // A null list just clears all data.
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void appendDatas(List<T> datas) {
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 只移除数据，由调用方通知刷新
     */
    public void removeData(int position) {
        mData.remove(position);
    }

    /**
     * Returns the live list, so changes made through it show after the next notify.
     */
    public List<T> getData() {
        return mData;
    }

    public T getData(int position) {
        return mData.get(position);
    }

    public int getDataSize() {
        return mData.size();
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * @param showNoMore 不能再加载时是否显示“没有更多”
     */
    public void setEnableLoadMore(boolean enable, boolean showNoMore) {
        mEnableLoadMore = enable;
        mShowNoMore = showNoMore;
    }

    public boolean getEnableLoadMore() {
        return mEnableLoadMore;
    }

    public boolean isShowNoMore() {
        return mShowNoMore;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int headCount() {
        return mHeadView == null ? 0 : 1;
    }

    private boolean hasFoot() {
        // Needs data as well as a footer view, so an empty list shows at most the header.
        return mFootView != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headCount() + mData.size() + (hasFoot() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headCount()) {
            return TYPE_HEAD;
        }
        if (hasFoot() && position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the RecyclerView each time a holder is created; it stays null until the first
        // one is created.
        mContext = parent.getContext();
        if (viewType == TYPE_HEAD) {
            // The same header view instance backs every header holder, so it is pulled out of any
            // previous parent first, since a View can have only one parent.
            return new BaseViewHolder(detach(mHeadView));
        }
        if (viewType == TYPE_FOOT) {
            return new BaseViewHolder(detach(mFootView));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEAD || type == TYPE_FOOT) {
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than at bind time, so it stays right
                    // after inserts or removals. It counts the header, unlike the index passed to
                    // onBindItemViewHolder.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        onBindItemViewHolder(holder, position - headCount());
    }

    /**
     * 网格布局中头部、尾部占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Under a GridLayoutManager the header and footer take the full span count,
                    // while data rows take one column.
                    return getItemViewType(position) < 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
