/*
 * Fetches a TeamTeacherBean for a student id and relays it, any error and completion to a
 * SimpleCallBack through HttpUtil's request, returning the Subscription so the caller can cancel
 * it.
 */
package com.lorrebex.app.teacher.mvp.model.user.student;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;
import com.lorrebex.app.teacher.mvp.contract.user.student.ServiceTeamContract;

import rx.Subscriber;
import rx.Subscription;

public class ServiceTeamModel implements ServiceTeamContract.Model {

    @Override
    public Subscription getHeadTeacher(int studentId, final SimpleCallBack<TeamTeacherBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getHeadTeacher(studentId), new Subscriber<TeamTeacherBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TeamTeacherBean teamTeacherBean) {
                callBack.onNext(teamTeacherBean);
            }
        });
    }
}
