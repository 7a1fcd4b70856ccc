/*
 * Loads the teacher's course list page by page and the count of unfinished courses, and checks
 * whether the current user counts as legal. Both network methods build a call with
 * Api.getDefault() and hand it to HttpUtil.request with a Subscriber that forwards onCompleted,
 * onError and onNext unchanged to the SimpleCallBack. Each returns the Subscription so the caller
 * can unsubscribe.
 */
package com.lorrebex.app.teacher.mvp.model.course;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.mvp.contract.course.MineCourseContract;
import com.lorrebex.app.teacher.utils.DataUtils;

import rx.Subscriber;
import rx.Subscription;

public class MineCourseModel implements MineCourseContract.Model {

    /**
     * isRefresh is not sent; the presenter hands it back to the view with the result.
     */
    @Override
    public Subscription getCourseList(int pageNum, String status, boolean isRefresh, final SimpleCallBack<CourselistBean> callBack) {
        // pageNum goes to the API as text, so page 2 is sent as "2"; status is passed through
        // unchanged.
        return HttpUtil.getInstance().request(Api.getDefault().getCourseList(String.valueOf(pageNum), status), new Subscriber<CourselistBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CourselistBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getUnfinishCourseCount(final SimpleCallBack<CourseCountResponse> callBack) {
        // The call takes no parameters; the count arrives as a CourseCountResponse and is handed
        // over as is.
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
            public void onNext(CourseCountResponse result) {
                callBack.onNext(result);
            }
        });
    }

    /**
     * Same rule as ScheduleModel: only a reviewed and official user counts as legal.
     */
    public boolean legalUser() {
        // && short-circuits, so isOfficialUser is not called at all when the review check returns
        // false.
        return DataUtils.isReviewSucUser() && DataUtils.isOfficialUser();
    }
}
