/*
 * Shows a monthly teaching-hours leaderboard. Each resume and each swipe-down asks the presenter
 * for the ranking, and getTopSuc fills three parts: a podium from the first three entries, a list
 * of the following entries, and a row for the current teacher. It finds that row by matching each
 * entry's teacherId against mTeacherId, which initView reads from SPUtils. The refresh spinner is
 * switched on before every request and off at the end of getTopSuc. initTitleBar builds the screen
 * title from the current date.
 */
package com.lorrebex.app.teacher.activity.home;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.student.MentorActivity;
import com.lorrebex.app.teacher.adapter.home.ListTopAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.ListTopBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.mvp.contract.home.ListTopConstract;
import com.lorrebex.app.teacher.mvp.presenter.home.ListTopPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.List;

public class ListTopActivity extends BaseMvpActivity<ListTopPresenter> implements ListTopConstract.View,
        SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.rv_mine_top)
  RecyclerView mRecyclerView;
  @BindView(R.id.srl_top_activity)
  SwipeRefreshLayoutEx mSrl;
  @BindView(R.id.cl)
  ConstraintLayout mOutView;
  @BindView(R.id.tv_one)
  TextView mTvOne;
  @BindView(R.id.tv_two)
  TextView mTvTwo;
  @BindView(R.id.tv_third)
  TextView mTvThird;
  @BindView(R.id.sdv_one)
  SimpleDraweeView mSdvOne;
  @BindView(R.id.tv_one_level)
  TextView mTvOneLevel;
  @BindView(R.id.tv_one_time)
  RoundTextView mTvOneTime;
  @BindView(R.id.tv_two_level)
  TextView mTvTwoLevel;
  @BindView(R.id.tv_two_time)
  RoundTextView mTvTwoTime;
  @BindView(R.id.tv_third_level)
  TextView mTvThirdLevel;
  @BindView(R.id.tv_third_time)
  RoundTextView mTvThirdTime;
  @BindView(R.id.sdv_two)
  SimpleDraweeView mSdvTwo;
  @BindView(R.id.sdv_third)
  SimpleDraweeView mSdvThird;
  @BindView(R.id.rtv_class)
  RoundTextView mRtvClass;
  @BindView(R.id.my_head)
  SimpleDraweeView mMyHead;
  @BindView(R.id.my_name)
  TextView    mMyName;
  @BindView(R.id.my_type)
  TextView    mMyType;
  @BindView(R.id.tv_my_level)
  TextView    mTvMyLevel;
  @BindView(R.id.my_time)
  TextView    mMyTime;
  @BindView(R.id.group_own)
  Group       mGroupOwn;
  /**
   * Holds entries ranked 4 to 10; getTopSuc swaps in a new list on each successful load.
   */
  ListTopAdapter mListAdapter;
  private List<ListTopBean> mTopList;
  private List<ListTopBean> mNewList;
  /**
   * Defaults to 0 when no id is stored, so the own-row match then only hits entries whose
   * teacherId is 0.
   */
  private int               mTeacherId;
  @BindView(R.id.tv_full_time_teacher_tips)
  TextView mTvFullTimeTeacherTips;

  DefaultLoadmoreView mDefaultLoadmoreView;

  /**
   * The refresh is posted to mSrl so it runs after the current frame. mSrl is checked again inside
   * the runnable because the bindings may have been cleared to null before it runs.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (null == mSrl) {
      return;
    }
    mSrl.post(new Runnable() {
      @Override
      public void run() {
        if (null == mSrl) {
          return;
        }
        mSrl.setRefreshing(true);
        refreshData();
      }
    });

  }

  /**
   * Does the same as onRefresh, so a resume and a swipe take the same path to getTopSuc.
   */
  private void refreshData() {
    showLoadingProgress();
    mPresenter.getTop();
  }

  @Override
  protected int initLayout() {
    return R.layout.activity_leaderboard;
  }

  /**
   * mTeacherId is read here, so this must run before the first getTopSuc for the own-row match to
   * work.
   */
  @Override
  public void initView() {
    mListAdapter = new ListTopAdapter(R.layout.item_list_top);
    mDefaultLoadmoreView = new DefaultLoadmoreView(getContext());
    mRecyclerView.setAdapter(mListAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mListAdapter.setFootView(mDefaultLoadmoreView.getView());
    getMultiStateViewController().setEmptyTvText("暂时没有榜单");
    getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_fail);
    getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    mTeacherId = SPUtils.getInt("TEACHER_ID", 0);
  }

  @Override
  public void bindEvent() {
    super.bindEvent();
    mSrl.setOnRefreshListener(this);
  }

  /**
   * A null result shows the empty state. A non-null list, even an empty one, shows the content
   * view instead.
   */
  @Override
  public void getTopSuc(List<ListTopBean> data) {
    if (null != data) {
      showContent();
      if (data.size() > 0) {
        // A stored flag of 1 hides the own-rank row and shows the tips text instead, so no own
        // rank is looked up.
        if(SPUtils.getInt(SpKeyConstant.getIsFullTeacher(),0) == 1) {
          mGroupOwn.setVisibility(View.GONE);
          mTvFullTimeTeacherTips.setVisibility(View.VISIBLE);
        }else{
          mGroupOwn.setVisibility(View.VISIBLE);
          mTvFullTimeTeacherTips.setVisibility(View.GONE);
          // The loop scans from the end, so when the id appears more than once the lowest index is
          // written last and wins. The rank shown is the index plus one: index 4 shows "5", and
          // index 12 shows "10+".
          for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getTeacherId() == mTeacherId) {
              // 说明是老师自己
              mMyName.setText(data.get(i).getTeacherName());
              mMyType.setText(Constants.getLevel(data.get(i).getTeacherLevelType()));
              mMyHead.setImageURI(data.get(i).getHeadImage());
              mMyTime.setText(data.get(i).getTimeLength() + "h");
              if (i > 9) {
                mTvMyLevel.setText("10+");
              } else {
                mTvMyLevel.setText(String.valueOf(i + 1));
              }
            }
          }
        }
      }
      // The podium and the list are only filled when there are more than three entries. With three
      // or fewer, both keep what they showed before.
      if (data.size() > 3) {
        mTopList = data.subList(0, 3);
        mTvOne.setText(mTopList.get(0).getTeacherName());
        mTvTwo.setText(mTopList.get(1).getTeacherName());
        mTvThird.setText(mTopList.get(2).getTeacherName());
        mTvOneTime.setText(mTopList.get(0).getTimeLength() + "h");
        mTvTwoTime.setText(mTopList.get(1).getTimeLength() + "h");
        mTvThirdTime.setText(mTopList.get(2).getTimeLength() + "h");
        mTvOneLevel.setText(Constants.getLevel(mTopList.get(0).getTeacherLevelType()));
        mTvTwoLevel.setText(Constants.getLevel(mTopList.get(1).getTeacherLevelType()));
        mTvThirdLevel.setText(Constants.getLevel(mTopList.get(2).getTeacherLevelType()));
        mSdvOne.setImageURI(mTopList.get(0).getHeadImage());
        mSdvTwo.setImageURI(mTopList.get(1).getHeadImage());
        mSdvThird.setImageURI(mTopList.get(2).getHeadImage());
        if (data.size() > 10) {
          // Takes indices 3 to 9 at most. For example, 15 entries give 7 list rows, and 6 entries
          // give indices 3 to 5.
          mNewList = data.subList(3, 10);
        } else {
          mNewList = data.subList(3, data.size());
        }
        // If the last list row is the current teacher, it is dropped, since the own row already
        // shows them.
        if (mNewList.get(mNewList.size() - 1).getTeacherId() == mTeacherId) {
          mNewList.remove(mNewList.size() - 1);
        }
        mListAdapter.refreshDatas(mNewList);
      }
    } else {
      showEmpty();
    }
    // Runs on both branches, so the spinner started by refreshData or onRefresh always stops here.
    mSrl.setRefreshing(false);

  }

  /**
   * Gives the base class the root ConstraintLayout as the outer view.
   */
  @Override
  protected View initOutView() {
    return mOutView;
  }

  /**
   * During the first three days of a month, the title names the previous month, and month 1 wraps
   * to 12. For example, day 2 of month 1 gives a title for month 12, while day 4 of month 1 gives
   * month 1. The title is then set and a custom analytics event is sent.
   */
  @Override
  public void initTitleBar() {
    int dayOfMonth = Utils.getDayOfMonth();
    int cMonth = Utils.getCMonth();
    String s;
    if (dayOfMonth < 4) {
      s = (cMonth == 1 ? 12 : cMonth - 1) + "月讲学冲刺榜";
    } else {
      s = cMonth+"月讲学冲刺榜";
    }
    initTopbarWithBackBtn(s);
    TencentMTAUtils.trackCustomKVEvent(mContext, "th_sprintList", "讲学冲刺榜");
  }

  @Override
  protected ListTopPresenter initPresenter() {
    return new ListTopPresenter(this);
  }

  /**
   * Loading is shown with the swipe spinner rather than a separate dialog.
   */
  @Override
  public void showLoadingProgress() {
    mSrl.setRefreshing(true);
  }

  @Override
  public void hideLoadingProgress() {
    mSrl.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    showLoadingProgress();
    mPresenter.getTop();
  }

  /**
   * The rtv_class button opens MentorActivity.
   */
  @OnClick(R.id.rtv_class)
  public void onViewClicked() {
    goToActivity(MentorActivity.class);
  }

}
