/*
 * Pages a student's stage history, filtered by teacher, student and subject. The presenter passes
 * the request to the model and returns each StageHistoryBean page to the view.
 */
package com.lorrebex.app.teacher.mvp.contract.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.student.StageHistoryBean;

import rx.Subscription;

public interface StageHistoryContract {

    interface View extends BaseView {

        void getStageHistoryList(StageHistoryBean response, boolean isRefresh);
    }

    interface Presenter extends BasePresenter {

        /**
         * isRefresh is not part of the model call, so the presenter must carry it over itself when
         * it calls the view's getStageHistoryList.
         */
        void getStageHistoryList(int teacherId, int studentId, int subject, int pageNo, int pageSize, boolean isRefresh);
    }

    interface Model extends BaseModel{

        Subscription getStageHistoryList(int teacherId, int studentId, int subject, int pageNo, int pageSize, SimpleCallBack<StageHistoryBean> callBack);
    }
}
