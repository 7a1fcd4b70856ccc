/*
 * Supplies a default layout with a SwipeRefreshLayoutEx around a vertical RecyclerView and
 * attaches a load-more footer to the subclass's adapter. Pull-to-refresh, resuming the page and
 * the retry buttons of the empty, error and no-network states all call refreshData(true).
 * Scrolling to the end calls refreshData(false) only while the adapter still allows loading more.
 * The state layouts cover the view with id fragment_root_layout rather than the whole outer
 * wrapper, and the subclass's init runs after the base setup chain.
 */
package com.lorrebex.app.teacher.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.adapter.BaseAdapter;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;

/**
 * Fragment 封装
 * 主要方便处理recycleView
 */
public abstract class BaseRecyclerViewFragment<T extends BasePresenter> extends BaseMvpFragment<T> {
    protected DefaultLoadmoreView mDefaultLoadmoreView;
    private BaseAdapter mAdapter;
    protected SwipeRefreshLayoutEx mSrl;
    protected RecyclerView mRy;
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    /**
     * Set in onCreate; it hides the inherited mContext inside this class.
     */
    private BaseActivity mContext;

    private View mFragmentOutView;

    /**
     * true means a full reload with the refresh spinner; false is used to append the next page.
     */
    protected abstract void refreshData(boolean ShowRefresh);

    protected abstract void init();

    /**
     * 设置adpater
     */
    protected abstract BaseAdapter setAdapter();

    private boolean mHaveSetErrorListener = false;

    private boolean mHaveSetNoNetworkListener = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(mContentView != null){
            // Looked up here so initOutView can return it when onViewCreated builds the state
            // controller. If the layout lacks that id, the base falls back to the content view.
            mFragmentOutView = mContentView.findViewById(R.id.fragment_root_layout);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after initView, bindEvent and initialize, so views and listeners are already
        // in place.
        init();
    }

    @Override
    protected View initOutView() {
        return mFragmentOutView;
    }

    /**
     * 回到该界面是，是否刷新数据
     */
    private boolean mRefreshWhenEnter = true;

    /**
     * The flag defaults to true, so every resume, including the first, triggers a full refresh
     * until this is turned off.
     */
    public void setRefreshWhenEnter(boolean refreshWhenEnter){
        mRefreshWhenEnter = refreshWhenEnter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!mRefreshWhenEnter){
            return;
        }
        if(mSrl == null){
            return;
        }
        // Posted so it runs after layout. setRefreshing alone does not notify the listener, so
        // onRefresh is called directly to load data.
        mSrl.post(new Runnable() {
            @Override
            public void run() {
                mSrl.setRefreshing(true);
                if(mOnRefreshListener != null){
                    mOnRefreshListener.onRefresh();
                }
            }
        });

    }

    @Override
    public void initView() {
        mSrl = (SwipeRefreshLayoutEx) mContentView.findViewById(R.id.srl_base_ry_fragment);
        mSrl.setColorSchemeResources(R.color.blue);

        mRy = (RecyclerView) mContentView.findViewById(R.id.ry_base_ry_fragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRy.setLayoutManager(layoutManager);

        mDefaultLoadmoreView = new DefaultLoadmoreView(getContext());

        // If the adapter is null, the list gets no footer, and bindEvent also skips setAdapter.
        mAdapter = setAdapter();
        if(mAdapter == null){
            return;
        }
        mAdapter.setFootView(mDefaultLoadmoreView.getView());

    }

    @Override
    public void bindEvent() {
        mRy.setItemAnimator(new DefaultItemAnimator());
        if(mAdapter != null){
            mRy.setAdapter(mAdapter);
        }
        mRy.addOnScrollListener(scrollListener);
        mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }
        };
        mSrl.setOnRefreshListener(mOnRefreshListener);
    }


    /**
     * When more pages are allowed, the footer returns to its normal look and the next page is
     * requested. Otherwise the footer may show the no-more state, and finished is called on the
     * listener.
     */
    public RecyclerScrollListner scrollListener = new RecyclerScrollListner() {
        @Override
        public void loadMore() {
            if(mAdapter.getEnableLoadMore()){
                mDefaultLoadmoreView.setNormal();
                refreshData(false);
            }else{
                if(mAdapter.isShowNoMore()){
                    mDefaultLoadmoreView.setNoMore(true);
                }
                scrollListener.finished();
            }

        }

        @Override
        public void refresh(){

        }
    };

    /**
     * Clears all four margins, not only the top one, and does so only when the layout params
     * support margins.
     */
    protected void setSrlMartinTopToZero(){
        if(mSrl == null){
            return;
        }
        if(mSrl.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)mSrl.getLayoutParams()).setMargins(0, 0, 0, 0);
            mSrl.requestLayout();
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.default_recyclerview_fragment_layout;
    }

    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        refreshData(true);
    }

    @Override
    protected void onClickErrorViewBtn() {
        super.onClickErrorViewBtn();
        refreshData(true);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        super.onClickNoNetViewBtn();
        refreshData(true);
    }
}
