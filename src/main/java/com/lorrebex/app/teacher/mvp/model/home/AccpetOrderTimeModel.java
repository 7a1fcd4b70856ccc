/*
 * Reads and writes a teacher's order-taking settings: the free-time schedule, a status value, and
 * a new schedule to save. Each method wraps one Api call in a Subscriber that relays events to the
 * caller's SimpleCallBack, and returns the Subscription. No state is held here, so a save does not
 * depend on an earlier load through this class. Any ordering between the calls is left to the
 * caller.
 */
package com.lorrebex.app.teacher.mvp.model.home;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.NewFreeTime;
import com.lorrebex.app.teacher.mvp.contract.home.AcceptOrderTimeContract;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class AccpetOrderTimeModel implements AcceptOrderTimeContract.Model {

    /**
     * The v2 weekly schedule (keys "1" to "7"), the one the screen's grid edits.
     */
    @Override
    public Subscription getAcceptOrderTime(final SimpleCallBack<NewFreeTime> callBack) {
        // No arguments are sent. The NewFreeTime parsed from the reply is passed to onNext as is.
        return HttpUtil.getInstance().request(Api.getDefault().getNewOrderTime(), new Subscriber<NewFreeTime>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewFreeTime result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription changeAcceptOrderStatus(int status, final SimpleCallBack<Object> callBack) {
        // status goes to changeAcceptOrder unchanged. No range is checked here, so any int reaches
        // the endpoint.
        return HttpUtil.getInstance().request(Api.getDefault().changeAcceptOrder(status), new Subscriber<Object>() {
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
    public Subscription saveAcceptOrderTime(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The caller builds the RequestBody, and this method neither validates nor reads it before
        // sending. The Object reply is forwarded without being read.
        return HttpUtil.getInstance().request(Api.getDefault().saveNewOrderTime(body), new Subscriber<Object>() {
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
