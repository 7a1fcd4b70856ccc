/*
 * Fetches the teacher's certification image info and teacher profile, and uploads one
 * certification image record, through MineCertificationModel. Each callback forwards its result to
 * the view when one is attached, and every failure path calls handleError. The image-info fetch
 * hides the loader only on failure. The upload reports failure through the view's onError. The
 * profile fetch hides the loader on completion or on failure, and passes false as a second
 * argument to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.mvp.contract.user.MineCertificationContract;
import com.lorrebex.app.teacher.mvp.model.user.MineCertificationModel;

/**
 * 认证信息 P
 */

public class MineCertificationPresenter extends BaseMvpPresenter<MineCertificationContract.View> implements MineCertificationContract.Presenter{


    /**
     * Created in the constructor and shared by all three requests.
     */
    private MineCertificationContract.Model mModel;

    public MineCertificationPresenter(MineCertificationContract.View view) {
        super(view);
        mModel = new MineCertificationModel();
    }

    /**
     * 获取认证信息
     */
    @Override
    public void getNewImgeInfo() {
        // onComplete is empty, so after a successful load the loader is left as it is; only the
        // error path hides it.
        addRequest(mModel.getNewImgeInfo(new SimpleCallBack<NewTeaQuaCard>() {
            @Override
            public void onNext(NewTeaQuaCard newTeaQuaCard) {
                if (mView != null) {
                    mView.getNewImageInfo(newTeaQuaCard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 上传认证图片信息
     * @param identityType      认证类型
     * @param imgName           图片名称
     * @param imgNo             图片编号
     */
    @Override
    public void uploadNewImgInform(int identityType, String imgName, String imgNo, int status, String identities) {
        // All five arguments go to the model unchanged and in the same order; status and
        // identities travel along with the three documented ones.
        addRequest(mModel.uploadNewImgInform(identityType, imgName, imgNo, status,identities, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object date) {
                if (mView != null) {
                    // The response object is dropped; the view is told only that the upload
                    // succeeded.
                    mView.uploadNewImgInforSuc();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failure goes to the view's own onError rather than showError, and no
                    // loader is hidden on this path.
                    mView.onError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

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
                // The extra false argument sets this call apart from the one-argument handleError
                // used by the other two methods here.
                handleError(e, false);
            }
        }));
    }

}
