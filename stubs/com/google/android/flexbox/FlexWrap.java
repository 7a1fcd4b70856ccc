// Stand-in for Flexbox's FlexWrap constants (the served Flexbox needs androidx RecyclerView).
package com.google.android.flexbox;

public interface FlexWrap {
    /** All items on one line. */
    int NOWRAP = 0;
    /** Items that do not fit start a new line. */
    int WRAP = 1;
}
