/*
 * Fetches the list of tutor time lengths through the model and hands it to the view. One request
 * is built with a SimpleCallBack and registered through addRequest from the base presenter. Only
 * the success path reaches the view, and mView is checked for null before that call.
 */
package com.lorrebex.app.teacher.mvp.presenter.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;
import com.lorrebex.app.teacher.mvp.contract.course.AddTeachingPlanContract;
import com.lorrebex.app.teacher.mvp.model.course.AddTeachingPlanModel;

import java.util.List;

public class AddTeachingPlanPresenter extends BaseMvpPresenter<AddTeachingPlanContract.View> implements AddTeachingPlanContract.Presenter {

    private AddTeachingPlanModel mModel = new AddTeachingPlanModel();

    public AddTeachingPlanPresenter(AddTeachingPlanContract.View view) {
        super(view);
    }


    @Override
    public void getTutorTimeLength() {
        addRequest(mModel.getTutorTimeLength(new SimpleCallBack<List<TutorTimeLengthBean>>() {


            // The list is passed on as delivered, with no copy or filter, so an empty list still
            // reaches getTutorTimeLengthSuc.
            @Override public void onNext(List<TutorTimeLengthBean> tutorTimeLengthBeen) {
                if (mView != null) {
                    mView.getTutorTimeLengthSuc(tutorTimeLengthBeen);
                }
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onComplete() {


            }
        }));
    }

}
