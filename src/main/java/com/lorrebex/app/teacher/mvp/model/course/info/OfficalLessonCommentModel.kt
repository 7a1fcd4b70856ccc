/*
 * Turns each call into an Api.getDefault() request handed to HttpUtil.request with an anonymous
 * Subscriber. The Subscriber relays onNext, onCompleted and onError unchanged to the caller's
 * SimpleCallBack, and the returned Subscription is the only handle the caller gets on the request.
 * No fields are kept, so calls do not affect each other.
 */
package com.lorrebex.app.teacher.mvp.model.course.info

import com.lorrebex.app.teacher.api.Api
import com.lorrebex.app.teacher.api.HttpUtil
import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.bean.course.info.AbsNormalTypeBean
import com.lorrebex.app.teacher.bean.request.CommentRequest
import com.lorrebex.app.teacher.mvp.contract.course.info.OfficalLessonCommentContract
import rx.Subscriber
import rx.Subscription

/**
 * 正式课评价逻辑请求层
 */
class OfficalLessonCommentModel : OfficalLessonCommentContract.Model {

    /**
     * Posts the comment body as a plain String together with the lesson token and version to
     * Api.submitNewOfficalComment; the result is typed Any and only its arrival matters to
     * callers.
     */
    override fun submitComment(lesson_token: String, requestBody: String, version: Int, callBack: SimpleCallBack<Any>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().submitNewOfficalComment(lesson_token, requestBody,version), object : Subscriber<Any>() {
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e)
                    }

                    override fun onNext(o: Any?) {
                        callBack.onNext(o)
                    }

                })
    }

    /**
     * Reads the saved comment for a lesson token and version; the Subscriber is typed for a
     * nullable CommentRequest, so a null item is passed to the callback as is.
     */
    override fun getComment(lesson_token: String, version: Int, callBack: SimpleCallBack<CommentRequest>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getNewOfficalComment(lesson_token, version), object : Subscriber<CommentRequest?>() {
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e)
                    }

                    override fun onNext(o: CommentRequest?) {
                        callBack.onNext(o)
                    }

                })
    }

    /**
     * Loads an AbsNormalTypeBean by course token via Api.getAbnormal; unlike the other two
     * methods, its onNext takes a non-null bean.
     */
    override fun getabsnormalbean(courseToken: String, callBack: SimpleCallBack<AbsNormalTypeBean>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getAbnormal(courseToken), object : Subscriber<AbsNormalTypeBean>() {
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e)
                    }

                    override fun onNext(o: AbsNormalTypeBean) {
                        callBack.onNext(o)
                    }
                })
    }
}
