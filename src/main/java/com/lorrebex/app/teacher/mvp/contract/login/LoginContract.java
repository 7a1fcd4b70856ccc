/*
 * Declares the View, Presenter and Model roles for login, teacher info, update info, push client
 * id registration and secret key retrieval. Login, teacher info and update info each end in a View
 * success method, while pushGeTuiClientId and getSecretKey have none on the View.
 */
package com.lorrebex.app.teacher.mvp.contract.login;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.bean.main.UpdateBean;

import rx.Subscription;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuc(ReviewInfo result);

        void getTeachInfoSuc(TeachBean result);

        void getUpadateInfo(UpdateBean result);
    }

    interface Presenter {
        void login(String phone, String password);

        void getTeachInfo();

        void getUpadateInfo();

        void pushGeTuiClientId(String clientId);

        void getSecretKey();
    }

    interface Model extends BaseModel {
        Subscription login(String phone, String password, SimpleCallBack<ReviewInfo> callBack);

        Subscription getTeachInfo(SimpleCallBack<TeachBean> callBack);

        Subscription getUpdateInfo(SimpleCallBack<UpdateBean> callBack);

        Subscription pushGeTuiClientId(String clientId, SimpleCallBack<Object> callBack);

        /**
         * Unlike the other Model methods this takes no callback and returns void, so it yields no
         * Subscription to cancel and no result flows back through this contract.
         */
        void getSecretKey();

    }
}
