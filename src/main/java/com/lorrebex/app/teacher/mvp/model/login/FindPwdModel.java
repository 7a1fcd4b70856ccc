/*
 * Covers the SMS-code account flows: requesting a code, resetting a forgotten password, changing a
 * password, and binding a new phone number. Each method wraps one Api call in a Subscriber that
 * relays events to the caller's SimpleCallBack, and returns the Subscription. The code asked for
 * through getSmsCode is not stored here. The caller passes the code the user enters into the later
 * calls, and nothing in this class ties the two requests together.
 */
package com.lorrebex.app.teacher.mvp.model.login;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.mvp.contract.login.FindPwdContract;

import rx.Subscriber;
import rx.Subscription;

public class FindPwdModel implements FindPwdContract.Model {

    @Override
    public Subscription getSmsCode(String phone, String type, final SimpleCallBack<Object> callBack) {
        // phone and type are sent unchanged. Since this class never chooses type, the one method
        // serves every flow that needs a code. The reply is typed Object and forwarded unread.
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
     * The screen passes the SMS code, the phone and the password, in the endpoint's order.
     */
    @Override
    public Subscription saveForgotPwd(String smsCode, String phone, String password, final SimpleCallBack<ReviewInfo> callBack) {
        // Takes the same three Strings and returns the same ReviewInfo reply as saveModifyPwd.
        // Only the Api endpoint differs.
        return HttpUtil.getInstance().request(Api.getDefault().saveForgotPwd(smsCode, phone, password), new Subscriber<ReviewInfo>() {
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

    @Override
    public Subscription saveModifyPwd(String smsCode, String phone, String password, final SimpleCallBack<ReviewInfo> callBack) {
        // Has the same shape as saveForgotPwd, so calling the wrong one of the two still compiles
        // but reaches the other endpoint.
        return HttpUtil.getInstance().request(Api.getDefault().saveModifyPwd(smsCode, phone, password), new Subscriber<ReviewInfo>() {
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

    /**
     * The screen passes the SMS code, the new phone and the ID card digits.
     */
    @Override
    public Subscription newPhoneNumber(String smsCode, String phone, String cardNum, final SimpleCallBack<ReviewInfo> callBack) {
        // The order is smsCode, phone, cardNum, matching newPhoneNumber. Because all three are
        // Strings, swapping phone and cardNum would still compile but send the wrong values.
        return HttpUtil.getInstance().request(Api.getDefault().newPhoneNumber(smsCode, phone, cardNum), new Subscriber<ReviewInfo>() {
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
