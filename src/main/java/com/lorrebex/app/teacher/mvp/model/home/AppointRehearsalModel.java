/*
 * Looks up open time slots for a date and week and submits a chosen time, each through one Api
 * call. Each call's events are relayed to the caller's SimpleCallBack, and its Subscription is
 * returned.
 */
package com.lorrebex.app.teacher.mvp.model.home;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.TrialTimeBean;
import com.lorrebex.app.teacher.mvp.contract.home.AppointRehearsalContract;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class AppointRehearsalModel implements AppointRehearsalContract.Model {

    @Override
    public Subscription getSpaceTime(String date, int week, final SimpleCallBack<TrialTimeBean> callBack) {
        // date and week are sent together to getSpaceTrailTime. Nothing here checks that they
        // agree, so keeping them consistent is up to the caller.
        return HttpUtil.getInstance().request(Api.getDefault().getSpaceTrailTime(date, week), new Subscriber<TrialTimeBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TrialTimeBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription trailTime(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The body is sent unchanged. The Object reply is forwarded without being read, so the
        // caller learns of success only from onNext and onComplete arriving.
        return HttpUtil.getInstance().request(Api.getDefault().trailTime(body), new Subscriber<Object>() {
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
