/*
 * Loads the data for the mentor's student screen. getStudents fetches the student list, and
 * getStageSummaryStatus fetches per-stage summary status for a teacher id. Each goes through
 * MentorModel with a SimpleCallBack that passes results to the view, and each request is
 * registered with addRequest. The two calls are independent and share only mModel and mView.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.mvp.contract.user.student.MentorConstract;
import com.lorrebex.app.teacher.mvp.model.user.student.MentorModel;

import java.util.List;

public class MentorPresenter extends BaseMvpPresenter<MentorConstract.View> implements MentorConstract.Presenter{

    /**
     * Declared as the concrete MentorModel rather than a contract interface, and built once in the
     * constructor.
     */
    private MentorModel mModel;

    public MentorPresenter(MentorConstract.View view) {
        super(view);
        mModel = new MentorModel();
    }

    @Override
    public void getStudents() {
        addRequest(mModel.getStudent(new SimpleCallBack<List<MentorResponse>>() {
            @Override
            public void onNext(List<MentorResponse> data) {
                if (mView != null) {
                    mView.getStudentSuc(data);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            // On failure the view shows its error state and drops the loading indicator before the
            // exception goes to handleError; on the success path onComplete clears the indicator
            // instead.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void getStageSummaryStatus(int teacherId) {
        addRequest(mModel.getStageSummaryStatus(teacherId, new SimpleCallBack<List<StageBean>>() {
            @Override
            public void onNext(List<StageBean> data) {
                if (mView != null) {
                    mView.getStageSummaryStatusSuc(data);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }
}
