/*
 * Reads spare-time data for a teacher id as a ForeignTimeBean, and posts two kinds of caller-built
 * request bodies back to the server. All three methods follow the same path: Api.getDefault()
 * builds the call, the shared HttpUtil instance runs it with an inner Subscriber, and that
 * subscriber forwards onCompleted, onError and onNext to the caller's SimpleCallBack. The class
 * has no fields, so the calls may be made in any order.
 */
package com.lorrebex.app.teacher.mvp.model.user;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;
import com.lorrebex.app.teacher.mvp.contract.user.ForeginHelpConstract;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class ForeginHelpModel implements ForeginHelpConstract.Model {

    @Override
    public Subscription getSpaceTime(int teacherId, final SimpleCallBack<ForeignTimeBean> callBack) {
        // teacherId is an int passed straight to getForeignSpaceTime. No check for zero or
        // negative ids is made here.
        return HttpUtil.getInstance().request(Api.getDefault().getForeignSpaceTime(teacherId), new Subscriber<ForeignTimeBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(ForeignTimeBean foreignTimeBean) {
                callBack.onNext(foreignTimeBean);
            }
        });
    }

    @Override
    public Subscription addSpaceTime(RequestBody addBody, final SimpleCallBack<Object> callBack) {
        // The RequestBody is built by the caller and sent unchanged, so its content and content
        // type are decided there, not here.
        return HttpUtil.getInstance().request(Api.getDefault().addSpaceTime(addBody), new Subscriber<Object>() {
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
    public Subscription submitForeignHelpTime(RequestBody addBody, final SimpleCallBack<Object> callBack) {
        // Same shape as addSpaceTime, but the body goes to submitForeignHelpTime instead.
        return HttpUtil.getInstance().request(Api.getDefault().submitForeignHelpTime(addBody), new Subscriber<Object>() {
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
