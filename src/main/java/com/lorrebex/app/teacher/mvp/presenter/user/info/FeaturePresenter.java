/*
 * Loads and deletes the teacher's profile entries for a category through FeatureModel. getMoreInfo
 * hides the loader as soon as the list arrives. On failure it shows the error state and hides the
 * loader. deleteMoreInfo turns a list of strings into a request body with Utils.getRequestBogy
 * before sending it, and tells the view only of success or of the error state. Both failure paths
 * end in handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.mvp.contract.user.info.FeatureConstract;
import com.lorrebex.app.teacher.mvp.model.user.info.FeatureModel;
import com.lorrebex.app.teacher.utils.Utils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 基本信息特长 P
 */

public class FeaturePresenter extends BaseMvpPresenter<FeatureConstract.View> implements FeatureConstract.Presenter{


    /**
     * Created in the constructor and used by both requests.
     */
    private FeatureConstract.Model mModel;

    public FeaturePresenter(FeatureConstract.View view) {
        super(view);
        mModel = new FeatureModel();
    }

    /**
     * 获取个人资料（经验、教学、特长）
     */
    @Override
    public void getMoreInfo(String category){
        addRequest(mModel.getMoreInfo(category, new SimpleCallBack<List<FeatureInfo>>() {
            @Override
            public void onNext(List<FeatureInfo> features) {
                if (mView != null) {
                    // The loader is hidden in onNext, before the list is handed over, because
                    // onComplete does nothing here.
                    mView.hideLoadingProgress();
                    mView.getMoreInfoSuc(features);
                }
            }

            @Override
            public void onComplete() {
            }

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

    /**
     * 删除个人资料（经验、教学、特长）
     */
    @Override
    public void deleteMoreInfo(List<String> deleteData){
        // The conversion happens here, so the model only ever sees the built RequestBody; what
        // each string holds is up to the caller.
        RequestBody build = Utils.getRequestBogy(deleteData);
        addRequest(mModel.deleteMoreInfo(build, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.deleteMoreInfoSuc();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failed delete shows the error state but hides no loader, just as onNext
                    // touches no loader.
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

}
