/*
 * Declares the View, Presenter and Model roles for requesting an SMS code and registering an
 * account. Each Presenter request maps to a Model method with the same arguments plus a
 * SimpleCallBack, returning an rx Subscription. The View's getSmsSuc takes no argument, while
 * registerSuc receives the ReviewInfo result.
 */
package com.lorrebex.app.teacher.mvp.contract.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;

import rx.Subscription;

public interface RegisterContract {
    interface View extends BaseView {
        void getSmsSuc();

        void registerSuc(ReviewInfo result);
    }

    interface Presenter {
        void getSmsCode(String phone, String type);

        void register(String realName, String school, String phone, String password, String smsCode, String invite);

    }

    interface Model extends BaseModel {
        Subscription getSmsCode(String phone, String type, SimpleCallBack<Object> callBack);

        Subscription register(String realName, String school, String phone, String password, String smsCode, String invite, SimpleCallBack<ReviewInfo> callBack);

    }
}
