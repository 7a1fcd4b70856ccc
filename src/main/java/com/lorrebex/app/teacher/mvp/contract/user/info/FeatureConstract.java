/*
 * Declares the roles for listing FeatureInfo entries by a String category and for deleting some of
 * them.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public interface FeatureConstract {


    interface View extends BaseView {

        void getMoreInfoSuc(List<FeatureInfo> result);

        void deleteMoreInfoSuc();
    }

    interface Model extends BaseModel {
        Subscription getMoreInfo(String category, SimpleCallBack<List<FeatureInfo>> result);

        Subscription deleteMoreInfo(RequestBody body, SimpleCallBack<Object> callBack);
    }

    interface Presenter {
        void getMoreInfo(String category);

        /**
         * The ids arrive as a List<String>, while Model.deleteMoreInfo takes a RequestBody, so the
         * implementation must build the request body from these ids. deleteMoreInfoSuc then
         * receives no result.
         */
        void deleteMoreInfo(List<String> deleteIds);
    }

}
