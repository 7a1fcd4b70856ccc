// Stand-in for Flexbox's JustifyContent constants (the served Flexbox needs androidx RecyclerView).
package com.google.android.flexbox;

public interface JustifyContent {
    /** Items packed at the start of each line. */
    int FLEX_START = 0;
}
