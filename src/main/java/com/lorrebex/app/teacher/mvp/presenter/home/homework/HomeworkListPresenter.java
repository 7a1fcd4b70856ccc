/*
 * Fetches homework lists, either for a whole teacher or for one student, and hands each result
 * back to the view. Each method passes its arguments to the model along with an anonymous
 * callback, and registers the returned request through addRequest. The callback forwards the
 * response to a view method. The response arrives after the method has returned, so the callback
 * checks mView for null before using it.
 */
package com.lorrebex.app.teacher.mvp.presenter.home.homework;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;
import com.lorrebex.app.teacher.mvp.contract.home.homework.HomeworkListConstract;
import com.lorrebex.app.teacher.mvp.model.home.homework.HomeworkListModel;

/**
 * //获取作业列表
 */

public class HomeworkListPresenter extends BaseMvpPresenter<HomeworkListConstract.View>
        implements HomeworkListConstract.Presenter {

    /**
     * Created once with the presenter, and both list requests go through this same model instance.
     */
    private HomeworkListConstract.Model mModel = new HomeworkListModel();


    public HomeworkListPresenter(HomeworkListConstract.View view) {
        super(view);
    }

    @Override
    public void getHomeworkList(int teacherId, int pageNo, int pageSize, int status) {
        // Arguments reach the model in the order they arrive: teacherId, pageNo, pageSize,
        // status. The request is registered through addRequest from the base presenter.
        addRequest(mModel.getHomeworkList(teacherId, pageNo, pageSize, status, new SimpleCallBack<HomeworkBean>() {

            @Override
            public void onNext(HomeworkBean response) {
                // The teacher-wide list is delivered to getStageHistoryListSuc. The per-student
                // list below uses getStageHistoryListStuSuc, so the view can tell which request a
                // HomeworkBean came from, even though both carry the same type.
                if (mView != null) {
                    mView.getStageHistoryListSuc(response);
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
    public void getHomeworkListStu(int teacherId, int pageNo, int pageSize, int status, int studentId) {
        // The arguments of getHomeworkList, then studentId. All are int, so swapping two still
        // compiles.
        addRequest(mModel.getHomeworkListStu(teacherId, pageNo, pageSize, status, studentId, new SimpleCallBack<HomeworkBean>() {

            @Override
            public void onNext(HomeworkBean response) {
                if (mView != null) {
                    // The result is forwarded as is, with no merging or paging done here.
                    mView.getStageHistoryListStuSuc(response);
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
