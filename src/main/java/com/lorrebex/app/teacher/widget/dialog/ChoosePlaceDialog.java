/*
 * Wraps a PlacePicker in a bottom dialog. The picker is built in onCreateView with the stored
 * listener, and its data is bound in setBeforeShow. It is reset after each dismiss and released in
 * destroy. setBeforeShow and dismiss use the picker directly, so they expect onCreateView to have
 * run first.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.widget.picker.PlacePicker;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

public class ChoosePlaceDialog  extends BaseBottomDialog<ChoosePlaceDialog> {

    private  Context                               mContext;
    /**
     * Handed to the picker when it is built; it is null when the one-argument constructor is used.
     */
    private  PlacePicker.OnTimePickerClickListener mListener;
    private  PlacePicker                           mPlacePicker;

    public ChoosePlaceDialog(Context context){
        super(context);
        mContext = context;
    }

    public ChoosePlaceDialog(Context context, PlacePicker.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mListener = listener;
    }

    @Override
    public View onCreateView(){
        mPlacePicker = new PlacePicker(mContext);
        mPlacePicker.setOnPickerClickListener(mListener);
        return mPlacePicker.getContenView();
    }

    @Override
    public void setBeforeShow(){
        mPlacePicker.bindData();
    }

    @Override
    public void dismiss(){
        super.dismiss();
        mPlacePicker.reset();
    }

    public void destroy(){
        if (mPlacePicker != null)
            mPlacePicker.destroy();
    }
}
