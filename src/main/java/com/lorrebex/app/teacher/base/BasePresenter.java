/*
 * Contract a presenter follows: started, resumed, destroyed, and given Rx subscriptions through
 * addRequest.
 */
package com.lorrebex.app.teacher.base;

import rx.Subscription;

/**
 * 基类 P
 */

public interface BasePresenter {
    /**
     * 页面启动完成
     */
    void start();

    /**
     * 页面销毁
     */
    void onDestroy();

    /**
     * 返回页面
     */
    void onResume();

    void addRequest(Subscription req);
}
