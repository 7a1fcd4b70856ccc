/*
 * Lets a teacher book a one-hour trial lecture. initialize builds the seven days starting tomorrow
 * and loads the first day's free hours. A tap on a day reloads the hour grid through the
 * presenter, and a tap on an hour records its start hour. The submit button posts the chosen day,
 * weekday and hour; success notifies the main screen and closes the screen. mDatePosition and
 * mSelectHour are the shared state, and every reload clears the hour, so a booking always pairs
 * the day shown with an hour picked on it.
 */
package com.lorrebex.app.teacher.activity.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.home.AppointRehearsalAdapter;
import com.lorrebex.app.teacher.adapter.user.ForeignHelpWeekAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.TrialTimeBean;
import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;
import com.lorrebex.app.teacher.bean.user.DateBean;
import com.lorrebex.app.teacher.eventbus.main.RefershTraceInfoDataEvent;
import com.lorrebex.app.teacher.mvp.contract.home.AppointRehearsalContract;
import com.lorrebex.app.teacher.mvp.presenter.home.AppointRehearsalPresenter;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 预约试讲: the next seven days on top, the chosen day's hours 8:00 to 23:00 below (hours the
 * server does not offer are disabled); one hour is picked and booked.
 */
public class AppointRehearsalActivity extends BaseMvpActivity<AppointRehearsalPresenter> implements AppointRehearsalContract.View {

    /**
     * Also the column count of the date grid, so all seven days sit in one row.
     */
    private static final int DAYS = 7;
    /**
     * Hour of the first slot: slot position p starts at FIRST_HOUR + p, so position 0 is 8:00 and
     * position 14 is 22:00.
     */
    private static final int FIRST_HOUR = 8;
    /**
     * Indexed by weekday minus one, so Monday (1) maps to index 0.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private RecyclerView mRvDate;
    private RecyclerView mRvTime;
    private RoundLoadingView mBtnSubmit;
    private ForeignHelpWeekAdapter mDateAdapter;
    private AppointRehearsalAdapter mTimeAdapter;
    // The days offered, from tomorrow on, as "yyyy-MM-dd", and their weekdays (1 Monday .. 7 Sunday).
    private final List<String> mDates = new ArrayList<>();
    private final List<Integer> mWeeks = new ArrayList<>();
    /**
     * Index into mDates and mWeeks of the chosen day; it is 0, tomorrow, until a day is tapped.
     */
    private int mDatePosition;
    // Start hour of the chosen slot, -1 while none is chosen.
    private int mSelectHour = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_appoint_rehearsal;
    }

    @Override
    protected AppointRehearsalPresenter initPresenter() {
        return new AppointRehearsalPresenter(this);
    }

    @Override
    protected View initOutView() {
        return findViewById(R.id.rl_out_view);
    }

    @Override
    public void initView() {
        mRvDate = findViewById(R.id.rv_appoint_rehearsal_date);
        mRvTime = findViewById(R.id.rv_appoint_rehearsal_time);
        mBtnSubmit = findViewById(R.id.btn_appoint_rehearsal_submit);
        mRvDate.setLayoutManager(new GridLayoutManager(this, DAYS));
        mDateAdapter = new ForeignHelpWeekAdapter(R.layout.adapter_foreign_date);
        mRvDate.setAdapter(mDateAdapter);
        // Three columns, so the fifteen hour slots fill five rows.
        mRvTime.setLayoutManager(new GridLayoutManager(this, 3));
        mTimeAdapter = new AppointRehearsalAdapter(R.layout.adapter_free_time);
        mRvTime.setAdapter(mTimeAdapter);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("预约试讲");
    }

    @Override
    public void bindEvent() {
        mDateAdapter.setOnItemClickListener(new ForeignHelpWeekAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mDatePosition = position;
                loadTimes();
            }
        });
        mTimeAdapter.setmOnItemClickListener(new AppointRehearsalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mSelectHour = FIRST_HOUR + position;
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initialize() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat showFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        List<DateBean> dateBeans = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            // Adding a day before reading the date makes the first entry tomorrow and the last one
            // seven days ahead; in the weekday formula below, Sunday (1) gives (1 + 5) % 7 + 1 = 7
            // and Monday (2) gives 7 % 7 + 1 = 1.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // Calendar counts Sunday as 1; here Monday is 1 and Sunday 7.
            int week = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            mDates.add(dateFormat.format(calendar.getTime()));
            mWeeks.add(week);
            DateBean dateBean = new DateBean();
            // The label stacks the weekday name over the MM-dd day.
            dateBean.setWeek(WEEK_NAMES[week - 1] + "\n" + showFormat.format(calendar.getTime()));
            dateBeans.add(dateBean);
        }
        mDateAdapter.refreshDatas(dateBeans);
        loadTimes();
    }

    private void loadTimes() {
        // The selection is cleared before the request, so an hour picked for the previous day can
        // never be submitted with the new date.
        mSelectHour = -1;
        mTimeAdapter.setSelectPosition(-1);
        showLoading();
        mPresenter.getSpaceTime(mDates.get(mDatePosition), mWeeks.get(mDatePosition));
    }

    @Override
    protected void onClickErrorViewBtn() {
        loadTimes();
    }

    @Override
    protected void onClickNoNetViewBtn() {
        loadTimes();
    }

    @Override
    public void getSpaceTimeSuc(TrialTimeBean bean) {
        showContent();
        // A null answer becomes an empty bean, so the grid is still rebuilt with all fifteen
        // slots.
        if (bean == null) {
            bean = new TrialTimeBean();
        }
        // Position i in this array is the slot starting at FIRST_HOUR + i; a false entry is shown
        // disabled.
        boolean[] free = {bean.isPeriod8(), bean.isPeriod9(), bean.isPeriod10(), bean.isPeriod11(),
                bean.isPeriod12(), bean.isPeriod13(), bean.isPeriod14(), bean.isPeriod15(),
                bean.isPeriod16(), bean.isPeriod17(), bean.isPeriod18(), bean.isPeriod19(),
                bean.isPeriod20(), bean.isPeriod21(), bean.isPeriod22()};
        List<ForeignHelpTimeBean> times = new ArrayList<>();
        for (int i = 0; i < free.length; i++) {
            int hour = FIRST_HOUR + i;
            ForeignHelpTimeBean time = new ForeignHelpTimeBean();
            // For i = 0 the slot reads 8:00-9:00 with typical value 8; for i = 14 it reads
            // 22:00-23:00.
            time.setShowText(hour + ":00-" + (hour + 1) + ":00");
            time.setTypicalValue(String.valueOf(hour));
            time.setNotEnable(!free[i]);
            times.add(time);
        }
        mTimeAdapter.refreshDatas(times);
    }

    private void submit() {
        // Blocks submitting before an hour is chosen, or right after a day change has reset the
        // hour to -1.
        if (mSelectHour < 0) {
            showToast("请选择试讲时间");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("date", mDates.get(mDatePosition));
        body.put("week", mWeeks.get(mDatePosition));
        // The hour goes as text, e.g. "14" for the 14:00-15:00 slot.
        body.put("time", String.valueOf(mSelectHour));
        mBtnSubmit.setLoading(true);
        mPresenter.addSpaceTime(Utils.getRequestBogy(body));
    }

    @Override
    public void hideLoadingProgress() {
        // Stops the button's spinner that submit started.
        mBtnSubmit.setLoading(false);
    }

    @Override
    public void addSpaceTimeSuc() {
        mBtnSubmit.setLoading(false);
        showToast("预约成功");
        // The main screen reloads the review state, which now shows the booked rehearsal.
        EventBus.getDefault().post(new RefershTraceInfoDataEvent());
        finish();
    }
}
