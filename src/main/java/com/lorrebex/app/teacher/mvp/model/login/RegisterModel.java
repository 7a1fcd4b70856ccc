/*
 * Requests an SMS code and submits the registration details, each through one Api call. Each
 * call's events are relayed to the caller's SimpleCallBack, and its Subscription is returned.
 */
package com.lorrebex.app.teacher.mvp.model.login;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.mvp.contract.login.RegisterContract;

import rx.Subscriber;
import rx.Subscription;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Subscription getSmsCode(String phone, String type, final SimpleCallBack<Object> callBack) {
        // Makes the same call and forwarding as FindPwdModel.getSmsCode. A change to one does not
        // reach the other, so both need editing together.
        return HttpUtil.getInstance().request(Api.getDefault().getSmsCode(phone, type), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object result) {
                callBack.onNext(result);
            }
        });
    }

    /**
     * The screen passes real name, school, phone, password, SMS code and inviter, in the
     * endpoint's order.
     */
    @Override
    public Subscription register(String realName, String school, String phone, String password, String smsCode, String invite, final SimpleCallBack<ReviewInfo> callBack) {
        // All six arguments are Strings, so the compiler cannot catch a swapped pair such as phone
        // and smsCode. The ReviewInfo reply goes to onNext as is.
        return HttpUtil.getInstance().request(Api.getDefault().register(realName, school, phone, password, smsCode, invite), new Subscriber<ReviewInfo>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(ReviewInfo result) {
                callBack.onNext(result);
            }
        });
    }
}
