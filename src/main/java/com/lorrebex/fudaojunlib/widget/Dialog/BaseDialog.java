package com.lorrebex.fudaojunlib.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorrebex.app.teacher.R;

/**
 * Dialog whose content comes from onCreateView (called once, when the dialog is first shown) and
 * which calls setBeforeShow each time it is shown, after onCreateView. Subclasses place the window.
 */
public abstract class BaseDialog extends Dialog {

    BaseDialog(Context context) {
        super(context, R.style.lib_Dialog);
    }

    /** The content view of the dialog. */
    public abstract View onCreateView();

    /** Binds the content before every show. */
    public abstract void setBeforeShow();

    /** Sets the window's size and place once its content is set. */
    protected abstract void placeWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        placeWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setBeforeShow();
    }
}
