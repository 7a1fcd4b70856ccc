/*
 * Drives a course detail screen. It loads the course and its students, saves the course, deletes
 * it, marks it complete and sends an allowance-reason body. Each action is one model call, reached
 * through the contract's Model interface and registered with addRequest, and results go to the
 * view while mView is non-null. The methods that begin by calling showLoading or
 * showLoadingProgress do so without a null check, so the view must be attached when they are
 * invoked. Completion differs from the rest: its failure goes to completeCouseError and not to
 * handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.mvp.contract.course.info.MineCourseDetailConstract;
import com.lorrebex.app.teacher.mvp.model.course.info.MineCourseDetailModel;

import java.util.List;

import okhttp3.RequestBody;

public class MineCourseDetailPresenter extends BaseMvpPresenter<MineCourseDetailConstract.View> implements MineCourseDetailConstract.Persenter {
    private MineCourseDetailConstract.Model mModel = new MineCourseDetailModel();

    public MineCourseDetailPresenter(MineCourseDetailConstract.View view) {
        super(view);
    }



    /**
     * Unlike CourseManagerPresenter.saveCourse, this has no null-body check and hides no progress.
     * body goes to the model as given, and resourceId only returns through saveCourseSuc.
     */
    @Override public void saveCourse(int resourceId, RequestBody body) {
        addRequest(mModel.saveCourse(body, new SimpleCallBack<Object>() {
            @Override public void onNext(Object result) {
                if (mView != null) {
                    mView.saveCourseSuc(resourceId);
                }
            }

            @Override public void onComplete() {

            }

            // A failed save shows the error state, and handleError runs whether or not the view is
            // attached.
            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    @Override public void getStudents() {
        mView.showLoading();
        addRequest(mModel.getStudent(new SimpleCallBack<List<MentorResponse>>() {

            @Override public void onNext(List<MentorResponse> mentorResponses) {
                if (mView != null) {
                    mView.getStudentSuc(mentorResponses);
                }
            }

            @Override public void onComplete() {

            }

            // A failed student load shows the error state and still runs handleError when the view
            // is gone.
            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }


    /**
     * isFistIn is not sent to the model; it is only handed back with the result, so the view gets
     * the same flag it passed in.
     */
    @Override public void getCourseDetail(int classId, boolean isFistIn) {
        addRequest(mModel.getCourse(classId, new SimpleCallBack<CourseListSingleBean>() {

            @Override public void onNext(CourseListSingleBean result) {
                if (mView != null) {
                    mView.getCourseDetailSuc(result, isFistIn);
                }
            }

            @Override public void onComplete() {

            }

            // A failed detail load shows the error state and runs handleError.
            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void deleteCourseDetail(int classId) {
        // Progress is shown before the delete and cleared on either ending; a failure is passed to
        // handleError.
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

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    /**
     * classId is a String here, while getCourseDetail and deleteCourseDetail take an int; it goes
     * to the model unchanged.
     */
    @Override
    public void completeCourse(String classId) {
        mView.showLoadingProgress();
        addRequest(mModel.completeCourse(classId, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.completeCourseSuc();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            // A failed completion clears the progress and tells the view through completeCouseError.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.completeCouseError();
                }
            }
        }));
    }

    /**
     * No progress is shown or hidden around this request. Success calls applyAllowanceReasonSuc
     * with no data, and a failure shows the error state and runs handleError.
     */
    @Override
    public void applyAllowanceReason(RequestBody body) {
        addRequest(mModel.applyAllowanceReason(body, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.applyAllowanceReasonSuc();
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
}
