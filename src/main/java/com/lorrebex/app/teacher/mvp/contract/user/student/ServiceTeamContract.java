/*
 * Looks up the head teacher for one student id. The model answers through a SimpleCallBack, and
 * the presenter hands the TeamTeacherBean to the view.
 */
package com.lorrebex.app.teacher.mvp.contract.user.student;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;

import rx.Subscription;

public interface ServiceTeamContract {

    interface View extends BaseView {

        void getHeadTeacherSuc(TeamTeacherBean data);
    }

    interface Presenter{

        void getHeadTeacher(int studentId);
    }

    interface Model extends BaseModel{

        Subscription getHeadTeacher(int studentId, SimpleCallBack<TeamTeacherBean> callBack);
    }
}
