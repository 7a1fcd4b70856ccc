/*
 * Contract for the newest teaching plan of a student and subject. getNewPlan has a Module
 * counterpart, getNewTeachingPlan, which adds a callback and returns a Subscription, and the
 * result reaches the View through getPlanSuc. A plan can also be kept as a JSON string through
 * save and get methods on both Presenter and Module.
 */
package com.lorrebex.app.teacher.mvp.contract.course.plan;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;

import rx.Subscription;

public interface TeachingPlanConstruct {
    public interface View extends BaseView {
        void getPlanSuc(NewTeachingPlanBean bean);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取最新教学计划
         */
        void getNewPlan(String studentId, String subjectType);

        /**
         * 保存教学计划bean对象
         */
        void saveTeachingPlanBeanJson(String teachingPlanJson);

        /**
         * 获取最新一条教学计划数据
         */
        String getTeachingPlanJson();
    }

    /**
     * Only getNewTeachingPlan returns a Subscription. The two JSON methods take no callback and
     * return directly, so they finish within the call.
     */
    public interface Module extends BaseModel {
        /**
         * 获取最新教学计划
         */
        Subscription getNewTeachingPlan(String studentId, String subjectType
                , SimpleCallBack<NewTeachingPlanBean> callBack);

        /**
         * 保存教学计划bean对象
         */
        void saveTeachingPlanBeanJson(String teachingPlanJson);

        /**
         * 获取最新一条教学计划数据
         */
        String getTeachingPlanJson();
    }
}
