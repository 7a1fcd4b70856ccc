/*
 * Loads pages of homework, either by teacher or by teacher and one student, through two Api calls.
 * Both calls use the same forwarding Subscriber pattern and deliver a HomeworkBean to the caller's
 * SimpleCallBack. Each returns the Subscription for unsubscribing.
 */
package com.lorrebex.app.teacher.mvp.model.home.homework;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkListConstract;

import rx.Subscriber;
import rx.Subscription;

public class HomeworkListModel implements HomeworkListConstract.Model {

    /**
     * Callers pass teacher id, page, page size and status, in the endpoint's order.
     */
    @Override
    public Subscription getHomeworkList(int teacherId, int pageNo, int pageSize, int status, final SimpleCallBack<HomeworkBean> callBack) {
        // The four ints reach getHomeworkList unchanged and unchecked. A pageNo or pageSize of
        // zero or below is sent exactly as given.
        return HttpUtil.getInstance().request(Api.getDefault().getHomeworkList(teacherId, pageNo, pageSize, status), new Subscriber<HomeworkBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HomeworkBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getHomeworkListStu(int teacherId, int pageNo, int pageSize, int status, int studentId, final SimpleCallBack<HomeworkBean> callBack) {
        // Matches getHomeworkList with studentId added as a fifth argument. Both deliver a
        // HomeworkBean, so a caller can handle the two results with the same code.
        return HttpUtil.getInstance().request(Api.getDefault().getHomeworkListStu(teacherId, pageNo, pageSize, status, studentId), new Subscriber<HomeworkBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(HomeworkBean result) {
                callBack.onNext(result);
            }
        });
    }
}
