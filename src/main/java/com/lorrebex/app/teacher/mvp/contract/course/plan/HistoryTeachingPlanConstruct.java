/*
 * Contract for paging through a student's past teaching plans in one subject: the View shows a
 * page, the Presenter requests it, and the Module fetches it and reports back through a callback.
 * Page number and page size are Strings at every step.
 */
package com.lorrebex.app.teacher.mvp.contract.course.plan;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;

import rx.Subscription;

public interface HistoryTeachingPlanConstruct {
    public interface View extends BaseView {
        /**
         * isLoadMore is not passed to the Module, so the Presenter has to keep the flag from its
         * own call and hand it back here with the fetched bean.
         */
        void getHistoryTeachingPlanSuc(HistoryTeachingPlanBean bean,boolean isLoadMore);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 根据类型，时间筛选数据
         */
        void getHistoryTeachingPlan(String stuId, String subjectType, String pageNo, String pageSize, boolean isLoadMore);
    }

    public interface Module extends BaseModel {
        /**
         * 根据类型，时间筛选数据
         */
        Subscription getHistoryTeachingPlan(String stuId, String subjectType, String pageNo, String pageSize
                , SimpleCallBack<HistoryTeachingPlanBean> callBack);
    }
}
