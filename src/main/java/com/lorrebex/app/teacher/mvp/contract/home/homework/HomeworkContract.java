/*
 * Contract for homework counts: the overall count, the list of students to choose from, and the
 * count for one student. Each Presenter call maps to a Model call that adds a SimpleCallBack and
 * returns a Subscription, and each has its own View success method.
 */
package com.lorrebex.app.teacher.mvp.contract.home.homework;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;

import java.util.List;

import rx.Subscription;

public interface HomeworkContract {
    interface View extends BaseView {
        void getConutSuc(HomeworkCountBean bean);

        void getStuNameSuc(List<HomewoekSelectBean> bean);

        /**
         * Both counts use HomeworkCountBean but arrive in separate callbacks, so the View can tell
         * the per-student count from the overall one.
         */
        void getSelectCountSuc(HomeworkCountBean bean);
    }

    interface Presenter extends BasePresenter {
        void getCount();
        void getStuName();
        void getSelectCount(int stuId);
    }

    interface Model extends BaseModel {
        Subscription getConut( SimpleCallBack<HomeworkCountBean> callBack);
        Subscription getStuName( SimpleCallBack<List<HomewoekSelectBean>> callBack);

        Subscription getSelectCount( int stuId,SimpleCallBack<HomeworkCountBean> callBack);
    }
}
