/*
 * Shows one month's salary breakdown for a single salary part as a paged list under a summary
 * header. initView reads the month and a parcelled salary-part bean from the bundle. The bean's
 * category picks the title, and its salary-part id, with the month and page, goes into every
 * presenter request. initialize starts the first refresh, and the presenter answers through
 * getCourseSalaryDetailSuc, which fills the header once, then replaces or appends records and
 * decides whether more pages exist. Pull-to-refresh restarts at page 1, and the scroll listener
 * fetches the next page while the adapter allows it.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.salary.CourseSalaryDetailAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetail;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetailResp;
import com.lorrebex.app.teacher.bean.user.salary.TeacherSalaryDetailDTOBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.CourseSalaryDetailContract;
import com.lorrebex.app.teacher.mvp.presenter.user.salary.CourseSalaryDetailPresenter;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.List;

/**
 * <p>描述：课程薪资明细</p>
 */
public class CourseSalaryDetailActivity extends BaseMvpActivity<CourseSalaryDetailPresenter> implements CourseSalaryDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_formal_course)
    RecyclerView mRvFormalCourse;
    @BindView(R.id.srl)
    SwipeRefreshLayoutEx mSrl;
    @BindView(R.id.ml_outview)
    RelativeLayout mOutView;

    private CourseSalaryDetailAdapter mAdapter;

    /**
     * Next page to request; reset to 1 on refresh and advanced only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Month key from the bundle, sent unchanged with each request; stays null if the bundle lacks
     * either key.
     */
    private String mMonth;
    /**
     * Also supplies the count and money shown in the header; left null when the bundle lacks
     * either key.
     */
    private TeacherSalaryDetailDTOBean mTeacherSalaryDetailDTOBean;//该月薪资部分信息
    protected DefaultLoadmoreView mDefaultLoadmoreView;
    /**
     * Lets the header text be set only from the first non-empty response; nothing sets it back to
     * true, so later refreshes keep that text.
     */
    private boolean isFirstTimeLoad = true;


    /**
     * 滑动加载
     */
    public RecyclerScrollListner scrollListener = new RecyclerScrollListner() {
        @Override
        public void refresh() {

        }

        // Called at the list end: fetches the next page while the adapter allows it; otherwise
        // shows the no-more footer if the adapter asks for it and calls finished() at once, since
        // no response will arrive to do so.
        @Override
        public void loadMore() {
            if (mAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshDate(false);
            } else {
                if (mAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }
        }
    };


    @Override
    protected CourseSalaryDetailPresenter initPresenter() {
        return new CourseSalaryDetailPresenter(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_formal_course;
    }

    @Override
    public void initView() {
        //获取bundle
        Bundle bundle = getBundle();
        // Both keys must be present; otherwise mMonth and the bean stay null.
        if (bundle != null && bundle.containsKey("SALARY_CATEGORY_MONTH") && bundle.containsKey("SALARY_CATEGORY_SALARYPARTID")) {
            mMonth = bundle.getString("SALARY_CATEGORY_MONTH");
            mTeacherSalaryDetailDTOBean = bundle.getParcelable("SALARY_CATEGORY_SALARYPARTID");
        }

        mAdapter = new CourseSalaryDetailAdapter(R.layout.adapter_formal_course);
        mRvFormalCourse.setLayoutManager(new LinearLayoutManager(this));
        mRvFormalCourse.setItemAnimator(new DefaultItemAnimator());
        mRvFormalCourse.setAdapter(mAdapter);// Adapter

        // The footer view shows the load-more state that loadMore toggles.
        mDefaultLoadmoreView = new DefaultLoadmoreView(getContext());
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        // The header is inflated without a parent; its two tip views and summary block are kept as
        // fields so getCourseSalaryDetailSuc can fill them later.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_head_view_salary_detail, null);
        mTvFormalCourseTip1 = (TextView) headView.findViewById(R.id.tv_formal_course_tip1_header);
        mTvFormalCourseTip2 = (TextView) headView.findViewById(R.id.tv_formal_course_tip2_header);
        mRlSummaryDescribe = (RelativeLayout) headView.findViewById(R.id.rl_summary_describe_header);
        mAdapter.setHeadView(headView);
        mRvFormalCourse.addOnScrollListener(scrollListener);
        // Sets up the empty state that showEmpty uses when the first page comes back empty.
        getMultiStateViewController().setEmptyTvText("暂时没有薪资信息");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_wages);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);

    }


    @Override
    public void initTitleBar() {
        // Only categories 17, 2 and 3 set a title; any other category, or a missing bean, leaves
        // the top bar untouched.
        if (mTeacherSalaryDetailDTOBean != null) {
            if (17 == mTeacherSalaryDetailDTOBean.getCategory()) {//等于17：校正薪资
                initTopbarWithBackBtn("校正薪资明细");
            } else if (2 == mTeacherSalaryDetailDTOBean.getCategory()) {//等于2：正式课薪资
                initTopbarWithBackBtn("正式课薪资明细");
            } else if (3 == mTeacherSalaryDetailDTOBean.getCategory()) {//等于3：试听课薪资
                initTopbarWithBackBtn("试听课薪资明细");
            }
        }
    }

    @Override
    public void initialize() {
        if (mSrl == null) return;
        // Posting waits until the layout has run, so the spinner can show. onRefresh is called
        // directly because setting the refreshing state from code does not notify the refresh
        // listener.
        mSrl.post(new Runnable() {
            @Override
            public void run() {

                mSrl.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void bindEvent() {
        mSrl.setOnRefreshListener(this);
    }

    @Override
    public void hideLoadingProgress() {
        mSrl.setRefreshing(false);
    }

    TextView mTvFormalCourseTip1;
    TextView mTvFormalCourseTip2;
    RelativeLayout mRlSummaryDescribe;

    @Override
    public void getCourseSalaryDetailSuc(CourseSalaryDetailResp courseSalaryDetailResp, boolean isRefresh) {
        // A null response changes nothing, including the spinner and the scroll listener.
        if (courseSalaryDetailResp != null) {
            // The summary block is shown for any non-null response, even one with no records.
            mRlSummaryDescribe.setVisibility(View.VISIBLE);//打开概览
            if (null!=courseSalaryDetailResp.getRecords()&&courseSalaryDetailResp.getRecords().size()>0){//如果有数据
                if (isFirstTimeLoad){//若是第一次执行
                    isFirstTimeLoad=false;
                    // The header template follows the first record's category, not the bean's. A
                    // category other than 2, 3 or 17 leaves the first tip empty, although the flag
                    // is already cleared.
                    int category = courseSalaryDetailResp.getRecords().get(0).getCategory();//根据首个item的category初始化薪资详情
                    if (category==2){//等于2：正式课薪资
                        initFormalCourse(courseSalaryDetailResp.getTotal());
                    }else if (category==3){//等于3：试听课薪资
                        initTrialCourse(courseSalaryDetailResp.getTotal());
                    }else if (category==17){//等于17：校正薪资
                        initCorrectionCourse(courseSalaryDetailResp.getTotal());
                    }
                }
            }
            List<CourseSalaryDetail> tempData = courseSalaryDetailResp.getRecords();
            if (tempData != null) {
                // An empty page past the first only ends paging, and an empty first page switches
                // to the empty state; a null list does neither.
                if (tempData.size() == 0) {
                    if (mPage != 1) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        showEmpty();
                    }
                } else {
                    showContent();
                    // Example: with a page size of 20, 20 records move mPage from 1 to 2 and keep
                    // paging on; 7 records turn it off and leave mPage unchanged.
                    if (tempData.size() == courseSalaryDetailResp.getSize()) {//如果这页数据占满获取数据的数量，则允许加载更多
                        mPage++;
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // A refresh replaces the list, so rows from earlier pages disappear; a
                    // load-more appends.
                    if (isRefresh) {
                        mAdapter.refreshDatas(courseSalaryDetailResp.getRecords());
                    } else {
                        mAdapter.appendDatas(courseSalaryDetailResp.getRecords());
                    }
                }
            }
            // Releases whichever path started the request, even when the list was empty or null.
            if (isRefresh) {//取消刷新
                mSrl.setRefreshing(false);
            } else {
                scrollListener.finished();
            }
        }
    }

    private void initTrialCourse(int total) {
        String tip1 = String.format(getResources().getString(R.string.trial_course_tip1), total);
        mTvFormalCourseTip1.setText(tip1);
        initTip2();
    }

    private void initFormalCourse(int total) {
        // The formal-course template takes two values: the response total and the count from the
        // bundle bean.
        String tip1 = String.format(getResources().getString(R.string.formal_course_tip1), total, mTeacherSalaryDetailDTOBean.getCount());
        mTvFormalCourseTip1.setText(tip1);
        initTip2();
    }

    private void initCorrectionCourse(int total) {
        String tip1 = String.format(getResources().getString(R.string.correction_course_tip1), total);
        mTvFormalCourseTip1.setText(tip1);
        initTip2();
    }

    private void initTip2() {
        // Money is in hundredths, so 12345 becomes 123.45 before formatting; zero skips formatting
        // and yields the plain string 0.
        String money = mTeacherSalaryDetailDTOBean.getMoney() == 0 ? "0" : LibUtils.showDecimalValue(mTeacherSalaryDetailDTOBean.getMoney() / 100.0);
        String tip2 = String.format(getResources().getString(R.string.course_detail_tip2), money);
        mTvFormalCourseTip2.setText(tip2);
    }

    @Override
    public void onRefresh() {
        refreshDate(true);
    }

    /**
     * 下载，加载，刷新数据
     *
     * @param isRefresh 是否刷新
     */
    private void refreshDate(boolean isRefresh) {
        // A refresh resets to page 1; a load-more uses the page the previous full response already
        // advanced.
        if (isRefresh)
            mPage = 1;
        // Needs the bundle bean to be set, since its salary-part id goes into each request.
        mPresenter.getCourseSalaryDetail(mMonth, mPage, mTeacherSalaryDetailDTOBean.getSalaryPartId(), isRefresh);
    }


}
