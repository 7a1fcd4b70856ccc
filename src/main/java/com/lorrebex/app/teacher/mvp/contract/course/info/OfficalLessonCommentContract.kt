/*
 * Declares the model, view and presenter roles for reading and submitting a lesson comment and for
 * loading an AbsNormalTypeBean by course token. Comment reads and submits are keyed by a lesson
 * token plus a version, and a submitted comment travels as a String. The view gets the loaded
 * CommentRequest, the loaded bean, or a bare success signal after submitting.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.BaseModel
import com.lorrebex.app.teacher.base.BaseView
import com.lorrebex.app.teacher.bean.course.info.AbsNormalTypeBean
import com.lorrebex.app.teacher.bean.request.CommentRequest
import rx.Subscription

interface OfficalLessonCommentContract {
    interface Model : BaseModel {
        fun getabsnormalbean(courseToken: String, callBack: SimpleCallBack<AbsNormalTypeBean>): Subscription
        fun getComment(lesson_token: String, version: Int, callBack: SimpleCallBack<CommentRequest>): Subscription
        fun submitComment(lesson_token: String, requestBody: String, version: Int, callBack: SimpleCallBack<Any>): Subscription
    }
    interface View : BaseView {
        fun getCommentSuc(comment: CommentRequest)
        fun submitCommentSuc()
        fun getAbNorMallesson(absNormalTypeBean: AbsNormalTypeBean)
    }
    interface Presenter{
        fun getComment(lesson_token: String, version: Int)
        fun submitComment(lesson_token: String, requestBody: String, version: Int)
        fun getAbNorMaltype(coursetoken: String)
    }
}
