/*
 * Shows a two-wheel province and city chooser whose province list is supplied by the caller
 * through setmProvinceList rather than parsed here. As in PlacePicker, the constructor registers
 * with the default EventBus and setData posts an AnalysisCityInfoEvent of type 0; the ASYNC
 * handler only answers with type 1, and the MAIN handler then hides the loading view and binds the
 * wheels from the supplied list. While the province wheel scrolls, the confirm button is disabled
 * and re-enabled by a delayed handler message. destroy() must be called to unregister from the
 * bus.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.eventbus.teacher.AnalysisCityInfoEvent;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;
import com.lorrebex.fudaojunlib.widget.LoopView.OnScrollingListener;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlacePicker2 implements View.OnClickListener{

    /**
     * Cities of the selected province, reloaded by the province listener and read by onClick.
     */
    private List<City> mCityList = new ArrayList<>();

    private Context mContext;
    private View mContenView;
    private OnTimePickerClickListener mListener;
    private static final String TAG_SURE = "sure";
    private static final String TAG_CANCEL = "cancel";

    private Calendar nowCalendar;

    protected LoopView mLvProvince,mLvCity;

    private int mChooseProvincePosition;

    private int mChooseCityPosition;

    private View mRlLoading;

    private TextView mTitile;

    /**
     * Set only through setmProvinceList; bindData and onClick read it, so it must be set by the
     * time the type-1 event reaches the main thread.
     */
    private List<Province> mProvinceList;

    /**
     * Created on the constructing thread; it carries the delayed re-enable of the confirm button.
     */
    private Handler mHandler = new Handler();

    private RoundTextView mSure;

    public PlacePicker2(Context context) {
        // Registered before setData posts the loading event, so this instance receives it.
        EventBus.getDefault().register(this);
        mContext = context;
        mContenView = LayoutInflater.from(mContext).inflate(R.layout.layout_place2_wheelview, null, false);
        mTitile = mContenView.findViewById(R.id.title);
        mTitile.setText("生源地");
        mSure = mContenView.findViewById(R.id.tv_sure);
        mSure.setOnClickListener(this);
        mSure.setTag(TAG_SURE);
        mContenView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        View view = mContenView.findViewById(R.id.tv_cancel);
        view.setOnClickListener(this);
        view.setTag(TAG_CANCEL);

        setData();
    }

    /**
     * Only the view returned by getContenView changes; the wheels, title and buttons stay bound to
     * the layout inflated in the constructor.
     */
    public void setmContenView(View view) {
        mContenView = view;
    }

    public void setmProvinceList(List<Province> provinceList) {
        mProvinceList = provinceList;
    }

    public void setTitle(String title) {
        mTitile.setText(title);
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
        mRlLoading = mContenView.findViewById(R.id.rl_loading_place_loopView);

        mLvProvince.setNotLoop();
        mLvCity.setNotLoop();

        // Starts the round trip through the bus that ends in setDataComplete on the main thread.
        EventBus.getDefault().post(new AnalysisCityInfoEvent(0));

        mLvProvince.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // A new province reloads its cities and moves the city wheel to the top.
                if (mChooseProvincePosition != index) {
                    mCityList = mProvinceList.get(index)
                            .getCities();
                    mLvCity.setItems(mCityList);
                    mLvCity.setCurrentPosition(0);

                    mChooseProvincePosition = index;
                    mChooseCityPosition = 0;
                }
            }
        });

        // Keep the confirm button disabled while the province wheel is scrolling
        mLvProvince.setOnScrollingListener(new OnScrollingListener() {
            @Override
            public void onScrolling() {
                mSure.setEnabled(false);
                // Drops any pending re-enable, so the button comes back 2000 ms after the last
                // scroll event rather than the first.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSure.setEnabled(true);
                    }
                }, 2000);
            }
        });

        mLvCity.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only records the index; no further wheel depends on the city here.
                if (mChooseCityPosition != index) {
                    mChooseCityPosition = index;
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
            EventBus.getDefault().post(new AnalysisCityInfoEvent(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventInMain(AnalysisCityInfoEvent event) {
        if (event.getType() != 0) {
            setDataComplete();
        }
    }

    /**
     * Fills both wheels from the current province selection; an empty city list for that province
     * would make get(…) throw.
     */
    public void bindData() {

        if (mRlLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        mLvProvince.setItems(mProvinceList);
        mCityList = mProvinceList.get(mLvProvince.getSelectedItem())
                .getCities();
        mLvCity.setItems(mCityList);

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

            String province = mProvinceList.get(provinceIndex).getName();
            int provinceId = mProvinceList.get(provinceIndex).getId();
            String city = mCityList.get(cityIndex).getName();
            int cityId = mCityList.get(cityIndex).getId();

            String nativePlaceFormat;
            // When the province and city names match, the name is given once; otherwise the result
            // is "province city".
            if (province.equals(city)) {
                nativePlaceFormat = city;
            } else {
                nativePlaceFormat = province + " " + city;
            }

            if (mListener != null) {
                mListener.positive(nativePlaceFormat, provinceId, cityId);
            }

        } else if (v.getTag().equals(TAG_CANCEL)) {
            if (mListener != null) {
                mListener.passive();
            }
        }
    }

    public interface OnTimePickerClickListener {
        void positive(String placeFormat, int province, int city);
        void passive();
    }
}
