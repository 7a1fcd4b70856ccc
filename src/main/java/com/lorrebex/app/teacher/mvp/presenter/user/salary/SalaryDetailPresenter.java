/*
 * Loads one salary detail record by person code and moves the view through its loading, content
 * and error states. The model subscription goes to addRequest, and the result is delivered through
 * a SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.salary.SalaryDetail;
import com.lorrebex.app.teacher.mvp.contract.user.salary.SalaryDetailContract;
import com.lorrebex.app.teacher.mvp.model.user.salary.SalaryDetailModel;

/**
 * description：薪资详情
 */

public class SalaryDetailPresenter extends BaseMvpPresenter<SalaryDetailContract.View> implements SalaryDetailContract.Persenter {


    private SalaryDetailContract.Model mModel = new SalaryDetailModel();

    public SalaryDetailPresenter(SalaryDetailContract.View view) {
        super(view);
    }

    @Override
    public void getSalaryDetail(String personCode) {
        mView.showLoading();
        addRequest(mModel.getSalaryDetail(personCode, new SimpleCallBack<SalaryDetail>() {
            @Override
            public void onNext(SalaryDetail salaryDetail) {
                if (mView != null) {
                    // showContent comes before the data is delivered, so the content state is
                    // already in place when getSalaryDetailSuc fills it.
                    mView.showContent();
                    mView.getSalaryDetailSuc(salaryDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Here handleError runs before showError, the reverse of the order in the other
                // presenters.
                handleError(e);
                if (mView != null) {
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
