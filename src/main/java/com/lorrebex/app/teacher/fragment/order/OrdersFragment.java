/*
 * Tab host for the order screen: setFragments builds three OrdersListFragment pages, one per list
 * type, under the titles in mTitles, and the base pager class shows them with a tab strip. It is
 * registered on EventBus between onCreate and onDestroy, so NewOrdersSizeEvent updates the first
 * tab's badge on the main thread. The title-bar button and becoming visible both run the same
 * account gate through the host NewMainActivity's presenter, where unreviewed users go to the
 * review check and reviewed but non-official users to the trace info. Only users past both reach
 * the order settings or, on reshowing, the evaluation and protocol checks before the content is
 * shown.
 */
package com.lorrebex.app.teacher.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AcceptOrderTimeActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.BaseViewPagerFragment;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.order.NewOrdersSizeEvent;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersFragment extends BaseViewPagerFragment {

    @BindView(R.id.back_top_bar)
    RelativeLayout mBackTopBar;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.view_status_bar)
    View mView;

    private ArrayList<Fragment> mFragments;
    /**
     * Tab titles; their count also sets the offscreen page limit and must match the three
     * fragments from setFragments.
     */
    private String[] mTitles = new String[]{"待申请", "申请中", "申请成功"};

    /**
     * Stores str under the TRANSMIT argument key.
     */
    public static OrdersFragment getInstance(String str) {
        OrdersFragment mf = new OrdersFragment();
        Bundle b = new Bundle();
        b.putString("TRANSMIT", str);
        mf.setArguments(b);
        return mf;
    }

    @Override
    public void initialize() {
        super.initialize();
        // A limit equal to the tab count keeps all three list pages alive while switching tabs, so
        // they are not rebuilt.
        mVp.setOffscreenPageLimit(mTitles.length);
        setCurrentViewPage(0);
    }

    public void setCurrentPage(int currentPage) {
        setCurrentViewPage(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsg(NewOrdersSizeEvent event) {
        // Shows the size as a badge on the NEW tab with a 20/5 margin; when the size is zero or
        // negative the badge on tab 0, which setFragments fills with the NEW list, is then hidden.
        mStl.showMsg(Constants.OrdersListFragment.NEW, event.getSize());
        mStl.setMsgMargin(Constants.OrdersListFragment.NEW, 20, 5);
        if (event.getSize() <= 0) {
            mStl.hideMsg(0);
        }
    }

    @Override
    public void initTitleBar() {
        setStatusBarHeight(mView);

        mBackTopBar.setVisibility(View.GONE);
        mTextTopBar.setText("申请接单");
        mTextTopBar.setTextSize(18.0f);
        mTextTopBar.setTextColor(getResources().getColor(R.color.default_color_3));

        mTextRightTopBar.setVisibility(View.VISIBLE);
        mTextRightTopBar.setText("接单设置");
        mTextRightTopBar.setTextSize(16.0f);
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
        mTextRightTopBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: review state first, then official status, and only users
                // passing both open AcceptOrderTimeActivity; the casts require the host to be
                // NewMainActivity.
                if (!DataUtils.isReviewSucUser()) {
                    NewMainActivity mainActivity = (NewMainActivity) mActivity;
                    mainActivity.getPresenter().checkReviewState(mainActivity.getBasicInfoInputState(), true);
                } else if (!DataUtils.isOfficialUser()) {
                    NewMainActivity newMainActivity = (NewMainActivity) mActivity;
                    newMainActivity.getPresenter().getTraceInfo();
                } else {
                    ((BaseActivity) mContext).goToActivity(AcceptOrderTimeActivity.class);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; it repeats the title-bar gate and
        // then, for official users, reads the stored evaluation status, which defaults to 1 so a
        // missing value shows the content.
        if (!hidden) {
            if (!DataUtils.isReviewSucUser()) {
                NewMainActivity mainActivity = (NewMainActivity) mActivity;
                mainActivity.getPresenter().checkReviewState(mainActivity.getBasicInfoInputState(), true);
            } else if (!DataUtils.isOfficialUser()) {
                NewMainActivity newMainActivity = (NewMainActivity) mActivity;
                newMainActivity.getPresenter().getTraceInfo();
            } else if (SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 1) == 0) {
                // With status 0 the content is not shown here: users failing isProtocolUser get
                // the protocol dialog, the others go to checkEvaluationed(0).
                if (!DataUtils.isProtocolUser()) {
                    ((NewMainActivity) mContext).protocolDialog();
                } else {
                    NewMainActivity newMainActivity = (NewMainActivity) mActivity;
                    newMainActivity.getPresenter().checkEvaluationed(0);
                }
            } else {
                showContent();
            }
        }
    }

    @Override
    public ArrayList<Fragment> setFragments() {
        // Order matters: index 0 is the NEW list that setMsg badges, and the order must line up
        // with mTitles.
        mFragments = new ArrayList<>();
        mFragments.add(OrdersListFragment.getInstance(Constants.OrdersListFragment.NEW));
        mFragments.add(OrdersListFragment.getInstance(Constants.OrdersListFragment.ING));
        mFragments.add(OrdersListFragment.getInstance(Constants.OrdersListFragment.SUC));
        return mFragments;
    }

    @Override
    public String[] setTitles() {
        return mTitles;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setMsg only receives events while this registration holds.
        EventBus.getDefault().register(this);
    }
}
