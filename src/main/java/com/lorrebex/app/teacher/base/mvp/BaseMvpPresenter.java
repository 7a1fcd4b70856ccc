/*
 * Serves as the base for presenters that hold a view and gather their RxJava subscriptions in one
 * CompositeSubscription, which getCompositeSubscription creates lazily the first time addRequest
 * needs it. onDestroy clears the view and unsubscribes everything gathered. onResume replaces a
 * composite that was already unsubscribed, so later requests are not cancelled as soon as they are
 * added. handleError logs a failure and maps it to a toast and view states: network failures show
 * the no-network view, and an ApiException with code -12 shows the empty view.
 */
package com.lorrebex.app.teacher.base.mvp;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.api.ApiException;
import com.lorrebex.app.teacher.base.BasePresenter;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibNetUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpPresenter<T extends BaseView> implements BasePresenter {
    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    public BaseMvpPresenter(T view) {
        mView = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void onResume() {
        // An unsubscribed CompositeSubscription at once unsubscribes anything added to it, so a
        // fresh one is needed before new requests arrive.
        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
        onUnsubscribe();
    }

    @Override
    public void addRequest(Subscription subscription) {
        this.getCompositeSubscription().add(subscription);
    }

    public CompositeSubscription getCompositeSubscription() {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        return this.mCompositeSubscription;
    }

    public void onUnsubscribe() {
        // An empty composite is left subscribed, so it stays usable for later addRequest calls.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    protected void handleError(Throwable exception) {
        handleError(exception, true);
    }

    protected void handleError(Throwable exception, boolean showErrorView) {
        LibUtils.myLog("handleError " + exception.toString());
        // This branch is also taken for any exception at all while the device reports no
        // connection.
        if (exception instanceof ConnectException ||
                exception instanceof UnknownHostException ||
                exception instanceof SocketTimeoutException ||
                !LibNetUtils.isNetworkConnected(TeacherApplication.getInstance())) {
            Utils.showToast(TeacherApplication.getContext().getString(R.string.please_check_net));
            if (showErrorView) {
                mView.showNoNet();
            }
        }
        // This is checked separately from the network branch, so an ApiException raised while
        // offline can trigger both.
        if (exception instanceof ApiException && ((ApiException)exception).getErrorCode() == -12) {
            if (showErrorView) {
                mView.hideLoadingProgress();
                mView.showEmpty();
            }
        }
    }
}
