/*
 * MVP contract for the course detail screen. It covers the same load, student, delete and save
 * calls as CourseMangerConstract, plus refresh handling, completing a course and applying an
 * allowance reason. Model calls return Subscriptions, and the view gets success callbacks,
 * refresh-progress hooks and a separate error hook for completion.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public interface MineCourseDetailConstract {

    interface View extends BaseView {
        /**
         * isRefresh is the flag passed to the presenter's getCourseDetail. The model's getCourse
         * does not take it, so the presenter must hold it until the callback.
         */
        void getCourseDetailSuc(CourseListSingleBean courseList, boolean isRefresh);
        void getStudentSuc(List<MentorResponse> students);

        void showRefreshProgress();

        void hideRefreshProgress();

        void deleteCourseDetailSuc();

        void saveCourseSuc(int id);

        /**
         * Completion is the only action here with its own error callback on the view.
         */
        void completeCourseSuc();
        void completeCouseError();

        void applyAllowanceReasonSuc();
    }

    interface Model extends BaseModel {
        Subscription getCourse(int id, SimpleCallBack<CourseListSingleBean> simpleCallBack);
        Subscription getStudent( SimpleCallBack<List<MentorResponse>> simpleCallBack);
        Subscription deleteCourseDetail(int id, SimpleCallBack<Object> simpleCallBack);
        Subscription saveCourse(RequestBody body, SimpleCallBack<Object> simpleCallBack);

        /**
         * Takes a String id, while getCourse and deleteCourseDetail take an int.
         */
        Subscription completeCourse(String id, SimpleCallBack<Object> simpleCallBack);

        /**
         * Reports SimpleCallBack<Object>, so applyAllowanceReasonSuc carries no data.
         */
        Subscription applyAllowanceReason(RequestBody body, SimpleCallBack<Object> simpleCallBack);
    }

    interface Persenter {

        void getCourseDetail(int id, boolean isRefresh);
        void completeCourse(String id);

        void getStudents();
        void deleteCourseDetail(int id);

        void saveCourse(int id,RequestBody body);

        void applyAllowanceReason(RequestBody body);
    }
}
