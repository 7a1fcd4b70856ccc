/*
 * Loads the profile as a TeachBean, sends a certification record, and reads
 * getCertificationImgeInfo into a NewTeaQuaCard. Every method passes an Api.getDefault() call and
 * a forwarding Subscriber to the shared HttpUtil instance and returns its Subscription. The class
 * holds no state between calls.
 */
package com.lorrebex.app.teacher.mvp.model.user;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.mvp.contract.user.MineCertificationContract;

import rx.Subscriber;
import rx.Subscription;

/**
 * The teacher certificate: the presenter passes subject, grade, image, category and number, in the
 * order of the teacher_card endpoint.
 */
public class MineCertificationModel implements MineCertificationContract.Model {

    @Override
    public Subscription getTeachInfo(final SimpleCallBack<TeachBean> callBack) {
        // Issues the same getTeachInfo call as MineModel, so both deliver a TeachBean of the same
        // shape.
        return HttpUtil.getInstance().request(Api.getDefault().getTeachInfo(), new Subscriber<TeachBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TeachBean teachBean) {
                callBack.onNext(teachBean);
            }
        });
    }

    @Override
    public Subscription uploadNewImgInform(int certType, String name, String cardNo, int gender, String url, final SimpleCallBack<Object> callBack) {
        // The five values go to uploadCertificationConfrim in the order certType, name, cardNo,
        // gender, url. certType and gender are both ints, and name, cardNo and url are all
        // Strings, so the compiler will not catch two same-typed arguments swapped here or at the
        // call site; the server would simply receive them in the wrong fields.
        return HttpUtil.getInstance().request(Api.getDefault().uploadCertificationConfrim(certType, name, cardNo, gender, url), new Subscriber<Object>() {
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
    public Subscription getNewImgeInfo(final SimpleCallBack<NewTeaQuaCard> callBack) {
        // Although this method shares its name and NewTeaQuaCard result type with
        // ReviewThreeModel.getNewImgeInfo, it calls getCertificationImgeInfo, a different
        // endpoint.
        return HttpUtil.getInstance().request(Api.getDefault().getCertificationImgeInfo(), new Subscriber<NewTeaQuaCard>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(NewTeaQuaCard newTeaQuaCard) {
                callBack.onNext(newTeaQuaCard);
            }
        });
    }
}
