/*
 * Loads and saves a teacher's other special skills, acting as the presenter between an
 * OtherSpecialSkillsConstract view and model. Each public method starts a model request and wraps
 * the reply in a SimpleCallBack. It passes the returned subscription to addRequest from
 * BaseMvpPresenter. The callback then drives the view's loading indicators and result methods. The
 * view field comes from the base class and is set through the constructor's super call.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.mvp.contract.user.info.OtherSpecialSkillsConstract;
import com.lorrebex.app.teacher.mvp.model.user.info.OtherSpecialSkillsModel;

import okhttp3.RequestBody;

/**
 * description：其他特长保存及编辑
 */

public class OtherSpecialSkillsPresenter extends BaseMvpPresenter<OtherSpecialSkillsConstract.View> implements OtherSpecialSkillsConstract.Persenter {

    /**
     * Created together with the presenter, and used for both requests in this class.
     */
    private OtherSpecialSkillsConstract.Model mModel = new OtherSpecialSkillsModel();

    public OtherSpecialSkillsPresenter(OtherSpecialSkillsConstract.View view) {
        super(view);
    }

    @Override
    public void savePersonalSkill(RequestBody requestBody) {
        // Shows a progress indicator that only onError or onComplete dismisses, so onNext leaves
        // it up while the view handles the success.
        mView.showLoadingProgress();
        addRequest(mModel.savePersonalSkill(requestBody, new SimpleCallBack<Object>() {

            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.savePersonalSkillSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            // The progress is hidden here as well as in onError, so it is cleared however the save
            // ends.
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }

            }
        }));
    }

    @Override
    public void getBasicInfoSpecial() {
        // Uses the page loading state rather than the progress indicator used for saving, and a
        // failure switches it to the error state through showError.
        mView.showLoading();
        addRequest(mModel.getBasicInfoSpecial(new SimpleCallBack<PersonalSkills>() {

            @Override
            public void onNext(PersonalSkills personalSkills) {
                mView.getBasicInfoSpecialSuc(personalSkills);
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
