/*
 * Shows the teacher agreement screen, for a first signing, for reading an agreement already in
 * force, or for a renewal, and sends the chosen term to the presenter. initView reads the start
 * and end times from the launch bundle and picks one of three layouts, and it stores the start
 * time and the mIsNotSign flag for the title bar and the checkbox listener. Choosing a length in
 * the dialog rewrites the period shown in tv_time. The sign button then splits that text back into
 * a start and end date, and signSuc marks the user as signed and closes the screen.
 */
package com.lorrebex.app.teacher.activity.user

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.activity.webview.WebViewActivity
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity
import com.lorrebex.app.teacher.bean.user.SignBean
import com.lorrebex.app.teacher.mvp.contract.user.ProtocolContract
import com.lorrebex.app.teacher.mvp.presenter.user.ProtocolPresenter
import com.lorrebex.app.teacher.utils.DataUtils
import com.lorrebex.app.teacher.utils.Utils
import com.lorrebex.app.teacher.widget.dialog.CardTypeDialog
import com.lorrebex.fudaojunlib.utils.LibCalcUtil
import kotlinx.android.synthetic.main.activity_protocol.*

/**
 * Teacher protocol signing and renewal.
 */
class ProtocolActivity : BaseMvpActivity<ProtocolPresenter>(), ProtocolContract.View {


    // Start and end come from the bundle, and both stay null when the bundle has no START_PRO_TIME
    // key.
    private var mStartTime: String? = null
    var mEndTime: String? = null
    var mProtocolIngTime: String? = null

    // Set to true only when the current agreement is not yet within three months of its end, which
    // means there is nothing to sign.
    private var mIsNotSign : Boolean? = false


    // Called back by the presenter once the sign request succeeds.
    override fun signSuc() {
        DataUtils.setProtocolUser(true)
        showToast("签订成功")
        finish()
    }

    override fun initPresenter(): ProtocolPresenter {
        return ProtocolPresenter(this)

    }

    override fun initView() {
        super.initView()

        // Without this key no branch runs, so the layout stays as inflated.
        if (bundle?.containsKey("START_PRO_TIME") == true){
            mStartTime = bundle.getString("START_PRO_TIME")
            mEndTime = bundle.getString("END_PRO_TIME")

            // The key can be present with a null value, and that case is treated as a first
            // signing with a six-month period starting today.
            if (mStartTime == null){
                tv_3.text = "示例网络科技有限公司教师协议"
                tv_1.text = "请认真阅读老师协议并选择协议时间，合同到期前需提前3个月申请续约，到期未续约者视为终止合同。"
                ftv_1.visibility = View.GONE
                line3.visibility = View.GONE
                ftv_2.setTextLeft("协议时间")
                tv_time.text = "${Utils.getYMD()}至${Utils.getAfterMonth(Utils.getYMD(), 6)}"
            }else {
                // The dates are compared as strings, so this test and the one below depend on
                // Utils returning them in one consistent format.
                if ((Utils.getYMD() < Utils.getBeforMonth(mEndTime,3))){//未过三个月
                    rlv_button_sign.visibility = View.GONE

                    mIsNotSign = true

                    ftv_2.visibility = View.GONE
                    line3.visibility = View.VISIBLE
                    line2.visibility = View.GONE
                    tv_time.visibility = View.GONE
                    cb_protocol.visibility = View.GONE
                    (tv_server_protocol_msg.layoutParams as RelativeLayout.LayoutParams).setMargins(LibCalcUtil.dp2px(this, 15).toInt(), LibCalcUtil.dp2px(this, 10).toInt(),0,0)
                    tv_server_protocol_msg.text = "阅读协议"


                    tv_3.text = "示例网络科技有限公司教师协议"
                    tv_1.text = "您已与我方签订教师协议，我方将为您提供教学支持，请您认真履行自身义务。"
                }else {
                    rlv_button_sign.visibility = View.VISIBLE

                    ftv_2.visibility = View.VISIBLE
                    tv_time.visibility = View.VISIBLE
                    line2.visibility = View.VISIBLE
                    cb_protocol.visibility = View.VISIBLE
                    tv_server_protocol_msg.text = "阅读并同意"

                    tv_3.text = "示例网络科技有限公司教师续约协议"
                    tv_1.text = "您的协议即将到期，若还有意向继续工作，请及时进行续约，以免影响排课等其他功能的正常使用，到期后将无法享受其他服务。"
                }


                ftv_1.visibility = View.VISIBLE
                line3.visibility = View.VISIBLE
                ftv_2.setTextLeft("续约时间")
                ftv_1.setTextCenter(mEndTime)

                // A renewal starts at the old end date while that date is still ahead. Once the
                // agreement has expired, the new term starts today and the sign button is shown
                // again, even in the read-only branch.
                if ((Utils.getYMD() < mEndTime!!)){
                    tv_time.text = "${mEndTime}至${Utils.getAfterMonth(mEndTime, 6)}"
                }else {
                    rlv_button_sign.visibility = View.VISIBLE
                    tv_time.text = "${Utils.getYMD()}至${Utils.getAfterMonth(Utils.getYMD(), 6)}"
                }
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // This reads the state that initView sets, so the title is only correct if initView runs
        // first.
        initTopbarWithBackBtn(if (mStartTime == null || mIsNotSign == true) "我的协议" else "续约协议")
    }

    override fun bindEvent() {
        super.bindEvent()
        ftv_2.setOnClickListener {
            val list = ArrayList<String>()
            list.add("6个月")
            list.add("一年")
            mStringDialog = CardTypeDialog(mContext, list)
            mStringDialog!!.show()
            mStringDialog!!.setItemClickListener(object : CardTypeDialog.OnItemClickListener {
                override fun passive() {

                }

                override fun positive(index: Int) {
                    mProtocolIngTime = list[index]
                    ftv_2.setTextCenter(mProtocolIngTime)
                    ftv_2.setTextCenterColor(R.color.colorAccent)

                    if (mEndTime == null){
                        // Index 0 ("6个月") adds 6 months and any other index adds 12, so choosing
                        // "一年" with today's date gives today to today plus 12 months.
                        tv_time.text = "${Utils.getYMD()}至${Utils.getAfterMonth(Utils.getYMD(), if (index == 0) 6 else 12)}"
                    }else {
                        if ((Utils.getYMD() < mEndTime!!)){
                            tv_time.text = "${mEndTime}至${Utils.getAfterMonth(mEndTime, if (index == 0) 6 else 12)}"
                        }else {
                            tv_time.text = "${Utils.getYMD()}至${Utils.getAfterMonth(Utils.getYMD(), if (index == 0) 6 else 12)}"
                        }
                    }
                }

            })
        }

        tv_server_protocol.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("URL_WEB_ACTIVITY","http://m.tutor-app.example/app/consociation.html")
            bundle.putString("WEB_VIEW_TITLE","示例网络服务协议")
            goToActivity(WebViewActivity::class.java,bundle)
        }

        cb_protocol.setOnCheckedChangeListener { _, isCheck ->
            if (!mIsNotSign!!){
                rlv_button_sign.isEnabled = isCheck
            }
        }

        rlv_button_sign.setOnClickListener {
            val bean = SignBean()
            // The period text has the form "start至end", so splitting on "至" gives index 0 as the
            // start date and index 1 as the end date, exactly as initView or the dialog wrote
            // them.
            bean.startTime = tv_time.text.split("至")[0]
            bean.endTime = tv_time.text.split("至")[1]
            mPresenter.sendsign(Utils.getRequestBogy(bean))
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_protocol
    }

    var mStringDialog: CardTypeDialog? = null
}
