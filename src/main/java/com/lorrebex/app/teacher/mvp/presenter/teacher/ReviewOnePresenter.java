/*
 * Backs the basic-information step: saves a prebuilt request body, loads the user's saved basic
 * info, and looks up prefill data keyed by a WeChat open id. Each result is passed to a matching
 * view method; the save call alone shows and hides the commit spinner. Requests are registered
 * with addRequest, and failures go to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.login.BaseInfoClueBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewOneContract;
import com.lorrebex.app.teacher.mvp.model.teacher.ReviewOneModel;

import okhttp3.RequestBody;

public class ReviewOnePresenter extends BaseMvpPresenter<ReviewOneContract.View> implements ReviewOneContract.Presenter {

    private ReviewOneContract.Model mModel;

    public ReviewOnePresenter(ReviewOneContract.View view){
        super(view);
        mModel = new ReviewOneModel();
    }

    @Override
    public void saveBasicInfo(RequestBody body) {
        if (mView != null) {
            // Shown before the request is built so the spinner covers the whole round trip; both
            // onNext and onError hide it.
            mView.showCommitLoadingView();
        }
        addRequest(mModel.saveBasicInfo(body, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    // The view gets the raw response object first and the spinner is hidden after,
                    // so saveBasicInfoSuc runs while the spinner is still up.
                    mView.saveBasicInfoSuc(o);
                    mView.hideCommitLoadingView();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideCommitLoadingView();

                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUserInformation() {
        // Model method name is kept as the model declares it.
        addRequest(mModel.getUserinfomation(new SimpleCallBack<BasicInfo>() {
            @Override
            public void onNext(BasicInfo basicInfo) {
                if (mView != null){
                    mView.getInfoSuc(basicInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getBaseInfoClue(String weChatOpenId) {
        // weChatOpenId is passed to the model unchanged; no null or empty check happens here.
        addRequest(mModel.getBaseInfoClue(weChatOpenId, new SimpleCallBack<BaseInfoClueBean>() {
            @Override
            public void onNext(BaseInfoClueBean baseInfoClueBean) {
                if (mView != null){
                    mView.getBaseInfoClueSuc(baseInfoClueBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No loading state is touched on failure, since this lookup never shows one.
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
