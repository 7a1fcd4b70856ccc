/*
 * Sends teaching plans to the server. A new plan is added with submitTeachingPlan, and an existing
 * one is changed with modifyNewTeachingPlan or modifyHisTeachingPlan, depending on whether it is a
 * new or a history plan. Each takes a prepared RequestBody, builds the matching Api.getDefault()
 * call and passes it with a forwarding Subscriber to HttpUtil.request, returning the Subscription.
 * The class also keeps a modify flag in memory for callers to read and write.
 */
package com.lorrebex.app.teacher.mvp.model.course;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.mvp.contract.course.WriteTeachingPlanConstruct;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class WriteTeachingPlanModel implements WriteTeachingPlanConstruct.Module {

    /**
     * Whether the screen edits an existing plan; kept only in memory, false until set.
     */
    private boolean mModifyPlan;

    @Override
    public Subscription modifyNewTeachingPlan(RequestBody body, final SimpleCallBack<NewTeachingPlanBean> callBack) {
        // Uses the modifynewteachingplan endpoint; the reply is parsed as NewTeachingPlanBean, the
        // same type submitTeachingPlan gets back.
        return HttpUtil.getInstance().request(Api.getDefault().modifynewteachingplan(body), new Subscriber<NewTeachingPlanBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewTeachingPlanBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription modifyHisTeachingPlan(RequestBody body, final SimpleCallBack<HistoryTeachingPlanBean> callBack) {
        // History plans go to modifyhisteachingplan and come back as HistoryTeachingPlanBean, so a
        // caller handling both kinds of reply needs separate callbacks.
        return HttpUtil.getInstance().request(Api.getDefault().modifyhisteachingplan(body), new Subscriber<HistoryTeachingPlanBean>() {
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

    @Override
    public Subscription submitTeachingPlan(RequestBody body, final SimpleCallBack<NewTeachingPlanBean> callBack) {
        // Adding uses the addteachingplan endpoint; the body must already hold the full plan,
        // since nothing is added or checked here.
        return HttpUtil.getInstance().request(Api.getDefault().addteachingplan(body), new Subscriber<NewTeachingPlanBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewTeachingPlanBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public boolean isModifyPlan() {
        // Only reports the flag; none of the request methods read it, so the caller itself must
        // pick between submitting and modifying.
        return mModifyPlan;
    }

    @Override
    public void setModifyPlan(boolean modifyPlan) {
        this.mModifyPlan = modifyPlan;
    }
}
