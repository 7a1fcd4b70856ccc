/*
 * Submits the comment for a course and fetches the stored comment, passing success to the view.
 * The model is reached through the contract's Model interface, and each request is registered with
 * addRequest. A successful submit tells the view with no data, while a fetch hands over the
 * CommentRequest it received.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.mvp.contract.course.info.CourseCommentConstract;
import com.lorrebex.app.teacher.mvp.model.course.info.CourseCommentModel;

public class CourseCommentPresenter extends BaseMvpPresenter<CourseCommentConstract.View> implements CourseCommentConstract.Persenter {
    private CourseCommentConstract.Model mModel = new CourseCommentModel();

    public CourseCommentPresenter(CourseCommentConstract.View view) {
        super(view);
    }


    /**
     * requestTrialCourse and context go to the model unchanged. The response is typed Object and
     * never read; only its arrival triggers submitCommentSuc.
     */
    @Override public void submitComment(String requestTrialCourse, String context) {
        addRequest(mModel.submitComment(requestTrialCourse, context, new SimpleCallBack<Object>() {

            @Override public void onNext(Object o) {
                if (mView != null) {
                    mView.submitCommentSuc();
                }

            }

            @Override public void onComplete() {

            }

            // A failed submit is told by a toast; the form stays as typed.
            @Override public void onError(Throwable e) {
                handleError(e, false);
            }
        }));
    }

    @Override public void getComment(String requestTrialCourse) {
        addRequest(mModel.getComment(requestTrialCourse, new SimpleCallBack<CommentRequest>() {

            @Override public void onNext(CommentRequest commentRequest) {
                if (mView != null) {
                    mView.getCommentSuc(commentRequest);
                }
            }

            @Override public void onComplete() {

            }

            // A failed fetch makes no view call and does not reach handleError.
            @Override public void onError(Throwable e) {

            }
        }));
    }

    /**
     * courseFinish makes no request and no view call.
     */
    @Override public void courseFinish(String classId) {

    }


}
