/*
 * Shows one category of trial orders in a paged list with pull-to-refresh and scroll-triggered
 * load-more, and lets the teacher apply for or refuse an order. The category comes from the
 * fragment arguments and goes with every request to OrdersListPresenter. The presenter answers
 * through getSucApplyNew, setApply, setRefuse and hideLoadingProgress. mPage is the shared paging
 * cursor: a refresh resets it to 1 and each full page advances it. The first load starts once from
 * onResume, and any apply, refusal or retry button reloads from page 1.
 */
package com.lorrebex.app.teacher.fragment.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.order.ApplyOrderAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.order.RejectDtoBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.bean.request.SendOrder;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.order.NewOrdersSizeEvent;
import com.lorrebex.app.teacher.mvp.contract.order.OrdersListContract;
import com.lorrebex.app.teacher.mvp.presenter.order.OrdersListPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.dialog.OrderRefuseDialog;
import com.lorrebex.fudaojunlib.adapter.RecyclerScrollListner;
import com.lorrebex.fudaojunlib.utils.LibDialogUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrdersListFragment extends BaseMvpFragment<OrdersListPresenter>
        implements OrdersListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_apply_orders)
    RecyclerView mRvApplyOrders;
    @BindView(R.id.srl)
    SwipeRefreshLayoutEx mSrl;
    @BindView(R.id.rl)
    RelativeLayout mOutView;

    private ApplyOrderAdapter mAdapter;

    private int mType;
    /**
     * Next page to request. It starts at 1 and grows only in getSucApplyNew, when a full page
     * arrives.
     */
    private int mPage = 1;
    /**
     * This default is overwritten in onCreateView from the arguments.
     */
    private int mCategory = Constants.OrdersListFragment.NEW;
    private DefaultLoadmoreView mDefaultLoadmoreView;
    private Dialog mApplyDialog;
    private OrderRefuseDialog mOrderRefuseDialog;
    private String mAccount;

    /**
     * The category is stored under "TRANSMIT", which onCreateView reads back. A fragment created
     * any other way has no arguments, so getArguments() returns null there.
     */
    public static OrdersListFragment getInstance(int category) {
        OrdersListFragment ordersListFragment = new OrdersListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRANSMIT", category);
        ordersListFragment.setArguments(bundle);
        return ordersListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCategory = getArguments().getInt("TRANSMIT");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_apply_order;
    }

    @Override
    protected OrdersListPresenter initPresenter() {
        return new OrdersListPresenter(this);
    }

    @Override
    public void initView() {
        mDefaultLoadmoreView = new DefaultLoadmoreView(mContext);
        mAdapter = new ApplyOrderAdapter(R.layout.item_apply_order);
        mRvApplyOrders.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        mRvApplyOrders.setAdapter(mAdapter);
        mRvApplyOrders.addOnScrollListener(scrollListner);
        // The saved user name is sent as the phone on apply requests. It falls back to an empty
        // string when nothing is saved.
        mAccount = SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");

        getMultiStateViewController().setEmptyTvText("暂时没有订单信息");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_order);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    @Override
    protected void onClickEmptyViewBtn() {
        // refresh
        refreshDate(true);
    }

    @Override
    protected void onClickErrorViewBtn() {
        refreshDate(true);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        refreshDate(true);
    }

    @Override
    public void bindEvent() {
        mSrl.setOnRefreshListener(this);
        mAdapter.setOnItemClick(new ApplyOrderAdapter.OnItemClick() {
            @Override
            public void onItemClick(int type, int id, List<RejectDtoBean> rejectList) {
                if (Constants.OrdersListFragment.APPLY == type) {
                    // Builds a confirm/cancel dialog. Confirming sends the apply request for this
                    // trial id, reloads page 1 at once and closes the dialog.
                    mApplyDialog = LibDialogUtil.getDialog(mContext, "是否确定申请订单？",
                            "1 学员信息及需求已详细阅读\n2 若试听课成单后，未来的4个月可以持续稳定教授该学员\n3 试听时间我已确认，不会轻易取消或改变",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SendOrder sendOrder = new SendOrder();
                                    sendOrder.setPhone(mAccount);
                                    sendOrder.setTrialId(id);
                                    mPresenter.setApply(sendOrder);
                                    onRefresh();
                                    mApplyDialog.cancel();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mApplyDialog.cancel();
                                }
                            });
                    mApplyDialog.show();

                    /**
                     *    修改dialog中Message消息字体颜色
                     */
                    try {
                        // Reaches through the dialog's private mAlert field to its mMessageView
                        // and turns the message text grey. If either field is missing or
                        // inaccessible, the exception is printed and the default colour stays.
                        Field field = AlertDialog.class.getDeclaredField("mAlert");
                        field.setAccessible(true);
                        Object dialogObject = field.get(mApplyDialog);
                        field = dialogObject.getClass().getDeclaredField("mMessageView");
                        field.setAccessible(true);
                        ((TextView) field.get(dialogObject)).setTextColor(Color.parseColor("#999999"));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Each refusal opens a fresh dialog that carries the trial id and the row's
                    // rejection list. Its dataManager callback reloads page 1.
                    mOrderRefuseDialog = new OrderRefuseDialog(mContext);
                    RejectOrder rejectOrder = new RejectOrder();
                    rejectOrder.setTrialId(id);
                    mOrderRefuseDialog.setData(rejectOrder, rejectList);
                    mOrderRefuseDialog.show();

                    mOrderRefuseDialog.setOnItemClickDis(new OrderRefuseDialog.onItemClickDis() {
                        @Override
                        public void dataManager() {
                            onRefresh();
                        }
                    });
                    mOrderRefuseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
            }
        });
    }

    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing while the refresh layout is not bound.
        if (mSrl == null) {
            return;
        }
        /** 首次加载 */
        if (isFirst) {
            // The flag is cleared first, so later resumes don't reload. The refresh is posted to
            // the view's queue, so the spinner is set and the load starts after the current UI
            // work.
            isFirst = false;
            mSrl.post(new Runnable() {
                @Override
                public void run() {
                    mSrl.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void hideLoadingProgress() {
        // Ends both kinds of loading indicator, whichever was active.
        mSrl.setRefreshing(false);
        scrollListner.finished();
    }

    @Override
    public void onRefresh() {
        refreshDate(true);
    }

    /**
     * Only a refresh resets the page. Load-more keeps mPage, which getSucApplyNew has already
     * advanced. Each request asks for 5 items. Without a presenter nothing is requested, but the
     * page reset still happens.
     */
    private void refreshDate(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.getApplyNew(mPage, 5, isRefresh, mCategory);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void getSucApplyNew(NewApplyOrderBean newApplyOrderBean, boolean isRefresh, int category) {
        // A null bean or a null records list shows the empty view on a refresh. On load-more it
        // only ends the attempt.
        if (newApplyOrderBean != null && newApplyOrderBean.getRecords() != null) {
            List<NewApplyOrderBean.RecordsBean> records = newApplyOrderBean.getRecords();
            // 新订单数量
            if (Constants.OrdersListFragment.NEW == category) {
                // Every response for the NEW category broadcasts its getNum count, even when the
                // page is empty.
                EventBus.getDefault().post(new NewOrdersSizeEvent(newApplyOrderBean.getNum()));
            }

            // On page 1, an empty page shows the empty view. On a later page it marks the end of
            // the list, so load-more is turned off.
            if (records != null && records.size() == 0) {
                if (mPage != 1) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    showEmpty();
                }
            } else {
                showContent();
                mAdapter.type(category);
                // A page as long as the reported size means more may follow. Example: 5 records
                // with size 5 moves mPage from 1 to 2 and keeps load-more on. With 3 records,
                // mPage stays the same and load-more is turned off.
                if (records.size() == newApplyOrderBean.getSize()) {
                    mPage += 1;
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (isRefresh) {
                    // Clears the adapter's position state before the list is replaced. Appended
                    // pages leave it as it is.
                    mAdapter.mPosition = -1;
                    mAdapter.mPositionFlag = false;
                    mAdapter.refreshDatas(newApplyOrderBean.getRecords());
                } else {
                    mAdapter.appendDatas(newApplyOrderBean.getRecords());
                }
            }
            // Stops only the indicator that matches the kind of request.
            if (isRefresh) {
                mSrl.setRefreshing(false);
            } else {
                scrollListner.finished();
            }
        } else if (isRefresh) {
            showEmpty();
        } else {
            scrollListner.finished();
        }
    }

    @Override
    public void setApply() {
        // The presenter reports that the apply request finished, so page 1 is reloaded.
        onRefresh();
    }

    @Override
    public void setRefuse() {
        // The presenter reports that the refusal finished, so page 1 is reloaded.
        onRefresh();
    }

    /**
     * Created when the fragment is constructed, so hideLoadingProgress and getSucApplyNew can call
     * finished() on it at any time.
     */
    RecyclerScrollListner scrollListner = new RecyclerScrollListner() {
        @Override
        public void loadMore() {
            // Requests the next page only while the last page was full. Otherwise it shows the
            // no-more footer if the adapter asks for it and ends this attempt.
            if (mAdapter.getEnableLoadMore()) {
                mDefaultLoadmoreView.setNormal();
                refreshDate(false);
            } else {
                if (mAdapter.isShowNoMore())
                    mDefaultLoadmoreView.setNoMore(true);
                scrollListner.finished();
            }
        }

        @Override
        public void refresh() {

        }
    };
}
