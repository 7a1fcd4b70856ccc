/*
 * Sends a protocol-signing request through the shared HTTP helper and passes each Rx event
 * unchanged to the caller's SimpleCallBack. It returns the Subscription so the caller can keep it
 * and cancel the request later.
 */
package com.lorrebex.app.teacher.mvp.model.user

import com.lorrebex.app.teacher.api.Api
import com.lorrebex.app.teacher.api.HttpUtil
import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.mvp.contract.user.ProtocolContract
import okhttp3.RequestBody
import rx.Subscriber
import rx.Subscription

class ProtocolModel : ProtocolContract.Model {

    override fun sendsign(body: RequestBody,callBack: SimpleCallBack<Any>): Subscription {
        return HttpUtil.getInstance().request(Api.getDefault().signProtocol(body),
                object : Subscriber<Any>() {
                    // Rx calls onCompleted only after a stream ends without error, so onComplete
                    // never follows onError here.
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e)
                    }

                    override fun onNext(any: Any?) {
                        callBack.onNext(any)
                    }
                })
    }
}
