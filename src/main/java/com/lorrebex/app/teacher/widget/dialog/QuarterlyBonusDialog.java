/*
 * Bottom dialog that wraps a QuarterlyPicker. The picker is created inside onCreateView with the
 * listener and title held at that moment, so setTitle must be called before the view is created.
 * setBeforeShow then has the picker bind its data.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.widget.picker.QuarterlyPicker;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

import java.util.List;

public class QuarterlyBonusDialog extends BaseBottomDialog<QuarterlyBonusDialog> {
    private Context mContext;
    private QuarterlyPicker mPlacePicker;
    private List<String> mProvinceList;
    private QuarterlyPicker.OnTimePickerClickListener mListener;
    private String mTitle;

    public QuarterlyBonusDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets a listener; the other one leaves it null, and it is passed to the
     * picker unchanged.
     */
    public QuarterlyBonusDialog(Context context, QuarterlyPicker.OnTimePickerClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public View onCreateView() {
        // A new picker is made for each view creation, so a title set afterwards does not reach
        // the current picker.
        mPlacePicker = new QuarterlyPicker(mContext);
        mPlacePicker.setOnPickerClickListener(mListener);
        mPlacePicker.setTitle(mTitle);
        return mPlacePicker.getContenView();
    }

    public void setmProvinceList(List<String> list) {
        this.mProvinceList = list;
    }

    @Override
    public void setBeforeShow() {
        // Relies on onCreateView having already created mPlacePicker.
        mPlacePicker.bindData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
