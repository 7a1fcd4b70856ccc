/*
 * Declares the View, Presenter and Model roles for a teacher test: fetching evaluation questions,
 * tracking answers and finishing the evaluation, in a regular and a wait-learn variant. Only the
 * fetch and finish calls are asynchronous, returning an rx Subscription with a SimpleCallBack;
 * resetting, lookup by index, marking answers, scoring and saving return directly. The Presenter
 * repeats each Model method without the callback, with saveOrUpdateEvaluationDB standing for the
 * Model's saveOrUpdateEvaluation.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;

import java.util.List;

import rx.Subscription;

public interface TeacherTestContract {
    interface View extends BaseView {
        void getEvaluationDataSuc(List<EvaluationBean> result);

        void getWaitLeanTestSuc(List<EvaluationBean> result);

        void finishEvaluationSuc();
    }

    interface Presenter extends BasePresenter {
        /**
         * type is a String here ("1" or "2"), as the API takes it.
         */
        void getEvaluationData(String type);

        void resetTestQuestions();

        EvaluationBean findEvaluationByIndex(int position);

        void setAnswered(EvaluationBean evaluation, int index, boolean isAnswerTure);

        /**
         * Both result getters return plain values, so a caller reads the outcome synchronously
         * rather than waiting on a callback.
         */
        boolean getTestResultAllRight();

        int getTestResultRightNum();

        boolean isAnswered(EvaluationBean testQuestions);

        void saveOrUpdateEvaluationDB(List<EvaluationBean> testQuestions);

        void finishEvaluation();

        void getWaitLeanTest(String type);

        /**
         * Unlike finishEvaluation, which pairs with the View's finishEvaluationSuc, this has no
         * success method on the View.
         */
        void finishWaitLeanEvaluation();
    }

    interface Model extends BaseModel {
        Subscription getEvaluationData(String type, SimpleCallBack<List<EvaluationBean>> callBack);

        void resetTestQuestions();

        EvaluationBean findEvaluationByIndex(int position);

        void setAnswered(EvaluationBean evaluation, int index, boolean isAnswerTure);

        boolean getTestResultAllRight();
        int getTestResultRightNum();

        boolean isAnswered(EvaluationBean testQuestions);

        void saveOrUpdateEvaluation(List<EvaluationBean> testQuestions);

        Subscription finishEvaluation(SimpleCallBack<Object> callBack);

        Subscription getWaitLeanTest(String type, SimpleCallBack<List<EvaluationBean>> callBack);

        Subscription finishWaitLeanEvaluation(SimpleCallBack<Object> callBack);
    }
}
