/*
 * Submits a lesson comment, fetches it back, and fetches an abnormal-type bean for a course. Each
 * request is registered with addRequest, and its result goes to a matching view method. The model
 * field is typed as the contract interface, so another Model implementation can be put in at that
 * one place. A failed submit shows the view's error state and then passes the Throwable to
 * handleError.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter
import com.lorrebex.app.teacher.bean.course.info.AbsNormalTypeBean
import com.lorrebex.app.teacher.bean.request.CommentRequest
import com.lorrebex.app.teacher.mvp.contract.course.info.OfficalLessonCommentContract
import com.lorrebex.app.teacher.mvp.model.course.info.OfficalLessonCommentModel

class OfficalLessonCommentPresenter(view: OfficalLessonCommentContract.View?) : BaseMvpPresenter<OfficalLessonCommentContract.View>(view), OfficalLessonCommentContract.Presenter {
    private var mModel: OfficalLessonCommentContract.Model = OfficalLessonCommentModel()
    /**
     * The comment body arrives as a String rather than a RequestBody and is forwarded with the
     * token and version unchanged.
     */
    override fun submitComment(lesson_token: String, requestBody: String, version: Int) {
        addRequest(mModel.submitComment(lesson_token,requestBody, version, object : SimpleCallBack<Any>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                mView?.showError()
                handleError(e)
            }

            override fun onNext(o: Any?) {
               // The payload is ignored; only the arrival of a value marks the submit as
               // successful.
               mView?.submitCommentSuc()
            }

        }))
    }

    override fun getComment(lesson_token: String, version: Int) {
        addRequest(mModel.getComment(lesson_token, version,object : SimpleCallBack<CommentRequest>(){
                override fun onComplete() {

                }

                // No error state is shown and handleError is not called, so a failed fetch leaves
                // the view as it was.
                override fun onError(e: Throwable) {

                }

                override fun onNext(o: CommentRequest) {
                    mView?.getCommentSuc(o)
                }

        }))
    }

    /**
     * Like submitComment and unlike getComment, this request shows the error state and hands the
     * failure to handleError.
     */
    override fun getAbNorMaltype(coursetoken: String) {
        addRequest(mModel.getabsnormalbean(coursetoken,object :SimpleCallBack<AbsNormalTypeBean>(){
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                mView?.showError()
                handleError(e)
            }

            override fun onNext(o: AbsNormalTypeBean) {
                mView?.getAbNorMallesson(o)
            }

        }))
    }
}
