/*
 * Wraps VideoModel for locally tracked video state. Each method forwards directly to the model
 * with no request, callback or view update of its own, and returns the model's result as is.
 */
package com.lorrebex.app.teacher.mvp.presenter.video;

import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.mvp.contract.video.VideoContract;
import com.lorrebex.app.teacher.mvp.model.video.VideoModel;

public class VideoPresenter extends BaseMvpPresenter<VideoContract.View> implements VideoContract.Presenter{

    private VideoContract.Model mModel;

    public VideoPresenter(VideoContract.View view) {
        super(view);
        mModel = new VideoModel();
    }

    @Override
    public VideoBean getVedioBeanById(long vedioId) {
        return mModel.getVedioBeanById(vedioId);
    }

    @Override
    public void setVedioStatusComplete(VideoBean vedioBean) {
        mModel.setVedioStatusComplete(vedioBean);
    }

    @Override
    public void recordVedioDuration(VideoBean vedioBean, int vedioDuration) {
        mModel.recordVedioDuration(vedioBean, vedioDuration);
    }
}
