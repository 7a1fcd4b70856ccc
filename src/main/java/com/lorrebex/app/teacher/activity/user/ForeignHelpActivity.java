/*
 * Shows a teacher's weekly foreign-help availability as a seven-day grid and a list of fifteen
 * hourly slots, and sends the edited schedule back through the presenter. On start it asks the
 * presenter for the schedule and builds both lists. The success callback caches the returned
 * ForeignTimeBean and marks the slots for the requested day. Tapping a day re-marks the slots from
 * that cache. Tapping a slot gathers every chosen slot, writes them into the cached bean under the
 * current day and submits the whole bean. The slot beans are shared between mOneDayallTimeMap and
 * the time adapter, so toggling them in the map changes what the list shows.
 */
package com.lorrebex.app.teacher.activity.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.ForeignHelpTimeAdapter;
import com.lorrebex.app.teacher.adapter.user.ForeignHelpWeekAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;
import com.lorrebex.app.teacher.bean.user.DateBean;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;
import com.lorrebex.app.teacher.bean.user.ForeignTimeParagraphyBean;
import com.lorrebex.app.teacher.mvp.contract.user.ForeginHelpConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.ForeginHelpPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForeignHelpActivity extends BaseMvpActivity<ForeginHelpPresenter> implements ForeginHelpConstract.View {

    @BindView(R.id.rv_foreign_help_date)
    RecyclerView mRvForeignHelpWeek;
    @BindView(R.id.rv_foreign_help_time)
    RecyclerView mRvForeignHelpTime;
    @BindView(R.id.out_view)
    View mOutView;

    private ForeignHelpWeekAdapter mForeignHelpWeekAdapter;
    private ForeignHelpTimeAdapter mForeignHelpTimeAdapter;
    //周几，英文缩写
    private static final String MON = "mon";
    private static final String TUE = "tue";
    private static final String WED = "wed";
    private static final String THU = "thu";
    private static final String FRI = "fri";
    private static final String SAT = "sat";
    private static final String SUN = "sun";
    //周几，中文缩写
    private String[] mWeekDaysFormat = new String[]{
            "周一", "周二", "周三", "周四", "周五", "周六", "周日"
    };

    //上午，下午，晚上，分段
    private static final int PARAGRAPHY_MORNING = 0;
    private static final int PARAGRAPHY_AFATERNOON = 1;
    /**
     * Last schedule received or built for submission; it stays null until getSpaceTimeSuc gets a
     * non-null bean or the first submit creates one.
     */
    private ForeignTimeBean mForeignTimeBean;
    private int mTeacherId;
    //一天中全部的时间数据，在初始化时间段时保存
    Map<String,ForeignHelpTimeBean> mOneDayallTimeMap=new HashMap<>();
    /**
     * Index of the selected day in the week grid, 0 for Monday through 6 for Sunday; it starts at
     * 0, matching the Monday data requested in initialize.
     */
    private int mWeekPosition;
    //一周的数据
    Map<String,List<String>> mAllWeekDataMap=new HashMap<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_foreign_time_manager;
    }

    @Override
    protected ForeginHelpPresenter initPresenter() {
        return new ForeginHelpPresenter(this);
    }

    @Override
    public void initView() {
        //对周几的日期adapter
        mRvForeignHelpWeek.setLayoutManager(new GridLayoutManager(this,7));
        mForeignHelpWeekAdapter = new ForeignHelpWeekAdapter(R.layout.adapter_foreign_date);
        mRvForeignHelpWeek.setAdapter(mForeignHelpWeekAdapter);

        //外援时间 选择对应的 时间段
        mRvForeignHelpTime.setLayoutManager(new LinearLayoutManager(this));
        mForeignHelpTimeAdapter = new ForeignHelpTimeAdapter(R.layout.adapter_foregin_help_time);
        mRvForeignHelpTime.setAdapter(mForeignHelpTimeAdapter);
    }

    /**
     * Must run before any day is shown, because loadweeekData can only mark slots that are already
     * present in mOneDayallTimeMap.
     */
    private void initAdapter() {
        initWeekDatas();
        initTimeDatas();
    }

    /**
     * 从周一到周日
     */
    private void initWeekDatas() {
        // Labels come from mWeekDaysFormat, so its Monday-to-Sunday order must match the position
        // switch in bindEvent.
        List<DateBean> list=new ArrayList<>();
        for (int i = 0; i < mWeekDaysFormat.length; i++) {
            DateBean dateBean=new DateBean();
            dateBean.setWeek(mWeekDaysFormat[i]);
            list.add(dateBean);
        }
        mForeignHelpWeekAdapter.refreshDatas(list);
    }

    /**
     * 上午，下午，晚上
     */
    private void initTimeDatas() {
        List<ForeignTimeParagraphyBean> list=new ArrayList<>();
        // Builds three sections of five one-hour slots each; the start hour is j+7 in the morning
        // (8 to 12), j+12 in the afternoon (13 to 17) and j+17 in the evening (18 to 22), so j=1
        // in the morning gives "8:00-9:00" with value "8".
        for (int i = 0; i < 3; i++) {
            ForeignTimeParagraphyBean foreignTimeParagraphyBean=new ForeignTimeParagraphyBean();
            if(i==0){
                //上午的预约
                foreignTimeParagraphyBean.setParagraphName("上午预约");
                List<ForeignHelpTimeBean> adapterList=new ArrayList<>();
                for (int j = 1; j < 6; j++) {
                    String time=(j+1+6)+":00-"+(j+1+7)+":00";
                    ForeignHelpTimeBean foreignHelpTimeBean=new ForeignHelpTimeBean();
                    foreignHelpTimeBean.setShowText(time);
                    foreignHelpTimeBean.setTypicalValue(String.valueOf(j+1+6));
                    // The same bean object goes into the map and into the adapter list, which is
                    // what lets loadweeekData and the click handler work through the map alone.
                    mOneDayallTimeMap.put(String.valueOf(j+1+6),foreignHelpTimeBean);
                    adapterList.add(foreignHelpTimeBean);
                }
                foreignTimeParagraphyBean.setAdapterBeans(adapterList);
            }else if(i==1){
                foreignTimeParagraphyBean.setParagraphName("下午预约");
                List<ForeignHelpTimeBean> adapterList=new ArrayList<>();
                for (int j = 1; j < 6; j++) {
                    String time=(j+1+11)+":00-"+(j+1+12)+":00";
                    ForeignHelpTimeBean foreignHelpTimeBean=new ForeignHelpTimeBean();
                    foreignHelpTimeBean.setShowText(time);
                    foreignHelpTimeBean.setTypicalValue(String.valueOf(j+1+11));
                    mOneDayallTimeMap.put(String.valueOf(j+1+11),foreignHelpTimeBean);
                    adapterList.add(foreignHelpTimeBean);
                }
                foreignTimeParagraphyBean.setAdapterBeans(adapterList);
            }else{
                foreignTimeParagraphyBean.setParagraphName("晚上预约");
                List<ForeignHelpTimeBean> adapterList=new ArrayList<>();
                for (int j = 1; j < 6; j++) {
                    String time=(j+1+16)+":00-"+(j+1+17)+":00";
                    ForeignHelpTimeBean foreignHelpTimeBean=new ForeignHelpTimeBean();
                    foreignHelpTimeBean.setShowText(time);
                    foreignHelpTimeBean.setTypicalValue(String.valueOf(j+1+16));
                    mOneDayallTimeMap.put(String.valueOf(j+1+16),foreignHelpTimeBean);
                    adapterList.add(foreignHelpTimeBean);
                }
                foreignTimeParagraphyBean.setAdapterBeans(adapterList);
            }
            list.add(foreignTimeParagraphyBean);
        }
        mForeignHelpTimeAdapter.refreshDatas(list);
    }


    @Override
    public void bindEvent() {
        mForeignHelpWeekAdapter.setOnItemClickListener(new ForeignHelpWeekAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so that a later slot tap knows which day its selection belongs to.
                mWeekPosition = position;
                switch (position) {
                    case 0:
                        // Reads from the cached schedule without a new request; if nothing has
                        // been cached yet, getWeekData returns null and every slot is cleared.
                        loadweeekData(getWeekData(mForeignTimeBean,MON));
                        break;
                    case 1:
                        loadweeekData(getWeekData(mForeignTimeBean,TUE));
                        break;
                    case 2:
                        loadweeekData(getWeekData(mForeignTimeBean,WED));
                        break;
                    case 3:
                        loadweeekData(getWeekData(mForeignTimeBean,THU));
                        break;
                    case 4:
                        loadweeekData(getWeekData(mForeignTimeBean,FRI));
                        break;
                    case 5:
                        loadweeekData(getWeekData(mForeignTimeBean,SAT));
                        break;
                    case 6:
                        loadweeekData(getWeekData(mForeignTimeBean,SUN));
                        break;
                }
            }
        });
        mForeignHelpTimeAdapter.setmOnItemClickListener(new ForeignHelpTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Collects the full set of chosen slots for the current day rather than just the
                // tapped one, so each submit replaces that day's whole list; HashMap iteration
                // order is arbitrary, hence the sort later.
                List<String> list=new ArrayList<>();
                for (ForeignHelpTimeBean foreignHelpTimeBean:mOneDayallTimeMap.values()) {
                    if(foreignHelpTimeBean.isChoosed())list.add(foreignHelpTimeBean.getTypicalValue());
                }
                submitForeignHelpData(list);
            }
        });
    }

    /**
     * 提交请求
     */
    private void submitForeignHelpData(List<String> list) {
        // Reassigned because changeWeekpositionToRequest may create a new bean when none is
        // cached; a cached bean keeps the other days' lists, so the request carries the whole
        // week.
        mForeignTimeBean=changeWeekpositionToRequest(mWeekPosition,mForeignTimeBean,list);
        mForeignTimeBean.setTeacherId(mTeacherId);
        mPresenter.submitForeignHelpTime(Utils.getRequestBogy(mForeignTimeBean));
    }

    /**
     * 根据上面的序号，和上一次请求回去的 数据，去赋值
     */
    private ForeignTimeBean changeWeekpositionToRequest(int weekPosition,ForeignTimeBean bean, List<String> list) {
        // With no cached schedule, every day starts with an empty list, so only the current day is
        // non-empty in the request.
        if(bean==null){
            bean=new ForeignTimeBean();
            bean.setMon(new ArrayList<String>());
            bean.setTue(new ArrayList<String>());
            bean.setWed(new ArrayList<String>());
            bean.setThu(new ArrayList<String>());
            bean.setFri(new ArrayList<String>());
            bean.setSat(new ArrayList<String>());
            bean.setSun(new ArrayList<String>());
        }
        //排序一下 从小到大。
        if(list!=null&&list.size()>0)sortTimeListValue(list);

        switch (weekPosition) {
            case 0:
                bean.setMon(list);
                break;
            case 1:
                bean.setTue(list);
                break;
            case 2:
                bean.setWed(list);
                break;
            case 3:
                bean.setThu(list);
                break;
            case 4:
                bean.setFri(list);
                break;
            case 5:
                bean.setSat(list);
                break;
            case 6:
                bean.setSun(list);
                break;
        }
        return bean;
    }

    /**
     * 排序值从小到大
     */
    private void sortTimeListValue(List<String> list) {
        // Compares as integers, so ["10", "8", "22"] becomes ["8", "10", "22"], where a plain
        // string sort would put "10" before "8"; every value comes from a slot's typical value, so
        // parseInt only sees digits.
        Collections.sort(list, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                if(Integer.parseInt(o1)== Integer.parseInt(o2))return 0;
                return Integer.parseInt(o1)> Integer.parseInt(o2)?1:-1;
            }

        });
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void initialize() {
        // Sets up the error state shown when loading fails, with its button made visible.
        getMultiStateViewController().setEmptyTvText("获取外援时间异常");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_error);
        getMultiStateViewController().setEmptyBtnVisible(View.VISIBLE);

        // Falls back to 0 when no teacher id is stored.
        mTeacherId = SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0);
        // Requests Monday first, matching mWeekPosition's initial value of 0; the result is
        // handled in getSpaceTimeSuc.
        mPresenter.getSpaceTime(mTeacherId, MON);

        initAdapter();
    }

    @Override
    protected void onClickErrorViewBtn() {
        // Both retry buttons repeat the initial Monday request.
        mPresenter.getSpaceTime(mTeacherId, MON);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        mPresenter.getSpaceTime(mTeacherId, MON);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("外援时间");
    }

    /**
     * 获取外援时间成功
     * 按传入的周几显示对应的外援时间，若有的话，初始化界面
     */
    @Override
    public void getSpaceTimeSuc(ForeignTimeBean foreignTimeBean, String week) {
        // A null bean leaves the previous cache and the marked slots untouched.
        if(foreignTimeBean!=null){
            mForeignTimeBean=foreignTimeBean;
            loadweeekData(getWeekData(foreignTimeBean,week));
        }
    }

    /**
     * 加载一天的数据
     */
    private void loadweeekData(List<String> weekData) {
        // Clears first so that slots from the previously shown day do not stay marked; times
        // missing from the map, such as an hour outside 8 to 22, are ignored.
        clearOneDayView();
        if(weekData!=null&&weekData.size()>0){
            for (String time:weekData) {
                if(mOneDayallTimeMap.containsKey(time))mOneDayallTimeMap.get(time).setChoosed(true);
            }
        }
        // Redraws the list because the adapter's beans were changed in place.
        mForeignHelpTimeAdapter.notifyDataSetChanged();
    }

    private void clearOneDayView() {
       for (ForeignHelpTimeBean foreignHelpTimeBean:mOneDayallTimeMap.values()) {
            foreignHelpTimeBean.setChoosed(false);
        }
    }

    /**
     * 拿到 一周中的 数据
     */
    private List<String> getWeekData(ForeignTimeBean foreignTimeBean, String week) {
        // Returns null when there is no bean or when the key is not one of the seven
        // abbreviations.
        List<String> weekData=null;
        if(foreignTimeBean!=null){
            mAllWeekDataMap.put(MON,foreignTimeBean.getMon());
            mAllWeekDataMap.put(TUE,foreignTimeBean.getTue());
            mAllWeekDataMap.put(WED,foreignTimeBean.getWed());
            mAllWeekDataMap.put(THU,foreignTimeBean.getThu());
            mAllWeekDataMap.put(FRI,foreignTimeBean.getFri());
            mAllWeekDataMap.put(SAT,foreignTimeBean.getSat());
            mAllWeekDataMap.put(SUN,foreignTimeBean.getSun());
            weekData=mAllWeekDataMap.get(week);
        }
        return weekData;
    }
}
