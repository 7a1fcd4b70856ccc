/*
 * Loads one page of a student's past teaching plans through a single Api call. The result, error
 * or completion is relayed unchanged to the caller's SimpleCallBack. The returned Subscription is
 * the caller's handle for unsubscribing.
 */
package com.lorrebex.app.teacher.mvp.model.course.plan;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.plan.HistoryTeachingPlanConstruct;

import rx.Subscriber;
import rx.Subscription;

public class HistoryTeachingPlanModel implements HistoryTeachingPlanConstruct.Module {

    /**
     * The caller passes student id, subject type, page number and page size, in the
     * endpoint's order.
     */
    @Override
    public Subscription getHistoryTeachingPlan(String stuId, String subjectType, String pageNo, String pageSize, final SimpleCallBack<HistoryTeachingPlanBean> callBack) {
        // All four values are Strings and reach the endpoint unchanged, so any number formatting
        // is the caller's job. For example, page 2 with 10 per page is passed as "2" and "10".
        // Nothing here checks for empty or non-numeric text.
        return HttpUtil.getInstance().request(Api.getDefault().gethistoryteachingplan(stuId, subjectType, pageNo, pageSize), new Subscriber<HistoryTeachingPlanBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HistoryTeachingPlanBean result) {
                callBack.onNext(result);
            }
        });
    }
}
