/*
 * Supports the login screen: it checks that a secret key is stored, logs in by phone and password,
 * checks for app updates, registers a push client id and fetches teacher info. Each request goes
 * through HttpUtil with an rx Subscriber that relays results to a SimpleCallBack. The class has no
 * fields; getSecretKey reads shared preferences through SPUtils and hands off to
 * DataUtils.updateKeyAndClientId only when the stored key is empty.
 */
package com.lorrebex.app.teacher.mvp.model.login;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.mvp.contract.login.LoginContract;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

import rx.Subscriber;
import rx.Subscription;

public class LoginModel implements LoginContract.Model {


    /**
     * Does nothing when a secret is already stored; only an empty stored value triggers the update
     * of the key and client id.
     */
    @Override
    public void getSecretKey() {
        if (SPUtils.getString(SpKeyConstant.getSecretSpKey(), "").isEmpty()) {
            //没有秘钥 && clientID
            DataUtils.updateKeyAndClientId();
        }
    }

    /**
     * The callback parameter is named bean, but it is the SimpleCallBack that receives the
     * ReviewInfo, any error, and completion.
     */
    @Override
    public Subscription login(String phone, String password, final SimpleCallBack<ReviewInfo> bean) {
        return HttpUtil.getInstance()
                .request(Api.getDefault().logIn(phone, password), new Subscriber<ReviewInfo>() {
                    @Override
                    public void onCompleted() {
                        bean.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.onError(e);
                    }

                    @Override
                    public void onNext(ReviewInfo reviewInfo) {
                        bean.onNext(reviewInfo);
                    }
                });
    }

    /**
     * Only onNext is forwarded. Completion and errors are dropped, so callBack never gets
     * onComplete or onError from this request, and a caller must not wait for them.
     */
    @Override
    public Subscription getUpdateInfo(final SimpleCallBack<UpdateBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getUpdateInfo("com.lorrebex.app.teacher.android"), new Subscriber<UpdateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpdateBean updateBean) {
                callBack.onNext(updateBean);
            }
        });
    }

    /**
     * Sends clientId through the pushToken endpoint and relays the untyped response as an Object.
     */
    @Override
    public Subscription pushGeTuiClientId(String clientId, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().pushToken(clientId), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }

    /**
     * Same teacher-info request as in the home model; declaring onError first does not change the
     * order in which rx calls the methods.
     */
    @Override
    public Subscription getTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onNext(TeachBean infoBean) {
                callBack.onNext(infoBean);
            }
        });
    }
}
