/*
 * Declares the View, Presenter and Model roles for loading the user's basic info, saving it and
 * fetching a clue by user name. saveBasicInfo takes a ready OkHttp RequestBody on both Presenter
 * and Model, so the request payload is built by whoever calls the Presenter.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.login.BaseInfoClueBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;

import okhttp3.RequestBody;

import rx.Subscription;

public interface ReviewOneContract {
    interface View extends BaseView {
        void getInfoSuc(BasicInfo result);
        /**
         * The saved result is typed Object, matching the Model's SimpleCallBack<Object>.
         */
        void saveBasicInfoSuc(Object result);
        void showCommitLoadingView();
        void hideCommitLoadingView();
        void getBaseInfoClueSuc(BaseInfoClueBean result);
    }

    interface Presenter extends BasePresenter {
        void getUserInformation();
        void saveBasicInfo(RequestBody body);
        void getBaseInfoClue(String usename);
    }

    interface Model extends BaseModel {
        Subscription getUserinfomation(SimpleCallBack<BasicInfo> callBack);
        Subscription saveBasicInfo(RequestBody body, SimpleCallBack<Object> callBack);
        Subscription getBaseInfoClue(String username, SimpleCallBack<BaseInfoClueBean> callBack);
    }
}
