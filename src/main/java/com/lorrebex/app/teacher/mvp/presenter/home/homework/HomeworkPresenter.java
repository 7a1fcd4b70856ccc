/*
 * Requests a list of students and two kinds of homework counts, then forwards each result to the
 * view. The counts are an overall one and one for a chosen student. The three requests share only
 * the model instance and take no state from one another, so they can be called in any order. Each
 * goes through addRequest with an anonymous callback that hands the response to a matching view
 * method after checking that a view is attached.
 */
package com.lorrebex.app.teacher.mvp.presenter.home.homework;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.homework.HomewoekSelectBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkContract;
import com.lorrebex.app.teacher.mvp.model.home.homework.HomeworkModel;

import java.util.List;

/**
 * //批改作业
 */

public class HomeworkPresenter extends BaseMvpPresenter<HomeworkContract.View>
        implements HomeworkContract.Presenter {


    /**
     * Typed as the concrete HomeworkModel rather than a contract interface, so this presenter
     * calls the model's own method names directly.
     */
    HomeworkModel mModel = new HomeworkModel();

    public HomeworkPresenter(HomeworkContract.View view) {
        super(view);
    }


    @Override
    public void getStuName() {
        // No arguments are sent from here. The list of HomewoekSelectBean goes unchanged to
        // getStuNameSuc.
        addRequest(mModel.getStuName(new SimpleCallBack<List<HomewoekSelectBean>>() {

            @Override
            public void onNext(List<HomewoekSelectBean> response) {
                if (mView != null) {
                    mView.getStuNameSuc(response);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }


    @Override
    public void getCount() {
        // The presenter's getCount calls the model's getConut and answers through the view's
        // getConutSuc. A rename has to keep these names in step across presenter, model and
        // contract.
        addRequest(mModel.getConut(new SimpleCallBack<HomeworkCountBean>() {

            @Override
            public void onNext(HomeworkCountBean response) {
                if (mView != null) {
                    mView.getConutSuc(response);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void getSelectCount(int stuId) {
        // stuId is passed unchanged. The answer has the same HomeworkCountBean type as getCount
        // but arrives through getSelectCountSuc, which lets the view keep the overall and
        // per-student counts apart.
        addRequest(mModel.getSelectCount(stuId, new SimpleCallBack<HomeworkCountBean>() {

            @Override
            public void onNext(HomeworkCountBean response) {
                if (mView != null) {
                    mView.getSelectCountSuc(response);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }
}
