/*
 * Loads the paged announcement list and sends the one-key-read request through AnnouncementModel,
 * then reports each result to the view. Each method passes a SimpleCallBack to the model and hands
 * the model's return value to addRequest. On success the callback forwards the data to the view.
 * When a request completes or fails, the callback hides the loader. A failure also switches the
 * view to its error state and calls handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.AnnouncementBean;
import com.lorrebex.app.teacher.mvp.contract.user.AnnouncementConstract;
import com.lorrebex.app.teacher.mvp.model.user.AnnouncementModel;

/**
 * 消息公告 P
 */

public class AnnouncementPresenter extends BaseMvpPresenter<AnnouncementConstract.View> implements AnnouncementConstract.Presenter {

    /**
     * Created in the constructor and used by every request; this model is the only state the
     * presenter keeps.
     */
    private AnnouncementConstract.Model mModel;

    public AnnouncementPresenter(AnnouncementConstract.View view) {
        super(view);
        mModel = new AnnouncementModel();
    }


    /**
     * 一键已读
     */
    public void getOneKeyReaded() {
        // This method never shows the loader itself; onComplete and onError only hide it.
        addRequest(mModel.oneKeyReaded(new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.oneKeyReadedSuc(o);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure hides the loader and shows the error state. handleError then runs even
                // when no view is attached.
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    /**
     * 消息列表
     * @param page              页数
     * @param pageSize          每页条数
     * @param isPullDown        是否是下拉刷新
     */
    @Override
    public void getAnnouncementList(String page, String pageSize, boolean isPullDown) {
        addRequest(mModel.getAnnouncementList(page, pageSize, new SimpleCallBack<AnnouncementBean>() {
            @Override
            public void onNext(AnnouncementBean announcementBean) {
                if (mView != null) {
                    // isPullDown is taken from the call and passed back unchanged, so the view
                    // knows whether this result came from a pull-down refresh (true) or another
                    // page load (false).
                    mView.getAnnouncementListSuc(announcementBean, isPullDown);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }


}
