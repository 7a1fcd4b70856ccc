/*
 * Backs a web view screen that fetches teaching info for the view and marks an item read by id.
 * Both model calls run asynchronously through a SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.contract.webview;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.TeachBean;

import rx.Subscription;

public interface WebViewContract {

    interface View extends BaseView {

        void getTeachInfoSuc(TeachBean result);
    }

    interface Presenter extends BasePresenter {
        void getTeachInfo();

        void applyReaded(String id);
    }

    interface Model extends BaseModel {

        Subscription getTeachInfo(SimpleCallBack<TeachBean> callBack);

        /**
         * The mark-read result is typed Object, and the view declares no callback for it.
         */
        Subscription applyReaded(String id, SimpleCallBack<Object> callBack);
    }
}
