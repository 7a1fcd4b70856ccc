/*
 * Loads the parts of the teacher's basic-information screen through MineInformationModel, and
 * saves the basic info. Those parts are the basic info, special skills, category entries,
 * input-progress state and tags. Each load forwards its result to a matching view method when a
 * view is attached. Only getUserInformation changes the view on failure, by showing its error
 * state. getBasicInfoSpecial, getMoreInfo, getTags and saveBasicInfo pass failures to handleError
 * and change nothing on the view.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.mvp.contract.user.info.MineInfomationConstract;
import com.lorrebex.app.teacher.mvp.model.user.info.MineInformationModel;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 基础信息 P
 */

public class MineInformationPresenter extends BaseMvpPresenter<MineInfomationConstract.View> implements MineInfomationConstract.presenter {


    /**
     * Created in the constructor and shared by every load and the save.
     */
    private MineInfomationConstract.Model mModel;

    public MineInformationPresenter(MineInfomationConstract.View view) {
        super(view);
        mModel = new MineInformationModel();
    }

    /**
     * 获取用户的基本信息
     */
    @Override
    public void getUserInformation() {
        addRequest(mModel.getUserinfomation(new SimpleCallBack<BasicInfo>() {
            @Override
            public void onNext(BasicInfo basicInfo) {
                if (mView != null) {
                    // The loader is hidden in onNext, before the info is handed over, because
                    // onComplete is empty. On failure only showError runs, and the loader is not
                    // hidden there.
                    mView.hideLoadingProgress();

                    mView.getInfoSuc(basicInfo);
                }
            }

            @Override
            public void onComplete() {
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
     * 获取基本信息（特长、专业、教学展示）
     */
    @Override
    public void getBasicInfoSpecial() {
        // The result goes to getBasicInfoSpecialSuc; a failure changes nothing on the view and
        // reaches only handleError.
        addRequest(mModel.getBasicInfoSpecial(new SimpleCallBack<PersonalSkills>() {
            @Override
            public void onNext(PersonalSkills personalSkills) {
                if (mView != null) {
                    mView.getBasicInfoSpecialSuc(personalSkills);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void getMoreInfo(String category) {
        // This sends the same category-based request as FeaturePresenter.getMoreInfo, but it
        // touches no loader or error state.
        addRequest(mModel.getMoreInfo(category, new SimpleCallBack<List<FeatureInfo>>() {
            @Override
            public void onNext(List<FeatureInfo> featureInfos) {
                if (mView != null) {
                    // The list is forwarded whole, with no filtering by category on this side.
                    mView.getMoreInfoSuc(featureInfos);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 获取滚动条的得分
     */
    @Override
    public void getTraceInfo() {
        // The view gets the input-state object only when a value arrives; onComplete and onError
        // are both empty.
        mModel.getTraceInfo(new SimpleCallBack<BasicInfoInputState>() {
            @Override
            public void onNext(BasicInfoInputState basicInfoInputState) {
                if (mView != null) {
                    mView.getTraceInfoSuc(basicInfoInputState);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void getTags() {
        // The tag list is forwarded whole; failures reach only handleError.
        addRequest(mModel.getTags(new SimpleCallBack<List<MyTagListBean>>() {
            @Override
            public void onNext(List<MyTagListBean> myTagListBeans) {
                if (mView != null) {
                    mView.getTagsSuc(myTagListBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 保存基本信息
     */
    @Override
    public void saveBasicInfo(RequestBody build) {
        addRequest(mModel.saveBasicInfo(build, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object date) {
                if (mView != null) {
                    // Unlike the saves in LongInputPresenter, the response object is passed on to
                    // saveBasicInfoSuc, and no loader is shown or hidden for this save.
                    mView.saveBasicInfoSuc(date);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }


}
