/*
 * Shows the teacher's list of videos, reloading it on every resume and on each pull-to-refresh
 * through the presenter, with a request type chosen from a stored flag. On success the presenter
 * saves the records, and the list it then reads back fills both the adapter and the enter button's
 * enabled state. Tapping an item with a link opens VideoActivity. The enter button resets the test
 * questions and opens TeacherTestActivity. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and any FinishActivityEvent posted in between closes it.
 */
package com.lorrebex.app.teacher.activity.video;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.TeacherTestActivity;
import com.lorrebex.app.teacher.adapter.video.WatchVideoAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.video.TestVideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.eventbus.teacher.FinishActivityEvent;
import com.lorrebex.app.teacher.mvp.contract.video.WatchVideoContract;
import com.lorrebex.app.teacher.mvp.presenter.video.WatchVideoPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchVideoActivity extends BaseMvpActivity<WatchVideoContract.Presenter> implements
		WatchVideoContract.View, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.rv_teacher_watch_vedio)
	RecyclerView mRvTeacherWatchVedio;
	@BindView(R.id.rlv_button_enter)
	RoundLoadingView mRlvButtonEnter;
	@BindView(R.id.srl_test_vedios)
	SwipeRefreshLayoutEx mSrlTestVedios;
	private WatchVideoAdapter mAdapter;

	@Override
	protected int initLayout() {
		return R.layout.activity_test_watch_vedio;
	}

	@Override
	protected WatchVideoPresenter initPresenter() {
		return new WatchVideoPresenter(this);
	}

	@Override
	public void initTitleBar() {
		initTopbarWithBackBtn("观看视频");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this registration onEventBus never receives FinishActivityEvent, so other
		// screens could not close this one.
		EventBus.getDefault().register(this);
	}

	@Override
	public void initView() {
		mRvTeacherWatchVedio.setLayoutManager(new
				LinearLayoutManager(this));
		mAdapter = new WatchVideoAdapter(R.layout.adapter_test_watch_vedio);
		mRvTeacherWatchVedio.setAdapter(mAdapter);
	}

	@Override
	public void bindEvent() {
		mSrlTestVedios.setOnRefreshListener(this);
		mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// An item with a null or empty link returns early, so its status is not changed
				// and nothing opens.
				VideoBean itemBean = mAdapter.getData(position);
				String url = itemBean.getLink();
				if (LibUtils.isNullOrEmpty(url)) {
					return;
				}
				// Only a video that is not yet completed is marked as in progress, so a finished
				// video keeps its completed status when it is watched again.
				if (!mPresenter.isStatusCompleted(itemBean)) {
					mPresenter.setVedioStatusIng(itemBean);
				}
				// VideoActivity gets only the link, id and title, under these three keys.
				Bundle bundle = new Bundle();
				bundle.putString("VEDIO_URL", url);
				bundle.putLong("VEDIO_BEAN_ID", itemBean.getId());
				bundle.putString("VEDIO_TITLE", itemBean.getTitle());
				goToActivity(VideoActivity.class, bundle);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posting defers the work until the swipe layout's queue runs, and the spinner shown here
		// is cleared by hideLoadingProgress. Because this runs on every resume, returning from
		// VideoActivity reloads the list.
		mSrlTestVedios.post(new Runnable() {
			@Override
			public void run() {
				mSrlTestVedios.setRefreshing(true);
				getVedioData();
			}
		});
	}

	private void getVedioData() {
		// A missing key reads as 0 and so takes the type "1" branch.
		int isFullTeacher = SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0);
		// a stored flag of 1 requests video type "2", anything else type "1"
		if (isFullTeacher == 1) {
			mPresenter.getVedioData("2");
		} else {
			mPresenter.getVedioData("1");
		}
	}

	@OnClick(R.id.rlv_button_enter)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.rlv_button_enter) {
			// The questions are reset before TeacherTestActivity opens.
			mPresenter.resetTestQuestions();
			goToActivity(TeacherTestActivity.class);
		}
	}

	@Override
	public void getVedioDataSuc(TestVideoBean testVideoBean) {
		// Null or empty results leave the previously shown list and the button state unchanged.
		if (testVideoBean == null || testVideoBean.getRecords() == null) {
			return;
		}
		List<VideoBean> videoBeen = testVideoBean.getRecords();
		if (videoBeen == null || videoBeen.size() <= 0) {
			return;
		}
		//保存数据库操作
		mPresenter.saveOrUpdateVedioBeanDB(videoBeen);
		// The adapter is filled from the presenter's query after saving, not from the response, so
		// it shows what is stored.
		List<VideoBean> latestVedioBeen = mPresenter.queryAllVedioBean();
		mPresenter.setEnterBtnStatus(latestVedioBeen);
		mAdapter.refreshDatas(latestVedioBeen);
	}

	@Subscribe
	public void onEventBus(FinishActivityEvent finishActivityEvent) {
		// Any FinishActivityEvent closes this screen, whatever posted it.
		finish();
	}

	@Override
	public void setEnterBtnStatus(boolean isEnable) {
		mRlvButtonEnter.setEnabled(isEnable);
	}

	@Override
	public void hideLoadingProgress() {
		mSrlTestVedios.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh sends the same typed request as onResume.
		getVedioData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
