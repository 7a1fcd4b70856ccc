/*
 * Loads the teacher's paged salary history and a salary summary for the salary screen. Both
 * methods pass a model subscription to addRequest and forward results to the view through
 * SimpleCallBack. Only getSalaryHistory touches the progress indicator, hiding it on error or on
 * completion. getSalaryBrief only reports its errors.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.salary.SalaryBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.MineSalaryConstract;
import com.lorrebex.app.teacher.mvp.model.user.salary.MineSalaryModel;

/**
 * description：我的薪资
 */

public class MineSalaryPresenter extends BaseMvpPresenter<MineSalaryConstract.View> implements MineSalaryConstract.Presenter {

    private MineSalaryConstract.Model mModel = new MineSalaryModel();

    public MineSalaryPresenter(MineSalaryConstract.View view) {
        super(view);
    }

    @Override
    public void getSalaryHistory(int page, final boolean isPullDown) {
        addRequest(mModel.getSalaryHistory(page, new SimpleCallBack<SalaryBean>() {
            @Override
            public void onNext(SalaryBean salaryBean) {
                if (mView != null) {
                    mView.getSalaryHistorySuc(salaryBean, isPullDown);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden before the error state is shown. onComplete hides it too, so
                // it is cleared however the request ends.
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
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

    @Override
    public void getSalaryBrief() {
        // No progress indicator is touched for the summary, but a failure still switches the view
        // to its error state.
        addRequest(mModel.getSalaryBrief(new SimpleCallBack<SalaryRecordsBean>() {
            @Override
            public void onNext(SalaryRecordsBean salaryRecordsBean) {
                if (mView != null) {
                    mView.getSalaryBriefSuc(salaryRecordsBean);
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
