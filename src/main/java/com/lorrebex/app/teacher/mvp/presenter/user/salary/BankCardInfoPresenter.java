/*
 * Loads and saves the teacher's bank card details, and looks up a bank name from a card number.
 * saveBankInfo and getBankInfo pass their model subscriptions to addRequest, while requestBankName
 * calls the model without it. Replies reach the view through SimpleCallBack subclasses that first
 * check that the view is still set. Errors go to handleError after any view update.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.response.BankNameResponse;
import com.lorrebex.app.teacher.bean.response.FinanceResponse;
import com.lorrebex.app.teacher.mvp.contract.user.salary.BankCardInfoConstract;
import com.lorrebex.app.teacher.mvp.model.user.salary.BankCardInfoModel;
import com.lorrebex.app.teacher.utils.BankUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import okhttp3.RequestBody;

/**
 * description：银行卡信息
 */

public class BankCardInfoPresenter extends BaseMvpPresenter<BankCardInfoConstract.View> implements BankCardInfoConstract.Presenter {

    private BankCardInfoConstract.Model mModel = new BankCardInfoModel();

    public BankCardInfoPresenter(BankCardInfoConstract.View view) {
        super(view);
    }

    @Override
    public void saveBankInfo(RequestBody requestBody) {
        // No loading state is set or cleared here. On failure only handleError runs, so the view
        // hears nothing but the success call.
        addRequest(mModel.saveBankInfo(requestBody, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object object) {
                if (mView != null) {
                    mView.saveBankInfoSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getBankInfo() {
        mView.showLoading();
        addRequest(mModel.getBankInfo(new SimpleCallBack<FinanceResponse>() {

            @Override
            public void onNext(FinanceResponse financeResponse) {
                if (mView != null) {
                    // The data is handed over before showContent, so the view's fields are filled
                    // by the time the loading state is replaced.
                    mView.getBankInfo(financeResponse);
                    mView.showContent();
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

    @Override
    public void requestBankName(String cardNum) {
        mModel.requestBankName(cardNum, new SimpleCallBack<BankNameResponse>() {
            @Override
            public void onNext(BankNameResponse bankNameResponse) {
                // The raw bank value from the response is logged, then passed through
                // BankUtils.getBankName before it reaches the view.
                String bankName = bankNameResponse.getBank();
                LibUtils.myLog("bankName-Engs: " + bankName);
                if (mView != null) {
                    mView.requestBankNameSuc(BankUtils.getBankName(bankName));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup calls showError, the same state used when getBankInfo fails.
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
