/*
 * Reads the user's basic info, saves edited info sent as a RequestBody, and fetches a
 * BaseInfoClueBean for a username. Each method passes one Api Observable with a forwarding
 * Subscriber to HttpUtil and returns the Subscription. Nothing is cached here, so a save does not
 * refresh what getUserinfomation delivered earlier. The caller has to load again to see the saved
 * values.
 */
package com.lorrebex.app.teacher.mvp.model.teacher;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.login.BaseInfoClueBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewOneContract;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class ReviewOneModel implements ReviewOneContract.Model {

    @Override
    public Subscription getUserinfomation(final SimpleCallBack<BasicInfo> callBack) {
        // Calls getMineInfo with no arguments and forwards the BasicInfo reply to onNext as is.
        return HttpUtil.getInstance().request(Api.getDefault().getMineInfo(), new Subscriber<BasicInfo>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BasicInfo basicInfo) {
                callBack.onNext(basicInfo);
            }
        });
    }

    @Override
    public Subscription saveBasicInfo(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The caller builds the RequestBody, and this method neither validates nor reads it. The
        // Object reply is forwarded unread.
        return HttpUtil.getInstance().request(Api.getDefault().saveBasicInfo(body), new Subscriber<Object>() {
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

    @Override
    public Subscription getBaseInfoClue(String username, final SimpleCallBack<BaseInfoClueBean> callBack) {
        // username goes to getBaseInfoClue unchanged, with no check for null or empty text here.
        return HttpUtil.getInstance().request(Api.getDefault().getBaseInfoClue(username), new Subscriber<BaseInfoClueBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BaseInfoClueBean baseInfoClueBean) {
                callBack.onNext(baseInfoClueBean);
            }
        });
    }
}
