/*
 * Loads the complete set of tags as a TagListBean list, loads the current MyTagListBean list, and
 * sends an edited MyTagListBean list back. Each method runs its Api.getDefault() call through the
 * shared HttpUtil instance with a forwarding Subscriber and returns the Subscription. The class
 * keeps no state, so it does not check that either list was loaded before editTags is called.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.app.teacher.mvp.contract.user.info.TagsEditConstract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class TagsEditModel implements TagsEditConstract.Model {

    @Override
    public Subscription getAllTags(final SimpleCallBack<List<TagListBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getAllTags(), new Subscriber<List<TagListBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<TagListBean> list) {
                // All tags arrive together as one list in a single onNext.
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription getTags(final SimpleCallBack<List<MyTagListBean>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getTags(), new Subscriber<List<MyTagListBean>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<MyTagListBean> list) {
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription editTags(List<MyTagListBean> list, final SimpleCallBack<String> callBack) {
        // The list is handed to editTags as it is, so the server receives exactly the entries the
        // caller passes, in the caller's order. An empty or duplicated list is not checked here.
        // The reply is typed as a String.
        return HttpUtil.getInstance().request(Api.getDefault().editTags(list), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(String string) {
                callBack.onNext(string);
            }
        });
    }
}
