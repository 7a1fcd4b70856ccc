/*
 * Connects two server calls to a presenter's callbacks: one sends a subject id, a question key and
 * value, and a phone number; the other fetches a NewTeaQuaCard. Each method builds its call
 * through Api.getDefault() and passes it, with an inner Subscriber, to the shared HttpUtil
 * instance. That subscriber relays every RxJava event to the same-named SimpleCallBack method, and
 * the returned Subscription lets the caller cancel.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewThreeContract;

import rx.Subscriber;
import rx.Subscription;

public class ReviewThreeModel implements ReviewThreeContract.Model {

    @Override
    public Subscription uploadNewImgInform(int subjectId, String questKey, String questValue, String phoneNum, final SimpleCallBack<Object> callBack) {
        // The four arguments reach uploadNewImgConfrim unchanged and in the same order. The reply
        // is passed on as an untyped Object.
        return HttpUtil.getInstance().request(Api.getDefault().uploadNewImgConfrim(subjectId, questKey, questValue, phoneNum), new Subscriber<Object>() {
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
    public Subscription getNewImgeInfo(final SimpleCallBack<NewTeaQuaCard> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getNewImgeInfo(), new Subscriber<NewTeaQuaCard>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewTeaQuaCard newTeaQuaCard) {
                callBack.onNext(newTeaQuaCard);
            }
        });
    }
}
