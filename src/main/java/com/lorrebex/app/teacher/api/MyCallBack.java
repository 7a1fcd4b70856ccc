/*
 * Callback with error, next-item and completion methods.
 */
package com.lorrebex.app.teacher.api;

interface MyCallBack<T> {

    void onError(Throwable e);

    /**
     * 成功时进行的操作
     */
    void onNext(T t);

    /**
     * 成功时的回调
     */
    void onComplete();
}
