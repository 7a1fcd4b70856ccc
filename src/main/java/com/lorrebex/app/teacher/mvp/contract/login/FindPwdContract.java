/*
 * Declares the View, Presenter and Model roles for SMS-code, forgotten-password, changed-password
 * and new-phone-number requests. Each Presenter request has a Model method with the same arguments
 * plus a SimpleCallBack, returning an rx Subscription that can be unsubscribed to drop the pending
 * call. The View's success methods take the ReviewInfo results, while getSmsSuc takes nothing.
 */
package com.lorrebex.app.teacher.mvp.contract.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;

import rx.Subscription;

public interface FindPwdContract {
    interface View extends BaseView {
        void getSmsSuc();

        void saveForgotPwdSuc(ReviewInfo result);

        void saveModifyPwdSuc(ReviewInfo result);

        void newPhoneNumber(ReviewInfo result);
    }

    interface Presenter {
        void getSmsCode(String phone, String type);

        void savaForgotPwd(String smsCode, String phone, String password);

        void saveModifyPwd(String smsCode, String phone, String password);

        /**
         * Here the third argument is cardNum, not a password as in the two save requests.
         */
        void newPhoneNumber(String smsCode, String phone, String cardNum);
    }

    interface Model extends BaseModel {
        Subscription getSmsCode(String phone, String type, SimpleCallBack<Object> callBack);

        Subscription saveForgotPwd(String smsCode, String phone, String password, SimpleCallBack<ReviewInfo> callBack);

        Subscription saveModifyPwd(String smsCode, String phone, String password, SimpleCallBack<ReviewInfo> callBack);

        Subscription newPhoneNumber(String smsCode, String phone, String cardNum, SimpleCallBack<ReviewInfo> callBack);
    }
}
