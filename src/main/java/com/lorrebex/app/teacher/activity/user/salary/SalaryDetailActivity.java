/*
 * Shows one month's salary for a teacher. The record passed in the launch bundle fills the header
 * straight away, and its salary id is sent to the presenter. The presenter's breakdown arrives in
 * getSalaryDetailSuc, which fills the level info and the item list. Tapping some item categories
 * opens a per-category detail screen. The rt_salary_resprese button opens a long-text input, and a
 * FeatureEvent with the matching type hides the button and posts a SalaryEvent. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.LongInputActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.user.salary.SalaryDetailAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.salary.SalaryDetail;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.bean.user.salary.TeacherSalaryDetailDTOBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.eventbus.user.salary.SalaryEvent;
import com.lorrebex.app.teacher.mvp.contract.user.salary.SalaryDetailContract;
import com.lorrebex.app.teacher.mvp.presenter.user.salary.SalaryDetailPresenter;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 薪资详情
 */

public class SalaryDetailActivity extends BaseMvpActivity<SalaryDetailPresenter> implements SalaryDetailContract.View {

    @BindView(R.id.tv_mine_salary)
    TextView mTvMineSalary;
    @BindView(R.id.tv_total_salary)
    TextView mTvTotalSalary;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_text_describe)
    TextView mTvTextDescribe;
    @BindView(R.id.rl_mine_salary_total)
    RelativeLayout mRlMineSalaryTotal;
    @BindView(R.id.tv_month_level)
    TextView mTvMonthLevel;
    @BindView(R.id.tv_level_salary)
    TextView mTvLevelSalary;
    @BindView(R.id.rc_mine_salry_items)
    RecyclerView mRcMineSalryItems;
    @BindView(R.id.out_view)
    RelativeLayout mOutView;
    @BindView(R.id.rt_salary_resprese)
    RoundTextView mRtSalaryResprese;
    @BindView(R.id.ig_level)
    ImageView mIgLevel;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rl_top_bar_title)
    RelativeLayout mRlTopBarTitle;
    @BindView(R.id.line_top_bar)
    FdjLine mLineTopBar;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    /**
     * Created in initialize(). getSalaryDetailSuc pushes rows into it, so it must exist before the
     * presenter's result arrives.
     */
    private SalaryDetailAdapter mAdapter;
    private SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The record read from the bundle under "SALARY_DETAIL". It stays null when that key is
     * absent. Its month is reused by item clicks and by the rt_salary_resprese button.
     */
    private SalaryRecordsBean mSalaryRecordsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onMessageEvent receive FeatureEvent. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_salary_detail;
    }

    @Override
    protected SalaryDetailPresenter initPresenter() {
        return new SalaryDetailPresenter(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("薪资详情");
        // The status bar, the title bar and its bottom line all get the same blue, and the title
        // text is set to white.
        int color = getResources().getColor(R.color.blue);
        mViewStatusBar.setBackgroundColor(color);
        mRlTopBarTitle.setBackgroundColor(color);
        mLineTopBar.setLineBgColor(color, color);
        mTextTopBar.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // Without the record, nothing is filled in and no request is made; only the total-salary
        // row below is hidden.
        if (bundle != null && bundle.containsKey("SALARY_DETAIL")) {
            mSalaryRecordsBean = bundle.getParcelable("SALARY_DETAIL");
            // Only state "2" makes the rt_salary_resprese button visible. Otherwise it keeps the
            // visibility set in the layout.
            if (mSalaryRecordsBean.getState() != null && "2".equals(mSalaryRecordsBean.getState())) {
                mRtSalaryResprese.setVisibility(View.VISIBLE);
            }
            // The amount is stored in hundredths, so 123456 becomes 1234.56 before LibUtils
            // formats it. Zero is shown as a plain "0".
            mTvMineSalary.setText(mSalaryRecordsBean.getSumMonthMoney() == 0 ? "0" : LibUtils.showDecimalValue((double) mSalaryRecordsBean.getSumMonthMoney() / 100));
            if (mSalaryRecordsBean.getMonth() != null) {
                // The month string must contain a dash, because the part after the first dash is
                // taken as the month; for example "…-03" yields "03".
                String[] strs = mSalaryRecordsBean.getMonth().split("-");
                String month = strs[1];
                mTvTextDescribe.setText(getMonth(month) + "月份薪资（元）");
                // The leading zero has already been stripped, so the cases below compare against
                // "1", "4", "7" and "10" rather than "01".
                String monthNumber = getMonth(month);
                // quarter-end months show the seasonal tip
                switch (monthNumber) {
                    case "7":
                    case "1":
                    case "4":
                    case "10":
                        // For months 1, 4, 7 and 10, offsets 4 to 16 of the seasonal tip are
                        // coloured orange. The string resource must be at least 16 characters
                        // long, or setSpan throws.
                        SpannableString spannableString = new SpannableString(getResources().getString(R.string.salary_tip_season));
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 4, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvTip.setText(spannableString);
                        break;
                    // Every other month shows the plain tip.
                    default:
                        mTvTip.setText(R.string.salary_tip);
                }
            }
            mPresenter.getSalaryDetail(String.valueOf(mSalaryRecordsBean.getSalaryId()));
        }
        // This row is hidden whether or not a record was supplied.
        mRlMineSalaryTotal.setVisibility(View.GONE);
    }

    private static final String STRING_ZERO = "0";

    /**
     * Strips one leading "0": "03" gives "3", and "10" is returned unchanged.
     */
    private String getMonth(String m) {
        if (m.startsWith(STRING_ZERO)) {
            return m.substring(1);
        }
        return m;
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void initialize() {
        // Items are stacked vertically. The click listener reads the tapped item back from the
        // adapter by its position.
        mAdapter = new SalaryDetailAdapter(R.layout.adapter_salary_detail);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRcMineSalryItems.setLayoutManager(mLayoutManager);
        mRcMineSalryItems.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                TeacherSalaryDetailDTOBean detailBean = mAdapter.getData(position);
                // Only categories 2, 3, 17 and 20 open a detail screen; taps on any other category
                // do nothing.
                switch (detailBean.getCategory()) {
                    case 2:
                    case 3:
                    case 17:
                    case 20:
                        Bundle bundle = new Bundle();
                        // Category 20 logs an analytics event and opens QuarterlyBonusActivity
                        // with only the month. The other three categories open
                        // CourseSalaryDetailActivity with the month plus the tapped item as a
                        // Parcelable.
                        if (detailBean.getCategory() == 20) {
                            TencentMTAUtils.trackCustomKVEvent(mContext, "th_salary_bonus", "季度奖金");
                            bundle.putString("SALARY_CATEGORY_MONTH", mSalaryRecordsBean.getMonth());
                            goToActivity(QuarterlyBonusActivity.class, bundle);
                        } else {
                            bundle.putString("SALARY_CATEGORY_MONTH", mSalaryRecordsBean.getMonth());
                            bundle.putParcelable("SALARY_CATEGORY_SALARYPARTID", mAdapter.getData(position));
                            goToActivity(CourseSalaryDetailActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getSalaryDetailSuc(SalaryDetail salaryDetail) {
        // A null result leaves the header and list untouched. A null item list keeps the adapter's
        // current rows.
        if (salaryDetail != null) {
            mTvMonthLevel.setText(salaryDetail.getLevel());
            // The level icon is looked up from the level name through Constants.
            mIgLevel.setImageResource(Constants.getResourceIdByLevelName(salaryDetail.getLevel()));
            mTvLevelSalary.setText(calcLevelSalary(salaryDetail.getLessonPrice()));
            List<TeacherSalaryDetailDTOBean> datas = salaryDetail.getTeacherSalaryDetailDTO();
            if (datas != null) {
                mAdapter.refreshDatas(datas);
            }
        }
    }

    /**
     * The price arrives as a string in hundredths: "4500" becomes 45 before formatting and gets
     * the per-lesson unit suffix. Null, empty or "0" shows "- " with the same suffix instead of a
     * number.
     */
    private String calcLevelSalary(String lessonPrice) {
        double count = 0;
        if (!LibUtils.isNullOrEmpty(lessonPrice) && !STRING_ZERO.equals(lessonPrice)) {
            count = Double.parseDouble(lessonPrice) / 100;
            return LibUtils.showDecimalValue(count) + "(元)/课时";
        } else {
            return "- " + "(元)/课时";
        }
    }

    /**
     * Runs on the main thread, so the button can be hidden directly. The type checked here is the
     * same string the button passes as INPUT_TYPE to LongInputActivity. On a match the button is
     * hidden and a SalaryEvent is posted for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeatureEvent featureEvent) {
        if ("SALARY_RESPRESE_DATAS".equals(featureEvent.getType())) {
            mRtSalaryResprese.setVisibility(View.GONE);
            EventBus.getDefault().post(new SalaryEvent());
        }
    }

    /**
     * Both clicks fill one Bundle. The rt_salary_resprese branch hands LongInputActivity the input
     * type and the record's month. The rl_declare branch opens WebViewActivity with a fixed page
     * address and title.
     */
    @OnClick({R.id.rt_salary_resprese, R.id.rl_declare})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rt_salary_resprese:
                bundle.putString("INPUT_TYPE", "SALARY_RESPRESE_DATAS");
                bundle.putString("SALARY_RESPRESE_MONTH", mSalaryRecordsBean.getMonth());
                goToActivity(LongInputActivity.class, bundle);
                break;
            case R.id.rl_declare:
                bundle.putString("URL_WEB_ACTIVITY", "https://m.tutor-app.example/app/standard.html");
                bundle.putString("WEB_VIEW_TITLE", "学途教师等级制度");
                goToActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
