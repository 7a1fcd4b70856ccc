/*
 * Backs a paged list of course videos and a click counter. getCourseVedios fetches one page for a
 * tag and returns it to the view together with the pull-down flag. countClickNum reports a view of
 * a video and only logs when the server accepts it. Both go through HomeVideoListModel and
 * register their request with addRequest.
 */
package com.lorrebex.app.teacher.mvp.presenter.video;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;
import com.lorrebex.app.teacher.mvp.contract.video.HomeVideoListContract;
import com.lorrebex.app.teacher.mvp.model.video.HomeVideoListModel;
import com.lorrebex.fudaojunlib.utils.LibUtils;

public class HomeVideoListPresenter extends BaseMvpPresenter<HomeVideoListContract.View> implements HomeVideoListContract.Presenter {

    /**
     * Package-private and assigned once in the constructor.
     */
    HomeVideoListModel mModel;

    public HomeVideoListPresenter(HomeVideoListContract.View view) {
        super(view);
        mModel = new HomeVideoListModel();
    }

    @Override
    public void getCourseVedios(int pageNo, int pageSize, int tagId, boolean isPullDown) {
        addRequest(mModel.getCourseVedios(pageNo, pageSize, tagId, new SimpleCallBack<ExcellentCourseBean>() {
            @Override
            public void onNext(ExcellentCourseBean bean) {
                if (mView != null) {
                    mView.getCourseVediosSuc(bean, isPullDown);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the two-argument handleError with false, and the view is not told
                // of the failure here.
                handleError(e, false);
            }
        }));
    }

    @Override
    public void countClickNum(int teacherId, int videoId) {
        addRequest(mModel.countClickNum(teacherId, videoId, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object obj) {
                // Success only writes a log line through LibUtils; nothing reaches the view.
                LibUtils.myLog("统计视频播放PV、UV统计");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
