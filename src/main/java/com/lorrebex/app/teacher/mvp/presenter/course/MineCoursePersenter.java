/*
 * Loads the teacher's course list and the count of unfinished courses, and passes each result to
 * the view. Both methods wrap the model call in a SimpleCallBack and register it with addRequest.
 * Every callback checks mView for null before touching it. When the list load fails, the view
 * shows either an error or an empty state, depending on the model's legalUser result.
 */
package com.lorrebex.app.teacher.mvp.presenter.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.mvp.contract.course.MineCourseContract;
import com.lorrebex.app.teacher.mvp.model.course.MineCourseModel;

public class MineCoursePersenter extends BaseMvpPresenter<MineCourseContract.View> implements MineCourseContract.Persenter {

    private MineCourseModel mModel = new MineCourseModel();

    public MineCoursePersenter(MineCourseContract.View view) {
        super(view);
    }

    /**
     * isPullDown goes to the model and is also echoed back to getCourseListSuc, so the view
     * receives the same flag it asked with.
     */
    @Override public void getCourseList(int resultType, String orderBy, boolean isPullDown) {
        addRequest(mModel.getCourseList(resultType, orderBy, isPullDown, new SimpleCallBack<CourselistBean>() {

            @Override public void onNext(CourselistBean courselistBean) {
                if (mView != null) {
                    mView.getCourseListSuc(courselistBean, isPullDown);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // When legalUser is false, the failure is shown as an empty state rather than
                    // an error, and handleError is not called.
                    if (mModel.legalUser()) {
                        mView.showError();
                        handleError(e);
                    } else {
                        mView.showEmpty();
                    }
                }
            }

            @Override public void onComplete() {

            }
        }));
    }

    /**
     * The count result is handed over whole; a failed count request makes no view call and does
     * not reach handleError.
     */
    @Override public void getUnfinishCourseCount() {
        addRequest(mModel.getUnfinishCourseCount(new SimpleCallBack<CourseCountResponse>() {

            @Override public void onNext(CourseCountResponse courseCountResponse) {
                if (mView != null) {
                    mView.getUnfinishCourseCount(courseCountResponse);
                }

            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onComplete() {

            }
        }));
    }
}
