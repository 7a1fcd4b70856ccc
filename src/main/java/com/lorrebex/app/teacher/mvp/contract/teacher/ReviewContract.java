/*
 * Declares the View, Presenter and Model roles for loading a teacher's review failure list and
 * trace state. The Presenter extends BasePresenter, and each of its two requests maps to a Model
 * method taking a SimpleCallBack of the View's result type and returning an rx Subscription.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;

import java.util.List;

import rx.Subscription;

public interface ReviewContract {
    interface View extends BaseView {
        void getFailInfoSuc(List<FailInfo> result);

        void getTraceInfoSuc(BasicInfoInputState result);

        void hideAllLoadingProgress();
    }

    interface Presenter extends BasePresenter {
        void getFailInfo();

        void getTraceInfo();
    }

    interface Model extends BaseModel {
        Subscription getFailInfo(SimpleCallBack<List<FailInfo>> callBack);

        Subscription getTraceInfo(SimpleCallBack<BasicInfoInputState> callBack);
    }
}
