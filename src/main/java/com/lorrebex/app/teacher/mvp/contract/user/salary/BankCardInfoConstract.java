/*
 * Declares the roles for showing, completing and saving bank account details. They fetch a
 * FinanceResponse, look up a bank name from an account number, and save a RequestBody.
 */
package com.lorrebex.app.teacher.mvp.contract.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.response.BankNameResponse;
import com.lorrebex.app.teacher.bean.response.FinanceResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public interface BankCardInfoConstract {

    interface View extends BaseView {
        void getBankInfo(FinanceResponse result);
        void requestBankNameSuc(String bankName);
        void saveBankInfoSuc();
    }

    interface Model extends BaseModel {
        Subscription getBankInfo(SimpleCallBack<FinanceResponse> result);
        /**
         * Returns void rather than a Subscription, so no handle comes back for unsubscribing. Its
         * BankNameResponse must be reduced to the String that requestBankNameSuc takes.
         */
        void requestBankName(String accountNo, SimpleCallBack<BankNameResponse> simpleCallBack);
        Subscription saveBankInfo(RequestBody addBody, SimpleCallBack<Object> callBack);
    }

    interface Presenter {
        void getBankInfo();
        void requestBankName(String bankName);
        void saveBankInfo(RequestBody body);
    }

}
