/*
 * Loads a top list through ListTopModel's listtop request and hands that request to addRequest. On
 * success the list goes to getTopSuc, and completion hides progress. Failure shows the error
 * state, hides progress and passes the throwable to handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.home;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.ListTopBean;
import com.lorrebex.app.teacher.mvp.contract.home.ListTopConstract;
import com.lorrebex.app.teacher.mvp.model.home.ListTopModel;

import java.util.List;

public class ListTopPresenter extends BaseMvpPresenter<ListTopConstract.View> implements ListTopConstract.Presenter {

    /**
     * Package-private, unlike the private models in the other presenters, so code in the same
     * package can reach it.
     */
    ListTopModel mModule = new ListTopModel();

    public ListTopPresenter(ListTopConstract.View view) {
        super(view);
    }

    @Override
    public void getTop() {
        addRequest(mModule.listtop(new SimpleCallBack<List<ListTopBean>>() {
            @Override
            public void onNext(List<ListTopBean> t) {
                if (mView != null) {
                    mView.getTopSuc(t);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                    mView.hideLoadingProgress();
                }
                handleError(e);
            }
        }));
    }
}
