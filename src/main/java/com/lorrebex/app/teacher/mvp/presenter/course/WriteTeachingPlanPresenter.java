/*
 * Submits a new teaching plan, or sends edits to a new or a historical plan, and keeps a modify
 * flag in the model. Inside this class the flag is only stored and read; it does not choose which
 * request runs. All three requests share one shape. Each shows the loading progress, registers the
 * model call with addRequest, delivers the result in onNext and hides the progress in onComplete.
 * In onError it hides the progress, shows the error state and calls handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.WriteTeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.model.course.WriteTeachingPlanModel;

import okhttp3.RequestBody;

public class WriteTeachingPlanPresenter extends BaseMvpPresenter<WriteTeachingPlanConstruct.View> implements WriteTeachingPlanConstruct.Presenter {

    private WriteTeachingPlanModel mModel = new WriteTeachingPlanModel();

    public WriteTeachingPlanPresenter(WriteTeachingPlanConstruct.View view) {
        super(view);
    }

    /**
     * The flag lives in the model instance, so it lasts as long as this presenter's model and is
     * read back through isModifyPlan.
     */
    @Override public void setModifyPlan(boolean modify) {
        mModel.setModifyPlan(modify);
    }

    @Override public boolean isModifyPlan() {
        return mModel.isModifyPlan();
    }

    /**
     * mView is used without a null check before the request is made, so this must be called while
     * the view is attached; the callbacks re-check mView themselves.
     */
    @Override public void submitPlan(RequestBody body) {
        mView.showLoadingProgress();
        addRequest(mModel.submitTeachingPlan(body, new SimpleCallBack<NewTeachingPlanBean>() {

            @Override public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                // handleError runs even when mView is null, so a failure is still processed after
                // the view has gone.
                handleError(e);
            }

            @Override public void onNext(NewTeachingPlanBean newTeachingPlanBean) {
                if (mView != null) {
                    mView.getAddSuc(newTeachingPlanBean);
                }
            }

        }));
    }

    /**
     * Same flow as submitPlan, but the model call is modifyNewTeachingPlan and the result goes to
     * getNewPlanSuc.
     */
    @Override public void modifyNewPlan(RequestBody body) {
        mView.showLoadingProgress();
        addRequest(mModel.modifyNewTeachingPlan(body, new SimpleCallBack<NewTeachingPlanBean>() {

            @Override public void onNext(NewTeachingPlanBean newTeachingPlanBean) {
                if (mView != null) {
                    mView.getNewPlanSuc(newTeachingPlanBean);
                }
            }


            @Override public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    /**
     * Edits a historical plan. The result type here is HistoryTeachingPlanBean and it reaches
     * getHisPlanSuc; like the other two, it needs the view attached when called.
     */
    @Override public void modifyHisPlan(RequestBody body) {
        mView.showLoadingProgress();
        addRequest(mModel.modifyHisTeachingPlan(body, new SimpleCallBack<HistoryTeachingPlanBean>() {

            @Override public void onNext(HistoryTeachingPlanBean historyTeachingPlanBean) {
                if (mView != null) {
                    mView.getHisPlanSuc(historyTeachingPlanBean);
                }
            }

            @Override public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                handleError(e);
            }

        }));
    }
}
