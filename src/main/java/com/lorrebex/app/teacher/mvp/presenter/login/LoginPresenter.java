/*
 * Runs login and related startup requests for the view: teacher info, update info, the secret key
 * and push client id registration. login encrypts phone and password with AesUtils before they
 * reach the model, shows loading progress, and hides it in onComplete or onError. getTeachInfo
 * hides the progress but never shows it, so a caller wanting it visible shows it first. Errors
 * from login and teacher info go to handleError with false as a second argument.
 */
package com.lorrebex.app.teacher.mvp.presenter.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.mvp.contract.login.LoginContract;
import com.lorrebex.app.teacher.mvp.model.login.LoginModel;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

/**
 * //登录
 */

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    private LoginContract.Model mModel = new LoginModel();


    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void getTeachInfo() {
        addRequest(mModel.getTeachInfo(new SimpleCallBack<TeachBean>() {

            @Override
            public void onNext(TeachBean response) {
                if (mView != null) {
                    mView.getTeachInfoSuc(response);
                }
            }

            @Override
            public void onComplete() {
                // Progress is hidden in onComplete here rather than in onNext, so it stays up
                // until the request finishes. onError hides it as well.
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                // false is handed to the base presenter's two-argument handleError.
                handleError(t, false);
            }
        }));
    }


    @Override
    public void login(String phone, String password) {
        mView.showLoadingProgress();
        // Both credentials are encrypted here, so the model receives ciphertext. The order, phone
        // then password, must match the model's parameters.
        addRequest(mModel.login(AesUtils.encrypt(phone), AesUtils.encrypt(password),
                new SimpleCallBack<ReviewInfo>() {

                    @Override
                    public void onNext(ReviewInfo response) {
                        if (mView != null) {
                            mView.loginSuc(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                        handleError(t, false);
                    }
                }));
    }

    @Override
    public void getSecretKey() {
        // Calls the model directly, without addRequest and without a callback, so nothing is
        // reported back to the view.
        mModel.getSecretKey();
    }

    @Override
    public void getUpadateInfo() {
        // The update info is forwarded as is, and this request shows no loading progress.
        addRequest(mModel.getUpdateInfo(new SimpleCallBack<UpdateBean>() {

            @Override
            public void onNext(UpdateBean response) {
                if (mView != null) {
                    mView.getUpadateInfo(response);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }


    @Override
    public void pushGeTuiClientId(String clientId) {
        // The client id is sent without any view involvement. Failures are only written to the log
        // through LibUtils.myLog with the exception text, and success does nothing.
        addRequest(mModel.pushGeTuiClientId(clientId, new SimpleCallBack<Object>() {

            @Override
            public void onError(Throwable e) {
                LibUtils.myLog("pushClientId error " + e.toString());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object response) {

            }
        }));
    }

}
