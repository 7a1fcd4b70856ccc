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
        void getSucApplyNew(NewApplyOrderBean result, boolean hasNextPage, int total);

        void setApply();
        void setRefuse();
    }

    interface Presenter {
        /**
         * pullToRefresh and pageSize have no Model parameter; the Model fetches take only type and
         * page.
         */
        void getApplyNew(int type, int page, boolean pullToRefresh, int pageSize);
        void setApply(SendOrder sendApply);
        void setRefuse(RejectOrder sendRefuse);
    }

    /**
     * The three fetch methods share one signature and result type, so calling the wrong one still
     * compiles.
     */
    interface Model extends BaseModel {
        Subscription getApplyOrderSuc(int type, int page, SimpleCallBack<NewApplyOrderBean> callBack);

        Subscription getApplyOrderIng(int type, int page, SimpleCallBack<NewApplyOrderBean> callBack);

        Subscription getApplyOrderNew(int type, int page, SimpleCallBack<NewApplyOrderBean> callBack);
        Subscription sendApply(SendOrder body, SimpleCallBack<Object> callBack);

        Subscription sendRefuse(RejectOrder body, SimpleCallBack<Object> callBack);
    }
}
