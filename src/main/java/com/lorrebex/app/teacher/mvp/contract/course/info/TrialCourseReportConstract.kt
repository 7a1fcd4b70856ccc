/*
 * Declares the roles for fetching a trial-lesson report by lesson token and submitting one as an
 * OkHttp RequestBody. The model reports through a SimpleCallBack and returns a Subscription, and
 * the view gets the loaded TrialLessonGetBean or a bare commit signal.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.BaseModel
import com.lorrebex.app.teacher.base.BaseView
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean
import okhttp3.RequestBody
import rx.Subscription

interface TrialCourseReportConstract {
    interface Model : BaseModel {
        fun getNewReport(lesson_token: String, callBack:SimpleCallBack<TrialLessonGetBean>): Subscription
        fun submitReport(requestBody: RequestBody, callBack: SimpleCallBack<Any>): Subscription
    }
    interface View : BaseView {
        fun getReportSuc(bean: TrialLessonGetBean)
        fun setCommitSuc()
    }
    interface Presenter{
        fun getNewReport(lesson_token: String)
        fun submitReport(requestBody: RequestBody)
    }
}
