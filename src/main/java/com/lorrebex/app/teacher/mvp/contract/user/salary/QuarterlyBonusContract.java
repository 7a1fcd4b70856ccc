/*
 * Declares the roles for a quarterly bonus list and a quarterly status, both queried with a String
 * date and a String page. Here the Presenter extends BasePresenter.
 */
package com.lorrebex.app.teacher.mvp.contract.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;

import java.util.List;

import rx.Subscription;

public interface QuarterlyBonusContract {

    interface View extends BaseView {

        void getQuarterlyBonusSuc(List<QuarterlyBonusBean> result);

        void getQuarterlyStatusSuc(int getQuarterlyStatus);
    }

    interface Presenter extends BasePresenter {

        void getQuarterlyBonus(String date, String page);

        void getQuarterlyStatus(String date, String page);
    }

    interface Model extends BaseModel {

        Subscription getQuarterlyBonus(String date, String page, SimpleCallBack<List<QuarterlyBonusBean>> simpleCallBack);

        /**
         * The Integer result is boxed but View.getQuarterlyStatusSuc takes an int, so handing a
         * null result straight to it would throw NullPointerException on unboxing.
         */
        Subscription getQuarterlyStatus(String date, String page, SimpleCallBack<Integer> simpleCallBack);
    }
}
