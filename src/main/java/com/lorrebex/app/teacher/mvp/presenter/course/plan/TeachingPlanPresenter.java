/*
 * Loads a student's latest teaching plan for one subject and relays it to the view, and moves a
 * plan's JSON text to and from the model. The fetch follows the usual callback path. The result
 * goes to getPlanSuc and progress is hidden on completion or failure. A failure also shows the
 * error state and goes to handleError. saveTeachingPlanBeanJson and getTeachingPlanJson are
 * synchronous pass-throughs that make no view calls.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.plan;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.plan.TeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.model.course.plan.TeachingPlanModel;

public class TeachingPlanPresenter extends BaseMvpPresenter<TeachingPlanConstruct.View>
        implements TeachingPlanConstruct.Presenter {

    private TeachingPlanModel mModel = new TeachingPlanModel();

    public TeachingPlanPresenter(TeachingPlanConstruct.View view) {
        super(view);
    }

    @Override
    public void getNewPlan(String studentId, String subjectType) {

        // studentId and subjectType reach the model's getNewTeachingPlan unchanged.
        addRequest(mModel.getNewTeachingPlan(
                studentId, subjectType,
                new SimpleCallBack<NewTeachingPlanBean>() {
                    @Override
                    public void onNext(NewTeachingPlanBean newTeachingPlanBean) {
                        if (mView != null) {
                            mView.getPlanSuc(newTeachingPlanBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                    }

                    // Progress is hidden before the error state is shown, matching what onComplete
                    // does on success.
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

    /**
     * Stores the string as given; the presenter neither parses nor validates it.
     */
    @Override
    public void saveTeachingPlanBeanJson(String jsonStr) {
        mModel.saveTeachingPlanBeanJson(jsonStr);
    }

    @Override
    public String getTeachingPlanJson() {
        return mModel.getTeachingPlanJson();
    }
}
