/*
 * Fetches an option list, a chapter list and a knowledge-point list from the server through
 * Api.getDefault(). Each method hands the Api observable and an anonymous Subscriber to
 * HttpUtil.request and returns the Subscription it gives back, while the Subscriber forwards
 * onNext, onCompleted and onError one to one to the caller's SimpleCallBack. No state is kept
 * between calls, so requests are independent of each other.
 */
package com.lorrebex.app.teacher.mvp.model.course.info

import com.lorrebex.app.teacher.api.Api
import com.lorrebex.app.teacher.api.HttpUtil
import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.bean.course.info.ChapterChildBean
import com.lorrebex.app.teacher.bean.course.info.OptionListBean
import com.lorrebex.app.teacher.mvp.contract.course.info.KnowledgePointsAddConstract
import rx.Subscriber
import rx.Subscription

class KnowledgePointsAddToModel : KnowledgePointsAddConstract.Model {


    /**
     * Takes no parameters, so the option list request is the same on every call.
     */
    override fun getOptionList(callBack: SimpleCallBack<List<OptionListBean>>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getOptionList(), object : Subscriber<List<OptionListBean>>() {
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable?) {
                        callBack.onError(e)
                    }

                    override fun onNext(t: List<OptionListBean>?) {
                        callBack.onNext(t)
                    }
                })
    }

    /**
     * Sends the four ids unchanged plus a trailing 1 to Api.getChapterList; a null list from
     * onNext is passed on as null, so the callback has to cope with it.
     */
    override fun getChapterList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int, callBack: SimpleCallBack<List<ChapterChildBean>>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getChapterList(pharse_id, subject_id, grade_id, edition_id, 1), object : Subscriber<List<ChapterChildBean>>() {
                    override fun onNext(t: List<ChapterChildBean>?) {
                     callBack.onNext(t)
                    }

                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable?) {
                        callBack.onError(e)
                    }

                })
    }

    /**
     * Mirrors getChapterList but calls Api.getKnowledgeList with a trailing 2 instead of 1; the
     * callbacks fire in whatever order the observable emits.
     */
    override fun getKnowledgeList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int, callBack: SimpleCallBack<List<ChapterChildBean>>): Subscription {
        return HttpUtil.getInstance()
                .request(Api.getDefault().getKnowledgeList(pharse_id, subject_id, grade_id, edition_id, 2), object : Subscriber<List<ChapterChildBean>>() {
                    override fun onNext(t: List<ChapterChildBean>?) {
                      callBack.onNext(t)
                    }
                    override fun onCompleted() {
                        callBack.onComplete()
                    }

                    override fun onError(e: Throwable?) {
                        callBack.onError(e)
                    }

                })
    }
}
