/*
 * Runs the course schedule requests through HttpUtil and the Api service. Each request wraps the
 * caller's SimpleCallBack in an rx Subscriber and returns the Subscription so the caller can
 * cancel it. legalUser decides from local DataUtils flags alone, without a request.
 */
package com.lorrebex.app.teacher.mvp.model.course;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.mvp.contract.course.ScheduleContract;
import com.lorrebex.app.teacher.utils.DataUtils;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ScheduleModel implements ScheduleContract.Model {

    @Override
    public Subscription getCourseList(int teacherId, int flag, String startdate, String enddate, SimpleCallBack<CourselistBean> callBack) {
        // Each Subscriber callback forwards to the matching SimpleCallBack method, with
        // onCompleted mapped to onComplete, so callBack must not be null.
        return  HttpUtil.getInstance().request(Api.getDefault().getDateCourseList(String.valueOf(teacherId), String.valueOf(flag), startdate, enddate), new Subscriber<CourselistBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CourselistBean courselistBean) {
                callBack.onNext(courselistBean);
            }
        });
    }

    @Override
    public Subscription getCourseMonthDatas(SimpleCallBack<HashMap<String, List<String>>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getCourseMonthDatas(), new Subscriber<HashMap<String, List<String>>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HashMap<String, List<String>> datas) {
                callBack.onNext(datas);
            }
        });
    }

    @Override
    public boolean legalUser() {
        if(DataUtils.isReviewSucUser()) { // 用户审核成功
            if(DataUtils.isOfficialUser()){ // 用户是正式的用户
                return true;
            }
        }

        return false;
    }
}
