/*
 * Loads a quarter's bonus records, and that quarter's status code, for a bonus view. Both requests
 * take a year string and a quarter string. Each method passes its model subscription to
 * addRequest. On failure the view's empty state is shown rather than an error state, and then
 * handleError runs. Only the records request hides a progress indicator.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.QuarterlyBonusContract;
import com.lorrebex.app.teacher.mvp.model.user.salary.QuarterlyBonusModel;

import java.util.List;

/**
 * description：季度奖金
 */

public class QuarterlyBonusPresenter extends BaseMvpPresenter<QuarterlyBonusContract.View> implements QuarterlyBonusContract.Presenter {


    private QuarterlyBonusContract.Model mModel = new QuarterlyBonusModel();

    public QuarterlyBonusPresenter(QuarterlyBonusContract.View view) {
        super(view);
    }

    @Override
    public void getQuarterlyBonus(String year, String quarter) {
        // Progress is hidden in both onError and onComplete, so it is cleared whichever way the
        // request ends, though this method never shows it.
        addRequest(mModel.getQuarterlyBonus(year, quarter, new SimpleCallBack<List<QuarterlyBonusBean>>() {
            @Override
            public void onNext(List<QuarterlyBonusBean> quarterlyBonusBeans) {
                if (mView != null) {
                    mView.getQuarterlyBonusSuc(quarterlyBonusBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    // A failure is shown through showEmpty, not showError.
                    mView.showEmpty();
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
    public void getQuarterlyStatus(String year, String quarterly) {
        // Sent with the same year and quarter strings as getQuarterlyBonus, but as a separate
        // request with its own callback.
        addRequest(mModel.getQuarterlyStatus(year, quarterly, new SimpleCallBack<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (mView != null) {
                    mView.getQuarterlyStatusSuc(integer);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showEmpty();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
