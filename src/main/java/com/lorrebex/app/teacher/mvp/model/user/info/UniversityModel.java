/*
 * Fetches a list of strings from getUniversity, looks up a SchoolList by keyword, and loads a list
 * of MentorResponse entries. getSchool and getStudent take the shared HttpUtil path with a
 * forwarding Subscriber, while getUniversity subscribes to its Api.getDefault() observable
 * directly and sets its own threads. In all three, the caller's SimpleCallBack receives onNext,
 * onError and onComplete as they occur.
 */
package com.lorrebex.app.teacher.mvp.model.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.user.info.SchoolList;
import com.lorrebex.app.teacher.mvp.contract.user.info.UniversityContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UniversityModel implements UniversityContract.Model {

    /**
     * The college list comes bare, not in the CommenBean envelope, so it skips HttpUtil and only
     * switches threads.
     */
    @Override
    public Subscription getUniversity(final SimpleCallBack<Object> callBack) {
        // subscribeOn(Schedulers.io()) moves the request off the calling thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers all three callbacks on the Android
        // main thread. Dropping the first would run the request on the subscribing thread;
        // dropping the second would deliver the callbacks on a background thread.
        return Api.getDefault().getUniversity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                        callBack.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(List<String> universities) {
                        // The callback is typed Object, so the List<String> is passed without a
                        // type check, and the receiver must cast it back.
                        callBack.onNext(universities);
                    }
                });
    }

    @Override
    public Subscription getSchool(String keyWord, final SimpleCallBack<SchoolList> callBack) {
        // keyWord is passed to getSchoolById unchanged.
        return HttpUtil.getInstance().request(Api.getDefault().getSchoolById(keyWord), new Subscriber<SchoolList>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(SchoolList schoolList) {
                callBack.onNext(schoolList);
            }
        });
    }

    @Override
    public Subscription getStudent(final SimpleCallBack<List<MentorResponse>> callBack) {
        return HttpUtil.getInstance().request(Api.getDefault().getStudents(), new Subscriber<List<MentorResponse>>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(List<MentorResponse> list) {
                callBack.onNext(list);
            }
        });
    }
}
