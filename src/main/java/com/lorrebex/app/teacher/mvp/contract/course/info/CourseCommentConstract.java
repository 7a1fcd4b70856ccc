/*
 * MVP contract for reading and submitting a course comment and for marking a course finished. The
 * submit and finish model calls report SimpleCallBack<Object>, so the matching view callbacks
 * carry no data.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.request.CommentRequest;

import rx.Subscription;

public interface CourseCommentConstract {


    interface View extends BaseView {

        void getCommentSuc(CommentRequest commentRequest);

        void submitCommentSuc();

        void courseFinish();
    }

    interface Persenter {
        void getComment(String id);

        /**
         * The presenter names the id courseId, while the model's submitComment names the same
         * position id.
         */
        void submitComment(String courseId,String content);
        void courseFinish(String id);
    }

    interface Model extends BaseModel {
        /**
         * Yields a CommentRequest, the type the view receives in getCommentSuc.
         */
        Subscription getComment(String id, SimpleCallBack<CommentRequest> simpleCallBack);

        Subscription submitComment(String id, String content, SimpleCallBack<Object> simpleCallBack);

        Subscription courseFinish(String id, SimpleCallBack<Object> simpleCallBack);

    }

}
