/*
 * Singleton that runs a request observable through RxHelper.handleResult and subscribes the
 * caller's subscriber, returning the Subscription so the caller can cancel it.
 */
package com.lorrebex.app.teacher.api;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class HttpUtil {
    private HttpUtil() {

    }

    /**
     * 单例
     */
    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    /**
     * The raw Observable must emit CommenBean values for handleResult to work; the type is not
     * checked at compile time.
     */
    public <T> Subscription request(Observable observable, Subscriber<T> subscriber) {
        return observable.compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
