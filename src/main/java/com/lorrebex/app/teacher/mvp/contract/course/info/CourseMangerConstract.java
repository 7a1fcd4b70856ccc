/*
 * MVP contract for course management: load one course by int id, load the student list, delete a
 * course, and save one from a RequestBody. Each model call returns a Subscription and reports
 * through SimpleCallBack.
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

public interface CourseMangerConstract {

    interface View extends BaseView {
        void getCourseDetailSuc(CourseListSingleBean courseList);
        void getStudentSuc(List<MentorResponse> students);

        void deleteCourseDetailSuc();

        /**
         * Receives an int id, even though the model's saveCourse callback is typed Object.
         */
        void saveCourseSuc(int id);
    }

    interface Model extends BaseModel {
        Subscription getCourse(int id, SimpleCallBack<CourseListSingleBean> simpleCallBack);
        Subscription getStudent( SimpleCallBack<List<MentorResponse>> simpleCallBack);
        Subscription deleteCourseDetail(int id, SimpleCallBack<Object> simpleCallBack);
        /**
         * Unlike the presenter's saveCourse, it takes no id, only the request body.
         */
        Subscription saveCourse(RequestBody body, SimpleCallBack<Object> simpleCallBack);

    }

    interface Persenter {

        void getCourseDetail(int id);

        void getStudents();
        void deleteCourseDetail(int id);

        /**
         * The id appears only here, so the presenter must keep it to hand to saveCourseSuc.
         */
        void saveCourse(int id,RequestBody body);
    }
}
