/*
 * Fetches the teaching-qualification card data and uploads an updated card's number and image
 * through ReviewThreeModel. The fetch hides progress on failure; the upload tells the view through
 * onError. Both register their request with addRequest and pass failures to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewThreeContract;
import com.lorrebex.app.teacher.mvp.model.teacher.ReviewThreeModel;

public class ReviewThreePresenter extends BaseMvpPresenter<ReviewThreeContract.View> implements ReviewThreeContract.Presenter {

    private ReviewThreeContract.Model mModel;

    public ReviewThreePresenter(ReviewThreeContract.View view){
        super(view);
        mModel = new ReviewThreeModel();
    }

    @Override
    public void getNewImgeInfo() {
        addRequest(mModel.getNewImgeInfo(new SimpleCallBack<NewTeaQuaCard>() {
            @Override
            public void onNext(NewTeaQuaCard teaQuaCard) {
                if (mView != null){
                    mView.getNewImageInfo(teaQuaCard);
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
    public void uploadNewImgInform(int teachQualificafionId, String cardNo, String imageUrl, String imageName) {
        // All four arguments go to the model unchanged, and no spinner is shown before this
        // upload, unlike the commit steps in the other review presenters.
        addRequest(mModel.uploadNewImgInform(teachQualificafionId, cardNo, imageUrl, imageName, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    mView.uploadNewImgInforSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Calls the view's own onError before handleError, so the view can reset its
                    // upload state before the shared error handling runs.
                    mView.onError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
