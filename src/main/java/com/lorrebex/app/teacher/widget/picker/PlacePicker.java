/*
 * Shows a province, city and district chooser whose data is parsed from the asset city.json off
 * the main thread. The constructor registers with the default EventBus and setData posts an
 * AnalysisCityInfoEvent of type 0; the ASYNC handler parses the file and posts type 1, and the
 * MAIN handler then hides the loading view and binds the wheels. Province and city selection
 * listeners reload the lower wheels and move them to their first entry. destroy() must be called
 * to unregister from the bus.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;
import com.lorrebex.app.teacher.eventbus.teacher.AnalysisCityInfoEvent;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlacePicker implements View.OnClickListener{

    /**
     * Replaced by the parse result, then read by bindData, the listeners and onClick once loading
     * has finished.
     */
    private List<Province> mProvinceList = new ArrayList<>();
    private List<City> mCityList = new ArrayList<>();
    /**
     * Districts of the selected city; onClick reads the selected district's name and id from this
     * list.
     */
    private List<SimpleBeanNameAndId> mSimpleBeanNameAndIdList = new ArrayList<>();

    private Context mContext;
    private View mContenView;
    private OnTimePickerClickListener mListener;
    private static final String TAG_SURE = "sure";
    private static final String TAG_CANCEL = "cancel";

    private Calendar nowCalendar;

    protected LoopView mLvProvince,mLvCity,mLvRegion;

    /**
     * Last indices taken by the listeners, used to skip repeated selection events for the same
     * item.
     */
    private int mChooseProvincePosition;

    private int mChooseCityPosition;

    private View mRlLoading;

    public PlacePicker(Context context) {
        // Registered before setData posts the loading event, so this instance receives it.
        EventBus.getDefault().register(this);
        mContext = context;
        mContenView = LayoutInflater.from(mContext).inflate(R.layout.layout_place_wheelview, null, false);
        TextView title = mContenView.findViewById(R.id.title);
        title.setText("生源地");
        View view = mContenView.findViewById(R.id.tv_sure);
        view.setOnClickListener(this);
        view.setTag(TAG_SURE);
        mContenView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view = mContenView.findViewById(R.id.tv_cancel);
        view.setOnClickListener(this);
        view.setTag(TAG_CANCEL);

        setData();
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hiding the loading view first matters, because bindData returns early while it is visible.
     */
    public void setDataComplete() {
        mRlLoading.setVisibility(View.GONE);
        bindData();
    }

    public void setOnPickerClickListener(OnTimePickerClickListener listener) {
        mListener = listener;
    }

    private void setData() {

        if (mContenView == null)
            return;

        mLvProvince = mContenView.findViewById(R.id.provinceLoopView);
        mLvCity = mContenView.findViewById(R.id.cityLoopView);
        mLvRegion = mContenView.findViewById(R.id.regionLoopView);
        mRlLoading = mContenView.findViewById(R.id.rl_loading_place_loopView);

        mLvProvince.setNotLoop();
        mLvCity.setNotLoop();
        mLvRegion.setNotLoop();

        // Starts the load; the wheels stay empty until the type-1 event comes back on the main
        // thread.
        EventBus.getDefault().post(new AnalysisCityInfoEvent(0));

        mLvProvince.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (mChooseProvincePosition != index) {
                    // A new province reloads its cities and the first city's districts, moving
                    // both wheels to the top.
                    mCityList = mProvinceList.get(index)
                            .getCities();
                    mLvCity.setItems(mCityList);
                    mLvCity.setCurrentPosition(0);

                    mSimpleBeanNameAndIdList = mCityList.get(0).getDistricts();
                    mLvRegion.setItems(mSimpleBeanNameAndIdList);
                    mLvRegion.setCurrentPosition(0);

                    mChooseProvincePosition = index;
                    // Matches the city wheel reset above, so the next city pick is compared
                    // against index 0.
                    mChooseCityPosition = 0;
                }
            }
        });

        mLvCity.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mChooseCityPosition != index) {
                    mChooseCityPosition = index;

                    mSimpleBeanNameAndIdList = mCityList.get(index).getDistricts();
                    mLvRegion.setItems(mSimpleBeanNameAndIdList);
                    mLvRegion.setCurrentPosition(0);
                }
            }
        });
    }

    /**
     * 重置所有信息
     */
    public void reset(){
        nowCalendar = null;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(AnalysisCityInfoEvent event) {
        LibUtils.myLog( "onMessageEvent");
        if (event.getType() == 0) {
            mProvinceList = Utils.parseJSONArray(LibUtils.readFromAsset(mContext, "city.json")
                    , new TypeToken<ArrayList<Province>>(){}.getType());
            EventBus.getDefault().post(new AnalysisCityInfoEvent(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventInMain(AnalysisCityInfoEvent event) {
        if (event.getType() != 0 && !mProvinceList.isEmpty()) {
            setDataComplete();
        }
    }

    /**
     * Fills the wheels from their current selections; with an empty district or city list the
     * get(…) calls would throw, so it relies on every entry having at least one.
     */
    public void bindData() {

        if (mRlLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        mLvProvince.setItems(mProvinceList);
        mCityList = mProvinceList.get(mLvProvince.getSelectedItem())
                .getCities();
        mLvCity.setItems(mCityList);

        mSimpleBeanNameAndIdList = mCityList.get(mLvCity.getSelectedItem()).getDistricts();
        mLvRegion.setItems(mSimpleBeanNameAndIdList);

    }

    public View getContenView() {
        return mContenView;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag().equals(TAG_SURE)) {

            // Confirm does nothing until the data is bound.
            if (mRlLoading.getVisibility() == View.VISIBLE) {
                return;
            }

            int provinceIndex = mLvProvince.getSelectedItem();
            int cityIndex = mLvCity.getSelectedItem();
            int regionIndex = mLvRegion.getSelectedItem();

            SimpleBeanNameAndId bean =  mSimpleBeanNameAndIdList.get(regionIndex);

            String province = mProvinceList.get(provinceIndex).getName();
            int provinceId = mProvinceList.get(provinceIndex).getId();
            String city = mCityList.get(cityIndex).getName();
            int cityId = mCityList.get(cityIndex).getId();
            String region = bean.getName();

            String nativePlaceFormat;
            // When the province and city names match, the province is not repeated; a matching
            // district name is likewise dropped, so the string has one to three parts separated by
            // spaces.
            if (province.equals(city)) {
                if (!region.equals(city)) {
                    nativePlaceFormat = city + " " + bean.getName();
                } else {
                    nativePlaceFormat = region;
                }
            } else {

                if (city.equals(region)) {
                    nativePlaceFormat = province + " " + city;
                } else {
                    nativePlaceFormat = province + " " + city + " "
                            + region;
                }
            }

            if (mListener != null) {
                // The district id is passed as its string value, while province and city ids are
                // ints.
                mListener.positive(nativePlaceFormat, provinceId, cityId, bean.getId());
            }

        } else if (v.getTag().equals(TAG_CANCEL)) {
            if (mListener != null) {
                mListener.passive();
            }
        }
    }

    public interface OnTimePickerClickListener {
        void positive(String placeFormat, int province, int city, String region);
        void passive();
    }
}
