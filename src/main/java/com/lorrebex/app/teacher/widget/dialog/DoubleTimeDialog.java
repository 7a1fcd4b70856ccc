/*
 * Stores a context, a period and a listener at construction and uses them only in onCreateView to
 * build a DoubleTimeView, whose content view becomes the dialog body. Unlike the other picker
 * dialogs here, it does no setup before showing and no reset on dismiss.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.widget.doubletime.DoubleTimeView;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

/**
 * Bottom dialog around a DoubleTimeView. period and the listener are passed to it unchanged when the
 * view is built.
 */
public class DoubleTimeDialog  extends BaseBottomDialog<DoubleTimeDialog> {

    private  Context                                mContext;
    private DoubleTimeView.OnTimePickerClickListener mListener;
    private  int mPeriod;
    private  DoubleTimeView                           mDoubleTimeView;

    public DoubleTimeDialog(Context context,  int period,DoubleTimeView.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mPeriod = period;
        mListener = listener;
    }


    @Override
    public View onCreateView(){
        // A new view replaces any earlier one each time onCreateView runs.
        mDoubleTimeView = new DoubleTimeView(mContext,mPeriod);
        mDoubleTimeView.setOnPickerClickListener(mListener);
        return mDoubleTimeView.getContenView();
    }

    @Override
    public void setBeforeShow(){
    }
}
