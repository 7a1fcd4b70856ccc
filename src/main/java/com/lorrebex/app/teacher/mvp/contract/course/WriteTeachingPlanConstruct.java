/*
 * MVP contract for editing and submitting teaching plans. The presenter forwards okhttp
 * RequestBody payloads to the Module, which returns Subscriptions and reports typed results. A
 * modify-plan flag is exposed on both presenter and Module through matching getter and setter
 * pairs.
 */
package com.lorrebex.app.teacher.mvp.contract.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;

import okhttp3.RequestBody;

import rx.Subscription;

public interface WriteTeachingPlanConstruct {
    interface View extends BaseView {

        void getNewPlanSuc(NewTeachingPlanBean newTeachingPlanBean);

        /**
         * Matches the HistoryTeachingPlanBean result of modifyHisTeachingPlan. The other two
         * callbacks both take NewTeachingPlanBean, so the type alone does not tell them apart.
         */
        void getHisPlanSuc(HistoryTeachingPlanBean historyTeachingPlanBean);

        void getAddSuc(NewTeachingPlanBean newTeachingPlanBean);

    }

    interface Presenter extends BasePresenter {
        void modifyNewPlan(RequestBody body);

        void modifyHisPlan(RequestBody body);

        void submitPlan(RequestBody body);

        /**
         * Mirrors the Module's isModifyPlan and setModifyPlan, so callers can read or set the flag
         * without reaching the Module directly.
         */
        boolean isModifyPlan();

        void setModifyPlan(boolean modifyPlan);
    }

    /**
     * Plays the model role here under the name Module, extending BaseModel.
     */
    interface Module extends BaseModel {
        Subscription modifyNewTeachingPlan(RequestBody body, SimpleCallBack<NewTeachingPlanBean> simpleCallBack);

        Subscription modifyHisTeachingPlan(RequestBody body, SimpleCallBack<HistoryTeachingPlanBean> simpleCallBack);

        Subscription submitTeachingPlan(RequestBody body, SimpleCallBack<NewTeachingPlanBean> simpleCallBack);

        boolean isModifyPlan();

        void setModifyPlan(boolean modifyPlan);
    }
}
