/*
 * Fetches one page of per-course salary details, filtered by a course type and a time value. The
 * response is forwarded together with the caller's isPullDown flag, unchanged. A progress
 * indicator is hidden when the request ends either way.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetailResp;
import com.lorrebex.app.teacher.mvp.contract.user.salary.CourseSalaryDetailContract;
import com.lorrebex.app.teacher.mvp.model.user.salary.CourseSalaryDetailModel;

public class CourseSalaryDetailPresenter extends BaseMvpPresenter<CourseSalaryDetailContract.View> implements CourseSalaryDetailContract.Presenter {

    private CourseSalaryDetailContract.Model mModel = new CourseSalaryDetailModel();

    public CourseSalaryDetailPresenter(CourseSalaryDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCourseSalaryDetail(String courseType, int page, long time, final boolean isPullDown) {
        addRequest(mModel.getCourseDetailSalary(courseType,page, time, new SimpleCallBack<CourseSalaryDetailResp>() {
            @Override
            public void onNext(CourseSalaryDetailResp courseSalaryDetailResp) {
                if (mView != null) {
                    mView.getCourseSalaryDetailSuc(courseSalaryDetailResp, isPullDown);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This method never shows the progress indicator. It only hides it, here and in
                // onComplete, so both ways the request can end are covered.
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }
        }));
    }
}
