/*
 * Declares synchronous operations on a stored VideoBean. The presenter and the model share the
 * same three methods, which return values directly rather than a Subscription, and the view adds
 * nothing beyond BaseView.
 */
package com.lorrebex.app.teacher.mvp.contract.video;

import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.video.VideoBean;

public interface VideoContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter{

        /**
         * Returns the bean directly, so the caller waits until the model has it.
         */
        VideoBean getVedioBeanById(long id);

        void recordVedioDuration(VideoBean bean, int duration);

        void setVedioStatusComplete(VideoBean bean);
    }

    interface Model extends BaseModel{

        void setVedioStatusComplete(VideoBean videoBean);

        VideoBean getVedioBeanById(long id);

        void recordVedioDuration(VideoBean bean, int duration);
    }
}
