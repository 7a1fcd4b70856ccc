/*
 * Hosts the course tabs, with eight titles paired by index with eight category codes. Page 0 is a
 * ScheduleFragment and every other page is a MineCourseFragment for its category. Selecting a tab
 * only sends an analytics event. Over the event bus it switches to the "init" or "comment" page on
 * request, then asks that page to reload through a delayed sticky event. It also turns the course
 * counts posted by MineCourseFragment into dots on tabs 2 to 4. When it is unhidden, it runs
 * account-state checks through the hosting NewMainActivity.
 */
package com.lorrebex.app.teacher.fragment.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.student.MentorActivity;
import com.lorrebex.app.teacher.base.BaseViewPagerFragment;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.eventbus.course.CourseCountEvent;
import com.lorrebex.app.teacher.eventbus.course.CourseRefreshEvent;
import com.lorrebex.app.teacher.eventbus.main.GoToSubTabEvent;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseViewPagerFragment {

    @BindView(R.id.back_top_bar)
    RelativeLayout mBackTopBar;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.view_status_bar)
    View mView;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    private ArrayList<Fragment> mMFragments;
    private List<StageBean> mStageCountList;
    /**
     * Index-aligned with mCategorys: tab i shows mTitles[i] and hosts the page for mCategorys[i].
     * Reordering either array breaks the hard-coded indices 2, 3 and 4 used in gototab and
     * onMessageEvent.
     */
    private String[] mTitles = {"课程表", "今日课程", "未开始", "进行中", "待评价", "已完成", "已取消", "全部"};
    /**
     * Values equal MineCourseFragment's constants so that onTabSelect can switch on them; position
     * 6 holds "invalid", which matches MineCourseFragment.CANCEL.
     */
    private String[] mCategorys = {"schedule", "today", "init", "ongoing", "comment", "finish", "invalid", "all"};

    @Override
    public String[] setTitles() {
        return mTitles;
    }

    /**
     * Stores transmit in the argument bundle under "TRANSMIT", which Android keeps when the
     * fragment is re-created.
     */
    public static CourseFragment getInstance(String transmit) {
        CourseFragment sf = new CourseFragment();
        Bundle b = new Bundle();
        b.putString("TRANSMIT", transmit);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Registration happens before any view exists. GoToSubTabEvent and CourseCountEvent are then
     * delivered from creation until onDestroy, including while the fragment is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStl.setTabSpaceEqual(false);
        mStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes mCategorys, so tapping position 6 yields "invalid" and lands in
                // the CANCEL case. Each case sends one custom analytics event whose value is the
                // tab's title. No case changes the page.
                switch (mCategorys[position]) {
                    case MineCourseFragment.SCHEDULE:
                        //课程表
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_class_schedule", "课程表");
                        break;
                    case MineCourseFragment.TODAY:
                        //今日课程
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_today_course", "今日课程");
                        break;
                    case MineCourseFragment.INIT:
                        //未开始
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_not_start", "未开始");
                        break;
                    case MineCourseFragment.ONGOING:
                        //进行中
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_ing", "进行中");
                        break;
                    case MineCourseFragment.COMMENT:
                        //待评价
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_comment", "待评价");
                        break;
                    case MineCourseFragment.FINISH:
                        //已完成
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_finished", "已完成");
                        break;
                    case MineCourseFragment.CANCEL:
                        //已取消
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_cancle", "已取消");
                        break;
                    case MineCourseFragment.ALL:
                        //全部
                        TencentMTAUtils.trackCustomKVEvent(mContext, "th_course_all", "全部");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Builds a new list on each call. i = 0 gets a ScheduleFragment with an empty argument, and
     * every other i gets a MineCourseFragment for mCategorys[i]; for example, i = 4 gives the
     * "comment" page.
     */
    @Override
    public ArrayList<Fragment> setFragments() {
        mMFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mMFragments.add(ScheduleFragment.getInstance(""));
            } else {
                mMFragments.add(MineCourseFragment.getInstance(mCategorys[i]));
            }
        }
        return mMFragments;
    }

    /**
     * Only "init" (index 2) and "comment" (index 4) move the pager. Any other type keeps the
     * current page but still posts the refresh below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gototab(GoToSubTabEvent event) {
        if ("init".equals(event.getType())) {
            setCurrentViewPage(2);
        } else if ("comment".equals(event.getType())) {
            setCurrentViewPage(4);
        }
        // Posted sticky 200 ms after the page switch. Because MineCourseFragment.onrefresh is a
        // sticky subscriber, a page that registers after the post still receives it, and only the
        // page whose category equals the type reloads.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().postSticky(new CourseRefreshEvent(event.getType()));
            }

        }, 200);


    }

    @Override
    public void initialize() {
        // Setting the limit to the tab count keeps every page alive off-screen, so each
        // MineCourseFragment stays registered for bus events while another tab is shown.
        mVp.setOffscreenPageLimit(mTitles.length);
    }

    /**
     * Acts only when the fragment becomes visible, and assumes the host is NewMainActivity; any
     * other host makes the casts throw ClassCastException. If the review has not passed, it
     * re-checks the review state unless the basic info is null or its teacher state is 13. If the
     * review passed but the user is not official, it fetches trace info. Otherwise it consults the
     * stored evaluation status.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!DataUtils.isReviewSucUser()) {//审核未通过
                NewMainActivity mActivity = (NewMainActivity) this.mActivity;
                if (mActivity.getBasicInfoInputState() != null
                        && mActivity.getBasicInfoInputState().getTeacherState() != 13) {
                    mActivity.getPresenter().checkReviewState(mActivity.getBasicInfoInputState(), true);
                }
            } else if (!DataUtils.isOfficialUser()) {//未成为正式老师
                NewMainActivity activity = (NewMainActivity) mActivity;
                activity.getPresenter().getTraceInfo();
            } else {
                // Defaults to 1 when nothing is stored, so only an explicit 0 leads to the
                // protocol dialog or the evaluation check; any other value shows the content.
                int id = SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 1);
                if (id == 0) {//评估失败
                    //协议状态
                    if (!DataUtils.isProtocolUser()) {
                        ((NewMainActivity) mContext).protocolDialog();
                    } else {
                        NewMainActivity activity = (NewMainActivity) mActivity;
                        activity.getPresenter().checkEvaluationed(0);
                    }
                } else {
                    showContent();

                }
            }
        }
    }

    /**
     * Each count above zero shows a dot on its tab, and a zero count hides the tab's mark: init
     * lessons use tab 2, in-progress lessons tab 3, uncommented lessons tab 4. For example, counts
     * of 3, 0 and 1 show dots on tabs 2 and 4. A null response leaves all tabs unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseCountEvent event) {
        CourseCountResponse courseCountResponse = event.courseCountResponse;
        if (courseCountResponse != null) {
            if (courseCountResponse.getInitLessonTotal() > 0) {
                mStl.showDot(2);
            } else {
                mStl.hideMsg(2);
            }
            if (courseCountResponse.getProcessLessonTotal() > 0) {
                mStl.showDot(3);
            } else {
                mStl.hideMsg(3);
            }
            if (courseCountResponse.getUnCommentLessonTotal() > 0) {
                mStl.showDot(4);
            } else {
                mStl.hideMsg(4);

            }
        }

    }

    /**
     * The back button is hidden, and the right-hand text works as a button that opens
     * MentorActivity.
     */
    @Override
    public void initTitleBar() {
        setStatusBarHeight(mView);
        mBackTopBar.setVisibility(View.GONE);
        mTextTopBar.setText("我的课程");
        mTextTopBar.setTextSize(18);
        mTextTopBar.setTextColor(getResources().getColor(R.color.default_color_3));
        mTextRightTopBar.setText("教学计划");
        mTextRightTopBar.setTextSize(14);
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.blue));
        mTextRightTopBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.goToActivity(MentorActivity.class);
            }
        });
    }

    /**
     * Pairs with the register call in onCreate; without it, the bus would keep a reference to the
     * destroyed fragment and keep delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
