/*
 * Bottom dialog around the loopView TimePicker with an optional title and click listener. The
 * picker is created in onCreateView, and setBeforeShow copies the title into it only when both the
 * picker and the title are non-null. dismiss resets the picker, which needs onCreateView to have
 * run.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.widget.loopView.TimePicker;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

public class ChooseTimeDialog extends BaseBottomDialog<ChooseTimeDialog> {

    private Context                     mContext;
    private TimePicker             mMyTimePicker;
    private String                      mTitle;
    /**
     * Null when the context-only constructor is used.
     */
    private TimePicker.OnTimePickerClickListener mListener;

    public ChooseTimeDialog(Context context){
        super(context);
        mContext = context;

    }

    public ChooseTimeDialog(Context context, TimePicker.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mListener = listener;
    }

    @Override
    public View onCreateView(){
        mMyTimePicker = new TimePicker(mContext);
        mMyTimePicker.setOnPickerClickListener(mListener);
        return mMyTimePicker.getContenView();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Unlike ChoosePlanTimeDialog, only the title is applied here; no further picker setup follows
     * it.
     */
    @Override
    public void setBeforeShow(){
        if(mMyTimePicker != null && mTitle != null){
            mMyTimePicker.setTitle(mTitle);
        }

    }
    @Override
    public void dismiss(){
        super.dismiss();
        mMyTimePicker.reset();
    }

}
