/*
 * Uploads an info string through ReviewFourModel and fetches the stored info back, reporting each
 * result to the view. Both requests are registered with addRequest and send failures to
 * handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewFourContract;
import com.lorrebex.app.teacher.mvp.model.teacher.ReviewFourModel;

public class ReviewFourPresenter extends BaseMvpPresenter<ReviewFourContract.View> implements ReviewFourContract.Presenter {

    private ReviewFourContract.Model mModel;

    public ReviewFourPresenter(ReviewFourContract.View view){
        super(view);
        mModel = new ReviewFourModel();
    }

    @Override
    public void uploadImgInform(String inform) {
        if (mView != null){
            // The commit spinner is shown before the request, but only the error path hides it
            // here, so uploadImgInforSuc in the view is left to clear it on success.
            mView.showCommitLoadingView();
        }
        addRequest(mModel.uploadImgInform(inform, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    mView.uploadImgInforSuc();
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
    public void getImgeInfo() {
        addRequest(mModel.getImgeInfo(new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object inform) {
                if (mView != null){
                    // The result arrives typed as Object and is cast to String, so a non-String
                    // payload would throw ClassCastException inside onNext.
                    mView.getImageInfo((String) inform);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Hides the general loading progress rather than the commit spinner, since
                    // this fetch does not show the commit view.
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
