/*
 * Lets a teacher switch order-taking on or off and edit the weekly hours in which they accept
 * orders. The schedule arrives from the presenter as seven weekday hour lists. It is rotated to
 * start at the weekday of mWeekList.get(0) and split into a 21-cell grid of three bands by seven
 * columns, where cell = column + band * 7. The weekday picked by tapping a cell or header is
 * mirrored into three hour grids by setSelfList. Every edit rewrites grid cells, then sendRequest
 * folds all 21 cells back into weekday lists, keeps them as mNewFreeTime and hands them to the
 * presenter. Every edit is gated on the status stored in SPUtils, and initAdapterData must run
 * before getAcceptOrderTimeSuc fills the cells.
 */
package com.lorrebex.app.teacher.activity.home;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.home.FreeHourAdapter;
import com.lorrebex.app.teacher.adapter.home.NewFreeHourAdapter;
import com.lorrebex.app.teacher.adapter.home.NewFreeTimeAdapter;
import com.lorrebex.app.teacher.adapter.home.NewFreeWeekAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.NewFreeDate;
import com.lorrebex.app.teacher.bean.home.NewFreeTime;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.home.CourseRefershDataEvent;
import com.lorrebex.app.teacher.mvp.contract.home.AcceptOrderTimeContract;
import com.lorrebex.app.teacher.mvp.presenter.home.AcceptOrderTimePresenter;
import com.lorrebex.app.teacher.utils.DateUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.FdjSwitchView;
import com.lorrebex.app.teacher.widget.dialog.DoubleTimeDialog;
import com.lorrebex.app.teacher.widget.doubletime.DoubleTimeView;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks, which receive the loaded schedule, confirm a save and
 * confirm a status change, while the presenter is created in initPresenter.
 */
public class AcceptOrderTimeActivity extends BaseMvpActivity<AcceptOrderTimePresenter> implements AcceptOrderTimeContract.View {

    @BindView(R.id.sv_allow_order)
    FdjSwitchView mSvAllowOrder;

    @BindView(R.id.rv_free_time)
    RecyclerView mRcvOrderTime;
    @BindView(R.id.content)
    View mOutView;
    @BindView(R.id.cc_time)
    View mDoubleTime;
    private DoubleTimeDialog mDoubleTimeDialog;
    @BindView(R.id.cc_time1)
    TextView mTvDay;
    @BindView(R.id.cc_time2)
    TextView mTvTime;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.rv_day)
    RecyclerView mRvDay;
    /**
     * Status read from SPUtils once in initSwitchStatus, defaulting to 1. Only 1 shows the switch
     * on, and 3 locks the switch off without sending a request.
     */
    private int mAcceptOrderStatus;

    private NewFreeTimeAdapter mFreeTimeAdapter;
    /**
     * Dates for the seven columns: column i shows mWeekList.get(i), indexes 0..6 are read, and
     * index 0 is the day shown as "today" at startup.
     */
    private List mWeekList;
    /**
     * The 21 grid cells built by initAdapterData, laid out row by row: index = column + band * 7,
     * so cells 0..6 are band 0, 7..13 band 1 and 14..20 band 2.
     */
    private List<NewFreeDate> mFreeTimeList = new ArrayList<>();
    /**
     * Last schedule either received from the server or just built by sendRequest, keyed by
     * weekday; checkDataOrderTime reads it to refill the hour grids.
     */
    private NewFreeTime mNewFreeTime;
    /**
     * Selected column, 0..6; it indexes mWeekList and is combined with mDayWhat to address a grid
     * cell.
     */
    private int mWeekWhat = 0;
    /**
     * Selected grid row, 0..2. It indexes Constants.mDayParts and mHours2, and tells the dialog which
     * band to show.
     */
    private int mDayWhat = 0;
    /**
     * Single toast built lazily and reused, so repeated blocked taps show the same instance.
     */
    private Toast mToast;

    @Override
    protected AcceptOrderTimePresenter initPresenter() {
        return new AcceptOrderTimePresenter(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected int initLayout() {
        return R.layout.new_accept_order_time_mag;
    }

    /**
     * Persisting the new status matters because every edit guard reads SPUtils rather than
     * mAcceptOrderStatus.
     */
    @Override
    public void changeAcceptOrderStatusSuc(int status) {
        SPUtils.setInt(SpKeyConstant.getAcceptOrderStatus(), status);
        EventBus.getDefault().post(new CourseRefershDataEvent());
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("接单设置");
    }

    @Override
    public void initView() {
        mWeekList = new ArrayList();
        mWeekList = DateUtils.getWeekDayList();
        // Initial labels describe column 0 and the first band, matching the starting mWeekWhat = 0
        // and mDayWhat = 0.
        mTvDay.setText(DateUtils.formatDate(mWeekList.get(0), "EE") + "上午");
        mTvToday.setText(DateUtils.formatDate(mWeekList.get(0), "EE") + " (" + DateUtils.formatDate(mWeekList.get(0), "MM-dd") + ")");

        // Seven columns make grid position p land at column p % 7 and band p / 7, the mapping the
        // click handlers rely on.
        mRcvOrderTime.setLayoutManager(new GridLayoutManager(this, 7));
        mFreeTimeAdapter = new NewFreeTimeAdapter(R.layout.new_adapter_free_time);
        mRcvOrderTime.setAdapter(mFreeTimeAdapter);

        // The week header also uses a seven-column grid, so header position i lines up with grid
        // column i and with mWeekList.get(i).
        newFreeWeekAdapter = new NewFreeWeekAdapter(mContext);
        newFreeWeekAdapter.update(mWeekList);
        mRvWeek.setAdapter(newFreeWeekAdapter);
        mRvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRvDay.setAdapter(new NewFreeHourAdapter(mContext));
        mRvDay.setLayoutManager(new LinearLayoutManager(mContext));

        // Creates the three hour adapters and their selection lists, which bindEvent and
        // setSelfList use afterwards.
        initFreeHourRv();
        getMultiStateViewController().setEmptyTvText("暂时接单时间信息");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_order);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);

        initSwitchStatus();
        mSvAllowOrder.setOnBtnClickListener(new FdjSwitchView.OnBtnClickListener() {
            @Override
            public void onClick(boolean isOn) {
                // Status 3 snaps the switch back off and sends nothing; any other status sends 1
                // for on or 2 for off.
                if (mAcceptOrderStatus == 3) {
                    mSvAllowOrder.setBtnStatus(false);
                    return;
                }
                // mAcceptOrderStatus is not updated here; only SPUtils changes, and only when
                // changeAcceptOrderStatusSuc runs.
                mPresenter.changeAcceptOrderStatus(isOn ? 1 : 2);
            }
        });
        mDoubleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored status other than 1 (default 1) blocks editing and shows the
                // closed-orders toast instead.
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                // The dialog opens on the band currently selected (mDayWhat) and reports the
                // picked range as start and end strings.
                mDoubleTimeDialog = new DoubleTimeDialog(mContext, mDayWhat, new DoubleTimeView.OnTimePickerClickListener() {
                    @Override
                    public void positive(String startTime, String endTime) {
                        mTvTime.setText(startTime + "-" + endTime);
                        // The cell is rebuilt from the range. For example, column 3, band 1 gives
                        // 3 + 7 = 10; start "13:00" and end "16:00" give hours 13, 14 and 15,
                        // because the end hour is excluded.
                        final int position = mWeekWhat + mDayWhat * 7;
                        mFreeTimeAdapter.getData(position).getList().clear();
                        // Only the first two characters are parsed, so both strings must begin
                        // with a two-digit hour.
                        int startHour = Integer.parseInt(startTime.substring(0, 2));
                        int endHour = Integer.parseInt(endTime.substring(0, 2));
                        for (int i = startHour; i < endHour; i++) {
                            mFreeTimeAdapter.getData(position).getList().add(i);
                        }
                        mDoubleTimeDialog.dismiss();
                        // After the dialog closes, a 200 ms delayed task sends the whole schedule
                        // and resyncs the hour grids for this column's weekday (position % 7
                        // equals mWeekWhat).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendRequest(mFreeTimeAdapter.getData(position).getList().size());
                                checkDataOrderTime(DateUtils.formatDate(mWeekList.get(position % 7), "EE"));
                            }
                        }, 200);
                    }

                    @Override
                    public void passive() {
                        mDoubleTimeDialog.dismiss();
                    }
                });
                mDoubleTimeDialog.show();
            }
        });
    }

    //初始化按钮状态
    private void initSwitchStatus() {
        // Status 2 and any other value other than 1 both show the switch off; the toast warns
        // whenever it is not 1.
        mAcceptOrderStatus = SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1);
        if (mAcceptOrderStatus == 1) {
            mSvAllowOrder.setBtnStatus(true);
        } else if (mAcceptOrderStatus == 2) {
            mSvAllowOrder.setBtnStatus(false);
        } else {
            mSvAllowOrder.setBtnStatus(false);
        }
        if (mAcceptOrderStatus != 1) OrdersCloseStatesToast();
    }

    @Override
    public void initialize() {
        // The 21 empty cells must exist before the request, because getAcceptOrderTimeSuc adds
        // hours to mFreeTimeList by index.
        initAdapterData();//添加接口之前，初始化数据
        mPresenter.getAcceptOrderTime();
    }

    private void OrdersCloseStatesToast() {
        // The toast uses a custom layout and sits at the top centre, offset 192 dp down.
        if (mToast == null) {
            mToast = new Toast(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
            mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) LibCalcUtil.dp2px(mContext, 192));
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
        }
        mToast.show();
    }

    /**
     * Rebuilds the full weekly schedule from the 21 grid cells on every edit, so each request
     * carries all days, not just the changed cell.
     */
    public void sendRequest(int hourSize) {
        NewFreeTime newFreeTime = new NewFreeTime();
        ArrayList<Integer> mondayHours = new ArrayList<>();
        ArrayList<Integer> tuesdayHours = new ArrayList<>();
        ArrayList<Integer> wednesdayHours = new ArrayList<>();
        ArrayList<Integer> thursdayHours = new ArrayList<>();
        ArrayList<Integer> fridayHours = new ArrayList<>();
        ArrayList<Integer> saturdayHours = new ArrayList<>();
        ArrayList<Integer> sundayHours = new ArrayList<>();
        newFreeTime.set_$1(mondayHours);
        newFreeTime.set_$2(tuesdayHours);
        newFreeTime.set_$3(wednesdayHours);
        newFreeTime.set_$4(thursdayHours);
        newFreeTime.set_$5(fridayHours);
        newFreeTime.set_$6(saturdayHours);
        newFreeTime.set_$7(sundayHours);

        // Cells are walked in index order, so each weekday list gets its band 0 hours, then band
        // 1, then band 2, each in the order its cell holds them.
        for (int i = 0; i < mFreeTimeAdapter.getDataSize(); i++) {
            if (mFreeTimeAdapter.getData(i).getList().size() > 0) {
                // The column picks the date, and that date's weekday label decides which of the
                // seven lists receives the hours; a label matching none of the cases drops the
                // cell.
                int dayColumn = i % 7;
                String week = DateUtils.formatDate(mWeekList.get(dayColumn), "EE");
                //周一
                if (week.equals("周一") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$1().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }

                    //周二
                } else if (week.equals("周二") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$2().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                    //周三
                } else if (week.equals("周三") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$3().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                    //周四
                } else if (week.equals("周四") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$4().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                    //周五
                } else if (week.equals("周五") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$5().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                    //周六
                } else if (week.equals("周六") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$6().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                    //周日
                } else if (week.equals("周日") && mFreeTimeAdapter.getData(i).getList() != null) {
                    for (int j = 0; j < mFreeTimeAdapter.getData(i).getList().size(); j++) {
                        newFreeTime.get_$7().add(mFreeTimeAdapter.getData(i).getList().get(j));
                    }
                }
            }
        }
        // Kept so checkDataOrderTime reflects what was just sent without waiting for a reload.
        mNewFreeTime = newFreeTime;
        RequestBody request = Utils.getRequestBogy(newFreeTime);
        mPresenter.saveAcceptOrderTime(request);
    }

    @Override
    public void bindEvent() {
        // A tap on a grid cell selects both its weekday and its band, saves the current schedule
        // and loads that weekday into the hour grids.
        mFreeTimeAdapter.setmOnItemClickListener(new NewFreeTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int hourSize) {
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                //每行7格：列对应星期，行对应时段
                mWeekWhat = position % 7;
                // For example, position 15 gives column 1 and band 2, so the labels show the
                // second day with the third band.
                mDayWhat = position / 7;
                mTvToday.setText(DateUtils.formatDate(mWeekList.get(mWeekWhat), "EE") + " (" + DateUtils.formatDate(mWeekList.get(mWeekWhat), "MM-dd") + ")");
                String Strday = DateUtils.formatDate(mWeekList.get(mWeekWhat), "EE");
                // The band label and default hour text come from fixed tables indexed by band, so
                // mDayWhat must stay 0..2.
                String mDayPart = Constants.mDayParts[mDayWhat];
                String mHour2 = Constants.mHours2[mDayWhat];
                mTvDay.setText(Strday + mDayPart);
                mTvTime.setText(mHour2);
                sendRequest(hourSize);
                checkDataOrderTime(Strday);
            }
        });

        // A header tap changes only the column; the current band mDayWhat is kept, and no request
        // is sent.
        newFreeWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                mWeekWhat = position % 7;
                checkDataOrderTime(DateUtils.formatDate(adapter.getData().get(position), "EE"));
                mTvDay.setText(DateUtils.formatDate(adapter.getData().get(position), "EE") + Constants.mDayParts[mDayWhat]);
                mTvTime.setText(Constants.mHours2[mDayWhat]);
                mTvToday.setText(DateUtils.formatDate(adapter.getData().get(position), "EE") + " (" + DateUtils.formatDate(adapter.getData().get(position), "MM-dd") + ")");
            }

        });
        // Each hour grid passes its own band number (0, 1, 2) and its own selection list, so a tap
        // rewrites only that band's cell for the selected weekday.
        freeHourAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                hourAdapterItemClick(freeHourAdapter01, adapter, position, 0, selectHourDataList01);
            }
        });
        freeHourAdapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                hourAdapterItemClick(freeHourAdapter02, adapter, position, 1, selectHourDataList02);
            }
        });
        freeHourAdapter03.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPUtils.getInt(SpKeyConstant.getAcceptOrderStatus(), 1) != 1) {
                    OrdersCloseStatesToast();
                    return;
                }
                hourAdapterItemClick(freeHourAdapter03, adapter, position, 2, selectHourDataList03);
            }
        });
    }

    /**
     * Finds the hour list for the weekday label in mNewFreeTime and spreads it into the three hour
     * grids. It does nothing when mNewFreeTime is null, when the label matches no case, or when
     * that weekday's list is null.
     */
    public void checkDataOrderTime(String strDay) {
        if (mNewFreeTime != null) {
            switch (strDay) {
                case "周一": {//周一
                    if (mNewFreeTime.get_$1() != null) {
                        setSelfList(mNewFreeTime.get_$1());
                    }
                    break;
                }
                case "周二": {
                    if (mNewFreeTime.get_$2() != null) {
                        setSelfList(mNewFreeTime.get_$2());
                    }
                    break;
                }
                case "周三": {
                    if (mNewFreeTime.get_$3() != null) {
                        setSelfList(mNewFreeTime.get_$3());
                    }
                    break;
                }
                case "周四": {
                    if (mNewFreeTime.get_$4() != null) {
                        setSelfList(mNewFreeTime.get_$4());
                    }
                    break;
                }
                case "周五": {
                    if (mNewFreeTime.get_$5() != null) {
                        setSelfList(mNewFreeTime.get_$5());
                    }
                    break;
                }
                case "周六": {
                    if (mNewFreeTime.get_$6() != null) {
                        setSelfList(mNewFreeTime.get_$6());
                    }
                    break;
                }
                case "周日": {
                    if (mNewFreeTime.get_$7() != null) {
                        setSelfList(mNewFreeTime.get_$7());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void getAcceptOrderTimeSuc(NewFreeTime newFreeTime) {
        // Holds the seven weekday lists rotated so index i lines up with grid column i.
        List list = new ArrayList();
        if (newFreeTime == null) {
            // A null schedule still falls through to the enable check and refresh below, using the
            // empty cells from initAdapterData.
            showEmpty();
        } else {
            //获取后台数据，初始化数据
            mNewFreeTime = newFreeTime;
            // The hour grids start on column 0's weekday, matching the initial mWeekWhat of 0.
            checkDataOrderTime(DateUtils.formatDate(mWeekList.get(0), "EE"));
            // Rotation starts at the weekday of mWeekList.get(0). For example, if it is 周三, the
            // order is _$3, _$4, _$5, _$6, _$7, _$1, _$2, so column 0 gets Wednesday's hours.
            switch (DateUtils.formatDate(mWeekList.get(0), "EE")) {
                case "周一": {

                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    break;
                }
                case "周二": {

                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    break;
                }
                case "周三": {

                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    break;
                }
                case "周四": {

                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    break;
                }
                case "周五": {

                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    break;
                }
                case "周六": {

                    list.add(newFreeTime.get_$6());
                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    break;
                }
                case "周日": {

                    list.add(newFreeTime.get_$7());
                    list.add(newFreeTime.get_$1());
                    list.add(newFreeTime.get_$2());
                    list.add(newFreeTime.get_$3());
                    list.add(newFreeTime.get_$4());
                    list.add(newFreeTime.get_$5());
                    list.add(newFreeTime.get_$6());
                    break;
                }
            }

            // Sets the time label from column 0's hours; a null or empty list shows the default
            // "06:00-12:00".
            if (list.get(0) != null && !((List) list.get(0)).isEmpty()) {
                // With more than six hours, the label ends at the first hour after the last gap
                // found. For [6, 7, 8, 14, 15, 16, 17], the gap after 8 gives "6:00-9:00". When
                // there is no gap, the text is left as it was.
                if (((List) list.get(0)).size() > 6) {
                    for (int i = 0; i < ((List) list.get(0)).size(); i++) {
                        for (int j = 0; j < ((List) list.get(0)).size() - 1; j++) {
                            if (((Integer) ((List) list.get(0)).get(j)) + 1 < (Integer) ((List) list.get(0)).get(j + 1)) {
                                mTvTime.setText(((List) list.get(0)).get(0) + ":00-" + ((Integer) ((List) list.get(0)).get(j) + 1) + ":00");
                            }
                        }
                    }
                } else {
                    // With six hours or fewer, the label spans first to last + 1, so [8, 9, 10]
                    // gives "8:00-11:00" with no zero padding.
                    mTvTime.setText(((List) list.get(0)).get(0) + ":00-" + ((Integer) ((List) list.get(0)).get((((List) list.get(0)).size() - 1)) + 1) + ":00");
                }
            } else {
                mTvTime.setText("06:00-12:00");
            }
            //完成数据填充
            for (int i = 0; i < list.size(); i++) {
                // Each hour goes into the cell of its column and band: 6..11 into row 0, 12..17
                // into i + 7, 18..23 into i + 14. Hours below 6 or above 23 are skipped. Hours are
                // appended to the existing cell lists, not replacing them.
                for (int j = 0; list.get(i) != null && j < ((List) list.get(i)).size(); j++) {
                    if (list.get(i) != null && ((List) list.get(i)).get(j) != null) {
                        int index = (Integer) ((List) list.get(i)).get(j);
                        if (index > 5 && index < 12) {
                            mFreeTimeList.get(i).getList().add(index);
                        }
                        if (index > 11 && index < 18) {
                            mFreeTimeList.get(i + 7).getList().add(index);
                        }
                        if (index > 17 && index < 24) {
                            mFreeTimeList.get(i + 14).getList().add(index);
                        }
                    }
                }
            }
        }
        // The range picker is enabled only when cell 0 (the first column's first band) holds
        // hours; otherwise the label is greyed and its trailing icon changes.
        if (mFreeTimeList.get(0).getList() == null || mFreeTimeList.get(0).getList().size() <= 0) {
            mDoubleTime.setEnabled(false);
            mTvTime.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            mTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_more), null);
        } else {
            mDoubleTime.setEnabled(true);
            mTvTime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            mTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_into), null);
        }
        // Pushes the filled cells into the grid adapter in one refresh.
        mFreeTimeAdapter.refreshDatas(mFreeTimeList);
    }

    @Override
    public void saveAcceptOrderTimeSuc() {
        // Cell lists are changed in place before saving, so a full redraw shows the saved state.
        mFreeTimeAdapter.notifyDataSetChanged();
    }

    private void initAdapterData() {
        // Three bands by seven days gives 21 cells in row order, matching index = column + band *
        // 7; every cell starts with setNotEnable(false).
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 7; j++) {
                NewFreeDate newFreeDate = new NewFreeDate();
                newFreeDate.setNotEnable(false);
                mFreeTimeList.add(newFreeDate);
            }
        }
        mFreeTimeAdapter.refreshDatas(mFreeTimeList);
    }


    /**
     * Hours currently selected in each band for the shown weekday. The same list objects are
     * handed to the hour adapters and are cleared and refilled in place rather than replaced.
     */
    private List<Integer> selectHourDataList01;
    private List<Integer> selectHourDataList02;
    private List<Integer> selectHourDataList03;

    /**
     * Hours offered by each band's grid, from Utils.getHour with band numbers 1, 2 and 3.
     */
    private List<Integer> freeHourDataList01;
    private List<Integer> freeHourDataList02;
    private List<Integer> freeHourDataList03;

    @BindView(R.id.rv_free_time_01)
    RecyclerView mRvFreeTime01;
    @BindView(R.id.rv_free_time_02)
    RecyclerView mRvFreeTime02;
    @BindView(R.id.rv_free_time_03)
    RecyclerView mRvFreeTime03;


    private FreeHourAdapter freeHourAdapter01;
    private FreeHourAdapter freeHourAdapter02;
    private FreeHourAdapter freeHourAdapter03;

    private NewFreeWeekAdapter newFreeWeekAdapter;

    /**
     * Grid cell last rewritten by an hour-grid tap: mWeekWhat + band * 7.
     */
    private int weekPosition;


    @BindView(R.id.rv_week)
    RecyclerView mRvWeek;

    /**
     * Builds one selection list and one adapter per band. The six-column grids match the six-hour
     * ranges that setSelfList sorts hours into.
     */
    private void initFreeHourRv() {
        selectHourDataList01 = new ArrayList<>();
        selectHourDataList02 = new ArrayList<>();
        selectHourDataList03 = new ArrayList<>();

        freeHourDataList01 = Utils.getHour(1);
        freeHourAdapter01 = new FreeHourAdapter(mContext, selectHourDataList01);
        freeHourAdapter01.update(freeHourDataList01);
        mRvFreeTime01.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRvFreeTime01.setAdapter(freeHourAdapter01);

        freeHourDataList02 = Utils.getHour(2);
        freeHourAdapter02 = new FreeHourAdapter(mContext, selectHourDataList02);
        freeHourAdapter02.update(freeHourDataList02);
        mRvFreeTime02.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRvFreeTime02.setAdapter(freeHourAdapter02);

        freeHourDataList03 = Utils.getHour(3);
        freeHourAdapter03 = new FreeHourAdapter(mContext, selectHourDataList03);
        freeHourAdapter03.update(freeHourDataList03);
        mRvFreeTime03.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRvFreeTime03.setAdapter(freeHourAdapter03);
    }

    /**
     * @param hourAdapter      选中那个adapter
     * @param baseAdapter      点击事件所在的adapter
     * @param position         点击的位置
     * @param week             选中adapter的时段
     * @param selectHourList01 那个selectHourList
     */
    private void hourAdapterItemClick(FreeHourAdapter hourAdapter, BaseQuickAdapter baseAdapter, int position, int week,
                                      List<Integer> selectHourList01) {
        // The parameter named week is the band (0..2). For example, mWeekWhat 4 with band 2
        // addresses cell 18.
        weekPosition = mWeekWhat + week * 7;

        // A tapped hour already selected is removed and redrawn as unselected; otherwise it is
        // added and redrawn as selected, using a partial update payload.
        if (selectHourList01 != null && selectHourList01.contains(baseAdapter.getData().get(position))) {
            for (int i = 0; i < selectHourList01.size(); i++) {
                if (selectHourList01.get(i) == baseAdapter.getData().get(position)) {
                    selectHourList01.remove(i);
                }
            }
            hourAdapter.notifyItemChanged(position, "unselect");
        } else {
            selectHourList01.add((Integer) baseAdapter.getData().get(position));
            hourAdapter.notifyItemChanged(position, "select");
        }
        // The cell's hours are replaced with this band's selection, sorted ascending, so the cell
        // mirrors the hour grid exactly.
        mFreeTimeAdapter.getData(weekPosition).getList().clear();
        Collections.sort(selectHourList01);

        mFreeTimeAdapter.getData(weekPosition).getList().addAll(selectHourList01);
        // Every toggle sends the whole weekly schedule through sendRequest.
        sendRequest(mFreeTimeAdapter.getData(weekPosition).getList().size());
    }

    /**
     * Splits one weekday's hours into the three bands, 6..11, 12..17 and 18..23, and drops any
     * hour outside them. The previous selections are cleared first, so the grids show only this
     * weekday.
     */
    private void setSelfList(List<Integer> hours) {
        selectHourDataList01.clear();
        selectHourDataList02.clear();
        selectHourDataList03.clear();
        for (Integer hour : hours) {
            if (hour >= 6 && hour <= 11) {
                selectHourDataList01.add(hour);
            } else if (hour >= 12 && hour <= 17) {
                selectHourDataList02.add(hour);
            } else if (hour >= 18 && hour <= 23) {
                selectHourDataList03.add(hour);
            }
        }
        freeHourAdapter01.notifyDataSetChanged();
        freeHourAdapter02.notifyDataSetChanged();
        freeHourAdapter03.notifyDataSetChanged();
    }
}
