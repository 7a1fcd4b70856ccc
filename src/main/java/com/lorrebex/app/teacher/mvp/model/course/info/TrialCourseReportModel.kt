/*
 * Implements the trial-report model: getNewReport reads a report by lesson token through
 * Api.getNewComment, and submitReport posts a prepared OkHttp RequestBody through Api.postComment.
 * Both pass an anonymous Subscriber to HttpUtil.request that relays each RxJava event straight to
 * the SimpleCallBack, and both return the resulting Subscription.
 */
package com.lorrebex.app.teacher.mvp.model.course.info

import com.lorrebex.app.teacher.api.Api
import com.lorrebex.app.teacher.api.HttpUtil
import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialCourseReportConstract
import okhttp3.RequestBody
import rx.Subscriber
import rx.Subscription

class TrialCourseReportModel : TrialCourseReportConstract.Model {

    /**
     * A null report item reaches the callback unchanged, since onNext accepts TrialLessonGetBean?
     * and does not filter.
     */
    override fun getNewReport(lesson_token: String, callBack: SimpleCallBack<TrialLessonGetBean>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getNewComment(lesson_token), object : Subscriber<TrialLessonGetBean>() {
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e)
                    }

                    override fun onNext(o: TrialLessonGetBean?) {
                        callBack.onNext(o)
                    }
                })
    }

    /**
     * The body is sent as given, so the caller must build its content and media type; the Any
     * result is forwarded without being read.
     */
    override fun submitReport(requestBody: RequestBody, callBack: SimpleCallBack<Any>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().postComment(requestBody), object : Subscriber<Any>() {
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
}
