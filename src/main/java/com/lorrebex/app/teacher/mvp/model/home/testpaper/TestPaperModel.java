/*
 * Reads the filter options for test papers, then loads pages of papers matching chosen filters,
 * with or without a year. Each method passes one Api Observable to HttpUtil with a Subscriber that
 * relays events to the caller's SimpleCallBack, and returns the Subscription. The two data methods
 * differ only in the year argument, so a caller that wants no year filter uses
 * getTestPaperDataNoYear.
 */
package com.lorrebex.app.teacher.mvp.model.home.testpaper;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperBean;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;
import com.lorrebex.app.teacher.mvp.contract.home.testpaper.TestPaperConstract;

import rx.Subscriber;
import rx.Subscription;

public class TestPaperModel implements TestPaperConstract.Model {

    @Override
    public Subscription getTestPaperSelect(String mark, final SimpleCallBack<TestPaperSelectBean> callBack) {
        // mark is forwarded unchanged. The TestPaperSelectBean reply reaches onNext as is.
        return HttpUtil.getInstance().request(Api.getDefault().getTestPaperSelect(mark), new Subscriber<TestPaperSelectBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TestPaperSelectBean result) {
                callBack.onNext(result);
            }
        });
    }

    /**
     * Callers pass page, page size, subject, category, year and region, in the endpoint's order.
     */
    @Override
    public Subscription getTestPaperDataBySelect(int pageNo, int pageSize, String subjectId, String parseName, String year, String area, final SimpleCallBack<TestPaperBean> callBack) {
        // The six filter values reach the endpoint with no checks here. The String filters are
        // sent exactly as the caller supplies them.
        return HttpUtil.getInstance().request(Api.getDefault().getTestPaperDataBySelect(pageNo, pageSize, subjectId, parseName, year, area), new Subscriber<TestPaperBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TestPaperBean result) {
                callBack.onNext(result);
            }
        });
    }

    @Override
    public Subscription getTestPaperDataNoYear(int pageNo, int pageSize, String subjectId, String parseName, String area, final SimpleCallBack<TestPaperBean> callBack) {
        // Drops only the year, and the other five arguments keep the order of
        // getTestPaperDataBySelect. Switching from that method just removes year, so (1, 20, s, p,
        // y, a) becomes (1, 20, s, p, a).
        return HttpUtil.getInstance().request(Api.getDefault().getTestPaperDataNoYear(pageNo, pageSize, subjectId, parseName, area), new Subscriber<TestPaperBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TestPaperBean result) {
                callBack.onNext(result);
            }
        });
    }
}
