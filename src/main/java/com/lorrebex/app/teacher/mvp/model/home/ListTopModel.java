/*
 * Fetches the ranking list as a List of ListTopBean and relays it to the caller's SimpleCallBack,
 * returning the Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.home;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.ListTopBean;
import com.lorrebex.app.teacher.mvp.contract.home.ListTopConstract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ListTopModel implements ListTopConstract.Module {

    /**
     * Version of the ranking list this client asks for.
     */
    private static final int LIST_TOP_VERSION = 1;

    @Override
    public Subscription listtop(final SimpleCallBack<List<ListTopBean>> callBack) {
        // LIST_TOP_VERSION is the only argument, so every call requests the same list. The whole
        // list arrives in one onNext, and an empty List is passed on as is, not turned into an
        // error.
        return HttpUtil.getInstance().request(Api.getDefault().getlisttop(LIST_TOP_VERSION), new Subscriber<List<ListTopBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<ListTopBean> result) {
                callBack.onNext(result);
            }
        });
    }
}
