/*
 * Submits a trial-lesson report and loads the newest one, routing each request through addRequest
 * and its outcome to view callbacks. Only getNewReport drives a loading state: showLoading before
 * the request, then showContent on completion or showError on failure.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialCourseReportConstract
import com.lorrebex.app.teacher.mvp.model.course.info.TrialCourseReportModel
import okhttp3.RequestBody

class TrialCourseReportPresenter(view: TrialCourseReportConstract.View) : BaseMvpPresenter<TrialCourseReportConstract.View>(view), TrialCourseReportConstract.Presenter {

    private var mModel = TrialCourseReportModel()

    override fun submitReport(requestBody: RequestBody) {
        addRequest(mModel.submitReport(requestBody, object : SimpleCallBack<Any>() {

            override fun onNext(o: Any?) {
                mView?.setCommitSuc()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                mView?.showError()
                handleError(e)
            }

        }))
    }

    override fun getNewReport(lesson_token: String) {
        // Called without a safe call, so the view must be non-null when this runs; the callbacks
        // below use ?. instead.
        mView.showLoading()
        addRequest(mModel.getNewReport(lesson_token, object : SimpleCallBack<TrialLessonGetBean>() {
            override fun onNext(o: TrialLessonGetBean) {
                mView?.getReportSuc(o)
            }

            override fun onComplete() {
                // Ends the loading state begun in getNewReport; on failure, onError shows the
                // error state instead.
                mView?.showContent()
            }

            override fun onError(e: Throwable) {
                mView?.showError()
                handleError(e)
            }

        }))
    }

}
