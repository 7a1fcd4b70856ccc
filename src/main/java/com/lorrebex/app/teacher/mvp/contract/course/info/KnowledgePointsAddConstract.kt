/*
 * Declares the view, model and presenter roles for loading knowledge-point lists, chapter lists
 * and an option list. The presenter takes the same four ids for both list kinds, the model turns
 * each call into a request that reports through a SimpleCallBack and returns a Subscription, and
 * the view then receives the list. The knowledge and chapter lists may reach the view as null,
 * while the option list is declared non-null.
 */
package com.lorrebex.app.teacher.mvp.contract.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.BaseModel
import com.lorrebex.app.teacher.base.BaseView
import com.lorrebex.app.teacher.bean.course.info.ChapterChildBean
import com.lorrebex.app.teacher.bean.course.info.OptionListBean
import rx.Subscription

interface KnowledgePointsAddConstract {
    interface View : BaseView {
        fun getKnowledgeListSuc(list: List<ChapterChildBean>?)
        fun getChapterListSuc(list: List<ChapterChildBean>?)
        fun getOptionListSuc(list: List<OptionListBean>)
    }
    interface Model : BaseModel {
        fun getKnowledgeList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int,callBack: SimpleCallBack<List<ChapterChildBean>>): Subscription
        fun getChapterList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int,callBack: SimpleCallBack<List<ChapterChildBean>>): Subscription
        fun getOptionList(callBack: SimpleCallBack<List<OptionListBean>>): Subscription
    }
    interface Presenter{

        fun getKnowledgeList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int)
        fun getChapterList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int)
        fun getOptionList()
    }
}
