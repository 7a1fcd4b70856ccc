/*
 * Requests one page of stage history for a teacher, student and subject and relays the result. The
 * request is handed to HttpUtil with a Subscriber that passes completion, errors and the
 * StageHistoryBean straight to the caller's SimpleCallBack. The returned Subscription lets the
 * caller cancel the request.
 */
package com.lorrebex.app.teacher.mvp.model.user.student;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.student.StageHistoryBean;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageHistoryContract;

import rx.Subscriber;
import rx.Subscription;

public class StageHistoryModel implements StageHistoryContract.Model {


    @Override
    public Subscription getStageHistoryList(int teacherId, int studentId, int subject, int pageNo, int pageSize, final SimpleCallBack<StageHistoryBean> callBack) {
        // pageNo and pageSize are passed through unchanged, so the paging rules are those of the
        // server endpoint.
        return HttpUtil.getInstance().request(Api.getDefault()
                .getStageHistoryList(teacherId,studentId,subject,pageNo,pageSize)
                , new Subscriber<StageHistoryBean>() {
                    @Override
                    public void onCompleted() {
                        callBack.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(StageHistoryBean user) {
                        callBack.onNext(user);
                    }
                });
    }
}
