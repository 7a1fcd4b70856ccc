/*
 * Reads and updates a teacher's order-accepting settings through AccpetOrderTimeModel. It covers
 * the current free-time data, a saved time body and an order status value. Each method starts one
 * request, hands it to addRequest and reports success to a matching view method. Every failure
 * shows the error state and passes the throwable to handleError. None of the methods touch loading
 * progress, and each onComplete is empty.
 */
package com.lorrebex.app.teacher.mvp.presenter.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.NewFreeTime;
import com.lorrebex.app.teacher.mvp.contract.home.AcceptOrderTimeContract;
import com.lorrebex.app.teacher.mvp.model.home.AccpetOrderTimeModel;

import okhttp3.RequestBody;

public class AcceptOrderTimePresenter extends BaseMvpPresenter<AcceptOrderTimeContract.View>
        implements AcceptOrderTimeContract.Persenter {
    private AccpetOrderTimeModel mModel = new AccpetOrderTimeModel();

    public AcceptOrderTimePresenter(AcceptOrderTimeContract.View view) {
        super(view);
    }

    @Override
    public void getAcceptOrderTime() {
        // The fetched NewFreeTime is handed to the view as received.
        addRequest(mModel.getAcceptOrderTime(new SimpleCallBack<NewFreeTime>() {
            @Override
            public void onNext(NewFreeTime t) {
                if (mView != null) {
                    mView.getAcceptOrderTimeSuc(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void saveAcceptOrderTime(RequestBody body) {
        // The caller builds the request body and the presenter only forwards it. The response is
        // ignored, so success carries no data to the view.
        addRequest(mModel.saveAcceptOrderTime(body, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object t) {
                if (mView != null) {
                    mView.saveAcceptOrderTimeSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Marking audioOrder final lets the anonymous callback read it. The view gets back the value
     * it asked for rather than anything from the response, so passing 1 yields
     * changeAcceptOrderStatusSuc(1).
     */
    @Override
    public void changeAcceptOrderStatus(final int audioOrder) {
        addRequest(mModel.changeAcceptOrderStatus(audioOrder, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object t) {
                if (mView != null) {
                    mView.changeAcceptOrderStatusSuc(audioOrder);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
