/*
 * Fetches two kinds of comment for one id and posts a new comment, each through a single Api call.
 * Each method passes the Observable from Api.getDefault() to HttpUtil's request together with an
 * anonymous Subscriber. That Subscriber forwards next, error and completion events unchanged to
 * the caller's SimpleCallBack. The Subscription comes back to the caller as the handle for
 * unsubscribing. No state is kept between calls, so the three methods can be called in any order.
 */
package com.lorrebex.app.teacher.mvp.model.course.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialLessonContract;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * Holds no fields, and each call builds its own Subscriber, so requests made through one instance
 * share nothing.
 */
public class TrialLessonModel implements TrialLessonContract.Model {

    /**
     * The old comment format is the lesson comment; the new one is the audition comment list.
     */
    @Override
    public Subscription getOldComment(String id, final SimpleCallBack<CommentRequest> callBack) {
        // The id goes straight to getComment, and each CommentRequest parsed from the reply
        // reaches callBack.onNext. callBack is final so the anonymous Subscriber can capture it. A
        // null callBack would throw NullPointerException on the first event.
        return HttpUtil.getInstance().request(Api.getDefault().getComment(id), new Subscriber<CommentRequest>() {
            @Override
            public void onCompleted() {
                // Under the Rx contract a stream ends with either onCompleted or onError, so
                // callBack receives onComplete or onError, never both.
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CommentRequest result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getNewComment(String id, final SimpleCallBack<TrialLessonGetBean> callBack) {
        // Forwards events the same way as getOldComment, but the reply is parsed as
        // TrialLessonGetBean.
        return HttpUtil.getInstance().request(Api.getDefault().getNewComment(id), new Subscriber<TrialLessonGetBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TrialLessonGetBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription comment(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The caller builds the RequestBody and it is sent as given. The reply is typed Object, so
        // none of its fields are read here.
        return HttpUtil.getInstance().request(Api.getDefault().postComment(body), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object result) {
                callBack.onNext(result);
            }
        });
    }
}
