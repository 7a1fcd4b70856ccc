package com.lorrebex.app.teacher.mvp.contract.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;

import okhttp3.RequestBody;

import rx.Subscription;

public interface ForeginHelpConstract {

    interface View extends BaseView {
        void getSpaceTimeSuc(ForeignTimeBean result, String week);
    }

    interface Model extends BaseModel {
        /**
         * Only teacherId is sent here; there is no week parameter at this layer.
         */
        Subscription getSpaceTime(int teacherId, SimpleCallBack<ForeignTimeBean> result);

        Subscription addSpaceTime(RequestBody addBody, SimpleCallBack<Object> callBack);

        Subscription submitForeignHelpTime(RequestBody addBody, SimpleCallBack<Object> callBack);
    }

    interface Persenter {
        /**
         * The model call takes only teacherId, so week has to be carried to getSpaceTimeSuc
         * alongside the result.
         */
        void getSpaceTime(int teacherId, String week);

        void addSpaceTime(RequestBody body);
    }

}
