/*
 * Loads the review progress state and the list of failure reasons and hands each to the view. Only
 * getTraceInfo manages loading state, clearing it through hideAllLoadingProgress on both the
 * complete and error paths. Both requests go through addRequest, and errors go to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewContract;
import com.lorrebex.app.teacher.mvp.model.teacher.ReviewModel;

import java.util.List;

public class ReviewPresenter extends BaseMvpPresenter<ReviewContract.View> implements ReviewContract.Presenter {

    private ReviewContract.Model mModel;

    public ReviewPresenter(ReviewContract.View view){
        super(view);
        mModel = new ReviewModel();
    }

    @Override
    public void getTraceInfo() {
        addRequest(mModel.getTraceInfo(new SimpleCallBack<BasicInfoInputState>() {
            @Override
            public void onNext(BasicInfoInputState basicInfoInputState) {
                if (mView != null){
                    mView.getTraceInfoSuc(basicInfoInputState);
                }
            }

            @Override
            public void onComplete() {
                // Unlike most presenters here, loading is cleared in onComplete rather than
                // onNext, so it is cleared once the stream finishes, not when data arrives.
                if (mView != null){
                    mView.hideAllLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Also cleared on the failure path, so loading ends whether the request
                    // finishes or fails.
                    mView.hideAllLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void getFailInfo() {
        addRequest(mModel.getFailInfo(new SimpleCallBack<List<FailInfo>>() {
            @Override
            public void onNext(List<FailInfo> list) {
                if (mView != null){
                    // The list is passed through as received, including when it is empty.
                    mView.getFailInfoSuc(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure only goes to handleError; no loading state is reset because none was
                // shown.
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
