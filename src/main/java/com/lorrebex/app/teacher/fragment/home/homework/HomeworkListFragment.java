/*
 * Shows one status's homework as a paged list that the teacher can refresh, scroll for more pages,
 * and tap to open in a web page. getInstance stores the status in the arguments, initView reads
 * it, and bindEvent builds the adapter around mHomeworkList, which later code clears and refills
 * in place. Each reload sets page_no to 1, clears the list and asks the presenter for a page;
 * results come back through getStageHistoryListSuc or getStageHistoryListStuSuc, which append
 * records and set lastListSize for onLoadMoreRequested. The isAll field, set from a TestEvent
 * received through EventBus, chooses the query: -1 calls getHomeworkList, and any other value
 * calls getHomeworkListStu with that value.
 */
package com.lorrebex.app.teacher.fragment.home.homework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.home.homework.HomeworkListAdapter;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.home.homework.TestEvent;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkListConstract;
import com.lorrebex.app.teacher.mvp.presenter.home.homework.HomeworkListPresenter;
import com.lorrebex.app.teacher.utils.PhoneUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 作业列表页面
 */

public class HomeworkListFragment extends BaseMvpFragment<HomeworkListPresenter> implements HomeworkListConstract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_homework_list)
    RecyclerView mRvHomeList;
    @BindView(R.id.srl)
    SwipeRefreshLayoutEx mSwipeRefresh;
    /**
     * Page number, starting at 1; reset to 1 on every reload and raised by one on each load-more
     * request.
     */
    private int page_no = 1;
    /**
     * Page length sent with every request, and also the threshold that decides whether more pages
     * may exist.
     */
    private int page_size = 10;
    /**
     * The same list object is handed to the adapter in bindEvent, so it is only cleared and
     * appended to, never replaced; item clicks index it by adapter position.
     */
    private List<HomeworkBean.RecordsBean> mHomeworkList;
    private HomeworkListAdapter mAdapter;
    private int teacherID;
    /**
     * Record count of the latest response, 0 when the response is null.
     */
    private int lastListSize = 0;
    /**
     * Replaced in initView by the status from the arguments; item clicks handle only the values 1,
     * 2 and 3.
     */
    private int mStatus = Constants.HomeworkListFragment.FINISHHOMEWORK;
    /**
     * Becomes false after the first onResume; setUserVisibleHint reloads only after that.
     */
    private boolean isFirstEnter = true;
    /**
     * Student filter: -1 means all students, and any other value is sent to getHomeworkListStu. It
     * stays 0 until a TestEvent arrives, so the first loads use getHomeworkListStu with 0.
     */
    private int isAll;

    @Override
    protected HomeworkListPresenter initPresenter() {
        return new HomeworkListPresenter(this);
    }


    /**
     * Creates the fragment with its status in the arguments under "mStatus", where the platform
     * keeps it when it recreates the fragment.
     */
    public static HomeworkListFragment getInstance(int status) {
        HomeworkListFragment homeworkListFragment = new HomeworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mStatus", status);
        homeworkListFragment.setArguments(bundle);
        return homeworkListFragment;
    }

    @Override
    public void initView() {
        // Works only for fragments built by getInstance; without arguments, getArguments() returns
        // null and this line throws.
        mStatus = getArguments().getInt("mStatus");
    }

    @Override
    public void bindEvent() {
        /*获取老师ID*/
        teacherID = SPUtils.getInt("TEACHER_ID", 0);
        // The adapter takes the status here, and update links it to the empty list before
        // setAdapter.
        mAdapter = new HomeworkListAdapter(mContext, mStatus);
        mRvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeworkList = new ArrayList<>();
        mAdapter.update(mHomeworkList);
        mRvHomeList.setAdapter(mAdapter);
        // Shown by the adapter while mHomeworkList is empty, for example after a first page with
        // no records.
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_homework_empty, null));
        // Attached to the RecyclerView so that scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRvHomeList);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both branches restart at page 1 and clear the shown list; only the presenter
                // call differs, chosen by the current student filter.
                if(isAll == -1){
                    page_no = 1;
                    mHomeworkList.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getHomeworkList(teacherID, page_no, page_size,mStatus);
                }else {
                    page_no = 1;
                    mHomeworkList.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getHomeworkListStu(teacherID, page_no, page_size,mStatus,isAll);
                }
            }
        });
        //添加item监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Base address chosen by whether the installed app is a debug build.
                String mUrl;
                if (PhoneUtils.isApkInDebug(mContext)) {
                    mUrl = Constants.URL_IP_DEBUG;
                } else {
                    mUrl = Constants.URL_IP_RELEASE;
                }

                Bundle bundle = new Bundle();
                // The status selects the page and its status parameter: 1 opens the result page
                // with status=2, 2 opens the setwork page with status=1, 3 opens the result page
                // with status=3, and other values open nothing. For status 2 the URL is base +
                // URL_HOMEWORK_SETWORK + "token=" + stored token (empty if none) + "&id=" +
                // homework id + "&lesson=" + lesson token + "&is_tea=1&status=1".
                switch (mStatus) {
                    case 1:
                        bundle.putString("URL_WEB_ACTIVITY", mUrl + Constants.URL_HOMEWORK_RESULT + "token=" +
                                SPUtils.getString(SpKeyConstant.getTokenSpKey(), "") + "&id=" + mHomeworkList.get(position).getHomeworkId()
                                + "&lesson=" + mHomeworkList.get(position).getLessonToken() + "&is_tea=1&status=2");
                        bundle.putString("WEB_VIEW_TITLE", "作业");
                        ((BaseActivity) mContext).goToActivity(WebViewActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putString("URL_WEB_ACTIVITY", mUrl + Constants.URL_HOMEWORK_SETWORK + "token=" +
                                SPUtils.getString(SpKeyConstant.getTokenSpKey(), "") + "&id=" + mHomeworkList.get(position).getHomeworkId()
                                + "&lesson=" + mHomeworkList.get(position).getLessonToken() + "&is_tea=1&status=1");
                        bundle.putString("WEB_VIEW_TITLE", "作业");
                        ((BaseActivity) mContext).goToActivity(WebViewActivity.class,bundle);
                        break;
                    case 3:
                        bundle.putString("URL_WEB_ACTIVITY", mUrl + Constants.URL_HOMEWORK_RESULT + "token=" +
                                SPUtils.getString(SpKeyConstant.getTokenSpKey(), "") + "&id=" + mHomeworkList.get(position).getHomeworkId()
                                + "&lesson=" + mHomeworkList.get(position).getLessonToken() + "&is_tea=1&status=3");
                        bundle.putString("WEB_VIEW_TITLE", "作业");
                        ((BaseActivity) mContext).goToActivity(WebViewActivity.class,bundle);
                        break;
                    default:
                        break;
                }
            }

        });

    }

    //初始化布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Result handler for the all-students query. A non-empty page is appended and the load-more
     * state is reset; a null or empty page ends loading.
     */
    @Override
    public void getStageHistoryListSuc(HomeworkBean homeworkBean) {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (homeworkBean != null && homeworkBean.getRecords().size() != 0) {
            mHomeworkList.addAll(homeworkBean.getRecords());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            // On page 1 the list was just cleared, so the adapter is redrawn to show the empty
            // view.
            if (page_no == 1) {
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
        // Example: 10 records with page_size 10 let the next load-more request page 2, while 4
        // records end paging there.
        lastListSize = homeworkBean == null ? 0 : homeworkBean.getRecords().size();
    }
    /**
     * Result handler for the single-student query, with the same steps as getStageHistoryListSuc.
     */
    @Override
    public void getStageHistoryListStuSuc(HomeworkBean homeworkBean) {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (homeworkBean != null && homeworkBean.getRecords().size() != 0) {
            mHomeworkList.addAll(homeworkBean.getRecords());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            if (page_no == 1) {
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
        lastListSize = homeworkBean == null ? 0 : homeworkBean.getRecords().size();
    }


    @Override
    public void onLoadMoreRequested() {
        // A short last page means no more data. When the total is an exact multiple of page_size,
        // one extra request returns an empty page, and the result handlers then end loading.
        if (lastListSize < page_size) {
            mAdapter.loadMoreEnd(false);
        } else {
            page_no += 1;
            if (isAll == -1) {
                mPresenter.getHomeworkList(teacherID, page_no, page_size,mStatus);
            } else {
                mPresenter.getHomeworkListStu(teacherID, page_no, page_size,mStatus,isAll);
            }
        }

    }
    /**
     * Reloads page 1 each time the fragment resumes, so changes made in the opened web page show
     * up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isAll == -1){
            page_no = 1;
            mHomeworkList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.getHomeworkList(teacherID, page_no, page_size,mStatus);
        }else {
            page_no = 1;
            mHomeworkList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.getHomeworkListStu(teacherID, page_no, page_size,mStatus,isAll);
        }
        if(isFirstEnter){
            isFirstEnter=false;
        }
    }
    /**
     * Reloads when a pager shows this fragment again. The isFirstEnter check skips calls made
     * before the first onResume, so the list and presenter set up in bindEvent already exist.
     * Unlike the other reloads, the adapter is not notified here until the response arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(!isFirstEnter){
                if(isAll == -1){
                    page_no = 1;
                    mHomeworkList.clear();
                    mPresenter.getHomeworkList(teacherID, page_no, page_size,mStatus);
                }else {
                    page_no = 1;
                    mHomeworkList.clear();
                    mPresenter.getHomeworkListStu(teacherID, page_no, page_size,mStatus,isAll);
                }
            }
        }
    }

    /**
     * Delivered on the main thread. The student id is stored in isAll so later refreshes, resumes
     * and load-mores keep using the same query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TestEvent testEvent) {
        isAll = testEvent.getStuID();
        if (testEvent.getStuID() == -1) {
            page_no = 1;
            mHomeworkList.clear();
            mPresenter.getHomeworkList(teacherID, page_no, page_size,mStatus);
        } else {
            page_no = 1;
            mHomeworkList.clear();
            mPresenter.getHomeworkListStu(teacherID, page_no, page_size,mStatus,testEvent.getStuID());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events also arrive while the
        // fragment's view is gone but the fragment is not destroyed.
        EventBus.getDefault().register(this);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
       EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayout() {
        // Layout that must contain rv_homework_list and srl for the view binding.
        return R.layout.activity_homework_list;
    }


}
