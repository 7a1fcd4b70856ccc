/*
 * Bottom dialog around MyTimePicker, built with a day range that defaults to 31 and can be changed
 * only through the three-argument constructor. The title is pushed into the picker, followed by
 * setPicker, only in setBeforeShow and only when both the picker and a title exist, so without
 * setTitle the picker keeps its own defaults. dismiss resets the picker and expects onCreateView
 * to have created it.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.widget.picker.MyTimePicker;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

public class ChoosePlanTimeDialog extends BaseBottomDialog<ChooseTimeDialog> {

    private Context                     mContext;
    private MyTimePicker             mMyTimePicker;
    private String                      mTitle;
    private MyTimePicker.OnTimePickerClickListener mListener;
    /**
     * Passed to the MyTimePicker constructor; it stays 31 unless the range constructor supplies
     * another value.
     */
    private int mRangeDayNum = 31;

    public ChoosePlanTimeDialog(Context context){
        super(context);
        mContext = context;

    }

    public ChoosePlanTimeDialog(Context context,int rangeDayNum, MyTimePicker.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mListener = listener;
        mRangeDayNum = rangeDayNum;

    }

    public ChoosePlanTimeDialog(Context context, MyTimePicker.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public View onCreateView(){
        mMyTimePicker = new MyTimePicker(mContext,mRangeDayNum);
        mMyTimePicker.setOnPickerClickListener(mListener);
        return mMyTimePicker.getContenView();
    }

    @Override
    public void setBeforeShow(){
        if(mMyTimePicker != null && mTitle != null){
            mMyTimePicker.setTitle(mTitle);
            mMyTimePicker.setPicker();
        }

    }
    @Override
    public void dismiss(){
        super.dismiss();
        mMyTimePicker.reset();
    }

}
