/*
 * Loads selection data for filtering test papers, and pages of test papers matching chosen
 * filters, and forwards each result to the view. getTestPaperSelect fetches the selection data for
 * a given mark string. The two page loaders query the model either with a year filter or without
 * one, and each answers through its own view method. Each page loader, on failure, first passes
 * the error to the base handleError and then calls showError on the view if one is attached.
 */
package com.lorrebex.app.teacher.mvp.presenter.home.testpaper;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;
import com.lorrebex.app.teacher.mvp.contract.home.testpaper.TestPaperConstract;
import com.lorrebex.app.teacher.mvp.model.home.testpaper.TestPaperModel;

/**
 * //试卷析
 */

public class TestPaperPresenter extends BaseMvpPresenter<TestPaperConstract.View>
        implements TestPaperConstract.Presenter {

    /**
     * One model instance serves all three requests of this presenter.
     */
    private TestPaperModel mModel = new TestPaperModel();

    public TestPaperPresenter(TestPaperConstract.View view) {
        super(view);
    }

    @Override
    public void getTestPaperSelect(String mark) {
        // Failures go only to handleError, and the view gets no showError for this request.
        addRequest(mModel.getTestPaperSelect(mark, new SimpleCallBack<TestPaperSelectBean>() {

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(TestPaperSelectBean response) {
                if (mView != null) {
                    // The selection data is handed over unchanged. The view then uses it to pick
                    // the subjectId, parseName, year and area values for the page loaders.
                    mView.getTestPaperSelectSuc(response);
                }
            }
        }));
    }

    @Override
    public void getTestPaperDataBySelect(int currentPage, int pageSize, String subjectId, String parseName,
                                         String year, String area) {
        // All six filter values pass through unchanged, including area. currentPage comes
        // before pageSize, and both are int.
        addRequest(mModel.getTestPaperDataBySelect(currentPage, pageSize, subjectId, parseName, year, area, new SimpleCallBack<TestPaperBean>() {

            @Override
            public void onNext(TestPaperBean response) {

                if (mView != null) {
                    // Each response is one page for the given currentPage and pageSize, and it
                    // goes to the view as is.
                    mView.getTestPaperDataBySelectSuc(response);
                }

            }

            @Override
            public void onError(Throwable t) {
                // handleError runs before the null check, so base error handling happens even when
                // no view is attached. showError is the view's signal that this page did not load.
                handleError(t);
                if (mView != null) {
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getTestPaperDataNoYear(int currentPage, int pageSize, String subjectId, String parseName,
                                       String area) {
        // This works like getTestPaperDataBySelect but has no year. It answers through its
        // own callback, getTestPaperDataNoYearSuc.
        addRequest(mModel.getTestPaperDataNoYear(currentPage, pageSize, subjectId, parseName, area, new SimpleCallBack<TestPaperBean>() {

            @Override
            public void onNext(TestPaperBean response) {

                if (mView != null) {
                    // The same page type, TestPaperBean, arrives here as from
                    // getTestPaperDataBySelect, but through a separate callback so the view can
                    // tell which query answered.
                    mView.getTestPaperDataNoYearSuc(response);
                }

            }

            @Override
            public void onError(Throwable t) {
                // Same order as in getTestPaperDataBySelect: base handling first, then showError
                // if a view is attached.
                handleError(t);
                if (mView != null) {
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
