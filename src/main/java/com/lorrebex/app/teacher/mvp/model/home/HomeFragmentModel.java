/*
 * Supplies the home screen's data by sending requests built from Api.getDefault() through the
 * shared HttpUtil instance, and turns a teacher's review-state record into a numeric code. Each
 * fetch method wraps its SimpleCallBack in an rx Subscriber that passes onNext, onError and
 * onComplete through unchanged. Each fetch returns the Subscription from HttpUtil.request, which
 * the caller can unsubscribe. The class holds no fields, so its calls share no state and may be
 * made in any order. checkReviewState is a pure function of a BasicInfoInputState, the type
 * getTraceInfo delivers, and it relies on three private string tests to choose its code.
 */
package com.lorrebex.app.teacher.mvp.model.home;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.mvp.contract.home.HomeFragmentConstract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Nothing is cached, so every call sends a fresh request, and each callback receives only the
 * result of its own request.
 */
public class HomeFragmentModel implements HomeFragmentConstract.Model {
    /**
     * Requests one page of banner data for the given page number and type. The anonymous
     * Subscriber only relays, so whatever the request emits, or fails with, reaches callBack
     * unchanged.
     */
    @Override
    public Subscription getBannerData(int pageNo, int type, final SimpleCallBack<BannerDataBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getBannerData(pageNo,type), new Subscriber<BannerDataBean>() {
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
     * Builds its request from the same getBannerData endpoint as the method above, with the same
     * pageNo and type pass-through, so the two methods differ only in which contract method the
     * presenter calls; any difference between banners and adverts has to come from the type
     * argument.
     */
    @Override
    public Subscription getAdvertiseData(int pageNo, int type, final SimpleCallBack<BannerDataBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getBannerData(pageNo,type), new Subscriber<BannerDataBean>() {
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
     * Fetches the teacher's TeachBean. onError is declared before onCompleted here, which has no
     * effect, because rx dispatches by method and not by declaration order.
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
     * Looks up the latest announcement record for teacherId and relays it as a RecordsBean.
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
     * Backed by the getNewRecommendApplyOrderList endpoint; the name getRecommendOrder comes from
     * the contract, not the endpoint.
     */
    @Override
    public Subscription getRecommendOrder(final SimpleCallBack<RecommendOrderBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getNewRecommendApplyOrderList(), new Subscriber<RecommendOrderBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(RecommendOrderBean recommendOrderBean) {
                callBack.onNext(recommendOrderBean);
            }
        });
    }

    /**
     * Sends the same getTeachInfo request as getTeachInfo, but as a separate contract method, so
     * each call still makes its own request and returns its own Subscription.
     */
    @Override
    public Subscription getOrderTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TeachBean teachBean) {
                callBack.onNext(teachBean);
            }
        });
    }

    /**
     * Requests the BasicInfoInputState record that checkReviewState takes as input. The argument
     * is fixed at 1, so callers cannot choose it.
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
     * The server's response arrives as one whole list in a single onNext, not item by item.
     */
    @Override
    public Subscription getCourseTag(final SimpleCallBack<List<CourseTagBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getCourseTag(), new Subscriber<List<CourseTagBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<CourseTagBean> list) {
                callBack.onNext(list);
            }
        });
    }

    /**
     * Maps the review states to a code in a fixed order of precedence: first ID card and salary
     * approval, then not started, then all passed with trial-lecture sub-states, then failed, and
     * finally 1 as the fallback. inputState must not be null, but each state string may be null,
     * because every comparison puts the literal first, so a null state simply matches none of 0, 3
     * or 4.
     */
    @Override
    public int checkReviewState(BasicInfoInputState inputState) {
        String baseInfoState = inputState.getBaseInfoState();
        String studentIdState = inputState.getStudentIdState();
        String headimageSate = inputState.getHeadimageSate();
        String idCardState = inputState.getIdCardState();
        String salaryState = inputState.getSalaryState();

        // Checked before anything else, so when both states are 4 the result is -1 whatever the
        // other states hold; for example, baseInfoState 0 still yields -1.
        if ("4".equals(idCardState) && "4".equals(salaryState)) {
            //身份证和工资卡均已审核通过
            return -1;
        }

        // Not started is tested before failed, so base 3 with studentId 0 returns 0, not 3; a
        // single 0 among the three states is enough.
        if (reviewNotStart(baseInfoState) || reviewNotStart(studentIdState) || reviewNotStart(headimageSate)) {
            return 0;
        } else if (reviewPass(baseInfoState) && reviewPass(studentIdState) && reviewPass(headimageSate)) {
            // Reached only when base, student ID and head image are all 4; previewSate then
            // chooses among 5, -1, 7, 6 and 8.
            String previewSate = inputState.getPreviewSate();
            if ("0".equals(previewSate)) {
                //试讲未提交
                return 5;
            }
            // teacherState 1 gives -1 even when previewSate is 2 or 3, because this test runs
            // before those two; previewSate 0 has already returned 5 above.
            if ("4".equals(previewSate) ||
                    inputState.getTeacherState() == 1) {
                /*
                 * 满足以下任意一项：
                 * 1、试讲状态为已完善
                 * 2、老师状态为已完善
                 */
                    return -1;
            }else {
                // When teacherState is not 1, previewSate 3 gives 7 and 2 gives 6, and any other
                // value, including 1 or null, falls through to 8.
                if ("3".equals(previewSate)) {
                    //审核不通过
                    return 7;
                }
                if ("2".equals(previewSate)) {
                    //审核中
                    return 6;
                }
                //纯实习
                return 8;
            }
        } else if (reviewFailed(baseInfoState) || reviewFailed(studentIdState) || reviewFailed(headimageSate)) {
            // Reached when no state is 0 and the three are not all 4; a single 3 gives 3, for
            // example base 4, studentId 3, head image 2.
            return 3;
        } else {
            // Fallback for any other mix with no 0 or 3, such as base 4, studentId 2, head image
            // 4, or a null among otherwise passed states.
            return 1;
        }
    }

    /**
     * The three helpers compare literal-first, so a null argument returns false instead of
     * throwing; they map 4, 0 and 3 to passed, not started and failed.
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
     * Requests the stage summaries for teacherId; the whole list arrives in one onNext.
     */
    @Override
    public Subscription getStageSummaryStatus(int teacherId, final SimpleCallBack<List<StageBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getStageSummary(teacherId), new Subscriber<List<StageBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<StageBean> stageBeans) {
                callBack.onNext(stageBeans);
            }
        });
    }

    @Override
    public Subscription getConut(final SimpleCallBack<HomeworkCountBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getCount(), new Subscriber<HomeworkCountBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HomeworkCountBean homeworkCountBean) {
                callBack.onNext(homeworkCountBean);
            }
        });
    }
}
