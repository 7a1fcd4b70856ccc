/*
 * MVP contract for loading the tutor time-length options. The presenter's getTutorTimeLength calls
 * the model, which returns a Subscription and delivers a list through the callback; the view
 * receives that list through getTutorTimeLengthSuc.
 */
package com.lorrebex.app.teacher.mvp.contract.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;

import java.util.List;

import rx.Subscription;

public interface AddTeachingPlanContract  {
    interface View extends BaseView {
        void getTutorTimeLengthSuc(List<TutorTimeLengthBean>  tutorTimeLengthBean);
    }

    interface Model extends BaseModel {
        /**
         * The returned Subscription lets the caller unsubscribe if the view goes away before the
         * callback arrives.
         */
        Subscription getTutorTimeLength(SimpleCallBack<List<TutorTimeLengthBean>> callBack);

    }

    interface Presenter extends BasePresenter{
        void getTutorTimeLength();

    }
}
