/*
 * Lists FeatureInfo entries for one category and deletes entries described by a caller-built
 * request body. Both methods hand an Api.getDefault() call, with a forwarding Subscriber, to the
 * shared HttpUtil instance.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.mvp.contract.user.info.FeatureConstract;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class FeatureModel implements FeatureConstract.Model {

    @Override
    public Subscription getMoreInfo(String category, final SimpleCallBack<List<FeatureInfo>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getMoreInfo(category), new Subscriber<List<FeatureInfo>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<FeatureInfo> list) {
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription deleteMoreInfo(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The body goes unchanged to the same deleteMoreInfo endpoint that LongInputModel uses, so
        // what is removed depends only on what the caller put into it.
        return HttpUtil.getInstance().request(Api.getDefault().deleteMoreInfo(body), new Subscriber<Object>() {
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
