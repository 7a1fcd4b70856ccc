/*
 * MVP contract for a course schedule: a paged, date-bounded course list plus per-month data. The
 * model also exposes a synchronous legalUser check, while the two loads return Subscriptions and
 * report through SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.contract.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.CourselistBean;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public interface ScheduleContract {
    interface View extends BaseView {
        void getCourseListSuc(CourselistBean courseList, boolean isRefresh);

        /**
         * Keys and values are both strings; the view receives the map in the same shape that the
         * model's callback yields.
         */
        void getCourseMonthDatasSuc(HashMap<String,List<String>> enableDates);
    }

    interface Model extends BaseModel {
        boolean legalUser();

        /**
         * Takes no isRefresh, unlike the presenter method, so the presenter must keep that flag
         * itself to pass it to getCourseListSuc.
         */
        Subscription getCourseList(int pageNum, int status, String startDate, String endDate, SimpleCallBack<CourselistBean> simpleCallBack);

        Subscription getCourseMonthDatas(SimpleCallBack<HashMap<String,List<String>>> simpleCallBack);
    }

    interface Presenter extends BasePresenter {
        void getCourseList(int pageNum, int status, String startDate, String endDate, boolean isRefresh);

        /**
         * Spelled "Dates" here, while the model method uses "Datas".
         */
        void getCourseMonthDates();
    }
}
