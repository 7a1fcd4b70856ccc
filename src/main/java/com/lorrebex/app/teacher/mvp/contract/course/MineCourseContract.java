/*
 * MVP contract for the teacher's course list and the count of unfinished courses. Each presenter
 * call has a matching model call that returns a Subscription and reports through a SimpleCallBack,
 * with results sent to the view's two methods.
 */
package com.lorrebex.app.teacher.mvp.contract.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;

import rx.Subscription;

public interface MineCourseContract {

    interface View extends BaseView {
        /**
         * isRefresh is the flag the presenter passes to the model's getCourseList, delivered back
         * so the view can handle refresh and paging loads differently.
         */
        void getCourseListSuc(CourselistBean courseList, boolean isRefresh);

        void getUnfinishCourseCount(CourseCountResponse courseCountResponse);
    }

    interface Model extends BaseModel {
        /**
         * Here status is a String, unlike the int status in ScheduleContract.
         */
        Subscription getCourseList(int pageNum, String status, boolean isRefresh, SimpleCallBack<CourselistBean>  simpleCallBack);
        Subscription getUnfinishCourseCount(SimpleCallBack<CourseCountResponse> simpleCallBack);

    }

    /**
     * Unlike most presenters in these contracts, this one extends no base interface.
     */
    interface Persenter {
        void getCourseList(int pageNum, String status, boolean isRefresh);

        void getUnfinishCourseCount();

    }
}
