/*
 * Shows homework in three swipeable list pages under a sliding tab strip, with a count above each
 * page and a popup for narrowing the counts to one student. The presenter supplies the student
 * list through getStuNameSuc and the counts through getConutSuc or getSelectCountSuc. Which count
 * request is made depends on mSelectedStu, which the popup sets and onResume reads again. A
 * student pick is also broadcast on EventBus as a TestEvent, and the activity stays registered
 * with EventBus from onCreate to onDestroy.
 */
package com.lorrebex.app.teacher.activity.home.homework;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.MyPagerAdapter;
import com.lorrebex.app.teacher.adapter.home.homework.HomeworkSelectStunameAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.eventbus.home.homework.HomeworkNumEvent;
import com.lorrebex.app.teacher.eventbus.home.homework.TestEvent;
import com.lorrebex.app.teacher.fragment.home.homework.HomeworkListFragment;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkContract;
import com.lorrebex.app.teacher.mvp.presenter.home.homework.HomeworkPresenter;
import com.lorrebex.app.teacher.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：作业页面
 */

public class HomeworkActivity extends BaseMvpActivity<HomeworkPresenter> implements HomeworkContract.View, View.OnClickListener {


    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    @BindView(R.id.tv_select_stuname)
    TextView tvSelectStuname;
    @BindView(R.id.iv_homework_back)
    ImageView mIvHomeworkBack;
    /**
     * Titles and fragments are kept in the same order: index i of one matches index i of the other
     * and page position i in onPageSelected.
     */
    private List<String> titleList;
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    private Fragment fragmentWait;
    private Fragment fragmentUnfinished;
    private Fragment fragmentfinished;
    private List<HomewoekSelectBean> mStuInfo = new ArrayList<>();//学生姓名
    /**
     * A single event object is reused for every student pick, so each post carries the same
     * instance with only its student id changed.
     */
    private TestEvent mtestEvent = new TestEvent();
    private HomewoekSelectBean mSelectedStu;//当前选中的学生
    @BindView(R.id.tv_hw_one)
    TextView tvHwOne;
    @BindView(R.id.tv_hw_two)
    TextView tvHwTwo;
    @BindView(R.id.tv_hw_three)
    TextView tvHwThree;

    @Override
    protected HomeworkPresenter initPresenter() {
        return new HomeworkPresenter(this);
    }

    @Override
    public void initView() {
        // Places the three counters at fixed fractions of the screen width; on a 1080-pixel-wide
        // screen they land at x = 248.4, 615.6 and 972.
        tvHwOne.setX(getResources().getDisplayMetrics().widthPixels * 0.23f);
        tvHwTwo.setX(getResources().getDisplayMetrics().widthPixels * 0.57f);
        tvHwThree.setX(getResources().getDisplayMetrics().widthPixels * 0.9f);
        mFragments = new ArrayList<Fragment>();
        // The three pages are created with arguments 2, 1 and 3 in that order, and this order must
        // stay aligned with the titles added below.
        fragmentWait = HomeworkListFragment.getInstance(2);
        mFragments.add(fragmentWait);
        fragmentUnfinished = HomeworkListFragment.getInstance(1);
        mFragments.add(fragmentUnfinished);
        fragmentfinished = HomeworkListFragment.getInstance(3);
        mFragments.add(fragmentfinished);
        titleList = new ArrayList<String>();
        titleList.add("待批改");
        titleList.add("未完成");
        titleList.add("已批改");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, mFragments, titleList);
        mVpContent.setAdapter(mAdapter);
        mTab.setViewPager(mVpContent);
    }

    @Override
    public void bindEvent() {
        // Requests the student list, whose answer arrives in getStuNameSuc; until then mStuInfo is
        // the empty initial list, so the popup would list nothing.
        mPresenter.getStuName();
        tvSelectStuname.setOnClickListener(this);
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Gives the selected page's counter one colour and the other two counters another;
                // positions 0 to 2 match the three pages, and any other position leaves the
                // colours unchanged.
                switch (position) {
                    case 0:
                        tvHwOne.setTextColor(Color.parseColor("#42a2ff"));
                        tvHwTwo.setTextColor(Color.parseColor("#4D000000"));
                        tvHwThree.setTextColor(Color.parseColor("#4D000000"));
                        break;
                    case 1:
                        tvHwOne.setTextColor(Color.parseColor("#4D000000"));
                        tvHwTwo.setTextColor(Color.parseColor("#42a2ff"));
                        tvHwThree.setTextColor(Color.parseColor("#4D000000"));
                        break;
                    case 2:
                        tvHwOne.setTextColor(Color.parseColor("#4D000000"));
                        tvHwTwo.setTextColor(Color.parseColor("#4D000000"));
                        tvHwThree.setTextColor(Color.parseColor("#42a2ff"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIvHomeworkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getStuNameSuc(List<HomewoekSelectBean> bean) {
        // Keeps the received list itself and inserts an extra entry at index 0, so popup positions
        // still map straight onto mStuInfo. That entry's id of -1 is the marker that onResume and
        // the popup click treat as every student, answering with getCount rather than
        // getSelectCount.
        mStuInfo = bean;
        HomewoekSelectBean select = new HomewoekSelectBean();
        select.setStuName("全部");
        select.setStudentId(-1);
        mStuInfo.add(0, select);
    }

    @Override
    public void getConutSuc(HomeworkCountBean bean) {
        // Each count is shown as its number up to 99 and as "99+" above that, so 99 gives "99" and
        // 120 gives "99+". Only the first count is posted, without that limit, as a
        // HomeworkNumEvent, which this activity also receives in onHomeworkNum.
        HomeworkNumEvent hwNum = new HomeworkNumEvent();
        hwNum.setHomeworkNum(bean.getC1());
        tvHwOne.setText(bean.getC1() > 99 ? "99+" : bean.getC1() + "");
        tvHwTwo.setText(bean.getC2() > 99 ? "99+" : bean.getC2() + "");
        tvHwThree.setText(bean.getC3() > 99 ? "99+" : bean.getC3() + "");
        EventBus.getDefault().post(hwNum);
    }

    @Override
    public void getSelectCountSuc(HomeworkCountBean bean) {
        // Uses the same display rule as getConutSuc, but posts no event for a single student's
        // counts.
        tvHwOne.setText(bean.getC1() > 99 ? "99+" : bean.getC1() + "");
        tvHwTwo.setText(bean.getC2() > 99 ? "99+" : bean.getC2() + "");
        tvHwThree.setText(bean.getC3() > 99 ? "99+" : bean.getC3() + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscriber methods below
        // receive events only between those two calls.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts for the current selection are fetched again every time the activity comes back
        // to the foreground.
        if (mSelectedStu != null && mSelectedStu.getStudentId() != -1) {
            mPresenter.getSelectCount(mSelectedStu.getStudentId());
        } else {
            mPresenter.getCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_homework;
    }

    /**
     * 收到通知后的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeworkNum(HomeworkNumEvent homeworkNum) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TestEvent testEvent) {
    }

    @Override
    public void onClick(View v) {
        // A new popup and adapter are built on every click and filled from the current mStuInfo.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.homework_select_stuname, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A background drawable is set so that, on older platform versions, touching outside the
        // popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView rvHwSelect = (RecyclerView) contentView.findViewById(R.id.rv_homework_select);
        HomeworkSelectStunameAdapter mAdapter = new HomeworkSelectStunameAdapter(this);
        rvHwSelect.setAdapter(mAdapter);
        rvHwSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.update(mStuInfo);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mStuInfo directly because the adapter was given that same list.
                // The pick is remembered in mSelectedStu so that onResume fetches the same counts
                // again later.
                mtestEvent.setStuID(mStuInfo.get(position).getStudentId());
                mSelectedStu = mStuInfo.get(position);
                if (mStuInfo.get(position).getStudentId() == -1) {
                    mPresenter.getCount();

                } else {
                    mPresenter.getSelectCount(mStuInfo.get(position).getStudentId());
                }
                EventBus.getDefault().post(mtestEvent);
                mPopupWindow.dismiss();
            }
        });
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // The showAsDropDown overload that takes a gravity exists only from API 19, so below
            // that the popup is not shown and the background is not dimmed.
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(tvSelectStuname, 0, 0, 5);
                // Dims the window behind the popup; the dismiss listener below restores full
                // opacity however the popup closes.
                Utils.backgroundAlpha(HomeworkActivity.this, 0.7f);
            }
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(HomeworkActivity.this, 1f);
            }
        });
    }
}
