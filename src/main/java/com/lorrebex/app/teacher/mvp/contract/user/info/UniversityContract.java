/*
 * Declares the roles for looking up universities, searching schools by keyword and fetching
 * MentorResponse students. Each Presenter call matches a Model call without its SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.user.info.SchoolList;

import java.util.List;

import rx.Subscription;

public interface UniversityContract {

    interface View extends BaseView {
        void refreshUniversity(List<String> universities);

        void refreshData(SchoolList school);

        void getStudentSuc(List<MentorResponse> list);
    }

    interface Model extends BaseModel {
        /**
         * The callback carries Object while View.refreshUniversity takes List<String>, so the
         * result must be converted to a list of strings before it reaches the View.
         */
        Subscription getUniversity(SimpleCallBack<Object> callBack);

        Subscription getSchool(String keyWord, SimpleCallBack<SchoolList> callBack);

        Subscription getStudent(SimpleCallBack<List<MentorResponse>> callBack);
    }

    interface Presenter {
        void getUniversity();

        void getSchool(String keyWord);

        void getStudents();
    }

}
