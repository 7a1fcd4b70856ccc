/*
 * Loads three separate paged lists of apply orders, and posts apply and refuse requests for
 * recommended orders. The three list methods share one shape: page and pageSize go to their own
 * Api endpoint, and a NewApplyOrderBean comes back. The two post methods take request objects and
 * turn them into a RequestBody with Utils.getRequestBogy before calling. Every method relays
 * events through a Subscriber to the caller's SimpleCallBack and returns the Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.order;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.bean.request.SendOrder;
import com.lorrebex.app.teacher.mvp.contract.order.OrdersListContract;
import com.lorrebex.app.teacher.utils.Utils;

import rx.Subscriber;
import rx.Subscription;

public class OrdersListModel implements OrdersListContract.Model {

    @Override
    public Subscription getApplyOrderSuc(int page, int pageSize, final SimpleCallBack<NewApplyOrderBean> callBack) {
        // The Suc, Ing and New methods differ only in the endpoint they call. All three deliver a
        // NewApplyOrderBean, so one handler can serve any of them.
        return HttpUtil.getInstance().request(Api.getDefault().getNewApplyOrderListSuc(page, pageSize), new Subscriber<NewApplyOrderBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewApplyOrderBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getApplyOrderIng(int page, int pageSize, final SimpleCallBack<NewApplyOrderBean> callBack) {
        // page and pageSize are passed through unchecked. Whether pages count from 0 or 1 is
        // decided by the endpoint, not here.
        return HttpUtil.getInstance().request(Api.getDefault().getNewApplyOrderListIng(page, pageSize), new Subscriber<NewApplyOrderBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewApplyOrderBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getApplyOrderNew(int page, int pageSize, final SimpleCallBack<NewApplyOrderBean> callBack) {
        // Has the same shape as the other two list methods, so a change to paging should be made
        // in all three.
        return HttpUtil.getInstance().request(Api.getDefault().getNewApplyOrderListNew(page, pageSize), new Subscriber<NewApplyOrderBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewApplyOrderBean result) {
                callBack.onNext(result);
            }
        });
    }

    /**
     * The order goes as a JSON body.
     */
    @Override
    public Subscription sendApply(SendOrder body, final SimpleCallBack<Object> callBack) {
        // The SendOrder is converted to a RequestBody here, so callers pass a plain object rather
        // than building the body themselves. The Object reply is forwarded unread.
        return HttpUtil.getInstance().request(Api.getDefault().getSendRecommendApplyOrder(Utils.getRequestBogy(body)), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription sendRefuse(RejectOrder body, final SimpleCallBack<Object> callBack) {
        // Mirrors sendApply, using a RejectOrder body and the reject endpoint.
        return HttpUtil.getInstance().request(Api.getDefault().getRejectRecommendApplyOrder(Utils.getRequestBogy(body)), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object result) {
                callBack.onNext(result);
            }
        });
    }
}
