/*
 * Has two calls, one write and one read. Each hands an Api Observable to HttpUtil with a
 * Subscriber that forwards events to the caller's SimpleCallBack, and returns the Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewFourContract;

import rx.Subscriber;
import rx.Subscription;

/**
 * The head image step of the review: the image URL is sent and read back as a String.
 */
public class ReviewFourModel implements ReviewFourContract.Model {

    @Override
    public Subscription uploadImgInform(String idCard, final SimpleCallBack<Object> callBack) {
        // The value in the parameter named idCard is passed unchanged to uploadHeadImage. The
        // reply, typed Object, is forwarded without being read.
        return HttpUtil.getInstance().request(Api.getDefault().uploadHeadImage(idCard), new Subscriber<Object>() {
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
    public Subscription getImgeInfo(final SimpleCallBack<Object> callBack) {
        // Takes no arguments. Because the callback is typed Object, whatever reaches onNext has to
        // be cast by the caller before use.
        return HttpUtil.getInstance().request(Api.getDefault().getHeadImage(), new Subscriber<Object>() {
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
