/*
 * Drives the order list screen by loading pages of apply orders in one of three states from
 * OrdersListModel and by sending accept and reject requests for single orders. Each call hands a
 * SimpleCallBack to the model, and the handle the model returns is passed to addRequest from the
 * base presenter. Every callback checks mView for null before using it, so a response that arrives
 * with no view attached does not touch the view. Failures go to the inherited handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.order;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.bean.request.SendOrder;
import com.lorrebex.app.teacher.mvp.contract.order.OrdersListContract;
import com.lorrebex.app.teacher.mvp.model.order.OrdersListModel;

public class OrdersListPresenter extends BaseMvpPresenter<OrdersListContract.View> implements OrdersListContract.Presenter{

    /**
     * Created once in the constructor and never reassigned, so every request from this presenter
     * goes through the same model instance.
     */
    private OrdersListContract.Model mModel;

    public OrdersListPresenter(OrdersListContract.View view){
        super(view);
        mModel = new OrdersListModel();
    }

    /**
     * Loads one page of orders for the tab chosen by type: 0 uses getApplyOrderNew, 1
     * getApplyOrderIng and 2 getApplyOrderSuc. Any other value of type sends no request at all.
     * page and pageSize go to the model unchanged.
     */
    @Override
    public void getApplyNew(int page, int pageSize, boolean isPullDown,final int type) {
        // The three branches differ only in which model method they call; their callbacks are
        // identical, so a change to result handling must be made in all three.
        switch (type){
            case 0:
                addRequest(mModel.getApplyOrderNew(page, pageSize, new SimpleCallBack<NewApplyOrderBean>() {
                    @Override
                    public void onNext(NewApplyOrderBean newApplyOrderBean) {
                        if (mView != null){
                            // Passes type back so one view method can tell which tab a page
                            // belongs to, and hands isPullDown back unchanged for the view to act
                            // on.
                            mView.getSucApplyNew(newApplyOrderBean,isPullDown,type);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error path hides the loading progress here; on success nothing
                        // is hidden in this class, so the view's getSucApplyNew has to do it.
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                        // Uses the one-argument handleError, unlike the accept and reject calls
                        // below, which pass false.
                        handleError(e);
                    }
                }));
                break;
            case 1:
                addRequest(mModel.getApplyOrderIng(page, pageSize, new SimpleCallBack<NewApplyOrderBean>() {
                    @Override
                    public void onNext(NewApplyOrderBean newApplyOrderBean) {
                        if (mView != null){
                            mView.getSucApplyNew(newApplyOrderBean,isPullDown,type);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                        handleError(e);
                    }
                }));
                break;
            case 2:
                addRequest(mModel.getApplyOrderSuc(page, pageSize, new SimpleCallBack<NewApplyOrderBean>() {
                    @Override
                    public void onNext(NewApplyOrderBean newApplyOrderBean) {
                        if (mView != null){
                            mView.getSucApplyNew(newApplyOrderBean,isPullDown,type);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                        handleError(e);
                    }
                }));
                break;
        }
    }

    @Override
    public void setApply(SendOrder order) {
        // The success payload is ignored; the view only learns that the request went through.
        addRequest(mModel.sendApply(order, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    mView.setApply();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // No view method is called on failure, so the view's only signal is whatever
                // handleError does with the false flag.
                handleError(e, false);
            }
        }));
    }

    @Override
    public void setRefuse(RejectOrder order) {
        addRequest(mModel.sendRefuse(order, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    mView.setRefuse();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Same failure handling as setApply: no view callback, only handleError with
                // false.
                handleError(e, false);
            }
        }));
    }
}
