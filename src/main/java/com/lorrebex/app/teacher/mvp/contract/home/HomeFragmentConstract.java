/*
 * Contract behind the home screen: banners and adverts, the latest announcement, course tags,
 * teaching and trace info, homework counts, recommended orders and the teacher's review progress.
 * Every Model call except checkReviewState takes a SimpleCallBack typed to the bean that a View
 * success method receives, and returns an rx Subscription. checkReviewState instead returns a
 * plain int at once. The View has a set of review, trial and stage callbacks that take the
 * BasicInfoInputState together with an int.
 */
package com.lorrebex.app.teacher.mvp.contract.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;

import java.util.List;

import rx.Subscription;

public interface HomeFragmentConstract {
    interface View extends BaseView {
        void getBannerDataSuc(BannerDataBean bean);

        void showDefaultBanner();

        /**
         * These callbacks and the trial and stage ones below share one signature, so a presenter
         * can send a single state object to whichever one matches.
         */
        void checkReviewNotState(BasicInfoInputState basicInfoInputState, int certifyTyp);

        void checkReviewIng(BasicInfoInputState basicInfoInputState, int certifyTyp);

        void checkReviewPass(BasicInfoInputState basicInfoInputState, int certifyTyp);

        void checkReviewFailed(BasicInfoInputState basicInfoInputState, int certifyTyp);

        void showNoNewNotice(String content);

        void getLastAnnouncementSuc(RecordsBean bean);

        void getAdvertiseDataSuc(BannerDataBean bean);

        void getCourseTag(List<CourseTagBean> datas);

        void getOrderTeachInfoSuc(TeachBean bean);

        void getTeachInfoSuc(TeachBean bean);

        /**
         * The BasicInfoInputState received here is the same type that Presenter.checkReviewState
         * and Model.checkReviewState take, so a fetched trace can be passed straight into the
         * review check.
         */
        void getTraceInfoSuc(BasicInfoInputState bean);

        /**
         * This is fed by Model.getStageSummaryStatus, which needs a teacherId. The Presenter has
         * no method of its own for it.
         */
        void getStageSummaryStatusSuc(List<StageBean> json);

        void trialArranged(BasicInfoInputState basicInfoInputState,int certifyTyp);

        void trialAssessment(BasicInfoInputState basicInfoInputState,int certifyTyp);

        void trialArrangedNotStart(BasicInfoInputState basicInfoInputState,int certifyTyp);

        void trialAssessmentFailed(BasicInfoInputState basicInfoInputState,int certifyTyp);

        void saveTrailTeachSuc();

        void stageReviewPass(BasicInfoInputState basicInfoInputState, int certifyTyp);

        /**
         * It has the same name and HomeworkCountBean type as HomeworkContract.View.getConutSuc,
         * and Model.getConut is its source here too.
         */
        void getConutSuc(HomeworkCountBean bean);

        /**
         * Unlike the other review callbacks, this one takes no certifyTyp.
         */
        void interviewFailed(BasicInfoInputState basicInfoInputState);

        void getRecommendOrderSuc(RecommendOrderBean bean);
    }

    interface Presenter {
        /**
         * pageNo pages the banner results and type picks which banners. getAdvertiseData takes the
         * same two and also yields a BannerDataBean, so each has its own View callback.
         */
        void getBannerData(int pageNo, int type);

        /**
         * The Model's matching call returns a RecordsBean, which is the type
         * getLastAnnouncementSuc receives. showNoNewNotice takes only text.
         */
        void getLastAnnouncement(int teacherId);

        void getAdvertiseData(int pageNo, int type);

        void getCourseTag();

        void getOrderTeacherInfo();

        void getTeachInfo();

        void getTraceInfo();

        void checkReviewState(BasicInfoInputState basicInfoInputState);

        void getCount();

        void getRecommendOrder();
    }

    interface Model extends BaseModel {
        /**
         * This is synchronous: it returns an int worked out from the bean, with no callback or
         * Subscription, unlike every other method in this Model.
         */
        int checkReviewState(BasicInfoInputState bean);

        Subscription getBannerData(int pageNo, int type, SimpleCallBack<BannerDataBean> callBack);

        Subscription getAdvertiseData(int pageNo, int type, SimpleCallBack<BannerDataBean> callBack);

        Subscription getCourseTag(SimpleCallBack<List<CourseTagBean>> callBack);

        Subscription getOrderTeachInfo(SimpleCallBack<TeachBean> callBack);

        Subscription getTeachInfo(SimpleCallBack<TeachBean> callBack);

        Subscription getTraceInfo(SimpleCallBack<BasicInfoInputState> callBack);

        Subscription getStageSummaryStatus(int teacherId,  SimpleCallBack<List<StageBean>> callBack);

        Subscription getConut( SimpleCallBack<HomeworkCountBean> callBack);

        Subscription getLastAnnouncement(int teacherId, SimpleCallBack<RecordsBean> callBack);

        Subscription getRecommendOrder(SimpleCallBack<RecommendOrderBean> callBack);
    }
}
