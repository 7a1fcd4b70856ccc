/*
 * Shows a paged list of one student's past teaching plans for one subject, with pull-to-refresh
 * and load-more on scroll. The student and subject ids are read from SPUtils in initView, and
 * every onResume reloads page 1. Each request goes through the presenter, which calls back
 * getHistoryTeachingPlanSuc with the same refresh flag; that flag decides whether rows are
 * replaced or appended and which loading indicator is stopped. Tapping a row opens
 * WriteTeachingPlanActivity with that plan as JSON. The title bar button uses the lesson list that
 * TeachingPlanActivity cached in SPUtils to choose between continuing the current plan and
 * starting a new one. A HisTeachingPlanEvent from EventBus replaces the list directly.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.course.plan.HistoryTeacherPlanAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.plan.HisTeachingPlanEvent;
import com.lorrebex.app.teacher.mvp.contract.course.plan.HistoryTeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.presenter.course.plan.HistoryTeachingPlanPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTeachingPlanActivity extends BaseMvpActivity<HistoryTeachingPlanPresenter>
        implements HistoryTeachingPlanConstruct.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_history_teaching_plan)
    RecyclerView mRvHistoryTeachingPlan;
    /**
     * Assigned only from a non-null success response.
     */
    HistoryTeachingPlanBean mHistoryTeachingPlanBean;
    @BindView(R.id.srl_announcement_fragment)
    SwipeRefreshLayoutEx mSrl;
    @BindView(R.id.out_view)
    RelativeLayout mOutView;
    HistoryTeacherPlanAdapter mAdapter;
    protected DefaultLoadmoreView mDefaultLoadmoreView;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    /**
     * Next page to request: reset to 1 on refresh, and advanced only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request; the full-page check compares against the page size the
     * server returns, not this value.
     */
    private int mListDataSize = 10;
    private int mStudentId;
    private int mSubject;
    @Override
    protected HistoryTeachingPlanPresenter initPresenter() {
        return new HistoryTeachingPlanPresenter(this);
    }

    @Override
    public void initView() {
        // Both ids default to 0 when nothing is stored; TeachingPlanActivity reads the same keys.
        mStudentId= SPUtils.getInt("TEACHER_PLAN_STUDENT_ID",0);
        mSubject = SPUtils.getInt("TEACHING_PLAN_SUBJECT_ID",0);
        mAdapter=new HistoryTeacherPlanAdapter(R.layout.item_history_teaching_plan);
        mDefaultLoadmoreView=new DefaultLoadmoreView(getContext());
        mRvHistoryTeachingPlan.setAdapter(mAdapter);
        mRvHistoryTeachingPlan.setLayoutManager(new LinearLayoutManager(mContext));
        // The footer shows the load-more state through mDefaultLoadmoreView.
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        getMultiStateViewController().setEmptyTvText("暂时没有历史教学计划");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_fail);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void bindEvent() {
        mRvHistoryTeachingPlan.addOnScrollListener(scrollListener);
        mSrl.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped plan is passed as JSON in history mode, with TEACHING_ADD_PLAN false
                // so the editor opens an existing plan.
                HistoryTeachingPlanBean.TeachPlansBean teachPlansBean = mAdapter.getData(position);
                Bundle bundle=new Bundle();
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(teachPlansBean));
                bundle.putString(Constants.WriteTeachingPlanActivity.NEWORHIS,Constants.WriteTeachingPlanActivity.HISPLAN);
                bundle.putBoolean("TEACHING_ADD_PLAN",false);
                goToActivity(WriteTeachingPlanActivity.class,bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSrl!=null){
            // post defers the work until the layout is ready, so the spinner is visible; the null
            // check inside covers the runnable running after the bindings were cleared.
            mSrl.post(new Runnable() {
                @Override
                public void run() {
                    if (mSrl == null) return;
                    // Runs on every resume, so returning from the editor reloads page 1.
                    mSrl.setRefreshing(true);
                    refreshData(true);
                }
            });
        }

    }

    @Override
    public void initTitleBar() {
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
        initTopbarWithRightBtn("历史教学计划", "新增计划", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String listData = SPUtils.getString(Constants.WriteTeachingPlanActivity.LISTDATA, "");
                String listToJson=SPUtils.getString(Constants.WriteTeachingPlanActivity.LISTTOJSON,"");
                // If the cached lesson list parses to null, a blank plan is opened; with fewer
                // than 5 lessons the cached plan is continued in new-plan mode; with 5 or more a
                // blank plan is opened. For example, 3 lessons continue the plan and 5 start a new
                // one.
                List<PlanLessonsBean> planLessonsBeans = new Gson().fromJson(listData, new TypeToken<List<PlanLessonsBean>>() {
                }.getType());
                if (planLessonsBeans==null){
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("TEACHING_ADD_PLAN",true);
                    goToActivity(WriteTeachingPlanActivity.class,bundle);
                }else {
                    if (planLessonsBeans==null||planLessonsBeans.size()<5){
                        Bundle bundle=new Bundle();
                        bundle.putString(Constants.BUNDLE_KEY,listToJson);
                        bundle.putString(Constants.WriteTeachingPlanActivity.NEWORHIS,Constants.WriteTeachingPlanActivity.NEWPLAN);
                        bundle.putBoolean("TEACHING_ADD_PLAN",false);
                        goToActivity(WriteTeachingPlanActivity.class,bundle);
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("TEACHING_ADD_PLAN",true);
                        goToActivity(WriteTeachingPlanActivity.class,bundle);
                    }
                }
            }
        });
    }
    public RecyclerScrollListner scrollListener = new RecyclerScrollListner() {
        // Requests the next page only while the adapter allows load-more; otherwise it shows the
        // no-more footer if the adapter asks for it, and calls finished to end the load state.
        @Override
        public void loadMore() {
            if (mAdapter.getEnableLoadMore()){
                mDefaultLoadmoreView.setNormal();
                refreshData(false);
            }else {
                if (mAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }
        }

        // Empty because swipe refresh is handled by onRefresh.
        @Override
        public void refresh() {

        }
    };

    @Override
    public void getHistoryTeachingPlanSuc(HistoryTeachingPlanBean ganHistoryTeachingPlanBean, boolean refresh) {
        // A null body or a null list shows the empty state and stops whichever indicator matches
        // the request kind.
        if (ganHistoryTeachingPlanBean==null||ganHistoryTeachingPlanBean.getTeachPlans()==null){
            showEmpty();
            if (refresh){
                mSrl.setRefreshing(false);
            }else{
                scrollListener.finished();
            }
        }else {
            List<HistoryTeachingPlanBean.TeachPlansBean> teachPlanList = ganHistoryTeachingPlanBean.getTeachPlans();
            mHistoryTeachingPlanBean=ganHistoryTeachingPlanBean;
            // An empty later page only turns off load-more and keeps the rows already shown; an
            // empty first page shows the empty state.
            if (teachPlanList.size()==0){

                if (mPage!=1){
                    mAdapter.setEnableLoadMore(false);
                }else {
                    showEmpty();
                }

            } else{
                showContent();
                // A full page means more may exist. With pageSize 10 and 10 rows, mPage goes from
                // 1 to 2 and load-more stays on; with 7 rows, load-more turns off and mPage is
                // unchanged.
                if (ganHistoryTeachingPlanBean.getPageSize()==teachPlanList.size()){
                    mPage++;
                    mAdapter.setEnableLoadMore(true);
                }else{
                    mAdapter.setEnableLoadMore(false);
                }
                if (refresh){
                    mAdapter.refreshDatas(teachPlanList);
                }else {
                    mAdapter.appendDatas(teachPlanList);
                }
            }
            // Stops the swipe spinner for refreshes, or ends the scroll listener's load state for
            // load-more.
            if (refresh){
                mSrl.setRefreshing(false);
            }else{
                scrollListener.finished();
            }
        }
    }

    /**
     * The refresh flag resets paging here and is also passed to the presenter, so the callback
     * knows whether to replace or append.
     */
    private void refreshData(boolean refresh) {
        if (refresh){
            mPage=1;
        }
        showLoadingProgress();
        mPresenter.getHistoryTeachingPlan(String.valueOf(mStudentId),
                String.valueOf(mSubject),
                String.valueOf(mPage),String.valueOf(mListDataSize),refresh);
    }

    @Override
    public void onRefresh() {
        refreshData(true);
    }

    /**
     * Replaces the rows with the plans parsed from the event JSON; mPage and the load-more state
     * are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HisTeachingPlanEvent event) {
        HistoryTeachingPlanBean historyTeachingPlanBean = Utils.getGson().fromJson(event.getValue(), HistoryTeachingPlanBean.class);
        mAdapter.refreshDatas(historyTeachingPlanBean.getTeachPlans());
    }


    /**
     * Registers with EventBus after super.onCreate; onDestroy unregisters, which pairs the two
     * calls over the activity's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_history_plan;
    }
}
