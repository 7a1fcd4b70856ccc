/*
 * Unwraps the CommenBean response wrapper. Retcode 1 passes the data on and toasts any message
 * other than the success text. Retcode -1 with the frozen-account message toasts and still passes
 * the data on. Every other case becomes an ApiException error, whose constructor shows its own
 * toasts and navigation. Subscription and unsubscription run on the io scheduler and results
 * arrive on the Android main thread.
 */
package com.lorrebex.app.teacher.api;

import com.lorrebex.app.teacher.bean.api.CommenBean;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能描述:切换线程
 */

public class RxHelper {
    /**
     * 对结果进行预处理
     */
    public static <T> Observable.Transformer<CommenBean<T>, T> handleResult() {
        return new Observable.Transformer<CommenBean<T>, T>() {


            @Override
            public Observable<T> call(Observable<CommenBean<T>> commonBeanObservable) {
                return commonBeanObservable.flatMap(new Func1<CommenBean<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(CommenBean<T> httpResult) {
                        if (httpResult.getRetcode() == 1) {
                            String msg = httpResult.getMsg();
                            if (LibUtils.notNullNorEmpty(msg) && !"申请成功".equals(msg)) {
                                Utils.showToast(msg);
                            }
                            return createData(httpResult.getData());
                        } else if (httpResult.getRetcode() == -1 && "账号已被冻结".equals(httpResult.getMsg())) {
                            Utils.showToast(httpResult.getMsg());
                            return createData(httpResult.getData());
                        } else{
                            // The ApiException is built inside flatMap, before observeOn, so its
                            // constructor runs on the thread where the response arrives, not the
                            // main thread.
                            return Observable.error(new ApiException(httpResult.getRetcode(), httpResult.getMsg()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())   //取消事件请求在哪条线程
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 生成Observable
     */
    private static <T> Observable<T> createData(final T t) {

        // Emits t once and then completes, even when t is null. If the subscriber's onNext throws,
        // the catch passes the exception to onError.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
