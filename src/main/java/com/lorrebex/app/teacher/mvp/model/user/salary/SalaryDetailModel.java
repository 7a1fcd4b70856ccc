/*
 * Loads one salary statement by statementId and forwards the SalaryDetail, any error and
 * completion to the caller's SimpleCallBack; the request runs through HttpUtil, and the returned
 * Subscription lets the caller cancel it.
 */
package com.lorrebex.app.teacher.mvp.model.user.salary;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.salary.SalaryDetail;
import com.lorrebex.app.teacher.mvp.contract.user.salary.SalaryDetailContract;

import rx.Subscriber;
import rx.Subscription;

public class SalaryDetailModel implements SalaryDetailContract.Model {

    @Override
    public Subscription getSalaryDetail(String statementId, final SimpleCallBack<SalaryDetail> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getSalaryDetail(statementId), new Subscriber<SalaryDetail>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(SalaryDetail salaryDetail) {
                callBack.onNext(salaryDetail);
            }
        });
    }
}
