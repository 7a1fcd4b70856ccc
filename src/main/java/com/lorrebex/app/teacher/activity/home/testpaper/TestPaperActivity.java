/*
 * Shows a paged list of test papers filtered by category, subject, region and, optionally, year.
 * On start it asks the presenter for the filter options. When they arrive, the first entry of each
 * option list becomes the default filter and page 1 is requested without a year. The filter popup,
 * built from those options, resets paging and clears the list before asking for page 1, with or
 * without a year. Both result callbacks append records to one shared list shown by the adapter,
 * update the header and store the response size, which the load-more callback uses to decide
 * whether another page exists.
 */
package com.lorrebex.app.teacher.activity.home.testpaper;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.home.testpaper.TestPaperAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.mvp.contract.home.testpaper.TestPaperConstract;
import com.lorrebex.app.teacher.mvp.presenter.home.testpaper.TestPaperPresenter;
import com.lorrebex.app.teacher.utils.PhoneUtils;
import com.lorrebex.app.teacher.widget.PaperPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷列表
 */
public class TestPaperActivity extends BaseMvpActivity<TestPaperPresenter> implements TestPaperConstract.View, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.tv_result_title)
	TextView mTvResultTitle;
	@BindView(R.id.tv_result_num)
	TextView mTvResultNum;
	@BindView(R.id.out_view)
	RelativeLayout mOutView;
	@BindView(R.id.rv_testpaper)
	RecyclerView mRvTestPapaer;
	@BindView(R.id.text_right_top_bar_img)
	ImageView mTextRightTopBarImg;
	@BindView(R.id.text_top_bar)
	TextView mTvTopBar;

	/**
	 * 1-based page number, reset to 1 by a new filter or a retry and incremented only by
	 * onLoadMoreRequested.
	 */
	private int mPage = 1;
	/**
	 * Sent with every request, and also the full-page threshold that onLoadMoreRequested compares
	 * the last response size against.
	 */
	private int mPageSize = 10;
	TestPaperAdapter mPaperAdapter;
	/**
	 * The same list is handed to the adapter in bindEvent; callbacks append to it and a new filter
	 * clears it, so it must not be reassigned after binding.
	 */
	private List<TestPaperBean.RecordsBean> mPaperList;

	@Override
	protected int initLayout() {
		return R.layout.activity_test_paper;
	}

	@Override
	protected TestPaperPresenter initPresenter() {
		return new TestPaperPresenter(this);
	}

	@Override
	protected View initOutView() {
		return mOutView;
	}

	private PaperPopupWindow popCharacter;
	private TestPaperSelectBean mSelectData;
	private List<String> mCategoryData = new ArrayList<>();
	/**
	 * Record count of the most recent response; 0 before any response arrives.
	 */
	private int lastListSize = 0;

	@Override
	public void initView() {
		super.initView();
		// Fixed category labels in this order; getTestPaperSelectSuc installs them into the option
		// data and maps the first, "中考", to id "1".
		mCategoryData.add("中考");
		mCategoryData.add("高考");
		// Only the filter options are fetched here; the first list request is sent from
		// getTestPaperSelectSuc once they arrive.
		mPresenter.getTestPaperSelect("1");
		getMultiStateViewController().setEmptyTvText("没有数据");
		getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_fail);
		getMultiStateViewController().setEmptyBtnVisible(View.GONE);
	}

	@Override
	public void initTitleBar() {
		initTopbarWithBackBtn("试卷");
	}

	@Override
	public void bindEvent() {
		mTextRightTopBarImg.setImageResource(R.mipmap.icon_select);
		mTextRightTopBarImg.setVisibility(View.VISIBLE);
		mPaperAdapter = new TestPaperAdapter(this.mContext);
		mRvTestPapaer.setLayoutManager(new LinearLayoutManager(this.mContext));
		mPaperList = new ArrayList<>();
		mPaperAdapter.update(mPaperList);
		mRvTestPapaer.setAdapter(mPaperAdapter);
		// Reaching the end of the RecyclerView calls onLoadMoreRequested on this activity.
		mPaperAdapter.setOnLoadMoreListener(TestPaperActivity.this, mRvTestPapaer);
		mPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String ip;
				// Debug builds use the debug host and all other builds the release host; both URL
				// extras below are built from it.
				if (PhoneUtils.isApkInDebug(mContext)) {
					ip = Constants.URL_IP_DEBUG;
				}else {
					ip = Constants.URL_IP_RELEASE;
				}
				TestPaperBean.RecordsBean item = (TestPaperBean.RecordsBean) adapter.getData().get(position);
				Bundle bundle1 = new Bundle();
				// The URL is host, test paper path, then "paperId=" and the item's id. The same
				// URL is passed as both the page to load and the link to share.
				bundle1.putString("URL_WEB_ACTIVITY", ip+Constants.URL_TESTPAPER_URL+"paperId="+item.getPaperId());
				bundle1.putString("WEB_VIEW_TITLE", "试卷详情");
				bundle1.putBoolean("WEB_SHARE_TESTPAPER", true);
				bundle1.putBoolean("SHARE", true);
				bundle1.putString("WEB_TITLE", "小树试卷");
				bundle1.putString("WEB_DESC", item.getPaperName());
				bundle1.putString("WEB_URL", ip+Constants.URL_TESTPAPER_URL+"paperId="+item.getPaperId());
				goToActivity(WebViewActivity.class, bundle1);
			}
		});
	}

	@OnClick({R.id.text_right_top_bar_img})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.text_right_top_bar_img: //筛选
				showSelectDialog();
				break;
		}
	}

	private String mYearStr;
	private String mRegionStr;
	private String mCategoryStr;
	private String mSubjectStr;
	private String mCategoryStrId;
	private String mSubjectStrId;
	private boolean mIsYearChoose;

	private void showSelectDialog() {
		// The popup is built only once, on the first tap after the filter options have loaded.
		if (mSelectData == null) {
			return;
		}
		if (popCharacter == null) {
			popCharacter = new PaperPopupWindow(mContext, mSelectData, new PaperPopupWindow.OnOkClickListener() {
				@Override
				public void OnClick(String categoryStrId, String regionStr, String YearStr, TestPaperSelectBean.SubjectsBean subjectsBean, boolean isYearChoose) {
					mYearStr = YearStr;
					mRegionStr = regionStr;
					mCategoryStrId = categoryStrId;
					mIsYearChoose = isYearChoose;
					// Concatenating with "" turns the numeric subject id into the string the
					// presenter expects.
					mSubjectStrId = subjectsBean.getSubjectId() + "";
					mSubjectStr = subjectsBean.getSubjectName();
					// Id "1" is shown as 中考 and any other id as 高考, the same mapping used in
					// getTestPaperSelectSuc.
					if (categoryStrId.equals("1")) {
						mCategoryStr = "中考";
					} else {
						mCategoryStr = "高考";
					}
					// Resetting to page 1 and clearing the list before the request keeps results
					// of the new filter from being appended to the old ones.
					mPage = 1;
					mPaperList.clear();
					// The choice is stored in mIsYearChoose, so load-more and retry repeat the
					// same kind of query.
					if (isYearChoose) {
						mPresenter.getTestPaperDataBySelect(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mYearStr, mRegionStr);
					} else {
						mPresenter.getTestPaperDataNoYear(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mRegionStr);
					}
				}
			});
		}
		// A tap while the popup is open closes it; otherwise it opens below the title bar. The
		// gravity overload needs API 19, so on older devices nothing is shown.
		if (popCharacter.isShowing()) {
			popCharacter.dismiss();
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				popCharacter.showAsDropDown(mTvTopBar, 0, 0, Gravity.BOTTOM);
			}
		}
	}

	/**
	 * Retry requests page 1 of the same kind of query as the last applied filter, with the current
	 * subject, category and region.
	 */
	private void refreshDate(boolean isClickBtn) {
		if (isClickBtn) {
			mPage = 1;
			if (mIsYearChoose) {
				mPresenter.getTestPaperDataBySelect(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mYearStr, mRegionStr);
			} else {
				mPresenter.getTestPaperDataNoYear(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mRegionStr);
			}
		}
		if (mPresenter == null) {
			return;
		}
	}

	@Override
	protected void onClickErrorViewBtn() {
		refreshDate(true);
	}

	@Override
	protected void onClickEmptyViewBtn() {
		refreshDate(true);
	}

	@Override
	protected void onClickNoNetViewBtn() {
		refreshDate(true);
	}

	@Override
	public void getTestPaperSelectSuc(TestPaperSelectBean data) {
		mSelectData = data;
		if (mSelectData != null) {
			mSelectData.setCategory(mCategoryData);
			// Defaults are the first category, subject, province and year. The year is kept for
			// the title of a later year query.
			mCategoryStr = mSelectData.getCategory().get(0);
			if (mCategoryStr.equals("中考")) {
				mCategoryStrId = "1";
			} else {
				mCategoryStrId = "2";
			}
			mSubjectStrId = mSelectData.getSubjects().get(0).getSubjectId() + "";
			mSubjectStr = mSelectData.getSubjects().get(0).getSubjectName();
			mRegionStr = mSelectData.getProvinces().get(0);
			mYearStr = mSelectData.getYears().get(0);
			// The first query leaves out the year, matching mIsYearChoose starting false, so
			// load-more continues with the same query.
			mPresenter.getTestPaperDataNoYear(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mRegionStr);
		}
	}

	@Override
	public void getTestPaperDataBySelectSuc(TestPaperBean data) {
		List<TestPaperBean.RecordsBean> records = data.getRecords();
		// The title includes the year because this callback answers the query that filters by
		// year.
		mTvResultTitle.setText(mYearStr+" "+mRegionStr+" "+mSubjectStr+" "+mCategoryStr);
		mTvResultNum.setText("试卷数量："+data.getTotal());
		// For an empty page, loadMoreEnd marks that no more data exists and the empty state is
		// shown. The first page also refreshes the adapter so its now-empty list is drawn.
		if (data == null || data.getRecords().size() == 0) {
			if (mPage == 1) {
				mPaperAdapter.notifyDataSetChanged();
				mPaperAdapter.loadMoreEnd(false);
			} else {
				mPaperAdapter.loadMoreEnd(false);
			}
			showEmpty();
		} else {
			showContent();
			// New records are appended, and loadMoreComplete lets the adapter ask for the next
			// page again.
			mPaperList.addAll(records);
			mPaperAdapter.loadMoreComplete();
			mPaperAdapter.notifyDataSetChanged();
		}
		lastListSize = records.size();
	}

	@Override
	public void getTestPaperDataNoYearSuc(TestPaperBean data) {
		List<TestPaperBean.RecordsBean> records = data.getRecords();
		mTvResultTitle.setText(mRegionStr+" "+mSubjectStr+" "+mCategoryStr);
		mTvResultNum.setText("试卷数量："+data.getTotal());
		if (data == null || data.getRecords().size() == 0) {
			if (mPage == 1) {
				mPaperAdapter.notifyDataSetChanged();
				mPaperAdapter.loadMoreEnd(false);
			} else {
				mPaperAdapter.loadMoreEnd(false);
			}
			showEmpty();
		} else {
			showContent();
			mPaperList.addAll(records);
			mPaperAdapter.loadMoreComplete();
			mPaperAdapter.notifyDataSetChanged();
		}
		lastListSize = records.size();
	}

	@Override
	public void onLoadMoreRequested() {
		// With a page size of 10, a last response of 7 records ends paging without a request,
		// while 10 records moves to page 2. If the total is an exact multiple of 10, one extra
		// request returns an empty page, which the empty branch of the callbacks handles.
		if (lastListSize < mPageSize) {
			mPaperAdapter.loadMoreEnd(false);
		} else {
			mPage++;
			if (mIsYearChoose) {
				mPresenter.getTestPaperDataBySelect(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mYearStr, mRegionStr);
			} else {
				mPresenter.getTestPaperDataNoYear(mPage, mPageSize, mSubjectStrId, mCategoryStrId, mRegionStr);
			}
		}
	}
}
