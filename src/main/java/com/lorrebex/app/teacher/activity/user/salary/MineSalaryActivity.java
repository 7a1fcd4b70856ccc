/*
 * Shows the teacher's salary home: a summary of this month's and total pay, after-tax pay and
 * quarterly bonus, above a paged list of salary records. initialize requests the summary and the
 * first list page together, and the presenter answers through getSalaryBriefSuc and
 * getSalaryHistorySuc. Tapping a record opens its detail with the record in a bundle and remembers
 * its position; a SalaryEvent arriving through EventBus later updates that row's state. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.salary.SalaryAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.salary.SalaryBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.eventbus.user.salary.SalaryEvent;
import com.lorrebex.app.teacher.mvp.contract.user.salary.MineSalaryConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.salary.MineSalaryPresenter;
import com.lorrebex.app.teacher.utils.DateUtils;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：我的薪资</p>
 */
public class MineSalaryActivity extends BaseMvpActivity<MineSalaryPresenter> implements MineSalaryConstract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_salary_list)
    RecyclerView mRvSalaryList;
    @BindView(R.id.srl_mine_salary)
    SwipeRefreshLayoutEx mSrlMineSalary;
    @BindView(R.id.ml_outview)
    RelativeLayout mOutView;
    @BindView(R.id.tv_mine_salary)
    TextView mTvMineSalary;
    @BindView(R.id.tv_total_salary)
    TextView mTvTotalSalary;
    @BindView(R.id.pre_tax_salary)
    TextView mPreTaxSalary;
    @BindView(R.id.after_tax_salary)
    TextView mAfterTaxSalary;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rl_top_bar_title)
    RelativeLayout mRlTopBarTitle;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.line_top_bar)
    FdjLine mLineTopBar;
    @BindView(R.id.quarterly_bonus)
    RoundTextView mQuarterlyBonus;//季度奖金
    @BindView(R.id.rl_bonus_detail)
    RelativeLayout mRlBonusDetail;
    @BindView(R.id.ll_mine_salary_list)
    LinearLayout mLlMineSalaryList;

    protected DefaultLoadmoreView mDefaultLoadmoreView;
    private SalaryAdapter mSalaryAdapter;
    /**
     * Next history page; reset to 1 on refresh and advanced only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Month sum in hundredths, shown both as the month salary and as the pre-tax figure.
     */
    private int mMineSalary;//我的薪资
    /**
     * Total as a string in hundredths; null shows a placeholder instead of a number.
     */
    private String mTotalSalary;//我的总薪资


    /**
     * Position of the last tapped row, used when a SalaryEvent arrives; -1 until a row is tapped.
     */
    private int mCurrentPostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 滑动加载
     */
    public RecyclerScrollListner scrollListener = new RecyclerScrollListner() {
        @Override
        public void refresh() {

        }

        // Same paging rule as the detail list: fetch the next page while allowed; otherwise show
        // the no-more footer when wanted and call finished() at once, since no response will do
        // so.
        @Override
        public void loadMore() {
            if (mSalaryAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshData(false);
            } else {
                if (mSalaryAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }
        }

    };

    @Override
    protected MineSalaryPresenter initPresenter() {
        return new MineSalaryPresenter(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithRightBtn("我的薪资", "银行卡", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(BankCardInfoActivity.class);
            }
        });
        // The top bar parts are recoloured blue with white text.
        int color1 = getResources().getColor(R.color.blue);
        mViewStatusBar.setBackgroundColor(color1);
        mRlTopBarTitle.setBackgroundColor(color1);
        mLineTopBar.setLineBgColor(color1, color1);
        mTextTopBar.setTextColor(getResources().getColor(R.color.white));
        // The right-hand button is looked up by id and cast to RoundLoadingView so its text can be
        // recoloured.
        RoundLoadingView textRightTopBar = (RoundLoadingView) findViewById(R.id.text_right_top_bar);
        textRightTopBar.setTextColor(getResources().getColor(R.color.white));
        // Records one visit to the salary home with the statistics helper.
        TencentMTAUtils.trackCustomKVEvent(mContext,"th_salary_home","薪资首页");
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_salary;
    }

    @Override
    public void initView() {
        mDefaultLoadmoreView = new DefaultLoadmoreView(getContext());
        mRvSalaryList.setLayoutManager(new LinearLayoutManager(this));
        mRvSalaryList.setItemAnimator(new DefaultItemAnimator());
        mSalaryAdapter = new SalaryAdapter(R.layout.adapter_mine_salary);
        // The footer is attached here because loadMore later toggles its state.
        mSalaryAdapter.setFootView(mDefaultLoadmoreView.getView());
        mRvSalaryList.setAdapter(mSalaryAdapter);// Adapter
        mRvSalaryList.addOnScrollListener(scrollListener);
        getMultiStateViewController().setEmptyTvText("暂时没有薪资信息");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_wages);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    @Override
    public void initialize() {
        // Runs before the null check on the refresh view, so the reminder shows even if that view
        // is missing.
        autoAalert();//自动弹窗提示
        if (mSrlMineSalary == null) return;
        mSrlMineSalary.post(new Runnable() {
            @Override
            public void run() {
                // The summary and the first history page are requested together; neither waits for
                // the other.
                mPresenter.getSalaryBrief();//初始化薪资概要信息
                mSrlMineSalary.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @OnClick({R.id.rl_quarterly_bonus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_quarterly_bonus:
                goToActivity(QuarterlyBonusActivity.class);
                break;
            default:
                break;
        }
    }

    private void autoAalert() {
        int dayOfMonth = DateUtils.getDayOfMonth();//本月几号
        LibUtils.myLog("dayOfMonth: " + dayOfMonth);
        // Days 1 to 3 inclusive: on the 3rd a long toast appears, on the 4th nothing does.
        if (dayOfMonth >= 1 && dayOfMonth <= 3) {
            showToastWidthLongTime("每月月初为系统统计期，薪资进行最终核算，请耐心等耐哦~");
        }
    }

    @Override
    public void bindEvent() {
        mSrlMineSalary.setOnRefreshListener(this);
        mSalaryAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                TencentMTAUtils.trackCustomKVEvent(mContext,"th_salary_detail","薪资详情");
                // Remembered so onMessageEvent can update this row after the detail screen reports
                // back.
                mCurrentPostion = pos;
                Bundle bundle = new Bundle();
                // The record is cast to Parcelable so it can be passed in the bundle under
                // SALARY_DETAIL.
                bundle.putParcelable("SALARY_DETAIL", (Parcelable) mSalaryAdapter.getData(pos));
                goToActivity(SalaryDetailActivity.class, bundle);
            }
        });
    }

    //eventbus接收薪资事件后更新当前条目状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SalaryEvent event) {
        // Updates the model first, then redraws only that row; it acts on whichever row was tapped
        // last.
        mSalaryAdapter.getData(mCurrentPostion).setState("11");
        mSalaryAdapter.notifyItemChanged(mCurrentPostion);
    }

    @Override
    public void getSalaryHistorySuc(SalaryBean salaryBean, boolean isRefresh) {
        // A null response changes nothing, including the spinner and the listener.
        if (salaryBean != null) {
            List<SalaryRecordsBean> tempData = salaryBean.getRecords();
            if (tempData != null) {
                if (tempData.size() == 0) {
                    // An empty page past the first only stops paging, and an empty first page
                    // shows the empty state; a null list does neither.
                    if (mPage != 1) {
                        mSalaryAdapter.setEnableLoadMore(false);
                    } else {
                        showEmpty();
                    }
                } else {
                    showContent();
                    // Example: with a page size of 10, 10 records move mPage from 1 to 2; 4
                    // records stop paging.
                    if (tempData.size() == salaryBean.getSize()) {//如果这页数据占满获取数据的数量，则允许加载更多
                        mPage++;
                        mSalaryAdapter.setEnableLoadMore(true);
                    } else {
                        mSalaryAdapter.setEnableLoadMore(false);
                    }
                    if (isRefresh) {
                        mSalaryAdapter.refreshDatas(tempData);
                    } else {
                        mSalaryAdapter.appendDatas(tempData);
                    }
                }
            }
            // Releases whichever path started the request, even if no records came back.
            if (isRefresh) {//取消刷新
                mSrlMineSalary.setRefreshing(false);
            } else {
                scrollListener.finished();
            }
        }
    }

    @Override
    public void getSalaryBriefSuc(SalaryRecordsBean salaryRecordsBean) {
        if (salaryRecordsBean != null) {
            // The summary and list containers appear only once a non-null summary has arrived.
            mRlBonusDetail.setVisibility(View.VISIBLE);
            mLlMineSalaryList.setVisibility(View.VISIBLE);
            mMineSalary = salaryRecordsBean.getSumMonthMoney();
            mTotalSalary = salaryRecordsBean.getSumMoney();
            // Amounts come in hundredths, so 123456 is shown through showDecimalValue as 1234.56.
            mTvMineSalary.setText(LibUtils.showDecimalValue(mMineSalary / 100.0));
            if (mTotalSalary == null) {
                mTvTotalSalary.setText("暂无");
            } else {
                // The total string is parsed as a double, scaled the same way, and 元 is appended.
                mTvTotalSalary.setText(LibUtils.showDecimalValue(Double.parseDouble(mTotalSalary) / 100.0) + "元");
            }
            mPreTaxSalary.setText(LibUtils.showDecimalValue(mMineSalary / 100.0));
            mAfterTaxSalary.setText(LibUtils.showDecimalValue(salaryRecordsBean.getAfterTax() / 100.0));
            mQuarterlyBonus.setText(LibUtils.showDecimalValue(salaryRecordsBean.getQuarterlyBonus() / 100.0));
        }
    }

    @Override
    public void hideLoadingProgress() {
        mSrlMineSalary.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        refreshData(true);
    }


    /**
     * 下载，加载，刷新数据
     *
     * @param isRefresh 是否刷新
     */
    private void refreshData(boolean isRefresh) {
        if (isRefresh)
            mPage = 1;
        // The history request takes only the page; the flag tells the response handler whether to
        // replace or append.
        mPresenter.getSalaryHistory(mPage, isRefresh);
    }

    @Override
    protected void onClickErrorViewBtn() {
        // The error and no-network retry buttons both restart the list from page 1; the summary is
        // not requested again.
        refreshData(true);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        refreshData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
