/*
 * Requests a bonus list and a status code from the server, forwarding each to a SimpleCallBack.
 * Both methods pass the same two strings, date and page, to their endpoints. Each builds the call
 * with Api.getDefault(), subscribes an adapter Subscriber through HttpUtil's request and returns
 * the resulting Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.user.salary;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;
import com.lorrebex.app.teacher.mvp.contract.user.salary.QuarterlyBonusContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * date and page carry the quarter's start and end dates.
 */
public class QuarterlyBonusModel implements QuarterlyBonusContract.Model {

    @Override
    public Subscription getQuarterlyBonus(String date, String page, final SimpleCallBack<List<QuarterlyBonusBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getQuarterlyBonus(date, page), new Subscriber<List<QuarterlyBonusBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<QuarterlyBonusBean> list) {
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription getQuarterlyStatus(String date, String page, final SimpleCallBack<Integer> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getQuaterlyStatus(date, page), new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Integer integer) {
                callBack.onNext(integer);
            }
        });
    }
}
