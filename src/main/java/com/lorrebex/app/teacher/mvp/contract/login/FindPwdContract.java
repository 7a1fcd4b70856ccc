package com.lorrebex.app.teacher.mvp.contract.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;

import rx.Subscription;

/**
 * Presenter methods return nothing, so results reach the screen only through these View callbacks.
 */
public interface FindPwdContract {
    interface View extends BaseView {
        void getSmsSuc();

        void saveForgotPwdSuc(ReviewInfo result);

        void saveModifyPwdSuc(ReviewInfo result);

        void newPhoneNumber(ReviewInfo result);
    }

    interface Presenter {
        void getSmsCode(String phone, String type);

        void savaForgotPwd(String userName, String smsCode, String password);

        void saveModifyPwd(String userName, String smsCode, String password);

        void newPhoneNumber(String password, String newPhone, String smsCode);
    }

    /**
     * Each call returns an RxJava Subscription so a pending request can be unsubscribed; results
     * arrive on the callback.
     */
    interface Model extends BaseModel {
        Subscription getSmsCode(String phone, String type, SimpleCallBack<Object> callBack);

        Subscription saveForgotPwd(String userName, String smsCode, String password, SimpleCallBack<ReviewInfo> callBack);

        /**
         * Parameters differ from Presenter.saveModifyPwd, which passes an SMS code rather than an
         * old password; map arguments by meaning, not position.
         */
        Subscription saveModifyPwd(String userName, String oldPassword, String newPassword, SimpleCallBack<ReviewInfo> callBack);

        /**
         * Takes a userName and no SMS code, unlike Presenter.newPhoneNumber.
         */
        Subscription newPhoneNumber(String userName, String password, String newPhone, SimpleCallBack<ReviewInfo> callBack);
    }
}
