/*
 * Contract for a teacher's homework lists, paged and filtered by status, either across all
 * students or for one student. pageNo, pageSize and status are ints on both the Presenter and
 * Model sides, and the Model adds a callback typed to HomeworkBean and returns a Subscription.
 */
package com.lorrebex.app.teacher.mvp.contract.home.homework;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;

import rx.Subscription;

public interface HomeworkListConstract {
    interface View extends BaseView {
        void getStageHistoryListSuc(HomeworkBean bean);

        /**
         * This receives the same HomeworkBean type as getStageHistoryListSuc. Only the callback
         * chosen tells the two requests apart.
         */
        void getStageHistoryListStuSuc(HomeworkBean cancleResponseBean);
    }

    interface Presenter extends BasePresenter {
        void getHomeworkList(int teacherId, int pageNo, int pageSize, int status) ;
        /**
         * Same as getHomeworkList plus studentId. Its results go to getStageHistoryListStuSuc, not
         * getStageHistoryListSuc, so the two lists stay apart.
         */
        void getHomeworkListStu(int teacherId, int pageNo, int pageSize, int status, int studentId) ;
    }

    interface Model extends BaseModel {
        Subscription getHomeworkList( int teacherId, int pageNo, int pageSize, int status, SimpleCallBack<HomeworkBean> callBack);
        /**
         * studentId sits between status and the callback, so this takes one more int than
         * getHomeworkList in an otherwise identical order.
         */
        Subscription getHomeworkListStu( int teacherId, int pageNo, int pageSize, int status, int studentId, SimpleCallBack<HomeworkBean> callBack) ;

    }
}
