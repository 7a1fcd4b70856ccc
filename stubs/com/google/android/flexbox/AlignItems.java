// Stand-in for Flexbox's AlignItems constants (the served Flexbox needs androidx RecyclerView).
package com.google.android.flexbox;

public interface AlignItems {
    /** Items keep their own height at the top of the line. */
    int FLEX_START = 0;
    /** Items without a fixed height take the height of their line. */
    int STRETCH = 4;
}
