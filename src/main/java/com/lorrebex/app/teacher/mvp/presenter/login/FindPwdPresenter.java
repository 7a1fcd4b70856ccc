/*
 * Sends SMS codes and submits password reset, password change and phone number change requests,
 * each through the model with a callback that reports to the view. The three submit methods follow
 * one pattern. Each shows loading progress before adding the request, then hides it in onNext
 * after the result is delivered, or in onError after showError. On failure the view is told first,
 * and the base handleError runs last, outside the null check, so it runs whether or not a view is
 * attached.
 */
package com.lorrebex.app.teacher.mvp.presenter.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.mvp.contract.login.FindPwdContract;
import com.lorrebex.app.teacher.mvp.model.login.FindPwdModel;

/**
 * //找回密码
 */

public class FindPwdPresenter extends BaseMvpPresenter<FindPwdContract.View>
        implements FindPwdContract.Presenter {

    private FindPwdContract.Model mModel = new FindPwdModel();

    public FindPwdPresenter(FindPwdContract.View view) {
        super(view);
    }


    @Override
    public void getSmsCode(String phone, String smsType) {
        // phone and smsType are passed as given. Success carries no data, so the view only learns
        // that the code was sent.
        addRequest(mModel.getSmsCode(phone, smsType, new SimpleCallBack<Object>() {

            @Override
            public void onNext(Object response) {
                if (mView != null) {
                    mView.getSmsSuc();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(t);
            }
        }));
    }

    @Override
    public void savaForgotPwd(String smsCode, String phone, String password) {
        // Shown before the request is added, so it is visible while the request is pending.
        // onComplete does nothing, so the progress is cleared only in onNext and onError.
        mView.showLoadingProgress();
        addRequest(mModel.saveForgotPwd(smsCode, phone, password, new SimpleCallBack<ReviewInfo>() {

            @Override
            public void onNext(ReviewInfo response) {
                if (mView != null) {
                    // The result is handed to the view before the progress is hidden.
                    mView.saveForgotPwdSuc(response);
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(t);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void saveModifyPwd(String smsCode, String phone, String password) {
        // Follows the savaForgotPwd flow step for step, but with the model's saveModifyPwd.
        // Success goes to the same view method, saveForgotPwdSuc.
        mView.showLoadingProgress();
        addRequest(mModel.saveModifyPwd(smsCode, phone, password, new SimpleCallBack<ReviewInfo>() {

            @Override
            public void onNext(ReviewInfo response) {
                if (mView != null) {
                    mView.saveForgotPwdSuc(response);
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(t);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void newPhoneNumber(String smsCode, String phone, String cardNum) {
        // Progress is shown before the request, exactly as in the two password methods, and hidden
        // in both callbacks.
        mView.showLoadingProgress();
        // The arguments are the SMS code, the new phone, then the ID card digits. All are Strings,
        // so swapping them still compiles.
        addRequest(mModel.newPhoneNumber(smsCode, phone, cardNum, new SimpleCallBack<ReviewInfo>() {

            @Override
            public void onNext(ReviewInfo response) {
                if (mView != null) {
                    // The view method has the same name as this presenter method and receives the
                    // ReviewInfo result.
                    mView.newPhoneNumber(response);
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(t);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
