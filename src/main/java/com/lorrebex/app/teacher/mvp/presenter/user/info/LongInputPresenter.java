/*
 * Saves special-skill entries and more-info entries, deletes entries and sends a salary item
 * through LongInputModel. Each method shows a loading indicator itself before it sends the
 * request, and the callbacks close it. The save and salary calls pair showLoadingProgress with
 * hideLoadingProgress, and deletion pairs roundLoading with hideLoading. On success the view's
 * matching Suc method runs and onComplete closes the loader. On failure onError closes it and then
 * calls handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.mvp.contract.user.info.LongInputConstract;
import com.lorrebex.app.teacher.mvp.model.user.info.LongInputModel;
import com.lorrebex.app.teacher.utils.Utils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 基本信息：特长、专业、教学展示 P
 */

public class LongInputPresenter extends BaseMvpPresenter<LongInputConstract.View> implements LongInputConstract.Persenter {


    /**
     * Created in the constructor and used by all four requests.
     */
    private LongInputConstract.Model mModel;

    public LongInputPresenter(LongInputConstract.View view) {
        super(view);
        mModel = new LongInputModel();
    }

    /**
     * 保存（特长、专业、教学展示）
     */
    @Override
    public void saveBasicInfoSpecial(RequestBody build) {
        // The loader opens before the request is queued, so that both onComplete and onError have
        // something to close.
        mView.showLoadingProgress();
        addRequest(mModel.saveBasicInfoSpecial(build, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object date) {
                if (mView != null) {
                    mView.saveBasicInfoSpecialSuc();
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
                    // A failure shows the error state as well as hiding the loader; saveMoreInfo
                    // below only hides the loader.
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }

    /**
     * 保存（添加、编辑）个人资料（教育、经历）
     */
    @Override
    public void saveMoreInfo(RequestBody build) {
        mView.showLoadingProgress();
        addRequest(mModel.saveMoreInfo(build, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.saveMoreInfoSuc();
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
                    // Only the loader is closed on this path before handleError runs; showError is
                    // not called.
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
    public void deleteMoreInfo(List<String> deleteData) {
        // Deletion uses a different indicator pair from the saves. roundLoading here is closed by
        // hideLoading in onComplete or onError, not by hideLoadingProgress.
        mView.roundLoading();
        // This is the same list-to-body conversion as in FeaturePresenter.deleteMoreInfo.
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
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    /**
     * 薪资项数据
     */
    @Override
    public void salaryResprese(String number, String type) {
        if (mView != null) {
            mView.showLoadingProgress();
        }
        // number and type reach the model unchanged as strings. The response object is dropped,
        // and the view is told only that the item was accepted.
        addRequest(mModel.salaryResprese(number, type, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object s) {
                if (mView != null) {
                    mView.salaryRespreseSuc();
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
