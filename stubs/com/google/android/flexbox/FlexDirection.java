// Stand-in for Flexbox's FlexDirection constants (the served Flexbox needs androidx RecyclerView).
package com.google.android.flexbox;

public interface FlexDirection {
    /** Main axis horizontal, items placed left to right. */
    int ROW = 0;
}
