/*
 * Declares the roles for a long-text editing screen. It saves special basic info, saves or deletes
 * more-info entries, and sends a salary-related text for a course. Every Model callback carries
 * Object and every View success method takes no argument, and the View also exposes roundLoading
 * and hideLoading.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public interface LongInputConstract {

    interface View extends BaseView {
        void saveBasicInfoSpecialSuc();
        void deleteMoreInfoSuc();
        void saveMoreInfoSuc();
        void salaryRespreseSuc();
        void roundLoading();
        void hideLoading();
    }

    interface Model extends BaseModel {

        Subscription deleteMoreInfo(RequestBody requestBody, SimpleCallBack<Object> simpleCallBack);

        Subscription saveMoreInfo(RequestBody requestBody, SimpleCallBack<Object> callBack);

        Subscription salaryResprese(String course, String salaryResprese, SimpleCallBack<Object> simpleCallBack);

        Subscription saveBasicInfoSpecial(RequestBody body, SimpleCallBack<Object> callBack);
    }

    interface Persenter {

        /**
         * Ids arrive as a list, but Model.deleteMoreInfo takes a RequestBody, so they must be
         * encoded into one. The other three Presenter methods take arguments of the same types as
         * their Model counterparts.
         */
        void deleteMoreInfo(List<String> deleteIds);

        void saveMoreInfo(RequestBody body);

        void salaryResprese(String course, String salaryResprese);

        void saveBasicInfoSpecial(RequestBody body);
    }

}
