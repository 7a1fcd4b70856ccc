/*
 * Sends four kinds of write requests: deleting and saving entries through caller-built bodies, a
 * course-and-string pair to salaryResprese, and a body to savePersonalProfile. Each method pairs
 * an Api.getDefault() call with an inner Subscriber that forwards onCompleted, onError and onNext
 * to the caller's SimpleCallBack. It runs the pair through the shared HttpUtil instance and
 * returns the Subscription for cancelling. No state is kept, so the calls are independent of one
 * another.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.mvp.contract.user.info.LongInputConstract;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class LongInputModel implements LongInputConstract.Model {

    @Override
    public Subscription deleteMoreInfo(RequestBody requestBody, final SimpleCallBack<Object> callBack) {
        // Same endpoint as FeatureModel.deleteMoreInfo; the caller's body decides what is removed.
        return HttpUtil.getInstance().request(Api.getDefault().deleteMoreInfo(requestBody), new Subscriber<Object>() {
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
    public Subscription saveMoreInfo(RequestBody requestBody, final SimpleCallBack<Object> callBack) {
        // The body is posted to saveMoreInfo unchanged, and the reply is relayed as an untyped
        // Object.
        return HttpUtil.getInstance().request(Api.getDefault().saveMoreInfo(requestBody), new Subscriber<Object>() {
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
    public Subscription salaryResprese(String course, String salaryResprese, final SimpleCallBack<Object> callBack) {
        // Both strings go to the salaryResprese endpoint unchanged, with course first.
        return HttpUtil.getInstance().request(Api.getDefault().salaryResprese(course, salaryResprese), new Subscriber<Object>() {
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
    public Subscription saveBasicInfoSpecial(RequestBody body, final SimpleCallBack<Object> callBack) {
        // Despite the method's name, this posts to savePersonalProfile, the same endpoint that
        // OtherSpecialSkillsModel.savePersonalSkill uses.
        return HttpUtil.getInstance().request(Api.getDefault().savePersonalProfile(body), new Subscriber<Object>() {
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
