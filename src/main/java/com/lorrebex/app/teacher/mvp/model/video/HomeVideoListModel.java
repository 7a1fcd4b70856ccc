/*
 * Loads a page of course videos for a tag and reports a video click, each as one server request
 * whose result goes to a SimpleCallBack. Both methods create the call with Api.getDefault(),
 * subscribe an adapter Subscriber through HttpUtil's request and return the Subscription. The two
 * calls share no state, so a click can be reported whether or not a list has been loaded.
 */
package com.lorrebex.app.teacher.mvp.model.video;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;
import com.lorrebex.app.teacher.mvp.contract.video.HomeVideoListContract;

import rx.Subscriber;
import rx.Subscription;

/**
 * The caller passes page, page size and tag id to getCourseVedios, and teacher id and video id to
 * countClickNum, in the order of the endpoints.
 */
public class HomeVideoListModel implements HomeVideoListContract.Model {

    @Override
    public Subscription getCourseVedios(int pageNo, int pageSize, int tagId, final SimpleCallBack<ExcellentCourseBean> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getCourseVedios(pageNo, pageSize, tagId), new Subscriber<ExcellentCourseBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(ExcellentCourseBean excellentCourseBean) {
                callBack.onNext(excellentCourseBean);
            }
        });
    }

    @Override
    public Subscription countClickNum(int teacherId, int videoId, final SimpleCallBack<Object> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().countClickNum(teacherId, videoId), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                callBack.onNext(o);
            }
        });
    }
}
