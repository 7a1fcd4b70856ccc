/*
 * Loads one page of announcements and sends the argument-less oneKeyReaded request. Each method
 * hands an Api.getDefault() call and a forwarding Subscriber to the shared HttpUtil instance and
 * returns the resulting Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.user;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.AnnouncementBean;
import com.lorrebex.app.teacher.mvp.contract.user.AnnouncementConstract;

import rx.Subscriber;
import rx.Subscription;

public class AnnouncementModel implements AnnouncementConstract.Model {

    @Override
    public Subscription getAnnouncementList(String page, String pageSize, final SimpleCallBack<AnnouncementBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getAnnouncementList(page, pageSize), new Subscriber<AnnouncementBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(AnnouncementBean announcementBean) {
                callBack.onNext(announcementBean);
            }
        });
    }

    @Override
    public Subscription oneKeyReaded(final SimpleCallBack<Object> callBack) {
        // The reply is relayed as an untyped Object. By the RxJava contract, the callback then
        // receives either onComplete or onError, never both.
        return HttpUtil.getInstance().request(Api.getDefault().oneKeyReaded(), new Subscriber<Object>() {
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
