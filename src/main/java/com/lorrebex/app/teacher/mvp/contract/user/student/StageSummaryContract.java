/*
 * Saves a stage summary: the presenter forwards a prebuilt request body to the model, and the view
 * receives the Integer result.
 */
package com.lorrebex.app.teacher.mvp.contract.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;

import okhttp3.RequestBody;

import rx.Subscription;

public interface StageSummaryContract {

    interface View extends BaseView {

        void saveStageSummarySuc(Integer response);
    }

    interface Presenter extends BasePresenter{

        void saveStageSummary(RequestBody requestBody);
    }

    interface Model extends BaseModel{

        /**
         * The body arrives already encoded as an okhttp RequestBody, so callers build the payload
         * before calling.
         */
        Subscription saveStageSummary(RequestBody requestBody, SimpleCallBack<Integer> callBack);
    }
}
