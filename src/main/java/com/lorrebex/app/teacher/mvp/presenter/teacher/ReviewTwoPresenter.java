/*
 * Saves a chosen subject and loads the list of available subjects for one review step, using
 * ReviewTwoModel. The save shows the commit spinner first and hides it on success or failure; the
 * load hides general progress only on failure. Both calls go through addRequest and report errors
 * to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.response.SubjectResponse;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewTwoContract;
import com.lorrebex.app.teacher.mvp.model.teacher.ReviewTwoModel;

import java.util.List;

public class ReviewTwoPresenter extends BaseMvpPresenter<ReviewTwoContract.View> implements ReviewTwoContract.Presenter {

    private ReviewTwoContract.Model mModel;

    public ReviewTwoPresenter(ReviewTwoContract.View view){
        super(view);
        mModel = new ReviewTwoModel();
    }

    @Override
    public void saveSubject(String CatId, String catName,int removeIndex) {
        if (mView != null) {
            mView.showCommitLoadingView();
        }
        // CatId, catName and removeIndex are passed to the model as given; this presenter does not
        // check them.
        addRequest(mModel.saveSubject(CatId, catName, removeIndex, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    // saveSubjectSuc runs before the spinner is hidden, so the view's success
                    // handling sees the spinner still up.
                    mView.saveSubjectSuc();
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
    public void getSubject() {
        addRequest(mModel.getSubject(new SimpleCallBack<List<SubjectResponse>>() {
            @Override
            public void onNext(List<SubjectResponse> responses) {
                if (mView != null){
                    mView.getSubjectSuc(responses);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Only the failure path hides progress; on success getSubjectSuc has to clear
                    // it.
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
