/*
 * Loads a list of students and, for a teacher id, a list of StageBean entries, forwarding each
 * result to a SimpleCallBack. Both methods build the call with Api.getDefault(), subscribe an
 * adapter Subscriber through HttpUtil's request and return the Subscription for cancelling.
 */
package com.lorrebex.app.teacher.mvp.model.user.student;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.mvp.contract.user.student.MentorConstract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * getStageSummaryStatus takes the teacher id and reads the stage summary list.
 */
public class MentorModel implements MentorConstract.Model {

    @Override
    public Subscription getStudent(final SimpleCallBack<List<MentorResponse>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getStudents(), new Subscriber<List<MentorResponse>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<MentorResponse> list) {
                callBack.onNext(list);
            }
        });
    }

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
            public void onNext(List<StageBean> list) {
                callBack.onNext(list);
            }
        });
    }
}
