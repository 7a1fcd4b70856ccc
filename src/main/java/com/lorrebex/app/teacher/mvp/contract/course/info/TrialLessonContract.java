/*
 * MVP contract for trial-lesson comments. Two reads of an existing comment exist, an old form
 * returning CommentRequest and a new form returning TrialLessonGetBean. A write takes a
 * RequestBody and reports completion only.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean;
import com.lorrebex.app.teacher.bean.request.CommentRequest;

import okhttp3.RequestBody;

import rx.Subscription;

public interface TrialLessonContract {
    interface View extends BaseView {

        void getCommentSuc(CommentRequest comment);

        /**
         * Overloads the method above; the compiler picks one by the static type of the argument,
         * so each getter's result goes to the matching overload.
         */
        void getCommentSuc(TrialLessonGetBean comment);

        void commentSuc();

    }

    interface Model extends BaseModel {
        Subscription getOldComment(String id, SimpleCallBack<CommentRequest> simpleCallBack);

        Subscription getNewComment(String id, SimpleCallBack<TrialLessonGetBean> simpleCallBack);

        /**
         * The result is typed Object, so commentSuc takes no arguments.
         */
        Subscription comment(RequestBody body, SimpleCallBack<Object> simpleCallBack);

    }

    interface Presenter {
        void getOldComment(String id);

        void getNewComment(String id);
        void comment(RequestBody body);

    }
}
