/*
 * Builds AlertDialogs with a message and two buttons, and shows or dismisses them with guards. All
 * three getDialog overloads go through build and differ only in the title and button text they
 * pass.
 */
package com.lorrebex.fudaojunlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框：确定 / 取消
 */
public class LibDialogUtil {

    public static AlertDialog getDialog(Context context, String msg,
                                        DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return getDialog(context, null, msg, positive, negative);
    }

    public static AlertDialog getDialog(Context context, String title, String msg,
                                        DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Default button texts are the Chinese confirm and cancel words.
        return build(context, title, msg, "确定", "取消", positive, negative);
    }

    public static AlertDialog getDialog(Context context, String msg, String positiveText, String negativeText,
                                        DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return build(context, null, msg, positiveText, negativeText, positive, negative);
    }

    private static AlertDialog build(Context context, String title, String msg, String positiveText, String negativeText,
                                     DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative);
        // The title is only set when one is given, so the one-title-free overloads produce dialogs
        // with no title area.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    public static void showDialog(AlertDialog dialog) {
        // A null dialog is ignored, and a dialog already showing is not shown again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 所在页面已销毁时不再操作窗口
     */
    public static void hideDialog(AlertDialog dialog, Context context) {
        // A dialog that is null or not showing is left alone.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Only an Activity context is checked; any other context goes straight to dismiss.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }
}
