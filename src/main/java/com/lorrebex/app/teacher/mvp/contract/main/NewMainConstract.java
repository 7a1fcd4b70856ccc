/*
 * Declares the View, Presenter and Model roles for the main screen: teacher and profile fetches,
 * protocol signing, update checks, course counts, assessment info, banners, click counts and
 * announcements, plus review and ID-card state checks. Most Model calls take a SimpleCallBack and
 * return an rx Subscription, but checkReviewState, checkIdCardState and checkEvaluationed answer
 * synchronously with an int or boolean. The View also offers many state-specific callbacks and
 * dialogs, such as waitTrial and the check-review methods, that have no matching fetch.
 */
package com.lorrebex.app.teacher.mvp.contract.main;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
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

import java.util.List;

import rx.Subscription;

public interface NewMainConstract {
    interface View extends BaseView {
        void getBasicInfoSpecialSuc(PersonalSkills result);

        void getMoreInfoSuc(List<FeatureInfo> result);

        void getFailInfoSuc(List<FailInfo> result);

        void getTraceInfoSuc(BasicInfoInputState result);

        void getTeachInfoSuc(TeachBean result);

        void teacherProtocolDialog(String title, String content, boolean cancelable);

        void continueSignProtocolSuc();

        void getUpadateInfo(UpdateBean result);

        void getUnfinishCourseCount(CourseCountResponse result);

        /**
         * The Model's getAssessInfo callback delivers only the AssessInfoBean, so within this
         * contract count can come only from the value passed to Presenter.getAssessInfo(count).
         */
        void getAssessInfoSuc(AssessInfoBean result, int count);

        /**
         * The View takes a GeTuiMsgBean while the Model's getNewestOrdrApply delivers an
         * ApplyOrderResponse, so the two types differ at this hand-off.
         */
        void getNewestOrdrApplySuc(GeTuiMsgBean result);

        void stageReviewPass(BasicInfoInputState result);

        void waitAssess();

        void assessing();

        void waitTrial(int days);

        void trialAssessment(BasicInfoInputState result);

        void trialAssessmentFailed(BasicInfoInputState result);

        void interviewFailed(BasicInfoInputState result);

        void idCardSateSuc(BasicInfoInputState result);

        void idCardFirstTimeStateSuc(BasicInfoInputState result);

        void idcardNotSuc(BasicInfoInputState result);

        void getUpdataInfoError();

        void showSuccessLeanDialog(AssessInfoBean data);

        void showWaitApplyTrial(AssessInfoBean result);

        void showInterviewFailDialog(AssessInfoBean result);

        void showCourseWareReviewFailDialog(AssessInfoBean result);

        void unFinishEvaluation();

        void showCourseWareMarkingDialog(AssessInfoBean result);

        void coursewareWaitReview();

        void showWaitLearnDialog(AssessInfoBean result, int yuke);

        void showTrialFailDialog(AssessInfoBean result);

        void checkReviewPass(BasicInfoInputState result);

        void checkReviewNotState(BasicInfoInputState result);

        /**
         * checkReviewIng is the only check-review callback that also receives the pass flag, which
         * Presenter.checkReviewState takes as its second argument.
         */
        void checkReviewIng(BasicInfoInputState result, boolean pass);

        void checkReviewFailed(BasicInfoInputState result);

        void showTwoTrialDialog(AssessInfoBean result);

        void finishEvaluation();
    }


    interface Presenter {
        void getBasicInfoSpecial();

        void getMoreInfo(String category);

        void getFailInfo();

        void getTraceInfo();

        void getTeachInfo();

        /**
         * teacherProtocol has no Model counterpart; its View side, teacherProtocolDialog, takes a
         * title, content and cancelable flag rather than the TeachBean.
         */
        void teacherProtocol(TeachBean teachInfo);

        void continueSignProtocol(String type);

        void getUpadateInfo();

        void getUnfinishCourseCount();

        void getAssessInfo(int count);

        void getNewestOrdrApply();

        /**
         * The Model's checkReviewState takes only the state and returns an int, so the pass flag
         * stays on the Presenter side.
         */
        void checkReviewState(BasicInfoInputState state, boolean pass);

        /**
         * Presenter-only request with no Model counterpart.
         */
        void showNewAuditProcessDialog(AssessInfoBean stageReviewPassBean, int yukeType);

        /**
         * Same arguments as the Model's checkIdCardState, which returns an int synchronously
         * instead of using a callback.
         */
        void checkIdCardState(BasicInfoInputState value, boolean isIdcardDialogShow, boolean pass);

        /**
         * countClickNum, getBannerData and getLastAnnouncement have no success method on the View,
         * so their results have no View hand-off in this contract.
         */
        void countClickNum(int teacherId, int videoId);

        void getBannerData(int pageNo, int type);

        void checkEvaluationed(int Index);

        void getLastAnnouncement(int teacherId);
    }


    interface Model extends BaseModel {
        Subscription getBasicInfoSpecial(SimpleCallBack<PersonalSkills> callBack);

        Subscription getMoreInfo(String category, SimpleCallBack<List<FeatureInfo>> callBack);

        Subscription getFailInfo(SimpleCallBack<List<FailInfo>> callBack);

        Subscription getTraceInfo(SimpleCallBack<BasicInfoInputState> callBack);

        Subscription getTeachInfo(SimpleCallBack<TeachBean> callBack);

        Subscription continueSignProtocol(String type, SimpleCallBack<Object> callBack);

        Subscription getUpdateInfo(SimpleCallBack<UpdateBean> callBack);

        Subscription getUnfinishCourseCount(SimpleCallBack<CourseCountResponse> callBack);

        Subscription getAssessInfo(SimpleCallBack<AssessInfoBean> callBack);

        Subscription getNewestOrdrApply(SimpleCallBack<ApplyOrderResponse> callBack);

        int checkReviewState(BasicInfoInputState state);

        int checkIdCardState(BasicInfoInputState state, boolean isIdcardDialogShow, boolean pass);

        Subscription countClickNum(int teacherId, int videoId, SimpleCallBack<Object> callBack);

        Subscription getBannerData(int pageNo, int type, SimpleCallBack<BannerDataBean> callBack);

        /**
         * Answers with a boolean directly, so unlike the fetches it involves no Subscription or
         * callback.
         */
        boolean checkEvaluationed(int Index);

        Subscription getLastAnnouncement(int teacherId, SimpleCallBack<RecordsBean> callBack);
    }

}
