/*
 * Loads the teacher's current points and profile details through MineModel, and exposes a profile
 * held by that model. getIntegrate passes the points to the view. It then switches the view to
 * content on completion, or to its error state on failure. getTeachInfo forwards the fetched
 * profile and hides the loader. getTeachBean and setTeachBean only delegate to the model, and this
 * presenter never calls setTeachBean itself, so any caller that wants the fetched profile kept
 * must store it.
 */
package com.lorrebex.app.teacher.mvp.presenter.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.mvp.contract.user.MineConstract;
import com.lorrebex.app.teacher.mvp.model.user.MineModel;

/**
 * 我的 P
 */

public class MinePresenter extends BaseMvpPresenter<MineConstract.View> implements MineConstract.Presenter {


    /**
     * Created in the constructor; it serves both requests and also holds the TeachBean exposed
     * below.
     */
    private MineConstract.Model mModel;

    public MinePresenter(MineConstract.View view) {
        super(view);
        mModel = new MineModel();
    }

    /**
     * 获取老师当前积分
     */
    @Override
    public void getIntegrate() {
        addRequest(mModel.getIntegrate(new SimpleCallBack<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (mView != null) {
                    mView.getIntegerateSuc(integer);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // showContent runs only on completion, so the view leaves its loading state
                    // after a successful fetch; failures go through showError instead.
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    /**
     * 获取老师资料详情
     */
    @Override
    public void getTeachInfo(){
        addRequest(mModel.getTeachInfo(new SimpleCallBack<TeachBean>() {
            @Override
            public void onNext(TeachBean teachBean) {
                if (mView != null) {
                    mView.getTeachInfoSuc(teachBean);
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
                }
                // false is passed here just as in MineCertificationPresenter.getTeachInfo, which
                // sends the same kind of profile request.
                handleError(e, false);
            }
        }));
    }

    @Override
    public TeachBean getTeachBean() {
        // No request is made here; the value comes straight from the model.
        return mModel.getTeachBean();
    }

    @Override
    public void setTeachBean(TeachBean teachBean) {
        mModel.setTeachBean(teachBean);
    }
}
