/*
 * Bottom-sheet style dialog: BaseDialog.onCreate calls placeWindow after the content is set, and
 * this version docks the window at the bottom, full width and as tall as its content.
 */
package com.lorrebex.fudaojunlib.widget.Dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** Dialog along the bottom of the screen, full width, sliding in from below. */
public abstract class BaseBottomDialog<T extends BaseBottomDialog<T>> extends BaseDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The platform's input-method animation slides the window in from the bottom edge.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
    }
}
