/*
 * Reads and submits the comment on a lesson and marks a lesson as finished, each keyed by the
 * lesson token string. Every method builds its call from Api.getDefault(), hands it with a
 * Subscriber to HttpUtil.request and returns the Subscription. The Subscriber passes onCompleted,
 * onError and onNext straight to the SimpleCallBack with no change.
 */
package com.lorrebex.app.teacher.mvp.model.course.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.mvp.contract.course.info.CourseCommentConstract;

import rx.Subscriber;
import rx.Subscription;

public class CourseCommentModel implements CourseCommentConstract.Model {

    /**
     * id is the lesson token.
     */
    @Override
    public Subscription getComment(String id, final SimpleCallBack<CommentRequest> callBack) {
        // The server reply is parsed into CommentRequest and handed to the callback as is.
        return HttpUtil.getInstance().request(Api.getDefault().getComment(id), new Subscriber<CommentRequest>() {
            @Override
            public void onCompleted() {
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
    public Subscription submitComment(String id, String content, final SimpleCallBack<Object> callBack) {
        // content goes to the API unchanged, so an empty or null comment is not rejected here; any
        // check has to happen before this call.
        return HttpUtil.getInstance().request(Api.getDefault().submitComment(id, content), new Subscriber<Object>() {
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

    @Override
    public Subscription courseFinish(String id, final SimpleCallBack<Object> callBack) {
        // The reply is typed Object, so the caller learns of success from onNext or onComplete
        // arriving rather than from any field.
        return HttpUtil.getInstance().request(Api.getDefault().courseFinish(id), new Subscriber<Object>() {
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
