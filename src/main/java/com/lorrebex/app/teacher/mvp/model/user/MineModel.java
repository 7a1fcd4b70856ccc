/*
 * Holds one TeachBean in memory, and fetches a TeachBean and an Integer from the server. The fetch
 * methods only deliver results to their callbacks and never store them. For getTeachBean to return
 * fresh data, a caller must pass the value delivered by getTeachInfo to setTeachBean.
 */
package com.lorrebex.app.teacher.mvp.model.user;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.mvp.contract.user.MineConstract;

import rx.Subscriber;
import rx.Subscription;

public class MineModel implements MineConstract.Model {

    /**
     * Null until setTeachBean is first called. getTeachBean returns the same reference that was
     * set last.
     */
    private TeachBean mTeachBean;

    @Override
    public TeachBean getTeachBean() {
        return mTeachBean;
    }

    @Override
    public void setTeachBean(TeachBean teachBean) {
        mTeachBean = teachBean;
    }

    @Override
    public Subscription getTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TeachBean teachBean) {
                callBack.onNext(teachBean);
            }
        });
    }

    @Override
    public Subscription getIntegrate(final SimpleCallBack<Integer> callBack) {
        // The value from getIntegrate is forwarded boxed as an Integer; unboxing it to an int is
        // left to the callback.
        return HttpUtil.getInstance().request(Api.getDefault().getIntegrate(), new Subscriber<Integer>() {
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
