/*
 * Loads the courses for a schedule screen and the map of dates that hold courses, and passes each
 * result to the view. The model is held through the contract's Model interface, so this class
 * calls it only through that interface. Both requests share one failure rule. With a legal user,
 * the view shows an error and handleError runs; otherwise the view shows an empty state.
 */
package com.lorrebex.app.teacher.mvp.presenter.course;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.course.CourselistBean;
import com.lorrebex.app.teacher.mvp.contract.course.ScheduleContract;
import com.lorrebex.app.teacher.mvp.model.course.ScheduleModel;

import java.util.HashMap;
import java.util.List;

public class SchedulePresenter extends BaseMvpPresenter<ScheduleContract.View> implements ScheduleContract.Presenter {

    private ScheduleContract.Model mModel = new ScheduleModel();

    public SchedulePresenter(ScheduleContract.View view) {
        super(view);
    }

    /**
     * year, month, beforStr and afterStr go to the model unchanged. isPullDown is not sent and is
     * only handed back to getCourseListSuc.
     */
    @Override public void getCourseList(int year, int month, String beforStr, String afterStr, boolean isPullDown) {
        addRequest(mModel.getCourseList(year, month, beforStr, afterStr, new SimpleCallBack<CourselistBean>() {

            @Override public void onNext(CourselistBean courselistBean) {
                if (mView != null) {
                    // The loading progress is hidden just before the list is delivered, and only
                    // here; the error path calls showError or showEmpty but not
                    // hideLoadingProgress.
                    mView.hideLoadingProgress();
                    mView.getCourseListSuc(courselistBean, isPullDown);
                }
            }

            @Override public void onError(Throwable e) {
                if (mView != null) {

                    if (mModel.legalUser()) {
                        mView.showError();
                        handleError(e);
                    } else {
                        mView.showEmpty();
                    }
                }
            }

            @Override public void onComplete() {

            }
        }));
    }

    /**
     * Takes no arguments and hands the whole date map to the view. Its failure handling matches
     * getCourseList, but the success path does not hide the loading progress.
     */
    @Override public void getCourseMonthDates() {
        addRequest(mModel.getCourseMonthDatas(new SimpleCallBack<HashMap<String, List<String>>>() {
            @Override public void onNext(HashMap<String, List<String>> dateListStringHashMap) {
                if (mView != null) {
                    mView.getCourseMonthDatasSuc(dateListStringHashMap);
                }
            }

            @Override public void onComplete() {

            }

            @Override public void onError(Throwable e) {
                if (mView != null) {
                    if (mModel.legalUser()) {
                        mView.showError();
                        handleError(e);
                    } else {
                        mView.showEmpty();
                    }
                }
            }
        }));
    }
}
