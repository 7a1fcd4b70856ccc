/*
 * Shows a teacher's course schedule as a month calendar with days colored by course status, above
 * a paged list of the courses on the selected day. Pull-to-refresh, visibility changes, date taps
 * and load-more all ask the presenter's getCourseList for the day range held in
 * mStartTime/mEndTime and the page in mPage. Results return through getCourseListSuc, which
 * switches between the list and an empty panel and advances mPage. onResume asks for month dates,
 * and getCourseMonthDatasSuc rebuilds every calendar decorator from them. Requests go out only if
 * the user passes the official/review check or the host NewMainActivity reports a teacher state of
 * 13.
 */
package com.lorrebex.app.teacher.fragment.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.info.MineCourseDetailActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.student.MentorActivity;
import com.lorrebex.app.teacher.adapter.course.CourseSingleAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.mvp.contract.course.ScheduleContract;
import com.lorrebex.app.teacher.mvp.presenter.course.SchedulePresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.MaterialCalendarView;
import com.lorrebex.app.teacher.widget.materialcalendarview.OnDateSelectedListener;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.EventDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.MySelectorDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.SelectDayDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.ToDayDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.format.DateFormatTitleFormatter;
import com.lorrebex.app.teacher.widget.materialcalendarview.format.TitleFormatter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleFragment extends BaseMvpFragment<SchedulePresenter> implements ScheduleContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * One shared formatter for the calendar's month title; being stateless enough to be static, it
     * serves every instance of the fragment.
     */
    private static final TitleFormatter DEFAULT_TITLE_FROMAT = new DateFormatTitleFormatter();

    @BindView(R.id.srl_course_list)
    SwipeRefreshLayoutEx mSrlCourseList;
    @BindView(R.id.mcv)
    MaterialCalendarView mMcv;
    @BindView(R.id.rl_no_wait_course)
    RelativeLayout mRlNoWaitCourse;
    @BindView(R.id.rl_goto_mentor)
    View mGotoMentor;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    @BindView(R.id.rl_course_list)
    RelativeLayout mRlCourseList;
    @BindView(R.id.ll_out_view)
    LinearLayout mOutView;
    private DefaultLoadmoreView mDefaultLoadmoreView;
    private View mHeadView;
    private CourseSingleAdapter mCourseAdapter;

    /**
     * Bounds of the queried day, built as the day's date string plus " 00:00:00" and " 23:59:00";
     * set in initialize and on each date tap, and reused by every page request for that day.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Next page to request, starting at 1; reset to 1 on refresh and on a date change, and
     * incremented in getCourseListSuc only when a full page arrives.
     */
    private int mPage = 1;
    private Date mTime;
    private CalendarDay mCurrentSelectDay;
    /**
     * Days from today onward that have not-started courses; drawn in blue and redrawn on every
     * date tap.
     */
    List<CalendarDay> mCalendarDays = new ArrayList<>();

    /**
     * Past days per status, refilled from month data; only days before today are kept in these
     * three lists.
     */
    List<CalendarDay> unFinished = new ArrayList<>();
    List<CalendarDay> finished = new ArrayList<>();
    List<CalendarDay> notStarted = new ArrayList<>();


    /**
     * Factory that stores the given string in the arguments under the key "TRANSMIT".
     */
    public static ScheduleFragment getInstance(String transmit) {
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT", transmit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SchedulePresenter initPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_schedule;
    }

    @Override
    public void initView() {

        mMcv.setLeftArrowMask(null);
        mMcv.setRightArrowMask(null);
        mMcv.setTitleFormatter(DEFAULT_TITLE_FROMAT);

        LinearLayoutManager manager;
        manager = new LinearLayoutManager(mContext);

        mRvCourseList.setLayoutManager(manager);

        mDefaultLoadmoreView = new DefaultLoadmoreView(mContext);
        mCourseAdapter = new CourseSingleAdapter(R.layout.adatper_course_list);
        // Inflated against the list without attaching, so it gets RecyclerView layout params; its
        // total-count text is rewritten in getCourseListSuc, and its presence shifts item
        // positions by one.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.head_schedule_title, mRvCourseList, false);
        mCourseAdapter.setHeadView(mHeadView);

        mRvCourseList.setAdapter(mCourseAdapter);

        // The footer is the load-more view whose normal and no-more states are switched in
        // scrollListener.loadMore.
        mCourseAdapter.setFootView(mDefaultLoadmoreView.getView());


        // Empty state shown by showEmpty when refreshDate finds the user fails the access check.
        getMultiStateViewController().setEmptyTvText("暂时没有课程");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_lesson);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    /**
     * Runs on every visibility change in either direction, so each switch reloads the current day;
     * before the views are bound, refresh returns early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refresh();
    }

    /**
     * Posting defers the work until the layout can show the spinner; the second null check covers
     * the views being unbound between post and run.
     */
    private void refresh() {
        if (mSrlCourseList == null) {
            return;
        }
        mSrlCourseList.post(new Runnable() {
            @Override
            public void run() {
                if (mSrlCourseList != null) {
                    mSrlCourseList.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void initialize() {

        // Start with today's range so the first refresh, before any tap, loads today's courses.
        mStartTime = Utils.getDateString(new Date())+" 00:00:00";
        mEndTime = Utils.getDateString(new Date())+" 23:59:00";
        mCurrentSelectDay = CalendarDay.today();
        refresh();
    }

    @Override
    public void bindEvent() {

        mCourseAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position counts the header view
                bundle.putInt("MINE_COURSE_DETAIL_ID", ((CourseListSingleBean) mCourseAdapter.getData(position - 1)).getId());
                mActivity.goToActivity(MineCourseDetailActivity.class, bundle);
            }
        });
        mSrlCourseList.setOnRefreshListener(this);
        mRvCourseList.addOnScrollListener(scrollListener);
        // Runs after the adapter and listeners are set, since the date listener issues requests
        // through the same paging state.
        initMateriaCalendar();

    }

    private void initMateriaCalendar() {


        // Base selection and today decorators; getCourseMonthDatasSuc re-adds these same two after
        // clearing all decorators.
        mMcv.addDecorators(
                new MySelectorDecorator(mContext),
                new ToDayDecorator(mContext)
        );


        // Today is selected before the listener is attached, so this selection sends no request;
        // the refresh from initialize loads today instead.
        mMcv.setSelectedDate(CalendarDay.today());
        mMcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                // Decorators added on a tap stay until the next getCourseMonthDatasSuc removes all
                // decorators.
                mMcv.addDecorator(new EventDecorator(mContext, getResources().getColor(R.color.blue), mCalendarDays));

                // Today gets the selected-today text style plus SelectDayDecorator; any other date
                // gives today back its unselected style.
                if (date.equals(CalendarDay.today())) {
                    mMcv.setTodayDateTextAppearance(R.style.TodaySelectTextAppearance);
                    mMcv.addDecorator(new SelectDayDecorator(mContext, date));
                } else {
                    mMcv.setTodayDateTextAppearance(R.style.TodayNotSelectTextAppearance);
                }

                Calendar calendar = date.getCalendar();
                mTime = calendar.getTime();
                mStartTime = Utils.getDateString(mTime) + " 00:00:00";
                mEndTime = Utils.getDateString(mTime) + " 23:59:00";
                // A new day starts at page 1, and the request passes isRefresh true so the
                // adapter's data is replaced, not appended.
                mPage = 1;
                mCurrentSelectDay = date;
                // Same access check as refreshDate, but when it fails here the views are left as
                // they are.
                if ((DataUtils.isOfficialUser() && DataUtils.isReviewSucUser()) || ((NewMainActivity) mActivity).getBasicInfoInputState().getTeacherState() == 13) {
                    // Page size 10; getCourseListSuc compares the returned record count with the
                    // bean's size to decide whether more pages exist.
                    mPresenter.getCourseList(mPage, 10, mStartTime, mEndTime, true);
                }

            }
        });
    }


    @Override
    public void getCourseListSuc(CourselistBean bean, boolean isRefresh) {
        if (bean == null) {
            return;
        }

        ((TextView) mHeadView.findViewById(R.id.tv_course_list_total_num)).setText("课程列表 (" + bean.getTotal() + ")");
        List<CourseListSingleBean> records = bean.getRecords();
        // With no records, a page above 1 means the day's list is exhausted, so the list stays and
        // load-more is turned off; page 1 means the day has no courses, so the empty panel shows,
        // with the mentor link only for today or later days.
        if (records.size() == 0) {
            if (mPage != 1) {
                mCourseAdapter.setEnableLoadMore(false);
                mRlCourseList.setVisibility(View.VISIBLE);
                mRlNoWaitCourse.setVisibility(View.GONE);
            } else {
                mRlCourseList.setVisibility(View.GONE);
                mRlNoWaitCourse.setVisibility(View.VISIBLE);
                if (!mCurrentSelectDay.isBefore(CalendarDay.today())) {
                     mGotoMentor.setVisibility(View.VISIBLE);
                } else {
                    mGotoMentor.setVisibility(View.GONE);
                }
            }
        } else {
            mRlCourseList.setVisibility(View.VISIBLE);
            mRlNoWaitCourse.setVisibility(View.GONE);

            showContent();
            // A full page means more may follow: with size 10, ten records on page 1 move mPage to
            // 2 and enable load-more, while seven records disable it and leave mPage unchanged.
            if (bean.getSize() == records.size()) {
                mPage++;
                mCourseAdapter.setEnableLoadMore(true);
            } else {
                mCourseAdapter.setEnableLoadMore(false);
            }

            // Refreshes replace the adapter data; page loads append to it.
            if (isRefresh) {
                mCourseAdapter.refreshDatas(records);
            } else {
                mCourseAdapter.appendDatas(records);
            }


        }

        // Ends whichever indicator started this request: the swipe spinner for refreshes, the
        // scroll listener's loading state for page loads.
        if (isRefresh) {
            mSrlCourseList.setRefreshing(false);
        } else {
            scrollListener.finished();
        }

    }

    /**
     * Rebuilds all calendar decorators from lists of date strings keyed "finished", "notStarted"
     * and "unFinished". When the map is non-empty, all three keys must be present, because each
     * list is iterated without a null check. A null or empty map leaves the calendar unchanged.
     */
    @Override
    public void getCourseMonthDatasSuc(HashMap<String, List<String>> map) {
        if (map != null) {
            if (map.size() > 0) {
                finished.clear();
                notStarted.clear();
                unFinished.clear();
                mCalendarDays.clear();
                // Clearing first and re-adding the base decorators keeps repeated onResume calls
                // from stacking status marks.
                mMcv.removeDecorators();
                mMcv.addDecorators(new MySelectorDecorator(mContext), new ToDayDecorator(mContext));
                List<String> finishedList = map.get("finished");

                // Only past finished days are marked, in default_color_d.
                for (String data : finishedList) {
                    CalendarDay calendarDay = CalendarDay.from(Utils.getStrToDate(data));
                    if (calendarDay.isBefore(CalendarDay.today())) {
                        finished.add(calendarDay);
                    }
                }
                mMcv.addDecorator(new EventDecorator(mContext, getResources().getColor(R.color.default_color_d), finished));


                List<String> notStartedList = map.get("notStarted");

                // Not-started days split on today: if today is the 10th, a date on the 9th goes to
                // notStarted (c_f26355), while the 10th or the 12th goes to mCalendarDays (blue).
                for (String data : notStartedList) {
                    CalendarDay calendarDay = CalendarDay.from(Utils.getStrToDate(data));
                    if (calendarDay.isBefore(CalendarDay.today())) {
                        notStarted.add(calendarDay);
                    } else {
                        mCalendarDays.add(calendarDay);
                    }
                }
                mMcv.addDecorator(new EventDecorator(mContext, getResources().getColor(R.color.c_f26355), notStarted));

                List<String> unFinishedList = map.get("unFinished");
                // Past unfinished days share the c_f26355 color with past not-started days.
                for (String data : unFinishedList) {
                    CalendarDay calendarDay = CalendarDay.from(Utils.getStrToDate(data));
                    if (calendarDay.isBefore(CalendarDay.today())) {
                        unFinished.add(calendarDay);
                    }
                }
                mMcv.addDecorator(new EventDecorator(mContext, getResources().getColor(R.color.c_f26355), unFinished));

                mMcv.addDecorator(new EventDecorator(mContext, getResources().getColor(R.color.blue), mCalendarDays));

                // If today has upcoming courses, it also gets the selected-day decoration.
                if (mCalendarDays.contains(CalendarDay.today())) {
                    mMcv.addDecorator(new SelectDayDecorator(mContext, CalendarDay.today()));
                }
            }
        }
    }

    /**
     * The presenter can call this to stop the swipe spinner without delivering a result.
     */
    @Override
    public void hideLoadingProgress() {
        mSrlCourseList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        refreshDate(true);
    }

    /**
     * true starts again at page 1 and replaces the list; false requests the current mPage, already
     * advanced by the last full page, and appends.
     */
    private void refreshDate(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        if ((DataUtils.isOfficialUser() && DataUtils.isReviewSucUser()) || ((NewMainActivity) mActivity).getBasicInfoInputState().getTeacherState() == 13) {
            mPresenter.getCourseList(mPage, 10, mStartTime, mEndTime, isRefresh);
        } else {
            hideLoadingProgress();
            showEmpty();
        }
    }

    /**
     * Month dates are fetched on every resume, so the calendar marks change after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCourseMonthDates();
    }

    /**
     * The binding class routes clicks here through a debouncing listener.
     */
    @OnClick(R.id.rl_goto_mentor)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goto_mentor:
                mActivity.goToActivity(MentorActivity.class);
                break;
        }
    }

    /**
     * Only loadMore does work; pull-to-refresh goes through the SwipeRefreshLayout listener
     * instead. When no more pages are enabled, loadMore shows the no-more footer if the adapter
     * asks for it and calls finished so the listener leaves its loading state.
     */
    public RecyclerScrollListner scrollListener = new RecyclerScrollListner() {
        @Override
        public void refresh() {
        }

        @Override
        public void loadMore() {
            if (mCourseAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshDate(false);
            } else {
                if (mCourseAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }
        }
    };
}
