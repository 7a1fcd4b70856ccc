/*
 * Drives the settings screen. Each public method asks SettingModel for one server request and
 * passes a SimpleCallBack that forwards the outcome to the view. It then registers the returned
 * request with addRequest from BaseMvpPresenter. The four methods share only mModel and the
 * inherited mView, so they can be called in any order once the presenter is built, and every
 * callback checks mView for null before touching it.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.setting;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.setting.ApplyConfigBean;
import com.lorrebex.app.teacher.mvp.contract.user.setting.SettingConstract;
import com.lorrebex.app.teacher.mvp.model.user.setting.SettingModel;

public class SettingPresenter extends BaseMvpPresenter<SettingConstract.View> implements SettingConstract.Presenter {

    /**
     * Typed as the contract's Model interface but created once in the constructor as a
     * SettingModel; all four requests go through it.
     */
    private SettingConstract.Model mModel;

    public SettingPresenter(SettingConstract.View view) {
        super(view);
        mModel = new SettingModel();
    }

    @Override
    public void logout(String token) {
        // Both terminal callbacks hide the loading indicator, so it clears whether logout succeeds
        // or fails; only success reports logoutSuc.
        addRequest(mModel.logout(token, new SimpleCallBack<Object>() {

            @Override
            public void onNext(Object obj) {
                if (mView != null) {
                    mView.logoutSuc();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }


            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }
        }));
    }

    @Override
    public void getApplyConfig() {
        addRequest(mModel.getApplyConfig(new SimpleCallBack<ApplyConfigBean>() {

            @Override
            public void onNext(ApplyConfigBean applyConfigBean) {
                if (mView != null) {
                    mView.getApplyConfigSuc(applyConfigBean);
                }
            }

            @Override
            public void onComplete() {

            }

            // A failed fetch both shows the view's error state and passes the exception to the
            // inherited handleError.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void updateApplyConfig(int status) {
        addRequest(mModel.updateApplyConfig(status, new SimpleCallBack<Object>() {

            @Override
            public void onNext(Object obj) {
                if (mView != null) {
                    // The response body is typed Object, so the status sent to the server is
                    // echoed back from the captured parameter: updateApplyConfig(1) reports
                    // updateApplyConfigSuc(1).
                    mView.updateApplyConfigSuc(status);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.updateApplyConfigFail();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void cancelAccount(String password) {
        addRequest(mModel.cancelAccount(password, new SimpleCallBack<Object>() {

            @Override
            public void onNext(Object obj) {
                if (mView != null) {
                    mView.cancelAccountSuc();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }
}
