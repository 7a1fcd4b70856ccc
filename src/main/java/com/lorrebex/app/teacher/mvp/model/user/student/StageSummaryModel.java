/*
 * Posts a stage summary as a prepared OkHttp RequestBody and hands the server's Integer reply to a
 * SimpleCallBack via HttpUtil's request, returning the Subscription for cancelling.
 */
package com.lorrebex.app.teacher.mvp.model.user.student;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageSummaryContract;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class StageSummaryModel implements StageSummaryContract.Model {

    @Override
    public Subscription saveStageSummary(RequestBody requestBody, final SimpleCallBack<Integer> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().saveStageSummary(requestBody), new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Integer integer) {
                callBack.onNext(integer);
            }
        });
    }
}
