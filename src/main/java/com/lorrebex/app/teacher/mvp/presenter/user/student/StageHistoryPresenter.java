/*
 * Loads one page of a student's stage history through StageHistoryModel and hands the
 * StageHistoryBean to the view. On failure the view shows its error state and the exception goes
 * to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.student.StageHistoryBean;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageHistoryContract;
import com.lorrebex.app.teacher.mvp.model.user.student.StageHistoryModel;

public class StageHistoryPresenter extends BaseMvpPresenter<StageHistoryContract.View> implements StageHistoryContract.Presenter{

    private StageHistoryContract.Model mModel;

    public StageHistoryPresenter(StageHistoryContract.View view) {
        super(view);
        mModel = new StageHistoryModel();
    }

    @Override
    public void getStageHistoryList(int teacherId, int studentId, int subject, int pageNo, int pageSize, boolean isPullDown) {
        addRequest(mModel.getStageHistoryList(teacherId, studentId, subject, pageNo, pageSize,
                new SimpleCallBack<StageHistoryBean>() {
            @Override
            public void onNext(StageHistoryBean bean) {
                if (mView != null) {
                    mView.getStageHistoryList(bean, isPullDown);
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
