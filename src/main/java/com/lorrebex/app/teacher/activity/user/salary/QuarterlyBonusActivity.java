/*
 * Shows the bonus entries, their total and the payout status for one three-month stage: February
 * to April, May to July, August to October, or November to the next January. initView decides from
 * the launch bundle whether a single month was given, in which case the stage selector header is
 * hidden. initialize then sets mStartDate and mEndDate from that month or from today, and getData
 * starts a refresh. onRefresh sends both presenter requests for that range, and their results
 * return through getQuarterlyBonusSuc and getQuarterlyStatusSuc. Picking a year and stage in the
 * dialog rewrites the same two fields and reloads, so every request reads the dates last set.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.salary.QuarterlyBonusAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.QuarterlyBonusContract;
import com.lorrebex.app.teacher.mvp.presenter.user.salary.QuarterlyBonusPresenter;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.dialog.QuarterlyBonusDialog;
import com.lorrebex.app.teacher.widget.picker.QuarterlyPicker;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;

import java.util.Calendar;
import java.util.List;

/**
 * Implements OnRefreshListener so a pull gesture and getData both load through the same onRefresh.
 */
public class QuarterlyBonusActivity extends BaseMvpActivity<QuarterlyBonusContract.Presenter> implements QuarterlyBonusContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlv_quarterly_bonus)
    RecyclerView mRlvQuarterlyBonus;
    @BindView(R.id.srl_quarterly_bonus)
    SwipeRefreshLayoutEx mSrlQuarterlyBonus;
    @BindView(R.id.tv_quarterly_bonus)
    TextView mTvQuarterlyBonus;
    @BindView(R.id.tv_quarter)
    TextView mTvQuartrly;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.view_out_ll)
    LinearLayout mOutView;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rl_top_bar_title)
    RelativeLayout mRlTopBarTitle;
    @BindView(R.id.line_top_bar)
    FdjLine mLineTopBar;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.rl_select_quarterly_head)
    RelativeLayout mRlSelectQuarterlyHead;
    @BindView(R.id.tv_quarterly_status)
    TextView mTvQuarterlyStatus;

    /**
     * Month passed in the bundle, expected as year and month joined by "-", and parsed in
     * initialize.
     */
    private String mSinglMonth;
    /**
     * True only when the bundle held a non-empty month; it selects the branch taken in initialize.
     */
    private boolean mIsSinglMonth;

    /**
     * Start and end of the current stage as year-MM-dd text; null until set, and onRefresh sends
     * nothing while either is empty.
     */
    private String mStartDate;
    private String mEndDate;

    private QuarterlyBonusAdapter mBonusAdapter;
    /**
     * Created on the first tap of the selector and reused on later taps.
     */
    private QuarterlyBonusDialog mBonusDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_quarterly_bonus;
    }

    @Override
    protected QuarterlyBonusPresenter initPresenter() {
        return new QuarterlyBonusPresenter(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // If the key is present but its value is empty, neither branch runs, so the header keeps
        // its layout visibility and mIsSinglMonth stays false.
        if (bundle != null && bundle.containsKey("SALARY_CATEGORY_MONTH")) {
            mSinglMonth = bundle.getString("SALARY_CATEGORY_MONTH");
            if (LibUtils.notNullNorEmpty(mSinglMonth)) {
                mRlSelectQuarterlyHead.setVisibility(View.GONE);
                mIsSinglMonth = true;
            }
        } else {
            mRlSelectQuarterlyHead.setVisibility(View.VISIBLE);
            mIsSinglMonth = false;
        }

        // Configures the empty state shown by showEmpty: the text "no stage bonus yet", a hidden
        // button and the wages icon.
        getMultiStateViewController().setEmptyTvText("暂无阶段奖金");
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_wages);

        mRlvQuarterlyBonus.setLayoutManager(new LinearLayoutManager(this));
        mBonusAdapter = new QuarterlyBonusAdapter(R.layout.adapter_quarterly_bonus);
        mRlvQuarterlyBonus.setAdapter(mBonusAdapter);
    }

    @Override
    public void bindEvent() {
        mSrlQuarterlyBonus.setOnRefreshListener(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("奖金详情");
        int blueColor = getResources().getColor(R.color.blue);
        mViewStatusBar.setBackgroundColor(blueColor);
        mRlTopBarTitle.setBackgroundColor(blueColor);
        mLineTopBar.setLineBgColor(blueColor, blueColor);
        mTextTopBar.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initialize() {
        if (!mIsSinglMonth){
            // 获取当前阶段
            currentQuarterly();
        }else {
            try {
                // The text before the first "-" becomes the year and the text after it becomes the
                // month, so "Y-05" gives year Y and month 5.
                int year = Integer.parseInt(mSinglMonth.split("-")[0]);
                int month = Integer.parseInt(mSinglMonth.split("-")[1]);
                // January belongs to the stage that began the previous November, so month 1 of
                // year Y becomes setCurrentQuarterly(Y-1, 1), which gives Y-1-11-01 to Y-01-31.
                setCurrentQuarterly(month == 1 ? (year - 1) : year, month);
            }catch (NumberFormatException e){

            }
        }
        // 获取数据
        getData();
    }

    private void getData(){
        // Posting defers the work to the view's message queue, after pending layout. onRefresh is
        // called directly because setRefreshing(true) does not notify the refresh listener.
        mSrlQuarterlyBonus.post(new Runnable() {
            @Override
            public void run() {
                mSrlQuarterlyBonus.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void currentQuarterly() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; the date uses the device's default time
        // zone.
        int month = calendar.get(Calendar.MONTH) + 1;
        year = month == 1 ? (year - 1) : year;
        setCurrentQuarterly(year, month);
    }

    /**
     * Maps a month to its stage label and date range. Months 11, 12, 1 and any value outside 2 to
     * 10 fall to the fourth stage, whose end date lies in year + 1. For example, year Y and month
     * 6 give the second stage, Y-05-01 to Y-07-31.
     */
    private void setCurrentQuarterly(int year, int month) {
        mTvYear.setText(String.valueOf(year) + "年");
        if (month >= 2 && month <= 4) {
            mTvQuartrly.setText("第一阶段");
            mStartDate = year + "-02-01";
            mEndDate = year + "-04-30";
        } else if (month >= 5 && month <= 7) {
            mTvQuartrly.setText("第二阶段");
            mStartDate = year + "-05-01";
            mEndDate = year + "-07-31";
        } else if (month >= 8 && month <= 10) {
            mTvQuartrly.setText("第三阶段");
            mStartDate = year + "-08-01";
            mEndDate = year + "-10-31";
        } else {
            mTvQuartrly.setText("第四阶段");
            mStartDate = year + "-11-01";
            mEndDate = (year + 1) + "-01-31";
        }
    }

    @Override
    public void getQuarterlyBonusSuc(List<QuarterlyBonusBean> bonusBeans) {
        // A null or empty list shows the empty state and a total of "0.00" instead of leaving
        // earlier figures visible.
        if (bonusBeans != null && bonusBeans.size() > 0) {
            showContent();
            mBonusAdapter.refreshDatas(bonusBeans);
            mTvQuarterlyBonus.setText(sumQuarterlyBonus(bonusBeans));
        } else {
            showEmpty();
            mTvQuarterlyBonus.setText("0.00");
        }
    }

    @Override
    public void getQuarterlyStatusSuc(int status) {
        // Only status 1 shows the paid label; 0 and every other value show the unpaid label.
        switch (status){
            case 0:
                mTvQuarterlyStatus.setText("未发放");
                break;
            case 1:
                mTvQuarterlyStatus.setText("已发放");
                break;
            default:
                mTvQuarterlyStatus.setText("未发放");
                break;
        }
    }

    /**
     * Adds every entry's getTotal into an int and divides by 100.0 before formatting, so totals
     * 12345 and 55 give 12400, which becomes 124.0.
     */
    private String sumQuarterlyBonus(List<QuarterlyBonusBean> bonusBeans) {
        int total = 0;
        for (QuarterlyBonusBean bonusBean : bonusBeans) {
            total += bonusBean.getTotal();
        }
        return LibUtils.showDecimalValue(total / 100.0);
    }

    @Override
    public void onRefresh() {
        if (LibUtils.notNullNorEmpty(mStartDate) && LibUtils.notNullNorEmpty(mEndDate)) {
            // These are two separate requests for the same range, each answered through its own
            // success callback.
            mPresenter.getQuarterlyBonus(mStartDate, mEndDate);
            mPresenter.getQuarterlyStatus(mStartDate, mEndDate);

        }
    }

    @Override
    public void hideLoadingProgress() {
        // Called when loading ends, and it stops the spinner that getData or the pull gesture
        // started.
        mSrlQuarterlyBonus.setRefreshing(false);
    }

    @OnClick(R.id.rl_select_quarterly)
    public void onViewClicked(View view) {
        // The id check keeps any other view routed here from opening the picker.
        if (view.getId() == R.id.rl_select_quarterly) {
            if (mBonusDialog == null) {
                mBonusDialog = new QuarterlyBonusDialog(this, new QuarterlyPicker.OnTimePickerClickListener() {
                    @Override
                    public void positive(String s, String s1) {
                        // s carries the year text and s1 the stage label chosen in the picker.
                        parseYearAndDate(s, s1);
                        // isFinishing is checked so the dialog is not dismissed on an activity
                        // that is closing.
                        if (!isFinishing() && mBonusDialog.isShowing()) {
                            mBonusDialog.dismiss();
                        }
                    }

                    @Override
                    public void passive() {
                        if (!isFinishing() && mBonusDialog.isShowing()) {
                            mBonusDialog.dismiss();
                        }
                    }
                });
            }
            mBonusDialog.setTitle("选择阶段");
            mBonusDialog.show();
        }
    }

    private void parseYearAndDate(String s, String s1) {
        // Both values must be non-empty; otherwise the choice is ignored, with no date change and
        // no reload.
        if (LibUtils.notNullNorEmpty(s) && LibUtils.notNullNorEmpty(s1)) {
            // The year is resolved first because the stage mapping needs it to build both dates.
            getSelectMonth(s1, getSelectYear(s));
            getData();
        }
    }

    /**
     * Any label other than the first three stage labels falls to the fourth stage. There, year
     * must be a decimal integer, since Integer.parseInt throws NumberFormatException otherwise.
     */
    private void getSelectMonth(String quarterly, String year) {
        mTvYear.setText(year + "年");
        mTvQuartrly.setText(quarterly);
        if ("第一阶段".equals(quarterly)) {
            mStartDate = year + "-02-01";
            mEndDate = year + "-04-30";
        } else if ("第二阶段".equals(quarterly)) {
            mStartDate = year + "-05-01";
            mEndDate = year + "-07-31";
        } else if ("第三阶段".equals(quarterly)) {
            mStartDate = year + "-08-01";
            mEndDate = year + "-10-31";
        } else {
            mStartDate = year + "-11-01";
            mEndDate = (Integer.parseInt(year) + 1) + "-01-31";
        }
    }

    /**
     * Keeps the text before the first "年", so "Y年" gives "Y"; text without that character falls
     * back to the current calendar year.
     */
    private String getSelectYear(String year) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        return year.contains("年") ? year.substring(0, year.indexOf("年")) : String.valueOf(currentYear);
    }
}
