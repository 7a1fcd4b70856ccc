/*
 * Saves a stage summary. The caller builds the OkHttp RequestBody and StageSummaryModel sends it.
 * The callback then reports the returned Integer id to the view, or on failure shows the error
 * state and forwards the exception to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageSummaryContract;
import com.lorrebex.app.teacher.mvp.model.user.student.StageSummaryModel;

import okhttp3.RequestBody;

public class StageSummaryPresenter extends BaseMvpPresenter<StageSummaryContract.View> implements StageSummaryContract.Presenter{

    private StageSummaryContract.Model mModel;

    public StageSummaryPresenter(StageSummaryContract.View view) {
        super(view);
        mModel = new StageSummaryModel();
    }

    @Override
    public void saveStageSummary(RequestBody requestBody) {
        addRequest(mModel.saveStageSummary(requestBody, new SimpleCallBack<Integer>() {
            @Override
            public void onNext(Integer id) {
                if (mView != null) {
                    mView.saveStageSummarySuc(id);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
