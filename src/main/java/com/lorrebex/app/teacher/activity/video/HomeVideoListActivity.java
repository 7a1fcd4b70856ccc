/*
 * Shows the course videos for one tag as a two-column grid, loading them from the presenter 8 at a
 * time. Pull-to-refresh requests page 1 again, and reaching the end of the list asks for the next
 * page, but only while the adapter still allows more loading. The presenter answers through
 * getCourseVediosSuc with the same isRefresh flag. That flag decides whether the page replaces or
 * extends the list, and whether the refresh spinner or the scroll listener gets closed. Tapping a
 * video reports the click, logs an analytics event for the tag and opens VideoActivity with the
 * video's URL and title.
 */
package com.lorrebex.app.teacher.activity.video;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.video.ExcellentCourseAdapter;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;
import com.lorrebex.app.teacher.bean.video.ExcellentVideo;
import com.lorrebex.app.teacher.mvp.contract.video.HomeVideoListContract;
import com.lorrebex.app.teacher.mvp.presenter.video.HomeVideoListPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;

import java.util.List;

public class HomeVideoListActivity extends BaseMvpActivity<HomeVideoListPresenter> implements HomeVideoListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_teaching_vedios)
    RecyclerView mRvVideo;
    @BindView(R.id.srl)
    SwipeRefreshLayoutEx mSrl;
    @BindView(R.id.rl_out_view)
    RelativeLayout mOutView;
    /**
     * Next page to request; a refresh sets it back to 1, and it only grows when a full page comes
     * back.
     */
    private int mPage = 1;
    private DefaultLoadmoreView mDefaultLoadmoreView;
    ExcellentCourseAdapter mAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Filled from the bundle only when it holds "VIDEO_TAG"; otherwise tagId stays 0 and tag stays
     * null, so the title is null and no analytics event matches.
     */
    private int tagId;
    private String tag;

    /**
     * Drives paging from scrolling; refresh() is empty because pull-to-refresh goes through
     * onRefresh instead.
     */
    RecyclerScrollListner scrollListner = new RecyclerScrollListner() {
        @Override
        public void loadMore() {
            // The adapter's load-more flag is set in getCourseVediosSuc: it is on after a full
            // page and off after a short one.
            if (mAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshDate(false);
            } else {
                if (mAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                // Nothing more will load, so the listener is told this load round is over and is
                // not left waiting for a reply.
                scrollListner.finished();
            }
        }

        @Override
        public void refresh() {

        }
    };

    @Override
    public void onRefresh() {
        refreshDate(true);
    }

    @Override
    public void getCourseVediosSuc(ExcellentCourseBean data, boolean isRefresh) {
        // A null body or null record list counts as an empty screen, even while loading later
        // pages.
        if (data == null || data.getRecords() == null) {
            showEmpty();
        } else {
            List<ExcellentVideo> records = data.getRecords();
            if (records != null && records.size() == 0) {
                // An empty page after the first one only means the list is exhausted; an empty
                // first page means there is nothing to show.
                if (mPage != 1) {
                    mDefaultLoadmoreView.setNoMore(true);
                } else {
                    showEmpty();
                }
            } else {
                showContent();
                // A full page means more may follow. For example, if the server reports size 8 and
                // 8 records arrive, the page goes from 1 to 2 and more loading stays on; 5 records
                // turn it off.
                if (records.size() == data.getSize()) {
                    mPage++;
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (isRefresh) {
                    mAdapter.refreshDatas(data.getRecords());
                } else {
                    mAdapter.appendDatas(data.getRecords());
                }
            }
        }
        // This runs on every path, empty or null included, so the spinner or the load-more round
        // is always ended.
        if (isRefresh) {
            mSrl.setRefreshing(false);
        } else {
            scrollListner.finished();
        }
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getBundle();
        if (bundle != null) {
            if (bundle.containsKey("VIDEO_TAG")) {
                // Both values are read only when "VIDEO_TAG" is present; the id key is not checked
                // on its own, so a missing id reads as 0.
                tagId = bundle.getInt("VIDEO_TAG_ID");
                tag = bundle.getString("VIDEO_TAG");
            }
        }
        layoutManager = new GridLayoutManager(mContext, 2);
        mDefaultLoadmoreView = new DefaultLoadmoreView(mContext);
        mAdapter = new ExcellentCourseAdapter(R.layout.adapter_excellent_course_vedio);
        mRvVideo.setLayoutManager(layoutManager);
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        mRvVideo.setAdapter(mAdapter);
        mRvVideo.addOnScrollListener(scrollListner);
        // Load-more is enabled before the first request, so scrolling can page as soon as data
        // arrives.
        mAdapter.setEnableLoadMore(true, true);
        refreshDate(true);
        getMultiStateViewController().setEmptyTvText("暂时没有视频");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_order);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    /**
     * The page is reset even when the presenter is missing; the request is then skipped silently.
     */
    private void refreshDate(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCourseVedios(mPage, 8, tagId, isRefresh);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        mSrl.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExcellentVideo excellentVideo = mAdapter.getData(position);
                // The teacher id comes from shared preferences and falls back to 0 when none is
                // stored.
                mPresenter.countClickNum(SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0), excellentVideo.getId());
                // Only these two tag texts are tracked; other tags open the video without an
                // event.
                if ("授课风采".equals(tag)) {
                    TencentMTAUtils.trackCustomKVEvent(mContext, "th_teaching_style", "授课风采");
                } else if ("师训专区".equals(tag)) {
                    TencentMTAUtils.trackCustomKVEvent(mContext, "th_teacher_training", "师训专区");
                }
                Bundle bundle = new Bundle();
                bundle.putString("VEDIO_URL", excellentVideo.getVideoUrl());
                bundle.putString("VEDIO_TITLE", excellentVideo.getTitle());
                ((BaseActivity) mContext).goToActivity(VideoActivity.class, bundle);
            }
        });
    }

    @Override
    public void initTitleBar() {
        // Uses the tag read from the bundle, which is null if the bundle lacked "VIDEO_TAG".
        initTopbarWithBackBtn(tag);
    }

    @Override
    protected HomeVideoListPresenter initPresenter() {
        return new HomeVideoListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_video_list;
    }
}
