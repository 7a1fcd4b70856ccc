/*
 * Fetches one CourseSalaryDetailResp through getFormalCourse and relays it to the presenter's
 * callback, using the shared HttpUtil instance and a forwarding Subscriber.
 */
package com.lorrebex.app.teacher.mvp.model.user.salary;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetailResp;
import com.lorrebex.app.teacher.mvp.contract.user.salary.CourseSalaryDetailContract;

import rx.Subscriber;
import rx.Subscription;

/**
 * The presenter passes month, page and salary part id, in the order of getFormalCourse.
 */
public class CourseSalaryDetailModel implements CourseSalaryDetailContract.Model {

    @Override
    public Subscription getCourseDetailSalary(String price, int type, long cyc_id, final SimpleCallBack<CourseSalaryDetailResp> callBack) {
        // price, type and cyc_id go to getFormalCourse unchanged and in that order. Because they
        // are a String, an int and a long, the compiler catches a swap between them, but nothing
        // here checks their ranges.
        return HttpUtil.getInstance().request(Api.getDefault().getFormalCourse(price, type, cyc_id), new Subscriber<CourseSalaryDetailResp>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(CourseSalaryDetailResp courseSalaryDetailResp) {
                callBack.onNext(courseSalaryDetailResp);
            }
        });
    }
}
