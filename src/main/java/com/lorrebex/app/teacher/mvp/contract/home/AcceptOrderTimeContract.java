/*
 * Contract for a teacher's order-taking times: read the free-time schedule as NewFreeTime, change
 * the acceptance status, and save edited times. Each Presenter call has a Model call of the same
 * name that adds a callback and returns a Subscription, and each has its own View success method.
 */
package com.lorrebex.app.teacher.mvp.contract.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.NewFreeTime;

import okhttp3.RequestBody;

import rx.Subscription;

public interface AcceptOrderTimeContract {
    interface View extends BaseView {

        void getAcceptOrderTimeSuc(NewFreeTime bean);
        /**
         * The Model reports this change through SimpleCallBack<Object>, so the int given here has
         * to come from the Presenter's own status argument and not from the response.
         */
        void changeAcceptOrderStatusSuc(int status);

        /**
         * Both save paths return no data. The View learns only that the RequestBody request
         * succeeded.
         */
        void saveAcceptOrderTimeSuc();
    }

    interface Persenter extends BasePresenter {
        void getAcceptOrderTime();
        void changeAcceptOrderStatus(int status);

        void saveAcceptOrderTime(RequestBody body);
    }

    interface Model extends BaseModel {
        Subscription getAcceptOrderTime(SimpleCallBack<NewFreeTime> callBack);
        Subscription changeAcceptOrderStatus(int status, SimpleCallBack<Object> callBack);

        Subscription saveAcceptOrderTime(RequestBody body,SimpleCallBack<Object> callBack);
    }
}
