/*
 * Fetches one page of a student's past teaching plans for the view. getHistoryTeachingPlan passes
 * the student, subject and paging values to HistoryTeachingPlanModel unchanged. It then hands the
 * view the result together with the caller's isPullDown flag, also unchanged. Completion and
 * failure both hide the loading progress. A failure also shows the error state and passes the
 * throwable to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.plan;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.plan.HistoryTeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.model.course.plan.HistoryTeachingPlanModel;

public class HistoryTeachingPlanPresenter extends BaseMvpPresenter<HistoryTeachingPlanConstruct.View>
        implements HistoryTeachingPlanConstruct.Presenter {

    private HistoryTeachingPlanModel mModel = new HistoryTeachingPlanModel();

    public HistoryTeachingPlanPresenter(HistoryTeachingPlanConstruct.View view) {
        super(view);
    }

    @Override
    public void getHistoryTeachingPlan(String stuId, String subjectType, String pageNo, String pageSize, boolean isPullDown) {
        // pageNo and pageSize arrive as strings and are not checked here, so whatever the caller
        // supplies is sent.
        addRequest(mModel.getHistoryTeachingPlan(stuId, subjectType, pageNo, pageSize,
                new SimpleCallBack<HistoryTeachingPlanBean>() {
                    @Override
                    public void onNext(HistoryTeachingPlanBean t) {
                        if (mView != null) {
                            mView.getHistoryTeachingPlanSuc(t, isPullDown);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                    }

                    // hideLoadingProgress is repeated on this path so the progress indicator is
                    // also cleared on failure, not only in onComplete.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                            mView.showError();
                        }
                        handleError(e);
                    }
                }));
    }
}
