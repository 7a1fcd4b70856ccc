/*
 * Declares the roles for the teacher's own profile summary and integrate score. Unlike most
 * contracts here, the Presenter extends BasePresenter. The Model also exposes a TeachBean getter
 * and setter, which gives it state that the Presenter's matching pair mirrors.
 */
package com.lorrebex.app.teacher.mvp.contract.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.TeachBean;

import rx.Subscription;

public interface MineConstract {

    interface View extends BaseView {
        void getTeachInfoSuc(TeachBean result);
        /**
         * The value stays a boxed Integer here, so a null result would only throw if it were later
         * unboxed to an int.
         */
        void getIntegerateSuc(Integer integrate);
    }

    interface Model extends BaseModel {
        Subscription getTeachInfo(SimpleCallBack<TeachBean> result);
        Subscription getIntegrate(SimpleCallBack<Integer> result);
        TeachBean getTeachBean();
        void setTeachBean(TeachBean teachBean);
    }

    interface Presenter extends BasePresenter {
        void getTeachInfo();
        TeachBean getTeachBean();
        void getIntegrate();
        void setTeachBean(TeachBean teachBean);
    }

}
