/*
 * Loads pages of course videos filtered by tag and records clicks on a video. The model does the
 * requests, and the presenter hands each fetched page to the view.
 */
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
         * isReferesh never reaches the model, which sees only pageNo, pageSize and tagId; the
         * presenter returns it to the view.
         */
        void getCourseVedios(int pageNo, int pageSize, int tagId, boolean isReferesh);
        void countClickNum(int teacherId, int videoId);
    }

    interface Model extends BaseModel{

        Subscription getCourseVedios(int pageNo, int pageSize, int tagId, SimpleCallBack<ExcellentCourseBean> callBack);
        /**
         * The click count reports through SimpleCallBack<Object>, and the view declares no
         * matching callback, so its result never reaches the view through this contract.
         */
        Subscription countClickNum(int teacherId, int videoId, SimpleCallBack<Object> callBack);
    }
}
