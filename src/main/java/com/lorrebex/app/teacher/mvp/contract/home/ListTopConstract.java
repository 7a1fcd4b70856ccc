/*
 * Contract for a top list. Presenter.getTop takes no arguments, the Module's listtop returns a
 * Subscription and delivers a List of ListTopBean through its callback, and getTopSuc receives
 * that same list type.
 */
package com.lorrebex.app.teacher.mvp.contract.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.ListTopBean;

import java.util.List;

import rx.Subscription;

public interface ListTopConstract {
    interface View extends BaseView {
        void getTopSuc(List<ListTopBean> tops);
    }

    interface Presenter {
        void getTop();
    }

    interface Module extends BaseModel {
        Subscription listtop(SimpleCallBack<List<ListTopBean>> callBack);
    }
}
