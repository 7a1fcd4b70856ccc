/*
 * Contract for a teacher's trial-lesson slots. getSpaceTime fetches the slots for a date and week
 * number into a TrialTimeBean, and addSpaceTime submits new slots as a prebuilt okhttp
 * RequestBody.
 */
package com.lorrebex.app.teacher.mvp.contract.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.TrialTimeBean;

import okhttp3.RequestBody;

import rx.Subscription;

public interface AppointRehearsalContract {
    interface View extends BaseView {
        void getSpaceTimeSuc(TrialTimeBean bean);
        void addSpaceTimeSuc();
    }

    interface Persenter {
        void getSpaceTime(String date, int week);
        void addSpaceTime(RequestBody body);
    }

    interface Model extends BaseModel {
        Subscription getSpaceTime(String date, int week, SimpleCallBack<TrialTimeBean> callBack);
        /**
         * This is the Model's counterpart to addSpaceTime and its only call that takes a
         * RequestBody. Its Object callback carries nothing that addSpaceTimeSuc takes.
         */
        Subscription trailTime(RequestBody body, SimpleCallBack<Object> callBack);
    }
}
