/*
 * Covers a watch-video screen. Video data is fetched asynchronously by id, while the local
 * VideoBean records are read, saved, marked in progress and checked for completion synchronously.
 * The enter-button state is derived from a list of beans.
 */
package com.lorrebex.app.teacher.mvp.contract.video;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.video.TestVideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;

import java.util.List;

import rx.Subscription;

public interface WatchVideoContract {

    interface View extends BaseView {

        void getVedioDataSuc(TestVideoBean data);
        /**
         * statu turns the enter button on or off.
         */
        void setEnterBtnStatus(boolean statu);

    }

    interface Presenter extends BasePresenter {

        void getVedioData(String videoId);

        void setVedioStatusIng(VideoBean videoBean);

        boolean isStatusCompleted(VideoBean videoBean);

        List<VideoBean> queryAllVedioBean();
        void saveOrUpdateVedioBeanDB(List<VideoBean> data);
        /**
         * The presenter version is void while the model version returns boolean. That boolean fits
         * the view's setEnterBtnStatus parameter.
         */
        void setEnterBtnStatus(List<VideoBean> data);

        void resetTestQuestions();
    }

    interface Model extends BaseModel {

        /**
         * This is the only method here that returns a Subscription, and it takes the video id as a
         * String.
         */
        Subscription getVedioData(String videoId, SimpleCallBack<TestVideoBean> simpleCallBack);

        void setVedioStatusIng(VideoBean videoBean);

        boolean isStatusCompleted(VideoBean videoBean);

        List<VideoBean> queryAllVedioBean();

        void saveOrUpdateVedioBeanDB(List<VideoBean> data);

        boolean setEnterBtnStatus(List<VideoBean> data);

        void resetTestQuestions();
    }
}
