/*
 * Serves the settings screen with four server requests: reading the apply configuration, updating
 * it, cancelling the account and logging out. Every method wraps its Api.getDefault() call in a
 * Subscriber that relays onNext, onError and onCompleted to a SimpleCallBack, subscribes it
 * through HttpUtil's request and returns the Subscription. None of the methods keeps state, so any
 * ordering between these calls is left to the caller.
 */
package com.lorrebex.app.teacher.mvp.model.user.setting;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.setting.ApplyConfigBean;
import com.lorrebex.app.teacher.mvp.contract.user.setting.SettingConstract;

import rx.Subscriber;
import rx.Subscription;

/**
 * The presenter passes the phone number to cancelAccount and the push token to logout.
 */
public class SettingModel implements SettingConstract.Model {

    @Override
    public Subscription updateApplyConfig(int consult, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().updateApplyConfig(consult), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }

    @Override
    public Subscription cancelAccount(String reason, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().cancelAccount(reason), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }

    @Override
    public Subscription logout(String reason, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().logout(reason), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }

    @Override
    public Subscription getApplyConfig(final SimpleCallBack<ApplyConfigBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getApplyConfig(), new Subscriber<ApplyConfigBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(ApplyConfigBean applyConfigBean) {
                callBack.onNext(applyConfigBean);
            }
        });
    }
}
