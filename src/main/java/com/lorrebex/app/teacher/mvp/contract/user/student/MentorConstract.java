/*
 * Wires a mentor screen. The presenter asks the model for the student list and for stage summary
 * status by teacher id, and each result is delivered as a list to the matching view callback.
 */
package com.lorrebex.app.teacher.mvp.contract.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;

import java.util.List;

import rx.Subscription;

public interface MentorConstract {

    interface View extends BaseView {

        void getStudentSuc(List<MentorResponse> data);

        void getStageSummaryStatusSuc(List<StageBean> data);
    }

    interface Presenter{

        void getStudents();

        void getStageSummaryStatus(int teacherId);
    }

    interface Model extends BaseModel{

        /**
         * The model method is named getStudent while the presenter's is getStudents, so
         * implementations must match each name exactly.
         */
        Subscription getStudent(SimpleCallBack<List<MentorResponse>> callBack);

        Subscription getStageSummaryStatus(int teacherId, SimpleCallBack<List<StageBean>> callBack);
    }
}
