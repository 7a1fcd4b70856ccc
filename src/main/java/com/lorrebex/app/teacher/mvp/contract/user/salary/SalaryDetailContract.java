/*
 * Declares the roles for fetching one SalaryDetail by a String statementId and handing it to
 * getSalaryDetailSuc. The Presenter call is the Model call without its SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.contract.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.salary.SalaryDetail;

import rx.Subscription;

public interface SalaryDetailContract {

    interface View extends BaseView {
        void getSalaryDetailSuc(SalaryDetail result);
    }

    interface Model extends BaseModel {
        Subscription getSalaryDetail(String statementId, SimpleCallBack<SalaryDetail> result);
    }

    interface Persenter {

        void getSalaryDetail(String statementId);

    }

}
