/*
 * Shows the teacher's announcements ten at a time. A refresh, whether from the first load, a pull
 * or a retry button, asks for page 1 and replaces the list. Reaching the end asks for mPage and
 * appends to the list, and getAnnouncementListSuc advances mPage only after a full page, so a
 * short page ends loading. Read marks change locally: the read-all button flags every loaded item,
 * and an AnnouncementStateEvent from the web screen flags one item by its position, which is why
 * the activity stays registered on the EventBus while it lives.
 */
package com.lorrebex.app.teacher.activity.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.user.AnnouncementAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.user.AnnouncementBean;
import com.lorrebex.app.teacher.eventbus.user.AnnouncementStateEvent;
import com.lorrebex.app.teacher.mvp.contract.user.AnnouncementConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.AnnouncementPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 消息公告: paged list of announcements, pull to refresh, more on scrolling to the end; a tap opens
 * the announcement, which marks it read; the top-right button marks them all read.
 */
public class AnnouncementActivity extends BaseMvpActivity<AnnouncementPresenter> implements AnnouncementConstract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A page this size or larger means more may follow; a shorter one ends loading.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView mRvAnnouncement;
    private SwipeRefreshLayoutEx mSrl;
    private AnnouncementAdapter mAdapter;
    private DefaultLoadmoreView mDefaultLoadmoreView;
    // Next page to request; back to 1 on refresh, advanced after a full page.
    private int mPage = 1;

    /**
     * Fires when the list scrolls to its end. While more pages may exist it asks for the page in
     * mPage; otherwise it shows the no-more footer when the adapter allows and closes the round at
     * once, since no answer will come to close it.
     */
    private RecyclerScrollListner mScrollListner = new RecyclerScrollListner() {
        @Override
        public void loadMore() {
            if (mAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshData(false);
            } else {
                if (mAdapter.isShowNoMore()) {
                    mDefaultLoadmoreView.setNoMore(true);
                }
                mScrollListner.finished();
            }
        }

        // Left empty: pulling down is handled by the SwipeRefreshLayout through onRefresh.
        @Override
        public void refresh() {
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_announcement;
    }

    @Override
    protected AnnouncementPresenter initPresenter() {
        return new AnnouncementPresenter(this);
    }

    /**
     * Read before initView runs, so looked up here.
     */
    @Override
    protected View initOutView() {
        return findViewById(R.id.rl_out_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and dropped in onDestroy, so events reach only a live
        // list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mRvAnnouncement = findViewById(R.id.rv_announcement);
        mSrl = findViewById(R.id.srl);
        mDefaultLoadmoreView = new DefaultLoadmoreView(this);
        mAdapter = new AnnouncementAdapter(R.layout.adapter_announcement);
        mRvAnnouncement.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        mRvAnnouncement.setAdapter(mAdapter);
        mRvAnnouncement.addOnScrollListener(mScrollListner);
        mAdapter.setEnableLoadMore(true, true);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithRightBtn("消息公告", "全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading progress covers the request; on success the loaded items are flagged
                // read here rather than reloaded.
                showLoadingProgress();
                mPresenter.getOneKeyReaded();
            }
        });
    }

    @Override
    public void bindEvent() {
        mSrl.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The web screen loads the announcement by id and reports it read with this position.
                RecordsBean record = mAdapter.getData(position);
                Bundle bundle = new Bundle();
                bundle.putString("URL_WEB_TYPE", "1");
                bundle.putInt("URL_WEB_POSITION", position);
                // Falls back to 0 when no teacher id is saved.
                bundle.putInt("URL_WEB_TEACHER_ID", SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0));
                bundle.putInt("URL_WEB_ANNOUNCE_ID", record.getId());
                goToActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void initialize() {
        getMultiStateViewController().setEmptyTvText("暂无公告");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_notice);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
        showLoading();
        refreshData(true);
    }

    @Override
    public void onRefresh() {
        refreshData(true);
    }

    private void refreshData(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more uses mPage as the last full page left it, e.g.
        // 2 after the first ten records.
        if (isRefresh) {
            mPage = 1;
        }
        mPresenter.getAnnouncementList(String.valueOf(mPage), String.valueOf(PAGE_SIZE), isRefresh);
    }

    @Override
    protected void onClickErrorViewBtn() {
        showLoading();
        refreshData(true);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        showLoading();
        refreshData(true);
    }

    @Override
    public void getAnnouncementListSuc(AnnouncementBean result, boolean isRefresh) {
        // A null answer is treated like an empty page.
        List<RecordsBean> records = result == null ? null : result.getRecords();
        if (records == null || records.size() == 0) {
            // An empty first page means no announcements; an empty later page means the end.
            if (mPage == 1) {
                showEmpty();
            } else {
                mAdapter.setEnableLoadMore(false);
                mDefaultLoadmoreView.setNoMore(true);
            }
        } else {
            showContent();
            // Example: ten records on page 1 move mPage to 2 and keep loading on; four records on
            // page 2 leave mPage at 2 and stop loading.
            if (records.size() >= PAGE_SIZE) {
                mPage++;
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // A refresh replaces the whole list, dropping pages loaded earlier; a load-more adds
            // behind them.
            if (isRefresh) {
                mAdapter.refreshDatas(records);
            } else {
                mAdapter.appendDatas(records);
            }
        }
        // Runs for empty and filled pages alike, so the spinner or the load-more round always
        // ends.
        if (isRefresh) {
            mSrl.setRefreshing(false);
        } else {
            mScrollListner.finished();
        }
    }

    @Override
    public void oneKeyReadedSuc(Object result) {
        // Only items already loaded are flagged; later pages come with whatever read state the
        // server sends.
        for (RecordsBean record : mAdapter.getData()) {
            record.setRead(1);
        }
        mAdapter.notifyDataSetChanged();
        showToast("已全部标为已读");
    }

    /**
     * The web screen reports an announcement opened (type 1) at its list position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnouncementStateEvent(AnnouncementStateEvent event) {
        // The position was taken when the item was tapped, so it is checked against the current
        // size in case a refresh has shortened the list since.
        if (event.type == 1 && event.postion >= 0 && event.postion < mAdapter.getDataSize()) {
            mAdapter.getData(event.postion).setRead(event.read);
            mAdapter.notifyDataSetChanged();
        }
    }
}
