/*
 * Reads review results, namely a list of failure details and the basic-info input state, each
 * through one Api call. Each call's events are relayed to the caller's SimpleCallBack, and its
 * Subscription is returned.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ReviewModel implements ReviewContract.Model {

    @Override
    public Subscription getFailInfo(final SimpleCallBack<List<FailInfo>> callBack) {
        // The List of FailInfo arrives in one onNext, and an empty list is forwarded as is, not
        // turned into an error.
        return HttpUtil.getInstance().request(Api.getDefault().getFailInfo(), new Subscriber<List<FailInfo>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<FailInfo> list) {
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription getTraceInfo(final SimpleCallBack<BasicInfoInputState> callBack) {
        // The literal 1 is the only argument, so every call makes the same getTraceInfo request.
        // Changing it changes the request for all callers of this method.
        return HttpUtil.getInstance().request(Api.getDefault().getTraceInfo(1), new Subscriber<BasicInfoInputState>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BasicInfoInputState basicInfoInputState) {
                callBack.onNext(basicInfoInputState);
            }
        });
    }
}
