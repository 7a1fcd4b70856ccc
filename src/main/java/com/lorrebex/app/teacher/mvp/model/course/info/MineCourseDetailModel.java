/*
 * Loads a course and the student list, deletes or saves a course, marks a lesson complete and
 * applies for an allowance with a reason. getCourse, getStudent, deleteCourseDetail and saveCourse
 * make the same Api.getDefault() calls as CourseManagerModel, so a change to one of those
 * endpoints affects both classes. Every method hands its call and a Subscriber to HttpUtil.request
 * and returns the Subscription. The Subscriber forwards onCompleted, onError and onNext to the
 * SimpleCallBack with no change.
 */
package com.lorrebex.app.teacher.mvp.model.course.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.mvp.contract.course.info.MineCourseDetailConstract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class MineCourseDetailModel implements MineCourseDetailConstract.Model {

    @Override
    public Subscription getCourse(int id, final SimpleCallBack<CourseListSingleBean> callBack) {
        // Looks the course up by its numeric id; completeCourse below takes a string lesson token
        // instead, so the two identifiers are not interchangeable.
        return HttpUtil.getInstance().request(Api.getDefault().getCourseDetail(id), new Subscriber<CourseListSingleBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CourseListSingleBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getStudent(final SimpleCallBack<List<MentorResponse>> callBack) {
        // Same parameterless getStudents call as in CourseManagerModel; the list is handed over
        // exactly as parsed.
        return HttpUtil.getInstance().request(Api.getDefault().getStudents(), new Subscriber<List<MentorResponse>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<MentorResponse> result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription deleteCourseDetail(int id, final SimpleCallBack<Object> callBack) {
        // The reply is typed Object; success shows only as onNext or onComplete arriving instead
        // of onError.
        return HttpUtil.getInstance().request(Api.getDefault().deleteCourseDetail(id), new Subscriber<Object>() {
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
    public Subscription saveCourse(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The caller builds the RequestBody; no field is checked or added here.
        return HttpUtil.getInstance().request(Api.getDefault().saveCourse(body), new Subscriber<Object>() {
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

    /**
     * id is the lesson token.
     */
    @Override
    public Subscription completeCourse(String id, final SimpleCallBack<Object> callBack) {
        // Calls completeCourse, which is a different endpoint from courseFinish in
        // CourseCommentModel, though both take a lesson token.
        return HttpUtil.getInstance().request(Api.getDefault().completeCourse(id), new Subscriber<Object>() {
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
    public Subscription applyAllowanceReason(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The reason travels inside body, which the caller must build; the reply is an untyped
        // Object like the other write calls.
        return HttpUtil.getInstance().request(Api.getDefault().applyAllowanceReason(body), new Subscriber<Object>() {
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
