/*
 * Supplies the home screen's data: banners, advertisements, teacher info, the latest announcement,
 * recommended orders, course tags, trace and stage status, and a homework count. Each item is
 * fetched by one model request handed to addRequest, and results reach a matching view method
 * after a null check on mView. Error handling differs per call. The banner falls back to a
 * default, the announcement shows its message as no new notice, some calls only hide progress, and
 * several send the view nothing. checkReviewState alone is synchronous, mapping the teacher's
 * state to one review callback.
 */
package com.lorrebex.app.teacher.mvp.presenter.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.mvp.contract.home.HomeFragmentConstract;
import com.lorrebex.app.teacher.mvp.model.home.HomeFragmentModel;

import java.util.List;

public class HomeFragmentPresenter extends BaseMvpPresenter<HomeFragmentConstract.View>
        implements HomeFragmentConstract.Presenter {

    /**
     * Held as the contract's Model interface. Besides the requests, checkReviewState relies on it
     * returning an int review code.
     */
    private HomeFragmentConstract.Model mModel = new HomeFragmentModel();

    public HomeFragmentPresenter(HomeFragmentConstract.View view) {
        super(view);
    }

    @Override
    public void getBannerData(int pageNo, int type) {
        // pageNo and type go to the model unchanged. getAdvertiseData takes the same two
        // parameters and yields the same BannerDataBean type.
        addRequest(mModel.getBannerData(
                pageNo, type,
                new SimpleCallBack<BannerDataBean>() {
                    @Override
                    public void onNext(BannerDataBean bannerDataBean) {
                        if (mView != null) {
                            mView.getBannerDataSuc(bannerDataBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingProgress();
                        }
                    }

                    // On failure the view is told to show its default banner instead of an error
                    // state, and progress is hidden as on completion.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showDefaultBanner();
                            mView.hideLoadingProgress();
                        }
                    }
                }));
    }

    @Override
    public void getTeachInfo() {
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

            // Failure only hides the progress; the view receives no error state.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }

            }
        }));
    }

    @Override
    public void getLastAnnouncement(int teacherId) {
        addRequest(mModel.getLastAnnouncement(teacherId, new SimpleCallBack<RecordsBean>() {
            @Override
            public void onNext(RecordsBean t) {
                if (mView != null) {
                    mView.getLastAnnouncementSuc(t);
                }
            }

            // The throwable's message is handed to showNoNewNotice, so a failure is presented as
            // having no new notice. The message may be null when the throwable carries none.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showNoNewNotice(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAdvertiseData(int pageNo, int type) {
        addRequest(mModel.getAdvertiseData(pageNo, type, new SimpleCallBack<BannerDataBean>() {
            @Override
            public void onNext(BannerDataBean t) {
                if (mView != null) {
                    mView.getAdvertiseDataSuc(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The null check returns either way, so a failed advertisement load leaves the
                // view unchanged.
                if (mView == null) return;
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getRecommendOrder() {
        // Only a result reaches the view; completion and errors are ignored, so a failed load
        // sends the view nothing.
        addRequest(mModel.getRecommendOrder(new SimpleCallBack<RecommendOrderBean>() {
            @Override
            public void onNext(RecommendOrderBean t) {
                if (mView != null) {
                    mView.getRecommendOrderSuc(t);
                }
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
    public void getOrderTeacherInfo() {
        // Calls the model's getOrderTeachInfo but yields the same TeachBean type as getTeachInfo.
        // The result goes to getOrderTeachInfoSuc, and progress is hidden on completion or
        // failure.
        addRequest(mModel.getOrderTeachInfo(new SimpleCallBack<TeachBean>() {
            @Override
            public void onNext(TeachBean t) {
                if (mView != null) {
                    mView.getOrderTeachInfoSuc(t);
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
            }
        }));
    }

    @Override
    public void getCourseTag() {
        // The tag list is passed to the view as received, without any null or emptiness check
        // here.
        addRequest(mModel.getCourseTag(new SimpleCallBack<List<CourseTagBean>>() {
            @Override
            public void onNext(List<CourseTagBean> t) {
                if (mView != null) {
                    mView.getCourseTag(t);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Runs synchronously with no request. The state object is read here and by the model, and at
     * most one view method is called.
     */
    @Override
    public void checkReviewState(BasicInfoInputState basicInfoInputState) {

        int teacherState = basicInfoInputState.getTeacherState();

        // The interview-failed state is checked first and takes precedence: the model is not
        // consulted and no review code is computed for that teacher.
        if (teacherState == Constants.MainActivity.INTERVIEW_FAIL) {
            mView.interviewFailed(basicInfoInputState);
            return;
        }

        // The model reduces the whole state object to one review code; the presenter only
        // dispatches on that code.
        int confirmReviewStateCode = mModel.checkReviewState(basicInfoInputState);
        // Each case passes the matched constant back to the view along with the state. For
        // example, a code equal to REVIEW_STATE_ING calls checkReviewIng(state, REVIEW_STATE_ING).
        // A code that matches no case calls no view method at all.
        switch (confirmReviewStateCode) {
            case Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT_FAILED:
                mView.trialAssessmentFailed(basicInfoInputState, Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT_FAILED);
                break;
            case Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT:
                mView.trialAssessment(basicInfoInputState, Constants.MainActivity.REVIEW_TRIAL_ASSESSMENT);
                break;
            case Constants.MainActivity.REVIEW_TRIAL_ARRANGED:
                mView.trialArranged(basicInfoInputState, Constants.MainActivity.REVIEW_TRIAL_ARRANGED);
                break;
            case Constants.MainActivity.REVIEW_STATE_PASS_REVIEW:
                mView.checkReviewPass(basicInfoInputState, Constants.MainActivity.REVIEW_STATE_PASS_REVIEW);
                break;
            case Constants.MainActivity.REVIEW_STATE_FAILURE_REVIEW:
                mView.checkReviewFailed(basicInfoInputState, Constants.MainActivity.REVIEW_STATE_FAILURE_REVIEW);
                break;
            case Constants.MainActivity.REVIEW_STATE_ING:
                mView.checkReviewIng(basicInfoInputState, Constants.MainActivity.REVIEW_STATE_ING);
                break;
            case Constants.MainActivity.REVIEW_STATE_NOT_START:
                mView.checkReviewNotState(basicInfoInputState, Constants.MainActivity.REVIEW_STATE_NOT_START);
                break;
            case Constants.MainActivity.REVIEW_STATE_STAGE_PASSED:
                mView.stageReviewPass(basicInfoInputState, Constants.MainActivity.REVIEW_STATE_STAGE_PASSED);
                break;
            case Constants.MainActivity.REVIEW_TRIAL_ARRANGED_NOT_START:
                mView.trialArrangedNotStart(basicInfoInputState, Constants.MainActivity.REVIEW_TRIAL_ARRANGED_NOT_START);
                break;
        }
    }

    @Override
    public void getTraceInfo() {
        // The fetched state goes to getTraceInfoSuc. Completion and errors are ignored, so a
        // failure produces no view call.
        addRequest(mModel.getTraceInfo(new SimpleCallBack<BasicInfoInputState>() {
            @Override
            public void onNext(BasicInfoInputState t) {
                if (mView != null) {
                    mView.getTraceInfoSuc(t);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void getStageSummaryStatus(int teacherId) {
        // Fetches stage status for one teacher id. Only a result reaches the view, and failures
        // are dropped without a view call or handleError.
        addRequest(mModel.getStageSummaryStatus(teacherId, new SimpleCallBack<List<StageBean>>() {
            @Override
            public void onNext(List<StageBean> stageStatusBeans) {
                if (mView != null) {
                    mView.getStageSummaryStatusSuc(stageStatusBeans);
                }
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
    public void getCount() {
        // The homework count goes to getConutSuc. Completion and failure are both ignored here.
        addRequest(mModel.getConut(new SimpleCallBack<HomeworkCountBean>() {
            @Override
            public void onNext(HomeworkCountBean t) {
                if (mView != null) {
                    mView.getConutSuc(t);
                }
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
