/*
 * Requests a new teaching plan for a student and subject through HttpUtil, forwarding each rx
 * event to the caller's SimpleCallBack. It also keeps one JSON string in memory, which the save
 * and get methods write and read.
 */
package com.lorrebex.app.teacher.mvp.model.course.plan;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.plan.TeachingPlanConstruct;

import rx.Subscriber;
import rx.Subscription;

public class TeachingPlanModel implements TeachingPlanConstruct.Module {
    /**
     * Null until saveTeachingPlanBeanJson runs. Each save replaces the previous value, and the
     * value lasts only as long as this model instance.
     */
    private String mTeachingPlanBeanToJson;
    @Override
    public Subscription getNewTeachingPlan(String studentId, String subjectType, SimpleCallBack<NewTeachingPlanBean> callBack) {
        // The Subscriber forwards onNext, onCompleted and onError one to one. The returned
        // Subscription lets the caller stop the request.
        return HttpUtil.getInstance().request(Api.getDefault().getnewteachingplan(studentId,subjectType),new Subscriber<NewTeachingPlanBean>(){

            @Override
            public void onNext(NewTeachingPlanBean studentEntity) {
                callBack.onNext(studentEntity);
            }

            @Override
            public void onCompleted() {

                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {

                callBack.onError(e);
            }
        });
    }

    @Override
    public void saveTeachingPlanBeanJson(String teachingPlanBeanToJson) {
        this.mTeachingPlanBeanToJson=teachingPlanBeanToJson;
    }

    @Override
    public String getTeachingPlanJson() {
        // Returns the last saved string, or null if nothing has been saved yet.
        return mTeachingPlanBeanToJson;
    }
}
