/*
 * Screen where an applicant picks an application type and a role, then moves on to ReviewActivity.
 * initView reads the incoming BasicInfoInputState and fills the fixed texts. initialize builds the
 * role list and its click handling. bindEvent wires the two type cards, the free-text field and
 * the submit button. The role click handler and the free-text listener both set whether submit is
 * enabled, so whichever ran last decides. The screen stays open until a TeacherCharacterEvent
 * arrives, which finishes it.
 */
package com.lorrebex.app.teacher.activity.teacher

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.adapter.teacher.TeacherRoleAdapter
import com.lorrebex.app.teacher.base.BaseActivity
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState
import com.lorrebex.app.teacher.bean.teacher.TeacherRoleBean
import com.lorrebex.app.teacher.eventbus.user.info.TeacherCharacterEvent
import com.lorrebex.app.teacher.utils.SPUtils
import com.lorrebex.fudaojunlib.utils.LibCalcUtil
import com.lorrebex.fudaojunlib.widget.FdjEditText
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.activity_teacher_character.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeacherCharacterActivity : BaseActivity() {

    /**
     * Null unless the launching bundle holds BASIC_INFO_INPUT_STATE; it is passed on to
     * ReviewActivity as it is.
     */
    private var mBasicInfo: BasicInfoInputState? = null;

    /**
     * The list shows these in array order; a label's position, not its text, drives the free-text
     * rule and the type number sent on submit.
     */
    var mRoles = arrayOf("在读学生", "机构教师", "社会工作者", "学校教师(非公办学校)", "其他")

    var mAdapter: TeacherRoleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Undone in onDestroy; in between, handleEvent receives TeacherCharacterEvent posts.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Reset first so that a bundle without the key, or no bundle at all, leaves null.
        mBasicInfo = null
        getBundle()?.apply {
            if (containsKey("BASIC_INFO_INPUT_STATE")) {
                mBasicInfo = getParcelable("BASIC_INFO_INPUT_STATE") as BasicInfoInputState?
            }
        }
        initTopbarWithBackBtn("申请类型")
        (findViewById<View>(R.id._tv1) as TextView).paint.isFakeBoldText = true
        (findViewById<View>(R.id._tv11) as TextView).paint.isFakeBoldText = true
        (findViewById<View>(R.id._tv) as TextView).paint.isFakeBoldText = true

        val spannableString = SpannableStringBuilder("适用于社会老师，固定上课量，享受固定薪资。")
        // Spans use character offsets: [0,3) covers 适用于, [3,7) the red 社会老师, and the rest uses
        // default_color_3.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.mainRed)), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableString2 = SpannableStringBuilder("适用于在校大学生、自由教师、机构教师。")
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Three red role names sit between separators: [3,8) 在校大学生, [9,13) 自由教师 and [14,18) 机构教师,
        // with the 、 at 8 and 13 and the 。 at 18 left in default_color_3; changing the text means
        // recomputing these offsets.
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.mainRed)), 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.mainRed)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.mainRed)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.default_color_3)), 18, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById<View>(R.id._tv2) as TextView).text = spannableString
        (findViewById<View>(R.id._tv22) as TextView).text = spannableString2
        (findViewById<View>(R.id._tv3) as TextView).text = "要求：\n1、已毕业；2、有教学经验；3、有教师资格证"
        (findViewById<View>(R.id._tv33) as TextView).text = "要求：\n1、固定15课时/月以上；2、稳定长期带课"
    }

    override fun initialize() {
        rv_role.layoutManager = getFlexManager()
        mAdapter = TeacherRoleAdapter()
        rv_role.adapter = mAdapter
        // Roles start unselected, in mRoles order, so adapter positions match array indexes.
        mAdapter!!.refreshDatas(initRolesData(mRoles))
        mAdapter!!.setOnItemClickListener(object : TeacherRoleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only the last role shows the free-text field. Submit is then enabled only while
                // that field holds text.
                if (position == mAdapter!!.dataSize - 1) {
                    ft_other.visibility = View.VISIBLE
                    rlv_submit.isEnabled = ft_other.text.toString().isNotEmpty()
                } else {
                    // Clearing comes before enabling submit. If clearing fires the edit listener's
                    // onTextChanged, which turns submit off for empty text, the enable below still
                    // has the final say.
                    ft_other.setText("")
                    ft_other.visibility = View.GONE
                    rlv_submit.isEnabled = true
                }
            }
        })
    }

    /**
     * 将角色名称转换为未选中的角色数据
     */
    private fun initRolesData(array: Array<String>): List<TeacherRoleBean> {
        val userRoleBeans = arrayListOf<TeacherRoleBean>()
        for (i in array) {
            userRoleBeans.add(TeacherRoleBean(false, i))
        }
        return userRoleBeans
    }

    override fun initLayout(): Int {
        return R.layout.activity_teacher_character
    }

    override fun bindEvent() {
        // Built once when bindEvent runs, so the ctl_1 handler sends whatever mBasicInfo held
        // then; the submit handler builds a fresh bundle on each click.
        val bundle = Bundle()
        bundle.putParcelable("BASIC_INFO_INPUT_STATE", mBasicInfo)
        ctl_1.setOnClickListener {
            // ctl_1 stores 1 and ctl_2 stores 0 under the same SPUtils key, so the card tapped
            // last decides the stored value.
            SPUtils.setInt("0", 1)
            goToActivity(ReviewActivity::class.java, bundle)
            ctl_2_select.visibility = View.GONE
            ctl_2.setBackgroundResource(R.drawable.shape_blur)
            // Runs after ReviewActivity is started: ctl_2 gets its unselected look back, with
            // padding 20/17/5/17 (left, top, right, bottom) passed through LibCalcUtil.dp2px and
            // truncated by toInt.
            ctl_2.setPadding(LibCalcUtil.dp2px(mContext, 20).toInt(), LibCalcUtil.dp2px(mContext, 17).toInt(), LibCalcUtil.dp2px(mContext, 5).toInt(), LibCalcUtil.dp2px(mContext, 17).toInt())
        }
        ctl_2.setOnClickListener {
            SPUtils.setInt("0", 0)
            ctl_2.setBackgroundResource(R.drawable.shape_blue_0d)
            ctl_2_select.visibility = View.VISIBLE
        }
        ft_other.setEditListener(object : FdjEditText.EditListener {
            override fun onTextChanged(s: CharSequence) {
                // Whitespace-only text counts as non-empty here and enables submit; the text is
                // trimmed only when it is sent.
                rlv_submit.isEnabled = s.isNotEmpty()
            }

            override fun onFocusChange() {

            }

        })
        rlv_submit.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("BASIC_INFO_INPUT_STATE", mBasicInfo)
            // The role type is one-based: an mSelectIndex of 0 (在读学生) is sent as 1, and 4 (其他) as
            // 5.
            bundle.putInt("PART_TIME_TEACHER_TYPE", mAdapter!!.mSelectIndex + 1)
            val partTimeTeacherOtherDesc = ft_other.text.toString()
            // For any role but the last, the field was cleared when that role was picked, so this
            // sends an empty string.
            bundle.putString("PART_TIME_TEACHER_OTHER_DESC", partTimeTeacherOtherDesc.trim())
            goToActivity(ReviewActivity::class.java, bundle)
        }
    }


    private fun getFlexManager(): FlexboxLayoutManager {
        val flexboxLayoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                //不允许滑动
                return false
            }
        }
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // WRAP moves role chips that don't fit onto a new row; STRETCH makes the chips in a row
        // share that row's height.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        return flexboxLayoutManager
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: TeacherCharacterEvent) {
        // Any TeacherCharacterEvent closes this screen, whatever the event contains.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
