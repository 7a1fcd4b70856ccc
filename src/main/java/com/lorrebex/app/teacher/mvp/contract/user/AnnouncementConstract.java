/*
 * Declares the View, Model and Presenter roles for a paged announcement list and a mark-all-read
 * action. Each Model call takes a SimpleCallBack and returns an rx Subscription, and each View Suc
 * method takes that callback's result type.
 */
package com.lorrebex.app.teacher.mvp.contract.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.AnnouncementBean;

import rx.Subscription;

public interface AnnouncementConstract {

    interface View extends BaseView {
        void getAnnouncementListSuc(AnnouncementBean result, boolean isRefresh);
        void oneKeyReadedSuc(Object result);
    }

    interface Model extends BaseModel {
        /**
         * page and pageSize are Strings. isRefresh is absent here, so the Presenter must keep it
         * until the result reaches getAnnouncementListSuc.
         */
        Subscription getAnnouncementList(String page,String pageSize, SimpleCallBack<AnnouncementBean> callBack);
        Subscription oneKeyReaded(SimpleCallBack<Object> callBack);
    }

    interface Presenter {
        void getAnnouncementList(String page,String pageSize,boolean isRefresh);
    }

}
