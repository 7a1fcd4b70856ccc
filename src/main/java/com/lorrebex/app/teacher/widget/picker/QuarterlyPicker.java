/*
 * Builds a two-wheel selector of year and stage from a layout and reports the confirmed pair to a
 * registered listener. The constructor wires the confirm and cancel buttons by tag. It then fills
 * the year list from 2018 through the current year and the four fixed stage labels, hides the
 * loading view, binds both wheels and preselects the current year and stage. Picking a different
 * year moves the stage wheel back to its first entry. Callers embed the view returned by
 * getContenView.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QuarterlyPicker implements View.OnClickListener {
    private Context mContext;
    private View mContenView;
    private TextView mTitle;
    private OnTimePickerClickListener mListener;
    private static final String TAG_SURE = "sure";
    private static final String TAG_CANCEL = "cancel";
    protected LoopView mLvProvince;
    protected LoopView mLvCity;
    private List<String> mCityList = new ArrayList<>();
    private List<String> mProvinceList = new ArrayList<>();
    /**
     * These hold the last indices the wheel listeners saw, so a change of year can be detected and
     * the stage wheel reset.
     */
    private int mChooseProvincePosition;
    private int mChooseCityPosition;
    private View mRlLoading;
    /**
     * This is captured once at construction, so the year range and default selection reflect when
     * the picker was created.
     */
    private Calendar now=Calendar.getInstance();
    private int currentYear;
    private int currentMonth;

    public QuarterlyPicker(Context context) {
        this.mContext = context;
        mContenView = LayoutInflater.from(context).inflate(R.layout.layout_quarterly_wheelview, null, false);
        mTitle = mContenView.findViewById(R.id.title);
        mTitle.setText("选择阶段");
        View mTvSure = mContenView.findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(this);
        mTvSure.setTag(TAG_SURE);
        View tv_cancel = mContenView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_cancel.setTag(TAG_CANCEL);

        setData();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The loading view must be hidden first, because bindData sets no items while it is visible.
     */
    public void setDataComplete() {
        mRlLoading.setVisibility(View.GONE);
        bindData();
        setSelectedCurrentMonthDate();
    }

    private void setData() {
        if (mContenView == null) return;
        mLvProvince = mContenView.findViewById(R.id.provinceLoopView);
        mLvCity = mContenView.findViewById(R.id.cityLoopView);
        mRlLoading = mContenView.findViewById(R.id.rl_loading_place_loopView);
        mLvProvince.setNotLoop();
        mLvCity.setNotLoop();
        initYearItems();
        initQuarterlyItems();
        mLvProvince.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only a real change of year reloads the stage items and returns the stage wheel
                // to the first stage.
                if (mChooseProvincePosition != index) {
                    mLvCity.setItems(mCityList);
                    mLvCity.setCurrentPosition(0);
                    mChooseProvincePosition = index;
                    mChooseCityPosition = 0;
                }
            }
        });
        mLvCity.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mChooseCityPosition != index) {
                    mChooseCityPosition = index;
                }
            }
        });
        setDataComplete();
    }

    private void initYearItems(){
        currentYear=now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get months 1 to 12.
        currentMonth=now.get(Calendar.MONTH)+1;
        // For a current year of 2021, diff is 3 and the loop adds four labels, 2018 through 2021,
        // each with the year character appended.
        int diff=currentYear-2018;
        for(int i=0;i<=diff;i++){
            mProvinceList.add((2018+i)+"年");
        }
    }

    private void initQuarterlyItems(){
        mCityList.add("第一阶段");
        mCityList.add("第二阶段");
        mCityList.add("第三阶段");
        mCityList.add("第四阶段");
    }

    public void bindData() {
        if (mRlLoading.getVisibility() == View.VISIBLE) return;
        mLvProvince.setItems(mProvinceList);
        mLvCity.setItems(mCityList);
    }

    private void setSelectedCurrentMonthDate(){
        // The year is found by its label. January picks the previous year, which matches
        // getCurrentQuarterly mapping January to the fourth stage. For example, January 2021
        // selects 2020 and the fourth stage.
        if(mProvinceList.contains(currentYear+"年")){
            int index=mProvinceList.indexOf(currentYear+"年");
            if(currentMonth==1){
                //如果当前月为1月，默认选中上一年
                mLvProvince.setCurrentPosition(index-1);
                mChooseProvincePosition=index-1;
            }else {
                mLvProvince.setCurrentPosition(index);
                mChooseProvincePosition=index;
            }
        }
        if(mCityList.contains(getCurrentQuarterly(currentMonth))){
            int index=mCityList.indexOf(getCurrentQuarterly(currentMonth));
            mLvCity.setCurrentPosition(index);
        }
    }


    public View getContenView() {
        return mContenView;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag().equals(TAG_SURE)) {
            // Confirm is ignored while loading. Otherwise the wheels' current indices are mapped
            // back to their labels, so the listener receives the year and stage strings rather
            // than positions.
            if (mRlLoading.getVisibility() == View.VISIBLE) return;
            int provincePosition = mLvProvince.getSelectedItem();
            int cityPosition = mLvCity.getSelectedItem();
            String province = mProvinceList.get(provincePosition);
            String city = mCityList.get(cityPosition);
            if (mListener != null) {
                mListener.positive(province, city);
            }
        } else if (view.getTag().equals(TAG_CANCEL)) {
            if (mListener != null) {
                mListener.passive();
            }
        }
    }

    public void setOnPickerClickListener(OnTimePickerClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This replaces the list that bindData, the default selection and onClick read. The wheel
     * shows it only after bindData or setDataComplete runs again.
     */
    public void setProvinceList(List<String> items) {
        this.mProvinceList = items;
    }

    /**
     * Stages are three-month blocks starting in February: months 2 to 4 are the first, 5 to 7 the
     * second, 8 to 10 the third, and 11, 12 and 1 fall to the fourth.
     */
    private String getCurrentQuarterly(int month){
        if(month>=2&&month<=4){
            return "第一阶段";
        }else if(month>=5&&month<=7){
            return "第二阶段";
        }else if(month>=8&&month<=10){
            return "第三阶段";
        }else {
            return "第四阶段";
        }
    }

    public interface OnTimePickerClickListener {
        void positive(String year, String quarterly);

        void passive();
    }
}
