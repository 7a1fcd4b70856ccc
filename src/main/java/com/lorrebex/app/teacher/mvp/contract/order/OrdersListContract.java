/*
 * Declares the View, Presenter and Model roles for a paged list of order applications and for
 * accepting or refusing one. One Presenter fetch, getApplyNew, stands against three Model fetches
 * with identical paging signatures. Accept and refuse take SendOrder and RejectOrder bodies,
 * matching the Model's sendApply and sendRefuse.
 */
package com.lorrebex.app.teacher.mvp.contract.order;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.order.NewApplyOrderBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.bean.request.SendOrder;

import rx.Subscription;

public interface OrdersListContract {

    interface View extends BaseView {
        /**
         * isRefresh and type mirror the Presenter's pullToRefresh and type; the Model's
         * NewApplyOrderBean callback carries neither, so the View gets them only through these
         * parameters.
         */
        void getSucApplyNew(NewApplyOrderBean result, boolean isRefresh, int type);

        /**
         * Both success methods take no argument, matching the Object callbacks of sendApply and
         * sendRefuse.
         */
        void setApply();
        void setRefuse();
    }

    interface Presenter {
        /**
         * pullToRefresh and type have no Model parameter; the Model fetches take only page and
         * pageSize.
         */
        void getApplyNew(int page, int pageSize, boolean pullToRefresh, int type);
        void setApply(SendOrder sendApply);
        void setRefuse(RejectOrder sendRefuse);
    }

    interface Model extends BaseModel {
        /**
         * Which of these three fetches serves a given type is left to the implementation; each
         * returns a Subscription for cancelling the pending page request.
         */
        Subscription getApplyOrderSuc(int page, int pageSize, SimpleCallBack<NewApplyOrderBean> callBack);

        Subscription getApplyOrderIng(int page, int pageSize, SimpleCallBack<NewApplyOrderBean> callBack);

        Subscription getApplyOrderNew(int page, int pageSize, SimpleCallBack<NewApplyOrderBean> callBack);
        Subscription sendApply(SendOrder body, SimpleCallBack<Object> callBack);

        Subscription sendRefuse(RejectOrder body, SimpleCallBack<Object> callBack);
    }
}
