/*
 * Supplies homework counts and student data: an overall count, a list of student names, and a
 * count for one chosen student. Each method wraps one Api call in a Subscriber that passes its
 * events to the caller's SimpleCallBack, and returns the Subscription. Nothing links getStuName to
 * getSelectCount here, so the id given to getSelectCount comes entirely from the caller.
 */
package com.lorrebex.app.teacher.mvp.model.home.homework;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class HomeworkModel implements HomeworkContract.Model {

    @Override
    public Subscription getConut(final SimpleCallBack<HomeworkCountBean> callBack) {
        // Sends no arguments. The HomeworkCountBean reply is forwarded to onNext as is.
        return HttpUtil.getInstance().request(Api.getDefault().getCount(), new Subscriber<HomeworkCountBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HomeworkCountBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getStuName(final SimpleCallBack<List<HomewoekSelectBean>> callBack) {
        // The whole list arrives in one onNext. An empty list is passed on, not treated as an
        // error.
        return HttpUtil.getInstance().request(Api.getDefault().getStuName(), new Subscriber<List<HomewoekSelectBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<HomewoekSelectBean> result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getSelectCount(int stuId, final SimpleCallBack<HomeworkCountBean> callBack) {
        // stuId is sent unchecked. The reply has the same HomeworkCountBean type as getConut, so a
        // caller can display either count with one code path.
        return HttpUtil.getInstance().request(Api.getDefault().getSelectCount(stuId), new Subscriber<HomeworkCountBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HomeworkCountBean result) {
                callBack.onNext(result);
            }
        });
    }
}
