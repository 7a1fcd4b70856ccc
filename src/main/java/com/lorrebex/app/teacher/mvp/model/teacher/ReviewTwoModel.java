/*
 * Fetches the list of subjects, and saves a chosen subject together with a school name and an id
 * number. Both requests take the shared HttpUtil path: the Retrofit observable from
 * Api.getDefault() is paired with an inner Subscriber that forwards its three events one-for-one
 * to the presenter's SimpleCallBack. Both methods return the Subscription, so the presenter can
 * cancel the request.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.response.SubjectResponse;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewTwoContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ReviewTwoModel implements ReviewTwoContract.Model {

    @Override
    public Subscription getSubject(final SimpleCallBack<List<SubjectResponse>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getSubject(), new Subscriber<List<SubjectResponse>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<SubjectResponse> list) {
                // The whole list arrives in one onNext call and is forwarded without inspection,
                // so an empty list reaches the callback as an empty list, not as an error.
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription saveSubject(String schoolName, String idNum, int subject, final SimpleCallBack<Object> callBack) {
        // schoolName, idNum and subject go to saveSubject unchanged and in that order. The reply
        // is relayed as an untyped Object.
        return HttpUtil.getInstance().request(Api.getDefault().saveSubject(schoolName, idNum, subject), new Subscriber<Object>() {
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
