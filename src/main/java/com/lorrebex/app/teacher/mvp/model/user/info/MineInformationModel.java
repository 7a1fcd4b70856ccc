/*
 * Reads five kinds of data from the server: a BasicInfo, a PersonalSkills, a BasicInfoInputState,
 * a list of MyTagListBean and the FeatureInfo list for a category. It also saves basic info from a
 * caller-built request body. Every method builds its call through Api.getDefault(), hands it with
 * an inner Subscriber to the shared HttpUtil instance, and returns the Subscription. The
 * subscriber relays onCompleted, onError and onNext one-for-one to the matching SimpleCallBack
 * method. The methods share no state, so a presenter may start several at once, and each answers
 * through its own callback.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.mvp.contract.user.info.MineInfomationConstract;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class MineInformationModel implements MineInfomationConstract.Model {

    @Override
    public Subscription saveBasicInfo(RequestBody body, final SimpleCallBack<Object> callBack) {
        // The body is sent unchanged to saveBasicInfo, and the reply is relayed as an untyped
        // Object.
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
    public Subscription getUserinfomation(final SimpleCallBack<BasicInfo> callBack) {
        // The method name and the endpoint differ: getUserinfomation calls getMineInfo, and the
        // result is typed as BasicInfo.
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
    public Subscription getBasicInfoSpecial(final SimpleCallBack<PersonalSkills> callBack) {
        // Same getPersonalProfile call as OtherSpecialSkillsModel.getBasicInfoSpecial, delivered
        // as PersonalSkills.
        return HttpUtil.getInstance().request(Api.getDefault().getPersonalProfile(), new Subscriber<PersonalSkills>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(PersonalSkills personalSkills) {
                callBack.onNext(personalSkills);
            }
        });
    }

    @Override
    public Subscription getTraceInfo(final SimpleCallBack<BasicInfoInputState> callBack) {
        // The argument to getTraceInfo is fixed at 1, so a caller of this method cannot request
        // any other value.
        return HttpUtil.getInstance().request(Api.getDefault().getTraceInfo(1), new Subscriber<BasicInfoInputState>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(BasicInfoInputState basicInfoInputState) {
                callBack.onNext(basicInfoInputState);
            }
        });
    }

    @Override
    public Subscription getTags(final SimpleCallBack<List<MyTagListBean>> callBack) {
        // Same getTags call as TagsEditModel.getTags, so both models deliver the same
        // List<MyTagListBean> type.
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
                // The whole list is forwarded in a single onNext.
                callBack.onNext(list);
            }
        });
    }

    @Override
    public Subscription getMoreInfo(String category, final SimpleCallBack<List<FeatureInfo>> callBack) {
        // Identical to FeatureModel.getMoreInfo; category is passed unchanged.
        return HttpUtil.getInstance().request(Api.getDefault().getMoreInfo(category), new Subscriber<List<FeatureInfo>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<FeatureInfo> list) {
                callBack.onNext(list);
            }
        });
    }
}
