package com.lorrebex.fudaojunlib.widget.LoopView;

/** Told the index a LoopView settled on after the user turned it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
