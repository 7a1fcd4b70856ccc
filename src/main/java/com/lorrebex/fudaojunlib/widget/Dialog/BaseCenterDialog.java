package com.lorrebex.fudaojunlib.widget.Dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** Dialog in the middle of the screen, 85% of the screen wide and as high as its content. */
public abstract class BaseCenterDialog<T extends BaseCenterDialog<T>> extends BaseDialog {

    public BaseCenterDialog(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
