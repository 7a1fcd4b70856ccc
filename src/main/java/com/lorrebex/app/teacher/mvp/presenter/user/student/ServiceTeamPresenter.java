/*
 * Fetches the head teacher of a student's service team. getHeadTeacher passes the student user id
 * to ServiceTeamModel, and the callback hands the returned TeamTeacherBean to the view. On failure
 * it shows the error state and forwards the exception to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;
import com.lorrebex.app.teacher.mvp.contract.user.student.ServiceTeamContract;
import com.lorrebex.app.teacher.mvp.model.user.student.ServiceTeamModel;

public class ServiceTeamPresenter extends BaseMvpPresenter<ServiceTeamContract.View> implements ServiceTeamContract.Presenter {

    private ServiceTeamContract.Model mModel;

    public ServiceTeamPresenter(ServiceTeamContract.View view) {
        super(view);
        mModel = new ServiceTeamModel();
    }

    @Override
    public void getHeadTeacher(int studentUserId) {
        addRequest(mModel.getHeadTeacher(studentUserId, new SimpleCallBack<TeamTeacherBean>() {
            @Override
            public void onNext(TeamTeacherBean bean) {
                if (mView != null) {
                    mView.getHeadTeacherSuc(bean);
                }
            }

            // Both onComplete and onError hide the loading indicator, so it is cleared on either
            // outcome, while onNext only delivers the bean.
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }
}
