/*
 * Centered dialog asking for a duration: commit hands the typed text to the registered listener
 * and then dismisses, while the close icon dismisses without notifying anyone.
 */
package com.lorrebex.app.teacher.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.lorrebex.app.teacher.R
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog

class SuggestDurationDialog(private var mContext: Context) : BaseCenterDialog<SuggestDurationDialog>(mContext) {
    private  lateinit var mLayout: View
    /**
     * Optional; if it is never set, commit still dismisses, but the entered text is passed to no
     * one.
     */
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun positive(data:String)
    }

    override fun onCreateView(): View {
        return mLayout
    }

    init {
        init(mContext)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    private fun init(context: Context) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mLayout = inflater.inflate(R.layout.dialog_suggest_duration, null)

        mLayout.findViewById<View>(R.id.tv_commit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Only a zero-length string is rejected; input made only of spaces passes through
                // to the listener.
                if (mLayout.findViewById<EditText>(R.id.et_duration).text.toString().isEmpty()) {
                    Toast.makeText(context,"请输入内容", Toast.LENGTH_LONG).show()

                    return
                }
                mListener?.positive(mLayout.findViewById<EditText>(R.id.et_duration).text.toString())
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss()
            }
        })
        mLayout.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun setBeforeShow() {
    }
}
