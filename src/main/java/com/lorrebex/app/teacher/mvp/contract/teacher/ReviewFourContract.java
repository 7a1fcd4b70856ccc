/*
 * Declares the View, Presenter and Model roles for uploading by idCard and fetching stored image
 * info. Both Model calls deliver an untyped Object to their SimpleCallBack, while the View's
 * getImageInfo takes a String, so the result is narrowed between the two.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;

import rx.Subscription;

public interface ReviewFourContract {
    interface View extends BaseView {
        void getImageInfo(String result);

        void onError();

        void uploadImgInforSuc();

        void showCommitLoadingView();

        void hideCommitLoadingView();
    }

    interface Presenter {
        void uploadImgInform(String idCard);
        void getImgeInfo();
    }

    interface Model extends BaseModel {
        Subscription uploadImgInform(String idCard, SimpleCallBack<Object> callBack);

        Subscription getImgeInfo(SimpleCallBack<Object> callBack);
    }
}
