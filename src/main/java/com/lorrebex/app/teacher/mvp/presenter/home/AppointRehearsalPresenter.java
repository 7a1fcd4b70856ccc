/*
 * Fetches trial-time data for a date and week and posts a trial-time body on the view's behalf.
 * Both methods send one request through the contract's Model and pass it to addRequest. Successes
 * go to getSpaceTimeSuc and addSpaceTimeSuc, and each view call sits behind a null check on mView.
 */
package com.lorrebex.app.teacher.mvp.presenter.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.TrialTimeBean;
import com.lorrebex.app.teacher.mvp.contract.home.AppointRehearsalContract;
import com.lorrebex.app.teacher.mvp.model.home.AppointRehearsalModel;

import okhttp3.RequestBody;

public class AppointRehearsalPresenter extends BaseMvpPresenter<AppointRehearsalContract.View> implements AppointRehearsalContract.Persenter {
    /**
     * Typed as the contract's Model interface, so the presenter depends only on that interface.
     * The instance here is AppointRehearsalModel.
     */
    private AppointRehearsalContract.Model mModel = new AppointRehearsalModel();

    public AppointRehearsalPresenter(AppointRehearsalContract.View view) {
        super(view);
    }

    @Override
    public void getSpaceTime(String date, int week) {
        // date and week go to the model unchanged. On failure, only showError is called.
        addRequest(mModel.getSpaceTime(date, week, new SimpleCallBack<TrialTimeBean>() {
            // The TrialTimeBean is passed to the view exactly as received.
            @Override
            public void onNext(TrialTimeBean t) {
                if (mView != null) {
                    mView.getSpaceTimeSuc(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void addSpaceTime(RequestBody body) {
        // The body is posted through the model's trailTime. On failure, the progress is
        // hidden and an error is shown.
        addRequest(mModel.trailTime(body, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object t) {
                // The response value is ignored; success is signalled to the view without data.
                if (mView != null) {
                    mView.addSpaceTimeSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
