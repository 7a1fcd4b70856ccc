package com.lorrebex.fudaojunlib.widget.LoopView;

/** Told at each step while a LoopView is being turned (dragged or flung). */
public interface OnScrollingListener {
    void onScrolling();
}
