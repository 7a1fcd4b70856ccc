/*
 * Manages one course: it saves it, loads the student list, loads its details and deletes it. Each
 * action is a model request registered with addRequest. Results reach the view only while mView is
 * non-null, and every failure is passed to handleError. Save and delete hide the loading progress
 * in both onComplete and onError, while the student and detail loads leave the progress alone.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.mvp.contract.course.info.CourseMangerConstract;
import com.lorrebex.app.teacher.mvp.model.course.info.CourseManagerModel;

import java.util.List;

import okhttp3.RequestBody;

public class CourseManagerPresenter extends BaseMvpPresenter<CourseMangerConstract.View> implements CourseMangerConstract.Persenter {
    private CourseMangerConstract.Model mModel = new CourseManagerModel();

    public CourseManagerPresenter(CourseMangerConstract.View view) {
        super(view);
    }

    @Override public void saveCourse(int resourceId, RequestBody body) {
        // A null body ends the call with no request and no view call. resourceId is never sent to
        // the model and only comes back through saveCourseSuc.
        if (body == null) {
            return;
        }
        addRequest(mModel.saveCourse(body, new SimpleCallBack<Object>() {
            @Override public void onNext(Object result) {
                if (mView != null) {
                    mView.saveCourseSuc(resourceId);
                }
            }

            // saveCourse never shows the progress itself, yet both of its endings hide it.
            @Override public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    @Override public void getStudents() {
        // showLoading runs before any null check, so getStudents must be called with the view
        // attached. No hide call follows in this class; the view gets either the list or
        // showError.
        mView.showLoading();
        addRequest(mModel.getStudent(new SimpleCallBack<List<MentorResponse>>() {

            @Override public void onNext(List<MentorResponse> mentorResponses) {
                if (mView != null) {
                    mView.getStudentSuc(mentorResponses);
                }
            }

            @Override public void onComplete() {

            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }


    @Override public void getCourseDetail(int classId) {
        addRequest(mModel.getCourse(classId, new SimpleCallBack<CourseListSingleBean>() {

            @Override public void onNext(CourseListSingleBean courseListSingleBean) {
                if (mView != null) {
                    mView.getCourseDetailSuc(courseListSingleBean);
                }
            }

            @Override public void onComplete() {

            }

            // A failed detail load makes no view call; the error goes to handleError.
            @Override public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }

    @Override
    public void deleteCourseDetail(int classId) {
        // As in getStudents, the view must be attached here, because showLoadingProgress runs
        // before any null check.
        mView.showLoadingProgress();
        addRequest(mModel.deleteCourseDetail(classId, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.deleteCourseDetailSuc();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            // A failed delete clears the progress and passes the error to handleError.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }
}
