/*
 * Requests an SMS code for registration and submits the registration form, passing results to the
 * view. getSmsCode encrypts the phone with AesUtils before it reaches the model, while register
 * passes all six form fields as given. Only register shows loading progress, and it hides it in
 * onNext or onError.
 */
package com.lorrebex.app.teacher.mvp.presenter.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.mvp.contract.login.RegisterContract;
import com.lorrebex.app.teacher.mvp.model.login.RegisterModel;
import com.lorrebex.app.teacher.utils.AesUtils;

/**
 * //注册
 */

public class RegisterPresenter extends BaseMvpPresenter<RegisterContract.View>
        implements RegisterContract.Presenter {

    private RegisterContract.Model mModel = new RegisterModel();

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }


    @Override
    public void getSmsCode(String phone, String smsType) {
        // smsType is sent unencrypted. Success carries no data and only tells the view the code
        // was sent, while failure goes to handleError alone.
        addRequest(mModel.getSmsCode(AesUtils.encrypt(phone), smsType,
                new SimpleCallBack<Object>() {

                    @Override
                    public void onNext(Object response) {
                        if (mView != null) {
                            mView.getSmsSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void register(String realName, String school, String phone,
                         String password, String smsCode, String invite) {
        // Shown before the request is added. onComplete does nothing, so the success and error
        // callbacks are where the progress is hidden.
        mView.showLoadingProgress();
        // Six Strings in a fixed order: realName, school, phone, password, smsCode, invite.
        // Swapping two of them still compiles.
        addRequest(mModel.register(realName, school, phone, password, smsCode, invite,
                new SimpleCallBack<ReviewInfo>() {

                    @Override
                    public void onNext(ReviewInfo response) {
                        if (mView != null) {
                            mView.registerSuc(response);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                        // Called after the null check, so base error handling runs whether or not
                        // a view is attached.
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
