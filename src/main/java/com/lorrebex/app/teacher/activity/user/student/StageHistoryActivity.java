/*
 * Shows a teacher's stage history records for one student in a pull-to-refresh list, loaded ten
 * per page through the presenter, and opens StageSummaryActivity for a tapped record.
 * Pull-to-refresh and the task posted in each onResume call refreshData(true), which resets to
 * page 1; scrolling to the end calls refreshData(false) for the next page. The presenter answers
 * through getStageHistoryList. That method advances mPage, turns load-more on or off, replaces or
 * appends the adapter's data and then ends whichever spinner started the request.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.student.StageHistoryAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.student.StageHistory;
import com.lorrebex.app.teacher.bean.user.student.StageHistoryBean;
import com.lorrebex.app.teacher.bean.user.student.StudentBeanWrap;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageHistoryContract;
import com.lorrebex.app.teacher.mvp.presenter.user.student.StageHistoryPresenter;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;

import java.util.List;

public class StageHistoryActivity
        extends BaseMvpActivity<StageHistoryContract.Presenter>
        implements StageHistoryContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_announcement)
    RecyclerView mRlvView;

    @BindView(R.id.srl_announcement_fragment)
    SwipeRefreshLayoutEx mSrlRefresh;

    @BindView(R.id.all_view)
    RelativeLayout mOutView;

    protected DefaultLoadmoreView mDefaultLoadmoreView;

    private StageHistoryAdapter mAdapter;
    /**
     * The next page to request: it starts at 1, is reset to 1 on refresh and advances only when a
     * full page arrives.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private int mTeacherId;
    private int mStudentId;
    private int mSubject;
    private String mTeachName;
    private StudentBeanWrap mStudentBeanWrap;


    public RecyclerScrollListner scrollListener
            = new RecyclerScrollListner() {
        // Left empty because pull-to-refresh goes through onRefresh instead.
        @Override
        public void refresh() {
        }

        @Override
        public void loadMore() {
            // Fetches the next page only while the last response was a full page. Otherwise it
            // shows the no-more footer when the adapter asks for it and calls finished() directly,
            // since no request is sent that would call it from getStageHistoryList.
            if(mAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshData(false);
            } else {
                if(mAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getBundle();

        // Each extra is optional; a missing key leaves the teacher id at 0 and the name and
        // wrapper at null, and all three are stored before super.onCreate runs.
        if(bundle != null && bundle.containsKey("TEACHING_PLAN_TEACHER_ID")) {
            mTeacherId = bundle.getInt("TEACHING_PLAN_TEACHER_ID");
        }
        if(bundle != null && bundle.containsKey("TEACHER_PLAN_TEACHER_NAME")) {
            mTeachName = bundle.getString("TEACHER_PLAN_TEACHER_NAME");
        }
        if(bundle != null && bundle.containsKey("STUDENT_BEAN_WRAP")) {
            mStudentBeanWrap = bundle.getParcelable("STUDENT_BEAN_WRAP");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.swiprefresh_recycleview;
    }

    @Override
    protected StageHistoryContract.Presenter initPresenter() {
        return new StageHistoryPresenter(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("历史记录");
    }

    @Override
    public void initView() {
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
        getMultiStateViewController().setEmptyTvText("暂无历史记录");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_wages);

        // Both values come from the wrapper read in onCreate and fall back to 0 when it or its
        // student is absent.
        mStudentId = getStudentId();
        mSubject = getSubject();
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is queued on the view's message loop and repeats on every resume, so page 1
        // is reloaded each time the screen returns to the front.
        mSrlRefresh.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where unbind has set mSrlRefresh to null before
                // the posted task runs.
                if(mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        mSrlRefresh.setOnRefreshListener(this);

        mRlvView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StageHistoryAdapter(R.layout.adapter_stage_history);
        mDefaultLoadmoreView = new DefaultLoadmoreView(getContext());
        mAdapter.setFootView(mDefaultLoadmoreView.getView());

        mRlvView.setAdapter(mAdapter);
        mRlvView.addOnScrollListener(scrollListener);

        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("LOAD_DETAIL", true);
                bundle.putBoolean("EDITE_DETAIL", false);
                bundle.putString("TEACHER_PLAN_TEACHER_NAME", mTeachName);
                bundle.putInt("TEACHING_PLAN_TEACHER_ID", mTeacherId);
                bundle.putParcelable("STUDENT_BEAN_WRAP", mStudentBeanWrap);
                // The tapped record must be Parcelable for this cast. It travels with LOAD_DETAIL
                // true, EDITE_DETAIL false and the same teacher and student extras this screen
                // received.
                bundle.putParcelable("STAGE_HISTORY_BEAN", (Parcelable) mAdapter.getData(position));
                goToActivity(StageSummaryActivity.class, bundle);
            }
        });
    }

    @Override
    public void getStageHistoryList(StageHistoryBean stageHistoryBean, boolean refresh) {
        if(stageHistoryBean != null) {
            List<StageHistory> list = stageHistoryBean.getRecords();
            if(list != null) {
                // An empty page 1 shows the empty state; an empty later page only switches
                // load-more off and keeps the rows already shown.
                if(list.size() == 0) {
                    if(mPage != 1) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        showEmpty();
                    }
                } else {
                    // A full page means more may follow: 10 records move mPage from 1 to 2 so the
                    // next load asks for page 2, while 7 records leave mPage at 1 and stop further
                    // loads.
                    if(list.size() == mPageSize) {
                        mPage ++;
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    if(refresh) {
                        mAdapter.refreshDatas(list);
                    } else {
                        mAdapter.appendDatas(list);
                    }
                }
            }
        }

        // Runs even for a null bean or list, so the refresh spinner or the scroll listener's
        // loading state is always released.
        if(refresh) {
            mSrlRefresh.setRefreshing(false);
        } else {
            scrollListener.finished();
        }
    }

    @Override
    public void onRefresh() {
        refreshData(true);
    }

    private void refreshData(final boolean refresh) {
        if(refresh) {
            // Only a refresh resets the page; a load-more reuses mPage as advanced by the last
            // full response.
            mPage = 1;
        }
        mPresenter.getStageHistoryList(mTeacherId, mStudentId, mSubject, mPage, mPageSize, refresh);
    }

    private int getSubject() {
        return mStudentBeanWrap != null ? mStudentBeanWrap.getSubject() : 0;
    }

    private int getStudentId() {
        if (mStudentBeanWrap != null && mStudentBeanWrap.getStudentBean() != null) {
            return mStudentBeanWrap.getStudentBean().getId();
        }
        return 0;
    }
}
