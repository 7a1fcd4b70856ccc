/*
 * Contract for browsing test papers. First the filter options for a mark are fetched, then paged
 * paper lists are filtered by subject, parse name, area and, optionally, year. The two list
 * queries differ only in the year argument and report to separate View callbacks, so the View
 * knows which filter set produced a page. Model methods mirror the Presenter with a callback
 * appended, and they return a Subscription.
 */
package com.lorrebex.app.teacher.mvp.contract.home.testpaper;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;

import rx.Subscription;

public interface TestPaperConstract {
    interface View extends BaseView {

        /**
         * This is the result of getTestPaperSelect and is kept apart from the TestPaperBean pages
         * delivered by the two callbacks below.
         */
        void getTestPaperSelectSuc(TestPaperSelectBean bean);

        void getTestPaperDataBySelectSuc(TestPaperBean bean);

        void getTestPaperDataNoYearSuc(TestPaperBean bean);
    }

    interface Presenter {
        /**
         * The mark is an explicit argument here, unlike every other call in this contract.
         */
        void getTestPaperSelect(String mark);

        void getTestPaperDataBySelect(int pageNo,int pageSize,String subjectId,String parseName,String year,String area);

        /**
         * It takes the same arguments as getTestPaperDataBySelect, in the same order, with year
         * removed. Switching between the two calls only means dropping that one argument.
         */
        void getTestPaperDataNoYear(int pageNo,int pageSize,String subjectId,String parseName,String area);
    }

    interface Model extends BaseModel {


        Subscription getTestPaperSelect(String mark, SimpleCallBack<TestPaperSelectBean> callBack) ;
        Subscription getTestPaperDataBySelect(int pageNo,int pageSize,String subjectId,String parseName,String year,String area, SimpleCallBack<TestPaperBean> callBack) ;
        Subscription getTestPaperDataNoYear(int pageNo,int pageSize,String subjectId,String parseName,String area, SimpleCallBack<TestPaperBean> callBack);

    }
}
