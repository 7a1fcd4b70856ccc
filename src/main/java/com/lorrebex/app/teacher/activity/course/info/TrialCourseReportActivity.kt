/*
 * Shows the trial-lesson report for one course token, lets the teacher fill in five text fields
 * and submit them, then turns the form into a read-only sharing view. initView reads the token,
 * title and state from the launch bundle and asks the presenter for the latest report. The
 * presenter answers through getReportSuc, which stores the bean and fills the page via initInfo.
 * bindEvent wires the click handler and a text watcher on each field, so the submit button is
 * enabled only while getAllHasData passes. EventBus delivers the share image location and added
 * knowledge-point text; the activity registers in onCreate and unregisters in onDestroy.
 */
package com.lorrebex.app.teacher.activity.course.info

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.constraint.Group
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity
import com.lorrebex.app.teacher.bean.course.info.TrialLessonBean
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean
import com.lorrebex.app.teacher.constant.Constants
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent
import com.lorrebex.app.teacher.eventbus.course.info.KnowledgeEvent
import com.lorrebex.app.teacher.eventbus.course.info.ShareImgEvent
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialCourseReportConstract
import com.lorrebex.app.teacher.mvp.presenter.course.info.TrialCourseReportPresenter
import com.lorrebex.app.teacher.utils.CourseUtils
import com.lorrebex.app.teacher.utils.SPUtils
import com.lorrebex.app.teacher.utils.Utils
import com.lorrebex.app.teacher.widget.dialog.ShareDialog
import com.lorrebex.fudaojunlib.utils.LibUtils
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView

import kotlinx.android.synthetic.main.activity_new_trial_course_comment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 试听课报告页面
 */
class TrialCourseReportActivity : BaseMvpActivity<TrialCourseReportPresenter>(), TrialCourseReportConstract.View, View.OnClickListener {

    /**
     * Created on the first share click and reused after that.
     */
    private var mShareDialog: ShareDialog? = null
    private var mCourseToken: String? = null
    private var mShareContent: String? = null
    /**
     * Set only in getReportSuc; the share and add clicks dereference it with !!, so they depend on
     * the report having loaded first.
     */
    private var mCourseBean: TrialLessonGetBean? = null
    private var mCourseState: String? = null
    /**
     * filePath and fileName are both set by ShareImgEvent, and both must be non-null before the
     * share image is decoded.
     */
    private var filePath: String? = null
    private var fileName: String? = null
    private var bitmap: Bitmap? = null
    /**
     * Computed in initInfo; a value of 0 hides the add button.
     */
    private var subjectIdTiku = 0

    /**
     * Presenter callback after a successful submit: it notifies CourseEvent subscribers with
     * MINE_COURSE_COMPLETE, then locks the form.
     */
    override fun setCommitSuc() {
        Toast.makeText(mContext, "请点击右上角将评价分享至微信群，给学生查看评价信息", Toast.LENGTH_LONG).show()
        EventBus.getDefault().post(CourseEvent("MINE_COURSE_COMPLETE"))
        showSharePage()
    }

    override fun getReportSuc(bean: TrialLessonGetBean) {
        mCourseBean = bean
        initInfo(bean)
    }

    override fun initPresenter(): TrialCourseReportPresenter {
        return TrialCourseReportPresenter(this)
    }

    /**
     * Single handler for the four views registered in bindEvent, matched by view identity.
     */
    override fun onClick(v: View?) {
        if (v == rlv_commit) {
            // Builds the request from the current text of all five fields plus the course token.
            val bean = TrialLessonBean()
            bean.studentPerformance = et_class_performance.text.toString()
            bean.studyHabits = et_study_habits.text.toString()
            bean.testResult = et_weak_link.text.toString()
            bean.studySuggest = et_learn_suggest.text.toString()
            bean.learnPlanOne = et_stage_one.text.toString()
            bean.token = mCourseToken
            // The teacher id comes from shared preferences and falls back to 0 when it is absent.
            bean.teacherId = SPUtils.getInt("TEACHER_ID", 0)
            mPresenter.submitReport(Utils.getRequestBogy(bean))
        } else if (v == sdv_share_activity) {
            if (mShareDialog == null) {
                mShareDialog = ShareDialog(mContext, "2")
            }
            if (fileName != null && filePath != null) {
                // The full path is filePath followed directly by fileName, with no separator
                // added. When no image event has arrived, bitmap keeps its previous value, which
                // starts as null.
                bitmap = BitmapFactory.decodeFile(filePath + fileName)
            }
            mShareDialog!!.setShareMiniData(mCourseBean!!.studentName, mShareContent, mCourseToken, false, bitmap)
            mShareDialog!!.show()
        } else if (v == tv_add_one) {
            val bundle = Bundle()
            // Passes the loaded report's subject and grade to the knowledge-point screen.
            bundle.putInt("TEACHING_PLAN_SUBJECT_ID", mCourseBean!!.subject)
            bundle.putInt("STUDENT_GRADE", mCourseBean!!.grade)
            bundle.putInt(Constants.ADD_TO, 1)
            goToActivity(KnowledgePointsAddActivity::class.java, bundle)
        } else if (v == back_top_bar) {
            finish()
        }
    }

    /**
     * Runs on the main thread; it only records where the share image was saved, and decoding waits
     * until the share click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareImgEvent) {
        filePath = event.filePath
        fileName = event.fileName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KnowledgeEvent) {
        // Only index 1 is handled; other indexes are ignored. A blank field, including one holding
        // only spaces, is replaced, otherwise the text is appended on a new line, so "A" plus "B"
        // becomes "A\nB".
        if (event.index == 1) {
            if (et_stage_one.text.toString().isBlank()) {
                et_stage_one.setText(event.addString)
            } else
                et_stage_one.setText(et_stage_one.text.toString() +"\n"+ event.addString)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here makes both @Subscribe handlers live for the activity's lifetime;
        // onDestroy unregisters before calling super.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 验证是否输入完愿
     */
    fun getAllHasData(): Boolean {
        // Each of the first four fields needs more than 30 characters, so a field of exactly 30
        // fails; the stage-one field only needs to be non-empty.
        if (et_class_performance.text.isNullOrEmpty() || et_class_performance.length() <= 30) return false
        if (et_study_habits.text.isNullOrEmpty() || et_study_habits.length() <= 30) return false
        if (et_weak_link.text.isNullOrEmpty() || et_weak_link.length() <= 30) return false
        if (et_learn_suggest.text.isNullOrEmpty() || et_learn_suggest.length() <= 30) return false
        if (et_stage_one.text.isNullOrEmpty()) return false
        return true
    }

    override fun initView() {
        tv_info.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_info_feedback.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_learn_plan.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Each key is read only if present, so missing keys leave the fields null.
        val bundle = bundle
        if (bundle != null && bundle.containsKey("MINE_COURSE_TOKEN")) mCourseToken = bundle.getString("MINE_COURSE_TOKEN")
        if (bundle != null && bundle.containsKey("MINE_COURSE_TITLE")) mShareContent = bundle.getString("MINE_COURSE_TITLE")
        if (bundle != null && bundle.containsKey("MINE_COURSE_STATE")) mCourseState = bundle.getString("MINE_COURSE_STATE")
        // 获取最新试听课信息
        mPresenter.getNewReport(mCourseToken!!)
        // 获取分享图片
        downLoadShareImg("http://files.example/pic/pic1.jpg")
    }

    /**
     * 根据状态和数据更新页面显示
     */
    private fun initInfo(bean: TrialLessonGetBean) {
        // Fills the header from the bean, with each value wrapped in a darker font tag through
        // Html.fromHtml.
        iv_head.setImageURI(bean.headImage)
        tv_student.text = Html.fromHtml(String.format("学生 ：<font color='#333333'>%s %s %s</font>", bean.studentName, CourseUtils.getGradeName(bean.grade), CourseUtils.getSubjectName(bean.subject)))
        tv_school.text = Html.fromHtml(String.format("学校 ：<font color='#333333'>%s</font>", bean.school))
        tv_teacher.text = Html.fromHtml(String.format("上课老师 ：<font color='#333333'>%s</font>", bean.teacherName))
        // A null book version shows blank spaces instead of the text "null".
        if (bean.bookVersion == null) tv_book_version.text = Html.fromHtml(String.format("推荐教材 ：<font color='#333333'>%s</font>", "       "))
        else tv_book_version.text = Html.fromHtml(String.format("推荐教材 ：<font color='#333333'>%s</font>", bean.bookVersion))
        // Sex "1" selects the boy icon and "2" the girl icon; any other value leaves the image
        // unchanged.
        if ("1" == bean.sex) iv_head_sex.setImageResource(R.mipmap.ic_boy)
        else if ("2" == bean.sex) iv_head_sex.setImageResource(R.mipmap.ic_girl)
        tv_time.text = Html.fromHtml(String.format("试听时间 ：<font color='#333333'>%s</font>", bean.trialTime))
        tv_knowledgepoints.text = bean.remark
        // The subject id is converted to its name and then to subjectIdTiku; a result of 0 hides
        // the add button.
        subjectIdTiku = CourseUtils.getSubjectIdFromTiku(CourseUtils.getSubjectName(bean.subject))
        if (subjectIdTiku == 0) tv_add_one.visibility = View.GONE
        else tv_add_one.visibility = View.VISIBLE

        // An empty learnPlanOne returns early, which leaves the fields empty and editable.
        if (LibUtils.isNullOrEmpty(bean.learnPlanOne)) return

        // Only states "3" and "4" lock the form and show the saved answers; other states with a
        // saved plan keep the fields editable and unfilled.
        if ("3" == mCourseState || "4" == mCourseState) {
            // 展示分享页面（置灰）
            showSharePage()
            // 更新填写信息
            et_class_performance.setText(bean.studentPerformance)
            // Setting this text fires the text watchers, but rlv_commit is already hidden by
            // showSharePage.
            et_study_habits.setText(bean.studyHabits)
            et_weak_link.setText(bean.testResult)
            et_learn_suggest.setText(bean.studySuggest)
            et_stage_one.setText(bean.learnPlanOne)
        }
    }

    override fun bindEvent() {
        rlv_commit.setOnClickListener(this)
        back_top_bar.setOnClickListener(this)
        sdv_share_activity.setOnClickListener(this)
        tv_add_one.setOnClickListener(this)
        etTextChangedListener(et_class_performance)
        etTextChangedListener(et_study_habits)
        etTextChangedListener(et_learn_suggest)
        etTextChangedListener(et_weak_link)
        etTextChangedListener(et_stage_one)
    }

    private fun etTextChangedListener(et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change to any field re-checks all five fields.
                rlv_commit.isEnabled = getAllHasData()
            }
        })
    }

    /**
     * Hides the add and submit buttons and shows the share button and group_point_1. It also
     * clears hints, paints fields white, removes their padding and disables them. It is called
     * both after a submit and when a saved report is shown.
     */
    private fun showSharePage() {
        tv_add_one.visibility = View.GONE
        et_class_performance.hint = null
        et_study_habits.hint = null
        et_weak_link.hint = null
        et_learn_suggest.hint = null
        et_stage_one.hint = null
        rlv_commit.visibility = View.GONE
        sdv_share_activity.visibility = View.VISIBLE
        group_point_1.visibility = View.VISIBLE
        et_class_performance.setBackgroundColor(Color.WHITE)
        et_study_habits.setBackgroundColor(Color.WHITE)
        et_weak_link.setBackgroundColor(Color.WHITE)
        et_learn_suggest.setBackgroundColor(Color.WHITE)
        et_stage_one.setBackgroundColor(Color.WHITE)
        et_class_performance.setPadding(0, 0, 0, 0)
        et_study_habits.setPadding(0, 0, 0, 0)
        et_weak_link.setPadding(0, 0, 0, 0)
        et_learn_suggest.setPadding(0, 0, 0, 0)
        et_stage_one.setPadding(0, 0, 0, 0)
        et_class_performance.isEnabled = false
        et_study_habits.isEnabled = false
        et_weak_link.isEnabled = false
        et_learn_suggest.isEnabled = false
        et_stage_one.isEnabled = false
    }

    /**
     * Provides the layout whose views are accessed through the synthetic import.
     */
    override fun initLayout(): Int {
        return R.layout.activity_new_trial_course_comment
    }
}
