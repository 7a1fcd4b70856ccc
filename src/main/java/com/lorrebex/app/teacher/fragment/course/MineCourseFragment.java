/*
 * Shows a paged list of courses for one category code taken from the arguments. The list is loaded
 * through MineCoursePersenter and shown by CourseAdapter, and tapping a row opens
 * MineCourseDetailActivity with that course's id. Pages other than "today" skip the load on entry
 * and load the first time they become visible. Bus events either reload the list at once or mark
 * it for a later reload. Each refreshData call also requests the unfinished-course counts, which
 * are re-posted as CourseCountEvent.
 */
package com.lorrebex.app.teacher.fragment.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.info.MineCourseDetailActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.adapter.course.CourseAdapter;
import com.lorrebex.app.teacher.base.BaseRecyclerViewFragment;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.eventbus.course.CourseCountEvent;
import com.lorrebex.app.teacher.eventbus.course.CourseListEvent;
import com.lorrebex.app.teacher.eventbus.course.CourseRefreshEvent;
import com.lorrebex.app.teacher.eventbus.course.DelateRefreshCourseEvent;
import com.lorrebex.app.teacher.eventbus.teacher.UserCenterEvent;
import com.lorrebex.app.teacher.mvp.contract.course.MineCourseContract;
import com.lorrebex.app.teacher.mvp.presenter.course.MineCoursePersenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.fudaojunlib.adapter.BaseAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCourseFragment extends BaseRecyclerViewFragment<MineCoursePersenter> implements MineCourseContract.View {
    /**
     * Category codes handed to the presenter. CourseFragment builds its tabs from the same
     * strings, and CANCEL's value is "invalid".
     */
    public static final String SCHEDULE = "schedule";
    public static final String TODAY = "today";
    public static final String INIT = "init";
    public static final String ONGOING = "ongoing";
    public static final String COMMENT = "comment";
    public static final String FINISH = "finish";
    public static final String CANCEL = "invalid";
    public static final String ALL = "all";
    private static final String COURSE_TYPE = "course_type";
    private CourseAdapter mCourseAdapter;
    private String mCategory = "today";
    /**
     * Next page to request. It is reset to 1 on a full refresh and advanced only when a full page
     * arrives; for example, a size of 10 with 10 records moves it to 2.
     */
    private int mPage = 1;
    /**
     * Stays true until a refresh has run, so becoming visible triggers the first load only once.
     */
    private boolean mFirstRefresh = true;
    /**
     * Set by setAdapter, so setUserVisibleHint does not refresh before the list exists.
     */
    private boolean mInited;
    /**
     * Marks a refresh that was deferred while the page was hidden or requested through
     * setmNeedRefresh; refresh clears it.
     */
    private boolean mNeedRefresh;
    private boolean mIsVisibleToUser;


    public static MineCourseFragment getInstance(String category) {
        MineCourseFragment sf = new MineCourseFragment();
        Bundle b = new Bundle();
        b.putString(COURSE_TYPE, category);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected BaseAdapter setAdapter() {
        mCourseAdapter = new CourseAdapter(R.layout.adatper_mine_course);
        mCourseAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                b.putInt("MINE_COURSE_DETAIL_ID", mCourseAdapter.getData(position).getId());
                mActivity.goToActivity(MineCourseDetailActivity.class, b);
            }
        });
        mInited = true;
        return mCourseAdapter;
    }

    @Override
    protected void init() {
        getMultiStateViewController().setEmptyTvText("暂时没有课程");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_lesson);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    /**
     * When b is true the list reloads from page 1; when false, mPage is fetched for load-more. A
     * user who is not both official and review-passed gets the empty view and no list request,
     * unless the teacher state is 13. The count request runs in every case.
     */
    @Override
    protected void refreshData(boolean b) {
        if (b) {
            mPage = 1;
        }
        if ((!DataUtils.isOfficialUser() || !DataUtils.isReviewSucUser())
                && ((NewMainActivity) mActivity).getBasicInfoInputState().getTeacherState() != 13) {
            hideLoadingProgress();
            showEmpty();
        } else {
            mPresenter.getCourseList(mPage, mCategory, b);

        }
        mPresenter.getUnfinishCourseCount();
    }

    @Override
    protected MineCoursePersenter initPresenter() {
        return new MineCoursePersenter(this);
    }

    /**
     * Needs the bundle from getInstance, because getArguments() is read without a null check. A
     * non-today page that is neither visible nor flagged turns off the load on entry and waits for
     * setUserVisibleHint.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mCategory = getArguments().getString(COURSE_TYPE);
        if (!TODAY.equals(mCategory) && !mNeedRefresh && !getUserVisibleHint()) {
            setRefreshWhenEnter(false);
        }
    }

    public void setmNeedRefresh(boolean mNeedRefresh) {
        this.mNeedRefresh = mNeedRefresh;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LibUtils.myLog("setUserVisibleHint");
        mIsVisibleToUser = isVisibleToUser;
        // Refreshes the first time a non-today page becomes visible after setup, for example when
        // the "init" tab is opened. A pending mNeedRefresh forces a refresh on any call, even when
        // the page is being hidden.
        if ((isVisibleToUser && mInited && mFirstRefresh && !mCategory.equals(TODAY)) || mNeedRefresh) {
            refresh();
        }
    }

    @Override
    public void hideLoadingProgress() {

        mSrl.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDelete(DelateRefreshCourseEvent event) {
        refresh();
    }

    /**
     * Returns with both flags untouched if the refresh layout is not bound yet. Otherwise the
     * spinner and the listener run later through post, while both flags are cleared at once.
     */
    private void refresh() {
        if (mSrl == null) {
            return;
        }
        mSrl.post(new Runnable() {
            @Override
            public void run() {
                mSrl.setRefreshing(true);
                mOnRefreshListener.onRefresh();

            }
        });
        mNeedRefresh = false;
        mFirstRefresh = false;
    }

    /**
     * Because the subscriber is sticky, an event posted before this page registered is still
     * delivered on registration. Only the "init" and "comment" pages react, each to its own type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onrefresh(CourseRefreshEvent event) {
        if (INIT.equals(event.getType())
                && INIT.equals(mCategory)) {
            refresh();
        }
        if (COMMENT.equals(event.getType())
                && COMMENT.equals(mCategory)) {
            refresh();
        }
    }

    /**
     * With no records, page 1 shows the empty view and later pages only disable load-more.
     * Otherwise a page counts as full when its record count equals the response size: 10 of 10
     * advances mPage and keeps load-more on, while 7 of 10 turns it off. b picks between replacing
     * and appending, and decides whether the pull spinner or the scroll listener is stopped.
     */
    @Override
    public void getCourseListSuc(CourselistBean courselistBean, boolean b) {
        List<CourseListSingleBean> records = courselistBean.getRecords();
        if (records.size() == 0) {
            if (mPage != 1) {
                mCourseAdapter.setEnableLoadMore(false);
            } else {
                showEmpty();
            }
        } else {
            showContent();
            if (courselistBean.getSize() == records.size()) {
                mPage++;
                mCourseAdapter.setEnableLoadMore(true);
                setRefreshWhenEnter(false);
            } else {
                mCourseAdapter.setEnableLoadMore(false);
            }
            if (b) {
                mCourseAdapter.refreshDatas(records);
                mFirstRefresh = false;
            } else {
                mCourseAdapter.appendDatas(records);
            }
        }
        if (b) {
            mSrl.setRefreshing(false);
        } else {
            scrollListener.finished();
        }
    }

    /**
     * Re-posts the counts as CourseCountEvent, which CourseFragment turns into tab dots.
     */
    @Override
    public void getUnfinishCourseCount(CourseCountResponse response) {
        EventBus.getDefault().post(new CourseCountEvent(response));
    }

    /**
     * The callback does not say which load failed, so both the pull spinner and the load-more
     * listener are stopped.
     */
    @Override
    public void showError() {
        mSrl.setRefreshing(false);
        scrollListener.finished();
    }

    /**
     * This retry button, like those in onClickErrorViewBtn and onClickNoNetViewBtn, reloads from
     * page 1.
     */
    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        refreshData(true);
    }

    /**
     * Reloads from page 1 whether or not the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserCenterEvent event) {
        refreshData(true);
    }

    /**
     * A visible page reloads at once through the refresh listener without posting the spinner. A
     * hidden page only sets mNeedRefresh, so its next setUserVisibleHint call does the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseListEvent event) {
        LibUtils.myLog("onMessageEvent CourseListEvent");
        if (mIsVisibleToUser) {
            mOnRefreshListener.onRefresh();
            mNeedRefresh = false;
            mFirstRefresh = false;
        } else {
            mNeedRefresh = true;
        }
    }

    @Override
    protected void onClickErrorViewBtn() {
        super.onClickErrorViewBtn();
        refreshData(true);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        super.onClickNoNetViewBtn();
        refreshData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
