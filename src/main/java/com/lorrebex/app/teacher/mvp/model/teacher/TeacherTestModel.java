/*
 * Keeps the evaluation questions for a teacher test in a local DBFlow table, and fetches or
 * submits them over the network. Server results reach the caller through SimpleCallBack, and the
 * caller is expected to store them with saveOrUpdateEvaluation before the per-question reads and
 * updates have rows to act on. The isAnswered column is the shared state: setAnswered writes 1 for
 * a wrong answer and 2 for a right one, resetTestQuestions writes 0, and the result methods count
 * these codes. Each network method returns its Subscription so the caller can cancel the request.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean_Table;
import com.lorrebex.app.teacher.mvp.contract.teacher.TeacherTestContract;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class TeacherTestModel implements TeacherTestContract.Model {

    @Override
    public void saveOrUpdateEvaluation(List<EvaluationBean> evaluationBeanList) {
        // Upserts row by row: a bean whose id is already in the table is updated, and any other
        // bean is inserted as a new row.
        for (EvaluationBean bean : evaluationBeanList) {
            if(existEvaluation(bean)){
                // Only the question content columns are overwritten, so isAnswered and selected
                // stored from an earlier attempt survive a refresh from the server.
                SQLite.update(EvaluationBean.class)
                        .set(EvaluationBean_Table.topic.eq(bean.getTopic())
                                , EvaluationBean_Table.option.eq(bean.getOption())
                                , EvaluationBean_Table.answer.eq(bean.getAnswer())
                                , EvaluationBean_Table.explanation.eq(bean.getExplanation()))
                        .where(EvaluationBean_Table.id.eq(Integer.valueOf(bean.getId()))).execute();
            }else{
                bean.save();
            }
        }
    }

    @Override
    public boolean isAnswered(EvaluationBean evaluationBean) {

        // A question with no stored row counts as unanswered. For a stored row, any nonzero
        // isAnswered, whether 1 (wrong) or 2 (right), means answered.
        if(existEvaluation(evaluationBean)){
            //已回答
            if(new Select().from(EvaluationBean.class)
                    .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))).querySingle().getIsAnswered()!=0) {
                return true;
            }else{
                return false;
            }
        }

        return false;
    }

    @Override
    public Subscription getEvaluationData(String type, final SimpleCallBack<List<EvaluationBean>> callBack){

        // Forwards each Subscriber event unchanged to the callback, so the list arrives through
        // onNext and any failure through onError.
        return HttpUtil.getInstance().request(Api.getDefault().getEvaluationData(type), new Subscriber<List<EvaluationBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<EvaluationBean> evaluationBeen) {
                callBack.onNext(evaluationBeen);
            }
        });

    }

    @Override
    public void setAnswered(EvaluationBean evaluationBean, int selected, boolean isRight) {
        if(existEvaluation(evaluationBean)){

            // Stores the chosen option and marks the outcome, 2 for right and 1 for wrong. Nothing
            // is written when the row is missing.
            if(isRight){
                //答对了
                SQLite.update(EvaluationBean.class)
                        .set(EvaluationBean_Table.selected.eq(Integer.valueOf(selected))
                                , EvaluationBean_Table.isAnswered.eq(Integer.valueOf(2)))
                        .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))).execute();
            }else{
                SQLite.update(EvaluationBean.class)
                        .set(EvaluationBean_Table.selected.eq(Integer.valueOf(selected))
                                , EvaluationBean_Table.isAnswered.eq(Integer.valueOf(1)))
                        .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))).execute();
            }
        }
    }

    @Override
    public EvaluationBean findEvaluationByIndex(int currentIndex){
        // Loads all rows, and the index is applied to the list in the order queryList returns it.
        List<EvaluationBean> evaluationBeanList = new Select().from(EvaluationBean.class).queryList();
        LibUtils.myLog("currentIndex: " + currentIndex);

        if(evaluationBeanList!=null && evaluationBeanList.size()>0){
            // currentIndex is 1-based: 1 returns the first row and 5 the fifth. A value below 1 or
            // above the row count makes get throw IndexOutOfBoundsException. Null is returned only
            // when the table is empty.
            EvaluationBean evaluationBean = evaluationBeanList.get(currentIndex - 1);
            return evaluationBean;
        }

        return null;
    }

    @Override
    public boolean getTestResultAllRight() {
        List<EvaluationBean> evaluationBeanList = new Select().from(EvaluationBean.class).queryList();

        // Only a wrong answer (1) fails the check. Unanswered rows (0) do not, so an empty table
        // or a test with skipped questions still returns true.
        for (EvaluationBean bean : evaluationBeanList) {
            if(bean.getIsAnswered()==1){
                return false;
            }
        }

        return true;
    }

    @Override
    public int getTestResultRightNum() {
        int rightNum = 0;
        List<EvaluationBean> evaluationBeanList = new Select().from(EvaluationBean.class).queryList();

        for (EvaluationBean bean : evaluationBeanList) {
            // Counts only rows marked right (2). For example, codes 2, 1, 2, 0 give a result of 2.
            if(bean.getIsAnswered()==2){
                rightNum ++;
            }
        }

        return rightNum;
    }

    @Override
    public void resetTestQuestions() {
        List<EvaluationBean> evaluationBeanList = new Select().from(EvaluationBean.class).queryList();
        for (EvaluationBean evaluationBean : evaluationBeanList) {
            // Clears only isAnswered to 0, with one update per row, and selected keeps its last
            // value.
            SQLite.update(EvaluationBean.class)
                    .set(EvaluationBean_Table.isAnswered.eq(Integer.valueOf(0)))
                    .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))).execute();
        }
    }

    @Override
    public Subscription finishEvaluation(final SimpleCallBack<Object> callBack) {
       // Same forwarding pattern as getEvaluationData; nothing is stored locally.
       return HttpUtil.getInstance().request(Api.getDefault().finishEvaluation(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {

                callBack.onNext(o);

            }
        });
    }

    /**
     * Existence check shared by the update paths. It issues its own query, so isAnswered queries
     * the same row twice.
     */
    private boolean existEvaluation(EvaluationBean evaluationBean){
        return new Select().from(EvaluationBean.class)
                .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))) .querySingle()!=null;
    }

    @Override
    public Subscription getWaitLeanTest(String type, final SimpleCallBack<List<EvaluationBean>> callBack) {
        // Forwards the getWaitLeanTest response to the callback unchanged, like getEvaluationData.
        return HttpUtil.getInstance().request(Api.getDefault().getWaitLeanTest(type), new Subscriber<List<EvaluationBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<EvaluationBean> evaluationBeen) {
                callBack.onNext(evaluationBeen);
            }
        });
    }

    @Override
    public Subscription finishWaitLeanEvaluation(final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().finishWaitLeanEvaluation(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }
}
