/*
 * Hosts a SinglePicker inside a bottom dialog. The data, title and listener are stored on the
 * dialog and applied only when onCreateView builds a new picker, so setData and setTitle reach the
 * picker created by the next onCreateView call.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.view.View;

import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

import java.util.List;

public class SinglePickerDialog extends BaseBottomDialog<SinglePickerDialog> {
    private List<String> mData;
    private String mTitle;
    private SinglePicker mSinglePicker;
    private Context mContext;
    private SinglePicker.OnPickerClickListener mListener;

    /**
     * The dialog has no listener setter, so one built with this constructor gives no button
     * callbacks.
     */
    public SinglePickerDialog(Context context, List<String> data) {
        super(context);
        this.mData = data;
        this.mContext = context;
    }

    public SinglePickerDialog(Context context, List<String> data, SinglePicker.OnPickerClickListener listener) {
        super(context);
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
    }

    public void setData(List<String> data) {
        this.mData = data;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public View onCreateView() {
        SinglePicker singlePicker = new SinglePicker(mContext);
        singlePicker.setData(mData);
        // The title and listener are applied only when set, otherwise the picker keeps its own
        // defaults.
        if (mTitle != null) singlePicker.setTitle(mTitle);
        if (mListener != null) singlePicker.setOnPickerClickListener(mListener);
        return singlePicker.getContenView();
    }

    @Override
    public void setBeforeShow() {

    }
}
