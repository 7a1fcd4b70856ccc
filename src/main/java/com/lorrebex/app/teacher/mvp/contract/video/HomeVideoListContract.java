package com.lorrebex.app.teacher.mvp.contract.video;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;

import rx.Subscription;

public interface HomeVideoListContract {

    interface View extends BaseView {

        void getCourseVediosSuc(ExcellentCourseBean data, boolean isReferesh);
    }

    interface Presenter{

        /**
         * isReferesh never reaches the model, which sees only cataId, pagNo and pageSize; the
         * presenter returns it to the view.
         */
        void getCourseVedios(int cataId, int pagNo, int pageSize, boolean isReferesh);
        /**
         * This has no view callback, so its Object result is never shown to the user.
         */
        void countClickNum(int videoId, int type);
    }

    interface Model extends BaseModel{

        Subscription getCourseVedios(int cataId, int pagNo, int pageSize, SimpleCallBack<ExcellentCourseBean> callBack);
        Subscription countClickNum(int videoId, int type, SimpleCallBack<Object> callBack);
    }
}
