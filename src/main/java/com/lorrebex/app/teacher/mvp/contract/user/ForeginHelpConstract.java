package com.lorrebex.app.teacher.mvp.contract.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.ForeignTimeBean;

import okhttp3.RequestBody;

import rx.Subscription;

public interface ForeginHelpConstract {

    interface View extends BaseView {
        void getSpaceTimeSuc(ForeignTimeBean result, String date);
    }

    interface Model extends BaseModel {
        /**
         * Only type is sent here; there is no date parameter at this layer.
         */
        Subscription getSpaceTime(int type, SimpleCallBack<ForeignTimeBean> result);

        Subscription addSpaceTime(RequestBody addBody, SimpleCallBack<Object> callBack);

        Subscription submitForeignHelpTime(RequestBody addBody, SimpleCallBack<Object> callBack);
    }

    interface Persenter {
        /**
         * The model call takes only type, so date has to be carried to getSpaceTimeSuc alongside
         * the result.
         */
        void getSpaceTime(int type, String date);

        void addSpaceTime(RequestBody body);
    }

}
