/*
 * Loads the option list, chapter list and knowledge list used when adding knowledge points. Each
 * load makes its own model call and registers it with addRequest from the base presenter. Results
 * go straight to a matching success method on the view, errors go to handleError, and completion
 * does nothing.
 */
package com.lorrebex.app.teacher.mvp.presenter.course.info

import com.lorrebex.app.teacher.api.SimpleCallBack
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter
import com.lorrebex.app.teacher.bean.course.info.ChapterChildBean
import com.lorrebex.app.teacher.bean.course.info.OptionListBean
import com.lorrebex.app.teacher.mvp.contract.course.info.KnowledgePointsAddConstract
import com.lorrebex.app.teacher.mvp.model.course.info.KnowledgePointsAddToModel

class KnowledgePointsAddPresenter(view: KnowledgePointsAddConstract.View)
    : BaseMvpPresenter<KnowledgePointsAddConstract.View>(view), KnowledgePointsAddConstract.Presenter {

    /**
     * One model instance is created with the presenter and serves all three requests.
     */
    private var mModel = KnowledgePointsAddToModel()

    override fun getOptionList() {

        addRequest(mModel.getOptionList(object : SimpleCallBack<List<OptionListBean>>() {

            // Completion is ignored, so no loading or content state changes here; the view hears
            // of success only through getOptionListSuc.
            override fun onComplete() {

            }

            override fun onError(e: Throwable?) {
                handleError(e)
            }

            override fun onNext(t: List<OptionListBean>) {
                // The safe call skips delivery when the base presenter's view reference is null.
                mView?.getOptionListSuc(t)
            }

        }))
    }

    /**
     * The four ids go to the model in the order they arrive. getKnowledgeList takes the same ids
     * and bean type and differs only in the model call and the view method.
     */
    override fun getChapterList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int) {
        addRequest(mModel.getChapterList(pharse_id, subject_id, grade_id, edition_id, object : SimpleCallBack<List<ChapterChildBean>>() {

            override fun onComplete() {
            }

            override fun onError(e: Throwable?) {
                handleError(e)
            }

            // Unlike the option list, this list may be null and reaches the view as is.
            override fun onNext(t: List<ChapterChildBean>?) {
                mView?.getChapterListSuc(t)
            }

        }))
    }

    override fun getKnowledgeList(pharse_id: Int, subject_id: Int, grade_id: Int, edition_id: Int) {
        addRequest(mModel.getKnowledgeList(pharse_id, subject_id, grade_id, edition_id, object : SimpleCallBack<List<ChapterChildBean>>() {

            override fun onComplete() {
            }

            override fun onError(e: Throwable?) {
                handleError(e)
            }

            override fun onNext(t: List<ChapterChildBean>?) {
                mView?.getKnowledgeListSuc(t)
            }

        }))
    }
}
