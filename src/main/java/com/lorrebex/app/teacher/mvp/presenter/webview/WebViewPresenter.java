/*
 * Drives the web-view screen: it asks WebViewModel for the teacher profile, keeps the invite code
 * in SP and passes the profile to the view. It also marks items read. Each request's Subscription
 * goes to addRequest from BaseMvpPresenter, and every view call first checks mView for null.
 */
package com.lorrebex.app.teacher.mvp.presenter.webview;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.mvp.contract.webview.WebViewContract;
import com.lorrebex.app.teacher.mvp.model.webview.WebViewModel;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

/**
 * 网页 P
 */
public class WebViewPresenter extends BaseMvpPresenter<WebViewContract.View> implements WebViewContract.Presenter {

    private WebViewContract.Model mModel;

    public WebViewPresenter(WebViewContract.View view) {
        super(view);
        mModel = new WebViewModel();
    }

    /**
     * 获取老师资料，分享邀请链接时取邀请码
     */
    @Override
    public void getTeachInfo() {
        addRequest(mModel.getTeachInfo(new SimpleCallBack<TeachBean>() {
            @Override
            public void onNext(TeachBean teachBean) {
                // The invite share link reads the code from SP.
                if (teachBean != null) {
                    // Stored before the view is told, so anything reading SP during
                    // getTeachInfoSuc sees the new code.
                    SPUtils.setString(SpKeyConstant.getInvitation(), teachBean.getInvitecode());
                }
                // A null teachBean skips the SP write but is still passed to the view.
                if (mView != null) {
                    mView.getTeachInfoSuc(teachBean);
                }
            }

            @Override
            public void onComplete() {
                // onError and onComplete exclude each other in RxJava, so both paths hide the
                // loading indicator.
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e, false);
            }
        }));
    }

    /**
     * 提醒已读
     */
    @Override
    public void applyReaded(String id) {
        // All three callbacks are empty: the result and any error are dropped, and the view hears
        // nothing either way.
        addRequest(mModel.applyReaded(id, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
