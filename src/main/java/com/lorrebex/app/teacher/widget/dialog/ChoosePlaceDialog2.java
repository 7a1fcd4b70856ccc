/*
 * Bottom dialog around PlacePicker2 that, unlike ChoosePlaceDialog, also forwards a title and a
 * province list to the picker. Both values are read only in onCreateView, so setTitle and
 * setmProvinceList must be called before the view is built for them to reach the picker; later
 * calls only change the stored fields. bindData runs before showing, reset follows each dismiss,
 * and destroy releases the picker if one was created.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.widget.picker.PlacePicker2;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;

import java.util.List;

public class ChoosePlaceDialog2 extends BaseBottomDialog<ChoosePlaceDialog2> {

    private  Context                                mContext;
    private  PlacePicker2.OnTimePickerClickListener mListener;
    private  PlacePicker2                           mPlacePicker;
    /**
     * Passed unchanged to the picker; it is null unless setmProvinceList was called before
     * onCreateView.
     */
    private  List<Province> mProvinceList;
    private  String         mTitle;


    public ChoosePlaceDialog2(Context context){
        super(context);
        mContext = context;

    }

    public ChoosePlaceDialog2(Context context, PlacePicker2.OnTimePickerClickListener listener){
        super(context);
        mContext = context;
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public View onCreateView(){
        mPlacePicker = new PlacePicker2(mContext);
        mPlacePicker.setOnPickerClickListener(mListener);
        mPlacePicker.setTitle(mTitle);
        mPlacePicker.setmProvinceList(mProvinceList);
        return mPlacePicker.getContenView();

    }

    public void setmProvinceList(List<Province> provinceList) {
        this.mProvinceList = provinceList;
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
