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

        void register(String phone, String password, String smsCode, String inviteCode, String teacherType, String agencyInviteKey);

    }

    interface Model extends BaseModel {
        Subscription getSmsCode(String phone, String type, SimpleCallBack<Object> callBack);

        /**
         * Argument order differs from Presenter.register (smsCode before password) and
         * checkPassword is added; the Presenter's teacherType and agencyInviteKey have no
         * same-named slot, so map by name.
         */
        Subscription register(String phone, String smsCode, String password, String checkPassword, String inviteCode, String invateType, SimpleCallBack<ReviewInfo> callBack);

    }
}
