/*
 * Looks up a bank name for an account number through a separate Retrofit service, and reads and
 * saves finance data through the main API. requestBankName wraps a blocking Call in
 * Observable.fromCallable and sets its own threads, while getBankInfo and saveBankInfo take the
 * shared HttpUtil path with a forwarding Subscriber. In every case, results reach the caller
 * through a SimpleCallBack.
 */
package com.lorrebex.app.teacher.mvp.model.user.salary;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.response.BankNameResponse;
import com.lorrebex.app.teacher.bean.response.FinanceResponse;
import com.lorrebex.app.teacher.mvp.contract.user.salary.BankCardInfoConstract;

import java.util.concurrent.Callable;

import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardInfoModel implements BankCardInfoConstract.Model {

    /**
     * The card look-up answers without the CommenBean envelope, as a plain retrofit Call: it is
     * run on the io thread and its reply comes back on the main thread.
     */
    @Override
    public void requestBankName(final String accountNo, final SimpleCallBack<BankNameResponse> simpleCallBack) {
        // fromCallable defers the call until subscription, so execute() runs once per subscribe,
        // and because of subscribeOn(Schedulers.io()) it runs on an io thread rather than the
        // caller's. The Subscription produced by subscribe is not returned, so the caller has no
        // handle to cancel the lookup once it has started.
        Observable.fromCallable(new Callable<BankNameResponse>() {
            @Override
            public BankNameResponse call() throws Exception {
                // The first and third arguments are fixed; only accountNo varies between lookups.
                Response<BankNameResponse> response = Api.getBankNameRetrofit()
                        .getBankCardName("utf-8", accountNo, true).execute();
                // A non-2xx reply is turned into a retrofit2 HttpException, which fromCallable
                // routes to onError. Without this check, body() would return null for such a
                // reply, and that null would be passed to onNext.
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return response.body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankNameResponse>() {
                    @Override
                    public void onCompleted() {
                        simpleCallBack.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        simpleCallBack.onError(e);
                    }

                    @Override
                    public void onNext(BankNameResponse bankNameResponse) {
                        simpleCallBack.onNext(bankNameResponse);
                    }
                });
    }

    @Override
    public Subscription getBankInfo(final SimpleCallBack<FinanceResponse> callBack) {
        // Reads the stored finance data from the main API as a FinanceResponse.
        return HttpUtil.getInstance().request(Api.getDefault().getAliPayInfo(), new Subscriber<FinanceResponse>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(FinanceResponse financeResponse) {
                callBack.onNext(financeResponse);
            }
        });
    }

    @Override
    public Subscription saveBankInfo(RequestBody addBody, final SimpleCallBack<Object> callBack) {
        // The caller's body is sent unchanged, and the reply is relayed as an untyped Object.
        return HttpUtil.getInstance().request(Api.getDefault().saveAliPayInfo(addBody), new Subscriber<Object>() {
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
