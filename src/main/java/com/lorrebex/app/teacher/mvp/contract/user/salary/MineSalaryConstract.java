/*
 * Declares the roles for a salary brief and a paged salary history. The Presenter's
 * getSalaryHistory int is named start while the Model's is named page, and isRefresh stays between
 * Presenter and View.
 */
package com.lorrebex.app.teacher.mvp.contract.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.salary.SalaryBean;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;

import rx.Subscription;

public interface MineSalaryConstract {

    interface View extends BaseView {
        void getSalaryBriefSuc(SalaryRecordsBean result);

        void getSalaryHistorySuc(SalaryBean result, boolean isRefresh);

    }

    interface Model extends BaseModel {
        /**
         * Takes no arguments, and its SalaryRecordsBean goes to getSalaryBriefSuc.
         */
        Subscription getSalaryBrief(SimpleCallBack<SalaryRecordsBean> result);

        Subscription getSalaryHistory(int page, SimpleCallBack<SalaryBean> resul);
    }

    interface Presenter {
        void getSalaryBrief();

        void getSalaryHistory(int start, boolean isRefresh);
    }

}
