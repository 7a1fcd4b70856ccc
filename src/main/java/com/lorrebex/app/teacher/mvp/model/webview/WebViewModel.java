/*
 * Gives the web-view screen two requests: loading the teacher's TeachBean and marking an item read
 * by id. Each wraps its Api.getDefault() call in a Subscriber that relays onNext, onError and
 * onCompleted to a SimpleCallBack and subscribes it via HttpUtil's request. Each returns the
 * Subscription, which WebViewPresenter passes to addRequest.
 */
package com.lorrebex.app.teacher.mvp.model.webview;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.mvp.contract.webview.WebViewContract;

import rx.Subscriber;
import rx.Subscription;

public class WebViewModel implements WebViewContract.Model {

    @Override
    public Subscription getTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TeachBean teachBean) {
                callBack.onNext(teachBean);
            }
        });
    }

    @Override
    public Subscription applyReaded(String id, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().applyReaded(id), new Subscriber<Object>() {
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
}
