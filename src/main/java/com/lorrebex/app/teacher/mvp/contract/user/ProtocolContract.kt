/*
 * Declares the roles for posting a sign request as an OkHttp RequestBody; the model answers with
 * an untyped result, and the view only learns of success.
 */
package com.lorrebex.app.teacher.mvp.contract.user

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.BaseModel
import com.lorrebex.app.teacher.base.BaseView
import okhttp3.RequestBody
import rx.Subscription

interface ProtocolContract {
    interface Model : BaseModel {
        fun sendsign(body : RequestBody, callBack: SimpleCallBack<Any>): Subscription
    }

    interface View : BaseView {
        fun signSuc()
    }

    interface Presenter {
        fun sendsign(body:RequestBody)
    }
}
