/*
 * Runs the teacher evaluation quiz: it fetches question lists of a given type for either the
 * evaluation or the wait-learn test, and reports finishing either test to the server. Answer state
 * lives in the model; the synchronous methods pass straight through to it to save questions,
 * record and query answers, look a question up by index, count correct answers and reset. Fetched
 * lists go only to the view; they reach the model only when saveOrUpdateEvaluationDB is called.
 * The network calls are registered with addRequest and send errors to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.mvp.contract.teacher.TeacherTestContract;
import com.lorrebex.app.teacher.mvp.model.teacher.TeacherTestModel;

import java.util.List;

public class TeacherTestPresenter extends BaseMvpPresenter<TeacherTestContract.View> implements TeacherTestContract.Presenter{

    private TeacherTestContract.Model mModel;

    public TeacherTestPresenter(TeacherTestContract.View view){
        super(view);
        mModel = new TeacherTestModel();
    }

    @Override
    public void getEvaluationData(String type) {
        if (mView != null){
            // Shows the loading state before the request; onComplete swaps to content, and onError
            // shows content and then the error state.
            mView.showLoading();
        }
        addRequest(mModel.getEvaluationData(type, new SimpleCallBack<List<EvaluationBean>>() {
            @Override
            public void onNext(List<EvaluationBean> evaluationBeans) {
                if (mView != null){
                    mView.getEvaluationDataSuc(evaluationBeans);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // showContent comes before showError so the loading state is cleared even when
                    // the request fails.
                    mView.showContent();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void getWaitLeanTest(String type) {

        // Same loading, content and error sequence as getEvaluationData, for the wait-learn
        // question set.
        if(mView != null) mView.showLoading();

        addRequest(mModel.getWaitLeanTest(type, new SimpleCallBack<List<EvaluationBean>>() {
            @Override
            public void onNext(List<EvaluationBean> evaluationBeans) {
                if (mView != null){
                    mView.getWaitLeanTestSuc(evaluationBeans);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.showContent();
                    mView.showError();
                }
                handleError(e);
            }
        }));

    }

    @Override
    public void saveOrUpdateEvaluationDB(List<EvaluationBean> evaluationBeans) {
        // Runs synchronously on the calling thread and is not registered with addRequest, unlike
        // the network calls.
        mModel.saveOrUpdateEvaluation(evaluationBeans);
    }

    @Override
    public boolean isAnswered(EvaluationBean evaluation) {
        // Answer checks, lookups, counts and reset below all delegate to the model, so answered
        // state depends on questions having been saved there first.
        return mModel.isAnswered(evaluation);
    }

    @Override
    public void setAnswered(EvaluationBean evaluation, int option, boolean isRight) {
        mModel.setAnswered(evaluation, option, isRight);
    }

    @Override
    public EvaluationBean findEvaluationByIndex(int index) {
        return mModel.findEvaluationByIndex(index);
    }

    @Override
    public boolean getTestResultAllRight() {
        return mModel.getTestResultAllRight();
    }

    @Override
    public int getTestResultRightNum() {
        return mModel.getTestResultRightNum();
    }

    @Override
    public void resetTestQuestions() {
        mModel.resetTestQuestions();
    }

    @Override
    public void finishEvaluation() {
        // No loading state is shown for this call; failure calls showError without showContent.
        addRequest(mModel.finishEvaluation(new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    mView.finishEvaluationSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void finishWaitLeanEvaluation() {

        addRequest(mModel.finishWaitLeanEvaluation(new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null){
                    // Both finish calls report success through finishEvaluationSuc, so the view
                    // cannot tell from this callback which test was finished.
                    mView.finishEvaluationSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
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
