/*
 * Presenter for the teacher main screen, driving each server request and screen state through the
 * model (mModel) and the view (mView). Each request method passes a SimpleCallBack to the model
 * and registers the result with addRequest; success data goes to a matching view method, and
 * failures go to handleError and often to showError first. The check methods either get a status
 * code from the model or read the teacher state, then make one matching view call. teacherProtocol
 * decides whether to show the sign or renewal dialog, using the server date, the agreement end
 * date and two per-account values kept through SPUtils. newAuditProcess handles the direct audit
 * states itself and sends the rest through getAssessInfo, whose result comes back to the view
 * together with the state it was asked for.
 */
package com.lorrebex.app.teacher.mvp.presenter.main;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.main.AssessInfoBean;
import com.lorrebex.app.teacher.bean.main.GeTuiMsgBean;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.bean.response.ApplyOrderResponse;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.mvp.contract.main.NewMainConstract;
import com.lorrebex.app.teacher.mvp.model.main.NewMainModel;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.DBUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.Date;
import java.util.List;

/**
 * Implements the contract's Presenter against its View; every server call and state rule goes
 * through the one model instance, and the presenter only decides which view method to call.
 */
public class NewMainPresenter extends BaseMvpPresenter<NewMainConstract.View> implements NewMainConstract.Presenter{
    /**
     * Built once in the constructor and never replaced, so every request and status calculation in
     * this presenter uses the same NewMainModel.
     */
    private NewMainConstract.Model mModel;

    public NewMainPresenter(NewMainConstract.View mView) {
        super(mView);
        this.mModel = new NewMainModel();
    }

    @Override
    public void getBannerData(int pageNo, int type) {
        // A failed banner request calls showError (when a view is attached) and then handleError;
        // a successful result is not forwarded to the view here.
        addRequest(mModel.getBannerData(pageNo, type, new SimpleCallBack<BannerDataBean>() {
            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BannerDataBean bannerDataBean) {

            }
        }));
    }

    @Override
    public void checkReviewState(BasicInfoInputState stateBean, boolean isNeedTip) {
        // A null state makes no view call at all.
        if (stateBean == null) {
            return;
        }
        //面试失败需要展示重新提交资料按钮
        if (stateBean.getTeacherState() == Constants.MainActivity.INTERVIEW_FAIL && null != mView) {
            mView.interviewFailed(stateBean);
            return;
        }
        // The model turns the state bean into one of the REVIEW constants. A status matching none
        // of the cases below makes no view call, and mView is used here without a null check.
        int status = mModel.checkReviewState(stateBean);
        switch (status) {
            case Constants.MainActivity.REVIEW_STATE_NOT_START://未提交资料
                mView.checkReviewNotState(stateBean);
                break;
            case Constants.MainActivity.REVIEW_STATE_ING: //审核中
                // isNeedTip is passed on only in the in-review case; the other branches ignore it.
                mView.checkReviewIng(stateBean, isNeedTip);
                break;
            case Constants.MainActivity.REVIEW_STATE_PASS_REVIEW://已通过
                mView.checkReviewPass(stateBean);
                break;
            case Constants.MainActivity.REVIEW_STATE_STAGE_PASSED://审核通过，可以安排面试了
                mView.stageReviewPass(stateBean);
                break;
            case Constants.MainActivity.REVIEW_STATE_FAILURE_REVIEW://审核失败
                mView.checkReviewFailed(stateBean);
                break;
            case Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT://试讲评估
                mView.trialAssessment(stateBean);
                break;
            case Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT_FAILED://试讲评估失败
                mView.trialAssessmentFailed(stateBean);
                break;
        }
    }

    @Override
    public void getUpadateInfo() {
        // The result of the update check goes straight to getUpadateInfo; on failure the view gets
        // getUpdataInfoError before handleError runs.
        addRequest(mModel.getUpdateInfo(new SimpleCallBack<UpdateBean>() {
            @Override
            public void onNext(UpdateBean updateBean) {
                if (null != mView) {
                    mView.getUpadateInfo(updateBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(null!=mView){
                    mView.getUpdataInfoError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getTraceInfo() {
        // The trace result is handed to getTraceInfoSuc unchanged. Unlike most requests here, a
        // failure only reaches handleError and shows no error state on the view.
        addRequest(mModel.getTraceInfo(new SimpleCallBack<BasicInfoInputState>() {
            @Override
            public void onNext(BasicInfoInputState traceBean) {
                if (null != mView) {
                    mView.getTraceInfoSuc(traceBean);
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
    public void getLastAnnouncement(int teacherId) {
        // Failures go to handleError; the announcement record itself is not passed on from this
        // callback.
        addRequest(mModel.getLastAnnouncement(teacherId, new SimpleCallBack<RecordsBean>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(RecordsBean recordsBean) {

            }
        }));
    }

    @Override
    public void getFailInfo() {
        // The list of failure reasons is forwarded as received; errors only reach handleError.
        addRequest(mModel.getFailInfo(new SimpleCallBack<List<FailInfo>>() {
            @Override
            public void onNext(List<FailInfo> failInfos) {
                if (null != mView) {
                    mView.getFailInfoSuc(failInfos);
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
    public void getBasicInfoSpecial() {
        // The basic skills info is forwarded unchanged; a failure calls showError and then
        // handleError.
        addRequest(mModel.getBasicInfoSpecial(new SimpleCallBack<PersonalSkills>() {
            @Override
            public void onNext(PersonalSkills personalSkills) {
                if (null != mView) {
                    mView.getBasicInfoSpecialSuc(personalSkills);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(null!=mView){
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getMoreInfo(String category) {
        // category is passed through to the model unchanged, and the resulting list reaches
        // getMoreInfoSuc.
        addRequest(mModel.getMoreInfo(category, new SimpleCallBack<List<FeatureInfo>>() {
            @Override
            public void onNext(List<FeatureInfo> featureInfos) {
                if (null != mView) {
                    mView.getMoreInfoSuc(featureInfos);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(null!=mView){
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUnfinishCourseCount() {
        // The course count response is forwarded whole; failures show the error state and go to
        // handleError.
        addRequest(mModel.getUnfinishCourseCount(new SimpleCallBack<CourseCountResponse>() {
            @Override
            public void onNext(CourseCountResponse response) {
                if (null != mView) {
                    mView.getUnfinishCourseCount(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(null!=mView){
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getNewestOrdrApply() {
        addRequest(mModel.getNewestOrdrApply(new SimpleCallBack<ApplyOrderResponse>() {
            @Override
            public void onNext(ApplyOrderResponse response) {
                // A null response ends the callback quietly, with no view call and no error.
                if (response == null) return;
                // Repacks the apply-order response into a GeTuiMsgBean so the view can use the
                // same bean type. Grade and subject codes become names through CourseUtils, and
                // the score becomes text, so a currentScore of 85 is stored as "85".
                GeTuiMsgBean bean = new GeTuiMsgBean();
                bean.setTrial_course_id(response.getId());
                bean.setArea(response.getProvince());
                bean.setGrade(CourseUtils.getGradeName(response.getGrade()));
                bean.setName(response.getName());
                bean.setSubject(CourseUtils.getSubjectName(response.getSubject()));
                bean.setScore(String.valueOf(response.getCurrentScore()));
                bean.setSchedule_time(response.getScheduletime());
                bean.setUrl(response.getWbUrl());
                if (null != mView) {
                    mView.getNewestOrdrApplySuc(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(null!=mView){
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void checkIdCardState(BasicInfoInputState baseInfo, boolean hasCheckUpgrade, boolean isShowProtocol) {
        // The model reduces the ID card check, the upgrade flag and the protocol flag to one of
        // three constants. Any other value makes no view call.
        int idCardState = mModel.checkIdCardState(baseInfo, hasCheckUpgrade, isShowProtocol);
        switch (idCardState) {
            case Constants.MainActivity.ID_CARD_STATE_SUC:
                mView.idCardSateSuc(baseInfo);
                break;
            case Constants.MainActivity.FIRST_TIME_ID_CARD_STATE_SUC:
                mView.idCardFirstTimeStateSuc(baseInfo);
                break;
            case Constants.MainActivity.ID_CARD_STATE_NOT_SUC:
                mView.idcardNotSuc(baseInfo);
                break;
        }
    }

    @Override
    public void checkEvaluationed(int type) {
        // A false result from the model leads to unFinishEvaluation, and a true result leads to
        // finishEvaluation.
        if (!mModel.checkEvaluationed(type)) {
            mView.unFinishEvaluation();
        } else {
            mView.finishEvaluation();
        }
    }

    @Override
    public void getTeachInfo() {
        // Both completion and error hide the loading progress, so the indicator is cleared
        // whichever way the request ends. The error goes to the two-argument handleError.
        addRequest(mModel.getTeachInfo(new SimpleCallBack<TeachBean>() {
            @Override
            public void onNext(TeachBean teachBean) {
                if (null != mView) {
                    mView.getTeachInfoSuc(teachBean);
                }
            }

            @Override
            public void onComplete() {
                if (null != mView)
                    mView.hideLoadingProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView)
                    mView.hideLoadingProgress();
                handleError(e,false);
            }
        }));
    }

    @Override
    public void countClickNum(int teacherId, int videoId) {
        // Records a play count for the teacher and video. Success only writes a log line, and
        // errors are ignored, so the view never hears the outcome.
        addRequest(mModel.countClickNum(teacherId, videoId, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object object) {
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

    @Override
    public void getAssessInfo(int teacherState) {
        // teacherState is captured by the callback and returned with the assessment info, so the
        // view can tell which audit state the request belonged to.
        addRequest(mModel.getAssessInfo(new SimpleCallBack<AssessInfoBean>() {
            @Override
            public void onNext(AssessInfoBean assessInfoBean) {
                if (null != mView) {
                    mView.getAssessInfoSuc(assessInfoBean, teacherState);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e,false);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void teacherProtocol(TeachBean stateBean) {
        // The account is read before the null check. Both SPUtils keys below are suffixed with it,
        // so reminder state is kept separately for each user.
        String account = DBUtils.getSqlUserInfo().account;
        if (stateBean == null) return;
        String signContent = "";
        String buttonContent = "立即签约";
        boolean isRun = true;
        // With no sign start time this is the first signing. The prompt keeps the sign-now button
        // text and isRun stays true, and none of the renewal timing checks apply.
        if (stateBean.getSignStartTime() == null) {//第一次签订
            signContent = "成为老师只有一步";
        } else {
            // A renewal value of 2 means the agreement is already renewed, so no dialog is shown.
            if (stateBean.getRenewalAgreement() == 2) {//已经续约
                return;
            }
            //本地时间与服务器时间不一致时不提醒
            if (Utils.getYMDHM(new Date()).compareTo(stateBean.getSystemDate()) != 0) {
                return;
            }
            //当前提醒期限类型
            int terms = SPUtils.getInt("PROTOCOL_TIME" + account, 3);
            //未到对应的提醒期限则不提示
            if (terms == 3 && Utils.getYMD().compareTo(Utils.getBeforMonth(stateBean.getSignEndTime(), 3)) < 0) {
                return;
            }
            if (terms == 2 && Utils.getYMD().compareTo(Utils.getBeforMonth(stateBean.getSignEndTime(), 2)) < 0) {
                return;
            }
            if (terms == 1 && Utils.getYMD().compareTo(Utils.getBeforMonth(stateBean.getSignEndTime(), 1)) < 0) {
                return;
            }
            //距到期是否还有一个月以上
            isRun = Utils.getYMD().compareTo(Utils.getBeforMonth(stateBean.getSignEndTime(), 1)) < 0;
            //距上次提醒不足 7 天则不再提示
            if (SPUtils.getLong("PROTOCOL_REMIND" + account, 0) > 0) {
                // The gap is measured from today's zero timestamp to the stored one. For example,
                // a reminder three days ago gives 259,200,000 ms, which is below 604,800,000, so
                // the method returns.
                long time = Utils.getZeroTimestamp() - SPUtils.getLong("PROTOCOL_REMIND" + account, 0);
                // A negative gap means the stored time is later than today. It is reset to 0 for
                // next time, but this call still returns because a negative gap is under seven
                // days.
                if (time < 0) {
                    SPUtils.setLong("PROTOCOL_REMIND" + account, 0);
                }
                if (time < 7 * 24 * 60 * 60 * 1000) {
                    return;
                }
            }
            // Stores the term type read above under the per-account key.
            SPUtils.setInt("PROTOCOL_TIME" + account, terms);//储存当前期限是哪个类型
            // The renewal prompt uses an empty button text and the long expiry message instead of
            // the first-sign wording.
            buttonContent = "";
            signContent = "您的协议即将到期，若还有意向继续工作，请及时进行续约，以免影响排课等其他功能的正常使用，到期后将无法享受其他服务。";
        }
        // No dialog is shown when isFull is 1. Otherwise the dialog opens and today's zero
        // timestamp is saved, which starts the seven-day gap used on the renewal path.
        if (1 != stateBean.getIsFull()) {
            mView.teacherProtocolDialog(signContent, buttonContent, isRun);
            SPUtils.setLong("PROTOCOL_REMIND" + account, Utils.getZeroTimestamp());
        }
    }

    @Override
    public void showNewAuditProcessDialog(AssessInfoBean bean, int teacherState) {
        // Maps the teacher state to the dialog for that audit step. Only WAIT_LEARN also passes
        // the state on, and an unlisted state shows nothing.
        switch (teacherState) {
            case Constants.MainActivity.WAIT_LEARN:
                mView.showWaitLearnDialog(bean, teacherState);
                break;
            case Constants.MainActivity.SUCCESS_LEARN:
                mView.showSuccessLeanDialog(bean);
                break;
            case Constants.MainActivity.COURSEWARE_MARKING:
                mView.showCourseWareMarkingDialog(bean);
                break;
            case Constants.MainActivity.COURSEWARE_REVIEW_FAIL:
                mView.showCourseWareReviewFailDialog(bean);
                break;
            case Constants.MainActivity.WAIT_APPLY_TRIAL:
                mView.showWaitApplyTrial(bean);
                break;
            case Constants.MainActivity.TRIAL_FAIL:
                mView.showTrialFailDialog(bean);
                break;
            case Constants.MainActivity.INTERVIEW_FAIL://面试不通过
                mView.showInterviewFailDialog(bean);
                break;
            case Constants.MainActivity.TWO_TRIAL:
                mView.showTwoTrialDialog(bean);
                break;
        }
    }

    /**
     * Errors go to showError and handleError. Success reaches the view through continueSignProtocolSuc.
     */
    @Override
    public void continueSignProtocol(String type) {
        addRequest(mModel.continueSignProtocol(type, new SimpleCallBack<Object>() {
            @Override
            public void onNext(Object object) {
                // mView is called here without a null check, unlike the error branch below.
                mView.continueSignProtocolSuc();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.showError();
                }
                handleError(e);
            }
        }));
    }

    /*根据新流程添加的一系列 状态*/
    public boolean newAuditProcess(BasicInfoInputState inputState) {
        // inputState must not be null. The first four states call the view at once, the next eight
        // start getAssessInfo, and any other state returns false so the caller can handle it some
        // other way.
        if (inputState.getTeacherState() == Constants.MainActivity.COURSEWARE_WAIT_REVIEW) {//课件待审核
            mView.coursewareWaitReview();
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.WAIT_TRIAL) {//待试讲
            mView.waitTrial(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.WAIT_ASSESS) {//待评估
            mView.waitAssess();
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.ASSESSING) {//评估中
            mView.assessing();
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.INTERVIEW_FAIL) {//面试失败
            // true is returned as soon as the request starts. The assessment reaches the view
            // later through getAssessInfoSuc, together with this state.
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.TWO_TRIAL) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.TRIAL_FAIL) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.WAIT_APPLY_TRIAL) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.COURSEWARE_REVIEW_FAIL) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.COURSEWARE_MARKING) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.SUCCESS_LEARN) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        } else if (inputState.getTeacherState() == Constants.MainActivity.WAIT_LEARN) {
            getAssessInfo(inputState.getTeacherState());
            return true;
        }
        return false;
    }
}
