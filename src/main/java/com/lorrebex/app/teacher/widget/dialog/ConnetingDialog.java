/*
 * Plain Android Dialog for a connecting state. Builder.create inflates the dialog_connecting
 * layout into a new dialog that uses the MyDialog style and sizes the layout to fill the window.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorrebex.app.teacher.R;

public class ConnetingDialog extends Dialog {

    public ConnetingDialog(Context context) {
        super(context);
    }

    public ConnetingDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        public Context mContext;


        /**
         * 构造方法
         *
         * @param context
         */

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Each call builds a new dialog and a new layout. Nothing is shown here, so the caller
         * must call show.
         */
        public ConnetingDialog create() {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ConnetingDialog dialog = new ConnetingDialog(mContext, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dialog_connecting, null);
            // Setting MATCH_PARENT in both directions makes the inflated layout fill the dialog
            // window.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT));
            return dialog;
        }
    }


}
