/*
 * Turns scroll events into paging calls: once loadMore fires at the bottom, mLoading blocks
 * further calls until finished() clears it.
 */
package com.lorrebex.fudaojunlib.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动到底部时触发 loadMore，直到调用 finished() 前不再重复触发；回到顶部时触发 refresh
 */
public abstract class RecyclerScrollListner extends RecyclerView.OnScrollListener {

    private boolean mLoading;

    public abstract void loadMore();

    public abstract void refresh();

    /**
     * 本次加载结束（成功、失败或没有更多），允许下一次触发
     */
    public void finished() {
        mLoading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !mLoading && !recyclerView.canScrollVertically(1)) {
            mLoading = true;
            loadMore();
        } else if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            // Has no guard and fires on each upward scroll event that finds the list already at
            // its top.
            refresh();
        }
    }
}
