/*
 * Fetches the tutoring time lengths for a teaching plan by passing the getTutorTimeLength call
 * from Api.getDefault(), with a Subscriber, to HttpUtil.request. The Subscriber forwards each
 * RxJava event unchanged to the SimpleCallBack. The returned Subscription lets the caller
 * unsubscribe to stop receiving events.
 */
package com.lorrebex.app.teacher.mvp.model.course;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;
import com.lorrebex.app.teacher.mvp.contract.course.AddTeachingPlanContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class AddTeachingPlanModel implements AddTeachingPlanContract.Model {

    @Override
    public Subscription getTutorTimeLength(final SimpleCallBack<List<TutorTimeLengthBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTutorTimeLength(), new Subscriber<List<TutorTimeLengthBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<TutorTimeLengthBean> result) {
                callBack.onNext(result);
            }
        });
    }
}
