/*
 * Declares the view, presenter and model roles for a settings screen. The presenter takes each
 * request, the model runs it as a call that returns a Subscription and reports through a
 * SimpleCallBack, and the view receives the outcome.
 */
package com.lorrebex.app.teacher.mvp.contract.user.setting;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.setting.ApplyConfigBean;

import rx.Subscription;

public interface SettingConstract {

    interface View extends BaseView {

        void updateApplyConfigSuc(int consult);
        /**
         * Only the apply-config update has a failure hook on the view. The cancel, logout and
         * fetch operations declare success callbacks only.
         */
        void updateApplyConfigFail();
        void cancelAccountSuc();
        void logoutSuc();

        void getApplyConfigSuc(ApplyConfigBean bean);
    }

    interface Presenter{

        void updateApplyConfig(int consult);
        void cancelAccount(String reason);

        void logout(String reason);

        void getApplyConfig();
    }

    interface Model extends BaseModel{

        Subscription updateApplyConfig(int consult, SimpleCallBack<Object> callBack);
        Subscription cancelAccount(String reason, SimpleCallBack<Object> callBack);

        Subscription logout(String reason, SimpleCallBack<Object> callBack);

        Subscription getApplyConfig(SimpleCallBack<ApplyConfigBean> callBack);
    }
}
