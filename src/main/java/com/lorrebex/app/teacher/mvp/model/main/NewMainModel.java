/*
 * Supplies the main screen's data and decisions: fetch methods that send Api.getDefault() requests
 * through the shared HttpUtil instance, and three pure checks that turn review, ID card and
 * evaluation states into codes or flags. Most fetches wrap their SimpleCallBack in an rx
 * Subscriber that relays onNext, onError and onComplete unchanged, and return the Subscription
 * from HttpUtil.request; getUpdateInfo relays only onNext. checkReviewState follows the home
 * model's version but returns 4 for its trial-lecture fallbacks. checkIdCardState combines the
 * record's ID card state with account flags read from DataUtils. The class keeps no fields, so
 * calls may come in any order.
 */
package com.lorrebex.app.teacher.mvp.model.main;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.main.AssessInfoBean;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.bean.response.ApplyOrderResponse;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.mvp.contract.main.NewMainConstract;
import com.lorrebex.app.teacher.utils.DataUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Stateless: every fetch sends its own request, and the check methods depend only on their
 * arguments and on DataUtils.
 */
public class NewMainModel implements NewMainConstract.Model {


    /**
     * Requests one page of banners by pageNo and type and relays the result unchanged.
     */
    @Override
    public Subscription getBannerData(int pageNo, int type, final SimpleCallBack<BannerDataBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getBannerData(pageNo, type), new Subscriber<BannerDataBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BannerDataBean bannerDataBean) {
                callBack.onNext(bannerDataBean);
            }
        });
    }

    /**
     * 根据各项审核状态返回要展示的页面，-1 表示无需展示
     */
    @Override
    public int checkReviewState(BasicInfoInputState inputState) {
        // Same order of precedence as the home model: ID card and salary both 4 give -1; then any
        // of the three basic states at 0 gives 0; all three at 4 consult previewSate; any at 3
        // gives 3; anything else gives 1. A null inputState throws, while null state strings just
        // match nothing.
        String baseInfoState = inputState.getBaseInfoState();
        String studentIdState = inputState.getStudentIdState();
        String headimageSate = inputState.getHeadimageSate();
        String idCardState = inputState.getIdCardState();
        String salaryState = inputState.getSalaryState();

        if ("4".equals(idCardState) && "4".equals(salaryState)) {
            //身份证和工资卡均已审核通过
            return -1;
        }

        // A single 0 wins over a 3 elsewhere; for example, base 3 with head image 0 returns 0.
        if (reviewNotStart(baseInfoState) || reviewNotStart(studentIdState) || reviewNotStart(headimageSate)) {
            return 0;
        } else if (reviewPass(baseInfoState) && reviewPass(studentIdState) && reviewPass(headimageSate)) {
            String previewSate = inputState.getPreviewSate();
            // Unlike the home model, previewSate 0 and 1 both map to 4 here, not 5. This test runs
            // before the teacherState test, so previewSate 1 with teacherState 1 still returns 4.
            if ("0".equals(previewSate) || "1".equals(previewSate)) {
                return 4;
            }
            // Reached with any previewSate other than 0 or 1; previewSate 4 or teacherState 1
            // gives -1, which also overrides previewSate 2 and 3.
            if ("4".equals(previewSate) ||
                    inputState.getTeacherState() == 1) {
                /*
                 * 满足以下任意一项：
                 * 1、试讲状态为已完善
                 * 2、老师状态为已完善
                 */
                    return -1;
            }else {
            // previewSate 3 gives 7, and 2 gives 6, only when teacherState is not 1.
            if ("3".equals(previewSate)) {
                //审核不通过
                return 7;
            }
            if ("2".equals(previewSate)) {
                //审核中
                return 6;
            }
            // Any other previewSate, including null, also maps to 4 where the home model returns
            // 8; for example, previewSate 5 with teacherState 0 gives 4.
            return 4;
        }
        } else if (reviewFailed(baseInfoState) || reviewFailed(studentIdState) || reviewFailed(headimageSate)) {
            // No 0, the three not all 4, and at least one 3, for example states 4, 3, 2, gives 3.
            return 3;
        } else {
            // Remaining mixes, such as 4, 2, 4 or a null among passed states, give 1.
            return 1;
        }
    }

    /**
     * Returns 0, 1 or 2. A user for whom DataUtils.isReviewSucUser is false gets 2 whatever the
     * arguments are. A review-successful official user gets 0, and inputState is not read on that
     * path. Otherwise, 1 requires ID card state 4 and both flags true; for example, 4 with
     * havExamInfo true and havCheckCourse false gives 2.
     */
    @Override
    public int checkIdCardState(BasicInfoInputState inputState, boolean havExamInfo, boolean havCheckCourse) {
        if (DataUtils.isReviewSucUser()) {
            if (DataUtils.isOfficialUser()){
                return 0;
            }
            if ("4".equals(inputState.getIdCardState()) && havExamInfo && havCheckCourse) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 2;
        }
    }

    /**
     * Literal-first comparisons make each helper return false for null; 4, 0 and 3 are treated as
     * passed, not started and failed.
     */
    private boolean reviewPass(String infoSate) {
        if ("4".equals(infoSate)) {
            return true;
        }
        return false;
    }

    private boolean reviewNotStart(String infoSate) {
        if ("0".equals(infoSate)) {
            return true;
        }
        return false;
    }

    private boolean reviewFailed(String infoSate) {
        if ("3".equals(infoSate)) {
            return true;
        }
        return false;
    }


    /**
     * Queries update info for the fixed package id passed as the argument. Only onNext reaches
     * callBack, so a request that fails, or completes without a value, gives the callback no
     * signal at all.
     */
    @Override
    public Subscription getUpdateInfo(final SimpleCallBack<UpdateBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getUpdateInfo("com.lorrebex.app.teacher.android"), new Subscriber<UpdateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpdateBean updateBean) {
                callBack.onNext(updateBean);
            }
        });
    }

    /**
     * Fetches the BasicInfoInputState that checkReviewState and checkIdCardState take, with the
     * argument fixed at 1.
     */
    @Override
    public Subscription getTraceInfo(final SimpleCallBack<BasicInfoInputState> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTraceInfo(1), new Subscriber<BasicInfoInputState>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BasicInfoInputState infoInputState) {
                callBack.onNext(infoInputState);
            }
        });
    }

    /**
     * Requests the latest announcement record for teacherId and relays it.
     */
    @Override
    public Subscription getLastAnnouncement(int teacherId, final SimpleCallBack<RecordsBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getLastAnnouncement(teacherId), new Subscriber<RecordsBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(RecordsBean recordsBean) {
                callBack.onNext(recordsBean);
            }
        });
    }

    /**
     * Delivers the whole FailInfo list in a single onNext.
     */
    @Override
    public Subscription getFailInfo(final SimpleCallBack<List<FailInfo>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getFailInfo(), new Subscriber<List<FailInfo>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<FailInfo> failInfos) {
                callBack.onNext(failInfos);
            }
        });
    }

    /**
     * Named getBasicInfoSpecial but backed by the getPersonalProfile endpoint, and relays its
     * result as PersonalSkills.
     */
    @Override
    public Subscription getBasicInfoSpecial(final SimpleCallBack<PersonalSkills> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getPersonalProfile(), new Subscriber<PersonalSkills>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(PersonalSkills personalSkills) {
                callBack.onNext(personalSkills);
            }
        });
    }

    /**
     * Passes category straight to getMoreInfo and relays the FeatureInfo list in one onNext.
     */
    @Override
    public Subscription getMoreInfo(String category, final SimpleCallBack<List<FeatureInfo>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getMoreInfo(category), new Subscriber<List<FeatureInfo>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<FeatureInfo> featureInfos) {
                callBack.onNext(featureInfos);
            }
        });
    }

    /**
     * Relays the unfinished-course count response object as a whole, without unpacking it.
     */
    @Override
    public Subscription getUnfinishCourseCount(final SimpleCallBack<CourseCountResponse> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getUnfinishCourseCount(), new Subscriber<CourseCountResponse>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CourseCountResponse countResponse) {
                callBack.onNext(countResponse);
            }
        });
    }

    /**
     * Backed by getNewestOrdrApply; the spelling matches both the contract and the Api method, so
     * it has to stay in step with both.
     */
    @Override
    public Subscription getNewestOrdrApply(final SimpleCallBack<ApplyOrderResponse> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getNewestOrdrApply(), new Subscriber<ApplyOrderResponse>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(ApplyOrderResponse applyOrderResponse) {
                callBack.onNext(applyOrderResponse);
            }
        });
    }

    /**
     * Same teacher-info request as in the other models; declaring onError first has no effect on
     * how rx dispatches the calls.
     */
    @Override
    public Subscription getTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onNext(TeachBean infoBean) {
                callBack.onNext(infoBean);
            }
        });
    }

    /**
     * Sends a click count for videoId under teacherId; the untyped response is relayed as an
     * Object.
     */
    @Override
    public Subscription countClickNum(int teacherId, int videoId, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().countClickNum(teacherId,videoId), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }

    /**
     * True only when evaluationState is exactly 1; 0, 2 or any other value gives false.
     */
    @Override
    public boolean checkEvaluationed(int evaluationState) {
        if (evaluationState ==1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Fetches the assess info and relays it unchanged.
     */
    @Override
    public Subscription getAssessInfo(final SimpleCallBack<AssessInfoBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getAssessInfo(), new Subscriber<AssessInfoBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(AssessInfoBean assessInfoBean) {
                callBack.onNext(assessInfoBean);
            }
        });
    }

    /**
     * Passes type straight to continueSignProtocol and relays the untyped result as an Object.
     */
    @Override
    public Subscription continueSignProtocol(String type, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().continueSignProtocol(type), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }
}
