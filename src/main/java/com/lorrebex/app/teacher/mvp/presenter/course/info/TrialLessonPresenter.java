/*
 * Drives the trial-lesson comment screen by passing each public method's arguments to a
 * TrialLessonModel request, handing that request to addRequest, and routing the callback outcome
 * back to the view. Both comment loads, the new-comment and the old-comment variant, call
 * showLoading first and end in showContent or showError. Posting a comment reports only success or
 * error. Every callback checks mView for null first, so a response that arrives while no view is
 * held is dropped. Failures show the error state and then pass the throwable to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialLessonContract;
import com.lorrebex.app.teacher.mvp.model.course.info.TrialLessonModel;

import okhttp3.RequestBody;

public class TrialLessonPresenter extends BaseMvpPresenter<TrialLessonContract.View>
        implements TrialLessonContract.Presenter {
    /**
     * The single model instance behind every request this presenter makes.
     */
    private TrialLessonModel mModel = new TrialLessonModel();

    public TrialLessonPresenter(TrialLessonContract.View view) {
        super(view);
    }

    @Override
    public void comment(RequestBody requestBody) {
        // The body is sent as the caller built it. The response value is ignored, so success
        // reaches the view as a bare commentSuc call.
        addRequest(mModel.comment(requestBody, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object t) {
                if (mView != null) {
                    mView.commentSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }

                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getNewComment(String tryLessonId) {
        // showLoading runs before the request is issued. The loading state stays up until
        // onComplete switches to showContent or onError switches to showError.
        mView.showLoading();
        addRequest(mModel.getNewComment(tryLessonId, new SimpleCallBack<TrialLessonGetBean>() {
            @Override
            public void onNext(TrialLessonGetBean t) {
                if (mView != null) {
                    mView.getCommentSuc(t);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void getOldComment(String tryLessonId) {
        mView.showLoading();

        // Follows the same flow as getNewComment. The result here is a CommentRequest rather than
        // a TrialLessonGetBean, but it goes to the same getCommentSuc view method.
        addRequest(mModel.getOldComment(tryLessonId, new SimpleCallBack<CommentRequest>() {
            @Override
            public void onNext(CommentRequest t) {
                if (mView != null) {
                    mView.getCommentSuc(t);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }
}
