/*
 * Fetches the teacher's salary data from the server and hands each result to the caller's
 * SimpleCallBack. Each method builds its endpoint call through Api.getDefault() and wraps the
 * callback in a Subscriber that relays onNext, onError and onCompleted. It subscribes that
 * Subscriber through HttpUtil's request and returns the Subscription, so the caller can cancel the
 * request.
 */
package com.lorrebex.app.teacher.mvp.model.user.salary;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.salary.SalaryBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.MineSalaryConstract;

import rx.Subscriber;
import rx.Subscription;

public class MineSalaryModel implements MineSalaryConstract.Model {

    @Override
    public Subscription getSalaryBrief(final SimpleCallBack<SalaryRecordsBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getSalaryBrief(), new Subscriber<SalaryRecordsBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract onError ends the stream, so after a failure the
                // callback gets onError but never onComplete; any cleanup must happen in both.
                callBack.onError(e);
            }

            @Override
            public void onNext(SalaryRecordsBean salaryRecordsBean) {
                callBack.onNext(salaryRecordsBean);
            }
        });
    }

    @Override
    public Subscription getSalaryHistory(int page, final SimpleCallBack<SalaryBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getSalaryHistory(page), new Subscriber<SalaryBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(SalaryBean salaryBean) {
                callBack.onNext(salaryBean);
            }
        });
    }
}
