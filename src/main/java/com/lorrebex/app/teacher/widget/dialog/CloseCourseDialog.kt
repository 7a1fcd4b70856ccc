/*
 * Centered dialog in which the user picks a class tool from a spinner, optionally names another
 * tool, and types a reason, then submits them as an abnormal-lesson report. Construction inflates
 * the layout, fills the spinner and attaches every listener. The spinner listener and the text
 * watchers copy the current input into mTools, mToolsRemark and mReason. The commit handler checks
 * those fields and packs them into an AbsNormalBean. The lesson token must come from setData
 * before commit, and the context must be a BaseActivity because toasts and the request go through
 * it.
 */
package com.lorrebex.app.teacher.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import com.lorrebex.app.teacher.R
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog

import com.lorrebex.app.teacher.api.Api
import com.lorrebex.app.teacher.api.HttpUtil
import com.lorrebex.app.teacher.base.BaseActivity
import com.lorrebex.app.teacher.bean.course.info.AbsNormalBean
import com.lorrebex.app.teacher.utils.Utils
import com.lorrebex.fudaojunlib.utils.LibUtils

import rx.Subscriber

class CloseCourseDialog(var mContext: Context) : BaseCenterDialog<CloseCourseDialog>(mContext) {
    private  lateinit var mLayout: View//弹窗布局
    //声明所有的控件
    private  lateinit var spinner: Spinner
    /**
     * Spinner entries; only index 2 reveals the free-text tool field and makes a remark mandatory.
     */
    val mList = arrayOf("QQ视频版","微信视频","其他工具")
    private  lateinit var adapter:ArrayAdapter<String>
    /**
     * Mirrors the spinner choice and starts as the first entry; it is declared above the init
     * block, so it already has this value when the listeners are attached.
     */
    var mTools :String = mList[0]
    private lateinit var mOtherToolsView: EditText
    private lateinit var mReasonView: EditText
    private lateinit var mTvCommit:View
    private lateinit var mClose: View


    /**
     * Copied into lessonToken on commit; stays null unless setData is called first.
     */
    var mToken:String? = null
    var mToolsRemark:String? = null
    var mReason:String? = null


    override fun onCreateView(): View? {
        return mLayout
    }

    fun setData(token: String) {
        mToken = token
    }

    init {
        init(mContext)
    }

    private fun init(context: Context) {
        mContext = context
        //加载视图
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so that onCreateView can hand this root view to the base
        // dialog.
        mLayout = inflater.inflate(R.layout.close_course_dialog, null)
        //找到對應控件
        spinner = mLayout.findViewById(R.id.spinner)
        mClose = mLayout.findViewById(R.id.iv_close)
        mOtherToolsView = mLayout.findViewById(R.id.tv_type_tv)
        mReasonView = mLayout.findViewById(R.id.et_reason)
        mTvCommit = mLayout.findViewById(R.id.tv_commit)


        //适配器
        adapter= ArrayAdapter(mContext, android.R.layout.simple_spinner_item, mList)

        //设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        //加载适配器
        spinner.adapter = adapter
        initEvent()
    }

    private fun initEvent() {
        //监听选择
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                        pos: Int, id: Long) {

                // Example: picking position 2 sets mTools to the third entry and shows the remark
                // field; positions 0 and 1 hide it, but any typed remark stays in mToolsRemark.
                mTools = mList[pos]
                when(pos) {
                    2 -> {
                        mOtherToolsView.visibility = View.VISIBLE
                    }
                    else -> {
                        mOtherToolsView.visibility = View.GONE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        })

        mOtherToolsView.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mToolsRemark = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mReasonView.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mReason = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mTvCommit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The remark is required only while the stored choice equals the third entry; for
                // the other tools an empty remark passes.
                if (mTools == mList[2] && LibUtils.isNullOrEmpty(mToolsRemark)) {
                    (mContext as BaseActivity).showToast("上课工具未填写")
                    return
                }
                if (LibUtils.isNullOrEmpty(mReason)) {
                    (mContext as BaseActivity).showToast("不在教室原因未填写")
                    return
                }

                // The non-null assertion cannot fail here because the empty check above already
                // returned on null; a 4-character reason is rejected, a 5-character one passes.
                if (mReason!!.length < 5) {
                    (mContext as BaseActivity).showToast("填写原因需不少于5个字")
                    return
                }
                var bean = AbsNormalBean()
                bean.lessonToken = mToken
                bean.reason = mReason
                bean.classChannel = mTools
                // The remark is attached only for the third tool, so text left over from an
                // earlier selection is not sent with another tool.
                if (mTools == mList[2]) {
                    bean.remark = mToolsRemark
                }
                (mContext as BaseActivity).addRequest(
                    HttpUtil.getInstance().request(
                        Api.getDefault().postAbnormal(Utils.getRequestBogy(bean)),
                        object : Subscriber<Any>() {
                            override fun onCompleted() {

                            }

                            // On failure the dialog stays open with the error message shown, so
                            // the user can submit again.
                            override fun onError(e: Throwable) {
                                (mContext as BaseActivity).showToast(e.message.toString())
                            }

                            override fun onNext(t: Any?) {
                                (mContext as BaseActivity).showToast("提交成功")
                                // Success dismisses without calling the onItemClickDis callback;
                                // only the close icon triggers it.
                                dismiss()
                            }

                        }
                    )
                )
            }

        })

        mClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                mOnItemClickDis?.dis()
            }
        })
    }

    /**
     * This initializer runs after the init block, so the field is null until setOnItemClickDis is
     * called; the close handler's safe call copes with that.
     */
    private var mOnItemClickDis: onItemClickDis? = null
    fun setOnItemClickDis(listener: onItemClickDis) {
        mOnItemClickDis = listener
    }

    override fun setBeforeShow() {
    }
    interface onItemClickDis{
        fun dis()
    }
}
