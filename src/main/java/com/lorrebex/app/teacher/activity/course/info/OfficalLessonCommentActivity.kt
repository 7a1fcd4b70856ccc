/*
 * Shows, edits and shares the teacher's comment on a regular lesson, which has four star ratings
 * and three text fields, with the OfficalLessonCommentPresenter handling loading and saving.
 * initView reads the extras into fields that the later steps use. initialize then asks the
 * presenter for the saved comment, and also for the abnormal type when flagged. getCommentSuc
 * fills the widgets from that comment. After that, the rating and text listeners keep the submit
 * button's enabled state current, and the submit click turns the widgets into a JSON
 * CommentRequest. After a successful submit, or when the state is "3" or "4", disClickable locks
 * the form. The share button decodes an image whose location the ShareImgEvent subscriber records.
 */
package com.lorrebex.app.teacher.activity.course.info

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity
import com.lorrebex.app.teacher.bean.course.info.AbsNormalTypeBean
import com.lorrebex.app.teacher.bean.request.CommentRequest
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent
import com.lorrebex.app.teacher.eventbus.course.info.ShareImgEvent
import com.lorrebex.app.teacher.mvp.contract.course.info.OfficalLessonCommentContract
import com.lorrebex.app.teacher.mvp.presenter.course.info.OfficalLessonCommentPresenter
import com.lorrebex.app.teacher.utils.TencentMTAUtils
import com.lorrebex.app.teacher.utils.Utils
import com.lorrebex.app.teacher.widget.XLHRatingBar
import com.lorrebex.app.teacher.widget.dialog.CloseCourseDialog
import com.lorrebex.app.teacher.widget.dialog.ShareDialog
import com.lorrebex.fudaojunlib.utils.LibCalcUtil
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 正式课评语
 */
class OfficalLessonCommentActivity : BaseMvpActivity<OfficalLessonCommentPresenter>(), OfficalLessonCommentContract.View, View.OnClickListener, View.OnTouchListener, TextWatcher {


    /**
     * Comes from the MINE_COURSE_TOKEN extra. initialize, the submit click and the close dialog
     * all dereference it with !!, so a missing extra throws at the first of them.
     */
    private var mCourseToken: String? = null
    /**
     * Comes from MINE_COURSE_NORAML. When true, initialize also asks the presenter for the
     * abnormal type, and the answer arrives in getAbNorMallesson.
     */
    private var mAbNormal: Boolean = false

    /**
     * Comes from MINE_COURSE_STATE. The values "3" and "4" make initialize lock the form instead
     * of showing submit.
     */
    private var mState: String? = null
    /**
     * The title and the student name are read from extras and passed to the share dialog without
     * change.
     */
    private var mShareContent: String? = null
    private var mShareStudentName: String? = null

    /**
     * Created on the first share tap and reused for later taps.
     */
    private var mShareDialog: ShareDialog? = null


    /**
     * Set only by onMessageEvent. The share click joins them by plain concatenation, so filePath
     * has to carry any trailing separator itself.
     */
    private var filePath: String? = null
    private var fileName: String? = null
    /**
     * Stays null until both path parts have arrived. Until then the share dialog receives null.
     */
    private var bitmap: Bitmap? = null


    /**
     * These are pixel offsets for the tip popups, chosen in initView from the screen's aspect
     * ratio. et2YOff and et3YOff apply to examples 2 and 3 when popupDirection returns 0;
     * normalYOff applies to every direction 1 popup.
     */
    private var et2YOff: Int = 0
    private var et3YOff: Int = 0
    private var normalYOff: Int = 0

    /**
     * Presenter callback for the abnormal-type query. Only type "2" reacts. It shows a
     * non-cancelable CloseCourseDialog bound to the course token, and that dialog's dis callback
     * finishes this activity. Any other type leaves the screen unchanged.
     */
    override fun getAbNorMallesson(absNormalTypeBean: AbsNormalTypeBean) {
        if ("2" == absNormalTypeBean.type) {
            val closeCourseDialog = CloseCourseDialog(mContext)
            closeCourseDialog.setData(mCourseToken!!)
            closeCourseDialog.show()
            closeCourseDialog.setCancelable(false)
            closeCourseDialog.setOnItemClickDis(object : CloseCourseDialog.onItemClickDis {
                override fun dis() {
                    finish()
                }


            })
        }
    }

    override fun initPresenter(): OfficalLessonCommentPresenter {
        return OfficalLessonCommentPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_offical_lesson_comment
    }

    override fun initView() {
        super.initView()
        // The height/width ratio is tested from the largest threshold down, and the first match
        // wins. For example, 2160x1080 gives 2.0 and takes the first branch. 1920x1080 gives about
        // 1.778, fails the first two tests and takes the third.
        if (resources.displayMetrics.heightPixels * 1.0 / resources.displayMetrics.widthPixels >= 1.9555555555555557) {
            et2YOff = LibCalcUtil.dp2px(this, -300).toInt()
            et3YOff = LibCalcUtil.dp2px(this, -180).toInt()
            normalYOff = LibCalcUtil.dp2px(this, -20).toInt()
        } else if (resources.displayMetrics.heightPixels * 1.0 / resources.displayMetrics.widthPixels >= 1.8888888888888888) {
            et2YOff = LibCalcUtil.dp2px(this, -240).toInt()
            et3YOff = LibCalcUtil.dp2px(this, -168).toInt()
            normalYOff = LibCalcUtil.dp2px(this, -20).toInt()
        } else if (resources.displayMetrics.heightPixels * 1.0 / resources.displayMetrics.widthPixels >= 1.7222222222222223) {
            et2YOff = LibCalcUtil.dp2px(this, -310).toInt()
            et3YOff = LibCalcUtil.dp2px(this, -190).toInt()
            normalYOff = LibCalcUtil.dp2px(this, -20).toInt()
        } else {
            et2YOff = LibCalcUtil.dp2px(this, -310).toInt()
            et3YOff = LibCalcUtil.dp2px(this, -190).toInt()
            normalYOff = LibCalcUtil.dp2px(this, -20).toInt()

        }

        // Only et_2 and et_3 get hints in code; et_1 keeps the hint from its layout.
        findViewById<EditText>(R.id.et_2).hint = getString(R.string.et_comment_hint_2)
        findViewById<EditText>(R.id.et_3).hint = getString(R.string.et_comment_hint_3)

        // Each extra is copied only when its key is present. An absent key leaves the field at its
        // default, either null or false.
        val bundle = bundle
        if (bundle != null && bundle.containsKey("MINE_COURSE_TOKEN")) {
            mCourseToken = bundle.getString("MINE_COURSE_TOKEN")
        }
        if (bundle != null && bundle.containsKey("MINE_COURSE_STATE")) {
            mState = bundle.getString("MINE_COURSE_STATE")
        }
        if (bundle != null && bundle.containsKey("MINE_COURSE_NORAML")) {
            mAbNormal = bundle.getBoolean("MINE_COURSE_NORAML")
        }
        if (bundle != null && bundle.containsKey("MINE_COURSE_TITLE")) {
            mShareContent = bundle.getString("MINE_COURSE_TITLE")
        }
        if (bundle != null && bundle.containsKey("MINE_COURSE_STUDENT_NAME")) {
            mShareStudentName = bundle.getString("MINE_COURSE_STUDENT_NAME")
        }

        // Each tap logs an analytics event and creates the dialog if needed. When both path parts
        // are known, it decodes the image from disk again, so a newer ShareImgEvent takes effect
        // on the next tap.
        findViewById<View>(R.id.tv_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //埋点
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_teacher_commont_share", "已完成-老师评语分享")

                if (mShareDialog == null) {
                    mShareDialog = ShareDialog(mContext, "2")
                }
                if (fileName != null && filePath != null) {
                    bitmap = BitmapFactory.decodeFile(filePath + fileName)
                }
                // The bitmap may still be null here if no ShareImgEvent has arrived yet.
                mShareDialog!!.setShareMiniData(mShareStudentName, mShareContent, mCourseToken, true, bitmap)
                mShareDialog!!.show()
            }
        })

        findViewById<TextView>(R.id.text_top_bar).text = "老师评语"
        // The back icon only finishes the activity, with no prompt about unsaved edits.
        findViewById<View>(R.id.icon_top_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })

        // Starts fetching the share image. The path used by the share button is filled in only by
        // onMessageEvent.
        downLoadShareImg("http://files.example/pic/pic2.jpg")

    }

    /**
     * initView must have read the extras before this runs, because mCourseToken!! throws when the
     * token is absent. The method requests the saved comment, plus the abnormal type when
     * mAbNormal is set. It then shows submit for editable states, or locks the form for states "3"
     * and "4".
     */
    override fun initialize() {
        if (mAbNormal) {
            mPresenter!!.getAbNorMaltype(mCourseToken!!)
        }
        mPresenter!!.getComment(mCourseToken!!, 1)
        if ("3" != mState && "4" != mState) {
            findViewById<View>(R.id.rlv_submit).visibility = View.VISIBLE
        } else {
            disClickable()
        }
    }

    /**
     * Puts the form into read-only mode. It hides submit, disables the four bars and expands all
     * three text groups while hiding their expand tips. It also makes the fields unfocusable,
     * disables the headers and reveals the share image view. Both submitCommentSuc and initialize
     * use it.
     */
    private fun disClickable() {
        findViewById<View>(R.id.rlv_submit).visibility = View.GONE
        findViewById<XLHRatingBar>(R.id.xrb_1).setRatingbarEnable(false)
        findViewById<XLHRatingBar>(R.id.xrb_2).setRatingbarEnable(false)
        findViewById<XLHRatingBar>(R.id.xrb_3).setRatingbarEnable(false)
        findViewById<XLHRatingBar>(R.id.xrb_4).setRatingbarEnable(false)
        findViewById<View>(R.id.group_1).visibility = View.VISIBLE
        findViewById<View>(R.id.group_2).visibility = View.VISIBLE
        findViewById<View>(R.id.group_03).visibility = View.VISIBLE
        findViewById<View>(R.id.group_tip_1).visibility = View.GONE
        findViewById<View>(R.id.group_tip_2).visibility = View.GONE
        findViewById<View>(R.id.group_tip_3).visibility = View.GONE
        // Both focus flags are cleared, so the fields can be focused neither by keyboard
        // navigation nor by touch.
        findViewById<EditText>(R.id.et_1).isFocusable = false
        findViewById<EditText>(R.id.et_2).isFocusable = false
        findViewById<EditText>(R.id.et_3).isFocusable = false
        findViewById<EditText>(R.id.et_1).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.et_2).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.et_3).isFocusableInTouchMode = false
        // A disabled view does not deliver clicks, so the expanded groups cannot be collapsed
        // again.
        findViewById<ConstraintLayout>(R.id.ctl_4).isEnabled = false
        findViewById<ConstraintLayout>(R.id.ctl_5).isEnabled = false
        findViewById<ConstraintLayout>(R.id.ctl_6).isEnabled = false
        findViewById<SimpleDraweeView>(R.id.sdv_share_activity).visibility = View.VISIBLE
    }

    /**
     * Header clicks and submit go to onClick, and touches on the three example labels go to
     * onTouch. Each rating bar reports to setStarAndTv with its own degree label, and every text
     * edit reaches checkEt through afterTextChanged.
     */
    override fun bindEvent() {
        super.bindEvent()
        findViewById<View>(R.id.ctl_4).setOnClickListener(this)
        findViewById<View>(R.id.ctl_5).setOnClickListener(this)
        findViewById<View>(R.id.ctl_6).setOnClickListener(this)
        findViewById<View>(R.id.tv_example_1).setOnTouchListener(this)
        findViewById<View>(R.id.tv_example_2).setOnTouchListener(this)
        findViewById<View>(R.id.tv_example_3).setOnTouchListener(this)
        findViewById<View>(R.id.tv_example_1).setOnClickListener(this)
        findViewById<View>(R.id.tv_example_2).setOnClickListener(this)
        findViewById<View>(R.id.tv_example_3).setOnClickListener(this)
        findViewById<View>(R.id.rlv_submit).setOnClickListener(this)
        // Every bar passes its own view and degree label, so one helper serves all four bars.
        findViewById<XLHRatingBar>(R.id.xrb_1).setOnRatingChangeListener(object : XLHRatingBar.OnRatingChangeListener {
            override fun onChange(countSelected: Int) {
                setStarAndTv(countSelected, findViewById(R.id.xrb_1), findViewById(R.id.tv1_degree))
            }

        })
        findViewById<XLHRatingBar>(R.id.xrb_2).setOnRatingChangeListener(object : XLHRatingBar.OnRatingChangeListener {
            override fun onChange(countSelected: Int) {
                setStarAndTv(countSelected, findViewById(R.id.xrb_2), findViewById(R.id.tv2_degree))
            }

        })
        findViewById<XLHRatingBar>(R.id.xrb_3).setOnRatingChangeListener(object : XLHRatingBar.OnRatingChangeListener {
            override fun onChange(countSelected: Int) {
                setStarAndTv(countSelected, findViewById(R.id.xrb_3), findViewById(R.id.tv3_degree))
            }

        })
        findViewById<XLHRatingBar>(R.id.xrb_4).setOnRatingChangeListener(object : XLHRatingBar.OnRatingChangeListener {
            override fun onChange(countSelected: Int) {
                setStarAndTv(countSelected, findViewById(R.id.xrb_4), findViewById(R.id.tv4_degree))
            }

        })
        // The activity itself is the watcher for all three fields, so an edit in any field re-runs
        // the whole check.
        findViewById<EditText>(R.id.et_1).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_2).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_3).addTextChangedListener(this)
    }

    /**
     * Submit succeeded. It shows a long toast and posts CourseEvent("MINE_COURSE_COMPLETE") so
     * that subscribers elsewhere can react, then locks the form.
     */
    override fun submitCommentSuc() {
        Toast.makeText(mContext, "请点击右上角将评价分享至微信群，给学生查看评价信息", Toast.LENGTH_LONG).show()
        EventBus.getDefault().post(CourseEvent("MINE_COURSE_COMPLETE"))
        disClickable()
    }

    /**
     * Runs on the main thread. Each event overwrites the previous location, so the next share tap
     * uses the most recent image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareImgEvent) {
        filePath = event.filePath
        fileName = event.fileName
    }

    /**
     * Fills the bars and fields from the saved comment. It then applies the label and colour for
     * each score, because setting countSelected here goes through no rating listener.
     */
    override fun getCommentSuc(comment: CommentRequest) {
        findViewById<XLHRatingBar>(R.id.xrb_1).countSelected = comment.score_attention
        findViewById<XLHRatingBar>(R.id.xrb_2).countSelected = comment.score_active
        findViewById<XLHRatingBar>(R.id.xrb_3).countSelected = comment.score_driving
        findViewById<XLHRatingBar>(R.id.xrb_4).countSelected = comment.score_accept
        findViewById<EditText>(R.id.et_1).setText(comment.summary)
        findViewById<EditText>(R.id.et_2).setText(comment.weak)
        findViewById<EditText>(R.id.et_3).setText(comment.arrangement)
        showStarAndTv(comment.score_attention, findViewById(R.id.xrb_1), findViewById(R.id.tv1_degree))
        showStarAndTv(comment.score_active, findViewById(R.id.xrb_2), findViewById(R.id.tv2_degree))
        showStarAndTv(comment.score_driving, findViewById(R.id.xrb_3), findViewById(R.id.tv3_degree))
        showStarAndTv(comment.score_accept, findViewById(R.id.xrb_4), findViewById(R.id.tv4_degree))
        // Checked only after all seven values are set, so the button state reflects the complete
        // loaded comment.
        findViewById<RoundLoadingView>(R.id.rlv_submit).isEnabled = starHasData() && etHasData()
    }

    /**
     * Each header, ctl_4, ctl_5 or ctl_6, toggles its own group. A visible group collapses, its
     * tip reads 展开 and its arrow sits at 0°; otherwise the group expands, shows 收起 and the arrow
     * turns 180°.
     */
    override fun onClick(v: View?) {
        if (null != v) {
            if (v == findViewById<View>(R.id.ctl_4)) {
                if (findViewById<View>(R.id.group_1).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.group_1).visibility = View.GONE
                    (findViewById<View>(R.id.tv_tip_1) as TextView).text = "展开"
                    (findViewById<View>(R.id.iv_1) as ImageView).rotation = 0F
                } else {
                    findViewById<View>(R.id.group_1).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_tip_1) as TextView).text = "收起"
                    (findViewById<View>(R.id.iv_1) as ImageView).rotation = 180F
                }
            } else if (v == findViewById<View>(R.id.ctl_5)) {
                if (findViewById<View>(R.id.group_2).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.group_2).visibility = View.GONE
                    (findViewById<View>(R.id.tv_tip_2) as TextView).text = "展开"
                    (findViewById<View>(R.id.iv_2) as ImageView).rotation = 0F
                } else {
                    findViewById<View>(R.id.group_2).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_tip_2) as TextView).text = "收起"
                    (findViewById<View>(R.id.iv_2) as ImageView).rotation = 180F
                }

            } else if( v == findViewById<View>(R.id.ctl_6)) {
                if (findViewById<View>(R.id.group_03).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.group_03).visibility = View.GONE
                    (findViewById<View>(R.id.tv_tip_3) as TextView).text = "展开"
                    (findViewById<View>(R.id.iv_3) as ImageView).rotation = 0F
                } else {
                    findViewById<View>(R.id.group_03).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_tip_3) as TextView).text = "收起"
                    (findViewById<View>(R.id.iv_3) as ImageView).rotation = 180F
                }

            } else if (v == findViewById<View>(R.id.rlv_submit)) {
                // Reads the current widget values directly, serialises them with Utils.toJson and
                // sends them with the course token. Success returns in submitCommentSuc. Nothing
                // is validated here; the gate is the button's enabled state, which checkEt,
                // setStarAndTv and getCommentSuc maintain.
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_formal _lessons_commit", "待评价-正式课评价提交")
                val commentRequest = CommentRequest()
                commentRequest.score_attention = findViewById<XLHRatingBar>(R.id.xrb_1).countSelected
                commentRequest.score_active = findViewById<XLHRatingBar>(R.id.xrb_2).countSelected
                commentRequest.score_driving = findViewById<XLHRatingBar>(R.id.xrb_3).countSelected
                commentRequest.score_accept = findViewById<XLHRatingBar>(R.id.xrb_4).countSelected
                commentRequest.summary = findViewById<EditText>(R.id.et_1).text.toString()
                commentRequest.weak = findViewById<EditText>(R.id.et_2).text.toString()
                commentRequest.arrangement = findViewById<EditText>(R.id.et_3).text.toString()
                val json = Utils.toJson(commentRequest)
                mPresenter!!.submitComment(mCourseToken!!, json, 1)

            }
        }
    }

    /**
     * Reacts only to ACTION_UP and returns true for every event, so the example labels consume
     * their touches and a tap is handled here.
     */
    @RequiresApi(19)
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (null != v) {
            if (event!!.action == MotionEvent.ACTION_UP) {
                if (v == findViewById<View>(R.id.tv_example_1)) {
                    val tv1 = findViewById<TextView>(R.id.tv_example_1)
                    // Example 1 always uses direction 1; examples 2 and 3 get their direction from
                    // popupDirection.
                    popupWindow(tv1, 1, 1)

                } else if (v == findViewById<View>(R.id.tv_example_2)) {
                    val isUpDown = popupDirection(2, event)
                    val tv2 = findViewById<TextView>(R.id.tv_example_2)
                    popupWindow(tv2, 2, isUpDown)
                } else if (v == findViewById<View>(R.id.tv_example_3)) {
                    val isUpDown = popupDirection(3, event)
                    val tv3 = findViewById<TextView>(R.id.tv_example_3)
                    popupWindow(tv3, 3, isUpDown)
                }
            }
        }
        return true
    }

    /**
     * Both of these callbacks are empty because validation needs only the finished text, which
     * afterTextChanged provides.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        checkEt()
    }

    /**
     * True only when each of the four bars has at least one star; a count of 0 on any bar fails.
     */
    private fun starHasData(): Boolean {
        return (findViewById<XLHRatingBar>(R.id.xrb_1).countSelected > 0
                && findViewById<XLHRatingBar>(R.id.xrb_2).countSelected > 0
                && findViewById<XLHRatingBar>(R.id.xrb_3).countSelected > 0
                && findViewById<XLHRatingBar>(R.id.xrb_4).countSelected > 0)
    }

    /**
     * Length gate for submit: et_1 and et_2 need more than 30 characters, and et_3 needs more than
     * 40. For example, a 30-character summary fails and a 31-character one passes.
     */
    private fun etHasData(): Boolean {
        return (findViewById<TextView>(R.id.et_1).text != null && findViewById<TextView>(R.id.et_1).text.isNotEmpty()
        && findViewById<TextView>(R.id.et_1).text.length>30)
        && (findViewById<TextView>(R.id.et_2).text != null && findViewById<TextView>(R.id.et_2).text.isNotEmpty()
        && findViewById<TextView>(R.id.et_2).text.length>30)
        && (findViewById<TextView>(R.id.et_3).text != null && findViewById<TextView>(R.id.et_3).text.isNotEmpty()
        && findViewById<TextView>(R.id.et_3).text.length>40)
    }

    private fun et1Andet2HasData(): Boolean {
        return (findViewById<TextView>(R.id.et_1).text != null && findViewById<TextView>(R.id.et_1).text.isNotEmpty())
                && (findViewById<TextView>(R.id.et_2).text != null && findViewById<TextView>(R.id.et_2).text.isNotEmpty())
    }

    /**
     * Returning 1 selects the bg_pop_up_left style with normalYOff, and 0 selects bg_pop_down_left
     * with the per-field offset. Type 2 depends on the space below the touch. On a density-3
     * screen, 300 dp is 900 px. With a height of 2340, rawY 1200 leaves 1140, which gives 1, while
     * rawY 1600 leaves 740, which gives 0.
     */
    private fun popupDirection(type: Int, event: MotionEvent): Int {
        when (type) {
            1 -> return 1
            2 -> return if (resources.displayMetrics.heightPixels - event.rawY >= LibCalcUtil.dp2px(this@OfficalLessonCommentActivity, 300).toInt()) {
                1
            } else {
                0
            }
            3 -> return 0
            else -> return 1
        }
    }

    /**
     * Inflates a new tip popup on every call, fills its text according to type and anchors it
     * below tv with showAsDropDown. The popup is focusable but not outside-touchable.
     */
    @RequiresApi(19)
    private fun popupWindow(tv: TextView, type: Int, direction: Int) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_tips, null)
        val popupWindow = PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val tvTips = popupView.findViewById<TextView>(R.id.tv_popup_tips)
        // This offset is applied only on the direction 0 path below; direction 1 always uses
        // normalYOff.
        var yOff = 0
        when (type) {
            1 -> {
                yOff = 0
                tvTips.text = getString(R.string.comment_tips_1)
            }
            2 -> {
                yOff = et2YOff
                tvTips.text = getString(R.string.comment_tips_2)
            }
            3 -> {
                yOff = et3YOff
                tvTips.text = getString(R.string.comment_tips_3)
            }
        }
        popupWindow.contentView = popupView
        // A fully transparent background, so only the tip's own drawable is visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = true
        // The two styles mirror the padding: direction 0 has 30 dp at the bottom, and direction 1
        // has 30 dp at the top.
        if (direction == 0) {
            tvTips.setBackgroundResource(R.mipmap.bg_pop_down_left)
            tvTips.setPadding(LibCalcUtil.dp2px(this, 25).toInt(), LibCalcUtil.dp2px(this, 25).toInt(),
                    LibCalcUtil.dp2px(this, 25).toInt(), LibCalcUtil.dp2px(this, 30).toInt())

            popupWindow.showAsDropDown(tv, 0, yOff)
        } else {
            tvTips.setBackgroundResource(R.mipmap.bg_pop_up_left)
            tvTips.setPadding(LibCalcUtil.dp2px(this, 25).toInt(), LibCalcUtil.dp2px(this, 30).toInt(),
                    LibCalcUtil.dp2px(this, 25).toInt(), LibCalcUtil.dp2px(this, 25).toInt())
            popupWindow.showAsDropDown(tv, 0, normalYOff)
        }

    }

    /**
     * Uses the same rule as getCommentSuc: submit is enabled only when both the star check and the
     * text check pass.
     */
    private fun checkEt() {
        findViewById<RoundLoadingView>(R.id.rlv_submit).isEnabled = starHasData() && etHasData()
    }

    /**
     * Focuses the changed bar, which takes focus from any text field, and then updates its label.
     * Once all four bars are rated, it expands the three text groups and sets submit from the text
     * check. While any bar is unrated, the submit state is left unchanged.
     */
    private fun setStarAndTv(countSelected: Int, xrb: XLHRatingBar, tv: TextView) {
        xrb.isFocusable = true
        xrb.isFocusableInTouchMode = true
        xrb.requestFocus()
        showStarAndTv(countSelected, xrb, tv)
        if (starHasData()) {
            findViewById<Group>(R.id.group_1).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_2).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_03).visibility = View.VISIBLE
            findViewById<RoundLoadingView>(R.id.rlv_submit).isEnabled = etHasData()
        }
    }

    /**
     * Maps a star count to a label, a selector and a text colour. Counts 1 and 2 share one
     * selector and colour, 3 and 4 share another, and 5 uses a third with mainRed. Any other
     * count, such as 0, changes nothing, so the bar and label keep their previous look.
     */
    private fun showStarAndTv(countSelected: Int, xrb: XLHRatingBar, tv: TextView) {
        when (countSelected) {
            1 -> {
                xrb.setStateResId(R.drawable.selector_lesson_comment_rb_s_g)
                tv.text = "极差"
                tv.setTextColor(resources.getColor(R.color.color_909DAA))
            }
            2 -> {
                xrb.setStateResId(R.drawable.selector_lesson_comment_rb_s_g)
                tv.text = "差"
                tv.setTextColor(resources.getColor(R.color.color_909DAA))
            }
            3 -> {
                xrb.setStateResId(R.drawable.selector_lesson_comment_rb_s_y)
                tv.text = "一般"
                tv.setTextColor(resources.getColor(R.color.color_FFD925))
            }
            4 -> {
                xrb.setStateResId(R.drawable.selector_lesson_comment_rb_s_y)
                tv.text = "满意"
                tv.setTextColor(resources.getColor(R.color.color_FFD925))
            }
            5 -> {
                xrb.setStateResId(R.drawable.selector_lesson_comment_rb_s_r)
                tv.text = "超赞"
                tv.setTextColor(resources.getColor(R.color.mainRed))
            }
        }
    }
}
