/*
 * Declares the View, Presenter and Model roles for loading the subject list and saving a chosen
 * subject with a school name and ID number. Subjects arrive as a list of SubjectResponse;
 * saveSubject sends subject as an int, and its success reaches the View as saveSubjectSuc without
 * a payload.
 */
package com.lorrebex.app.teacher.mvp.contract.teacher;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.response.SubjectResponse;

import java.util.List;

import rx.Subscription;

public interface ReviewTwoContract {
    interface View extends BaseView {
        void getSubjectSuc(List<SubjectResponse> result);

        void showCommitLoadingView();

        void hideCommitLoadingView();

        void saveSubjectSuc();
    }

    interface Presenter extends BasePresenter {
        void getSubject();
        void saveSubject(String schoolName,String idNum,int subject);
    }

    interface Model extends BaseModel {
        Subscription getSubject(SimpleCallBack<List<SubjectResponse>> callBack);
        Subscription saveSubject(String schoolName,String idNum,int subject,SimpleCallBack<Object> callBack);
    }
}
