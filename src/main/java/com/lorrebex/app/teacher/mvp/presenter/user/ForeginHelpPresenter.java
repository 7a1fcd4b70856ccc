/*
 * Reads a teacher's foreign-teacher time slots and sends slot data, given as a ready-made OkHttp
 * RequestBody, through ForeginHelpModel. A read returns its result together with the week it was
 * asked for. Saves and submits report nothing to the view on success. The failure paths differ:
 * getSpaceTime only shows the view's error state, addSpaceTime hides the loader, and
 * submitForeignHelpTime shows the error state. The last two then call handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;
import com.lorrebex.app.teacher.mvp.contract.user.ForeginHelpConstract;
import com.lorrebex.app.teacher.mvp.model.user.ForeginHelpModel;

import okhttp3.RequestBody;

/**
 * 保存老师外教时间段表 P
 */

public class ForeginHelpPresenter extends BaseMvpPresenter<ForeginHelpConstract.View> implements ForeginHelpConstract.Persenter {


    /**
     * Built once in the constructor; every request in this presenter goes through it.
     */
    private ForeginHelpConstract.Model mModel;

    public ForeginHelpPresenter(ForeginHelpConstract.View view) {
        super(view);
        mModel = new ForeginHelpModel();
    }


    @Override
    public void getSpaceTime(int teacherId, String week) {
        // Only teacherId goes to the model. week is captured and returned with the result, so the
        // view gets back the week this request was made for.
        addRequest(mModel.getSpaceTime(teacherId, new SimpleCallBack<ForeignTimeBean>() {
            @Override
            public void onError(Throwable e) {
                // This failure is not passed to handleError; only the view's error state changes.
                if (mView != null) {
                    mView.showError();
                }
            }

            // onComplete is empty, so no loader is hidden after a successful read.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ForeignTimeBean foreignTimeBean) {
                if (mView != null) {
                    mView.getSpaceTimeSuc(foreignTimeBean, week);
                }
            }
        }));
    }

    @Override
    public void addSpaceTime(final RequestBody build) {
        // Success and completion do nothing. Only a failure reaches the view, to hide the loader,
        // and then goes to handleError.
        addRequest(mModel.addSpaceTime(build, new SimpleCallBack<Object>() {
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {

            }
        }));
    }

    /**
     * 提交外教时间
     */
    public void submitForeignHelpTime(final RequestBody build) {
        // The body goes to the model exactly as the caller built it. The view is told only about a
        // failure, and success leaves it unchanged.
        addRequest(mModel.submitForeignHelpTime(build, new SimpleCallBack<Object>() {
            @Override
            public void onError(Throwable e) {
                // This path calls showError where addSpaceTime calls hideLoadingProgress; neither
                // failure path calls both.
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {

            }
        }));
    }

}
