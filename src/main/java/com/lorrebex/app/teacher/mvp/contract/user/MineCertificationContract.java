/*
 * Declares the View, Presenter and Model roles for reading teacher info and for reading or
 * uploading certification image data. Each Presenter method matches a Model method without the
 * trailing SimpleCallBack. The View adds commit-loading show and hide hooks and an onError hook
 * that takes no arguments.
 */
package com.lorrebex.app.teacher.mvp.contract.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;

import rx.Subscription;

public interface MineCertificationContract {

    interface View extends BaseView {
        void getTeachInfoSuc(TeachBean result);
        void uploadNewImgInforSuc();
        void getNewImageInfo(NewTeaQuaCard result);
        void showCommitLoadingView();
        void hideCommitLoadingView();
        void onError();
    }

    interface Presenter {
        void getTeachInfo();
        void uploadNewImgInform(int certType, String name, String cardNo, int gender, String url);
        void getNewImgeInfo();
    }

    interface Model extends BaseModel {
        Subscription getTeachInfo(SimpleCallBack<TeachBean> result);
        /**
         * The Object result is not carried to the View, because uploadNewImgInforSuc takes no
         * arguments.
         */
        Subscription uploadNewImgInform(int certType, String name, String cardNo, int gender, String url, SimpleCallBack<Object> result);
        Subscription getNewImgeInfo(SimpleCallBack<NewTeaQuaCard> result);
    }

}
