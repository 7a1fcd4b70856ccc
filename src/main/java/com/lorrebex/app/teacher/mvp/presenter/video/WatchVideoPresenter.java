/*
 * Supports the watch-video screen in two ways. getVedioData fetches a TestVideoBean for a course
 * id over the network and hands it to the view. The remaining methods forward directly to
 * WatchVideoModel for the locally stored VideoBean list, video statuses and the test questions.
 * setEnterBtnStatus is the one local call whose result is pushed back to the view.
 */
package com.lorrebex.app.teacher.mvp.presenter.video;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.video.TestVideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.mvp.contract.video.WatchVideoContract;
import com.lorrebex.app.teacher.mvp.model.video.WatchVideoModel;

import java.util.List;

public class WatchVideoPresenter extends BaseMvpPresenter<WatchVideoContract.View> implements WatchVideoContract.Presenter {

    private WatchVideoContract.Model mModel;

    public WatchVideoPresenter(WatchVideoContract.View view) {
        super(view);
        mModel = new WatchVideoModel();
    }

    @Override
    public void getVedioData(String courseId) {
        addRequest(mModel.getVedioData(courseId, new SimpleCallBack<TestVideoBean>() {
            @Override
            public void onNext(TestVideoBean vedioBean) {
                if (mView != null) {
                    mView.getVedioDataSuc(vedioBean);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            // Failure shows the error state and hides the loading indicator before handleError;
            // onComplete hides it on success.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    @Override
    public void saveOrUpdateVedioBeanDB(List<VideoBean> vedioList) {
        mModel.saveOrUpdateVedioBeanDB(vedioList);
    }

    @Override
    public List<VideoBean> queryAllVedioBean() {
        return mModel.queryAllVedioBean();
    }

    @Override
    public void setEnterBtnStatus(List<VideoBean> vedioBeanList) {
        // The model derives the button state from the list, and the presenter passes it straight
        // to the view in the same call.
        mView.setEnterBtnStatus(mModel.setEnterBtnStatus(vedioBeanList));
    }

    @Override
    public void setVedioStatusIng(VideoBean vedioBean) {
        mModel.setVedioStatusIng(vedioBean);
    }

    @Override
    public boolean isStatusCompleted(VideoBean vedioBean) {
        return mModel.isStatusCompleted(vedioBean);
    }

    @Override
    public void resetTestQuestions() {
        mModel.resetTestQuestions();
    }
}
