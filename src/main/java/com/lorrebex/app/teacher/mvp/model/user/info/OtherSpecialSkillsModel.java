/*
 * Reads and writes the personal-skills data: getBasicInfoSpecial fetches a PersonalSkills from
 * getPersonalProfile, and savePersonalSkill posts a caller-built body to savePersonalProfile. Both
 * go through the shared HttpUtil instance with a Subscriber that forwards each RxJava event to the
 * caller's SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.mvp.contract.user.info.OtherSpecialSkillsConstract;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.Subscription;

public class OtherSpecialSkillsModel implements OtherSpecialSkillsConstract.Model {

    @Override
    public Subscription getBasicInfoSpecial(final SimpleCallBack<PersonalSkills> callBack) {
        // MineInformationModel makes this same call, so both models deliver the same
        // PersonalSkills type.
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
    public Subscription savePersonalSkill(RequestBody body, final SimpleCallBack<Object> callBack) {
        // LongInputModel.saveBasicInfoSpecial posts to this same endpoint. The reply is relayed as
        // an untyped Object.
        return HttpUtil.getInstance().request(Api.getDefault().savePersonalProfile(body), new Subscriber<Object>() {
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
