/*
 * Declares the View, Presenter and Model roles for fetching a NewTeaQuaCard and uploading one key
 * and value entry for it. The upload sends subjectId, questKey, questValue and phoneNum, with the
 * Model adding a SimpleCallBack and returning an rx Subscription. The View gets the card through
 * getNewImageInfo and a bare uploadNewImgInforSuc or onError.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;

import rx.Subscription;

public interface ReviewThreeContract {
    interface View extends BaseView {
        void getNewImageInfo(NewTeaQuaCard result);

        void onError();

        void uploadNewImgInforSuc();

        void showCommitLoadingView();

        void hideCommitLoadingView();
    }

    interface Presenter {
        void uploadNewImgInform(int subjectId, String questKey, String questValue, String phoneNum);

        void getNewImgeInfo();

    }





    interface Model extends BaseModel {
        Subscription uploadNewImgInform(int subjectId, String questKey, String questValue, String phoneNum, SimpleCallBack<Object> callBack);

        Subscription getNewImgeInfo(SimpleCallBack<NewTeaQuaCard> callBack);
    }
}
