/*
 * Sends a signing request body through ProtocolModel and reports back to the view. When the call
 * emits a value, the view's signSuc is called; when it fails, the error goes to the base
 * presenter's handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.user

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.BaseView
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter
import com.lorrebex.app.teacher.mvp.contract.user.ProtocolContract
import com.lorrebex.app.teacher.mvp.model.user.ProtocolModel
import okhttp3.RequestBody

class ProtocolPresenter(view: ProtocolContract.View) : BaseMvpPresenter<ProtocolContract.View>(view), ProtocolContract.Presenter {
    internal val mModel = ProtocolModel()

    override fun sendsign(body: RequestBody) {
        addRequest(mModel.sendsign(body,object : SimpleCallBack<Any>(){
            override fun onComplete() {
            }

            // Any emitted value counts as success and the payload itself is ignored; signSuc is
            // skipped when mView is null.
            override fun onNext(t: Any?) {
               mView?.signSuc()
            }

            override fun onError(e: Throwable) {
                handleError(e)
            }

        }))
    }
}
