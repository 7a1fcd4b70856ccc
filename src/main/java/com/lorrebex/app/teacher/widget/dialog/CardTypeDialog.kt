/*
 * Bottom dialog that shows the given strings in a non-looping wheel picker and hands the picked
 * position to a listener when confirm is tapped. Views are bound in onCreateView.
 */
package com.lorrebex.app.teacher.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lorrebex.app.teacher.R
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView

class CardTypeDialog(private val mContext: Context,
                     private val mStringList: MutableList<String>) : BaseBottomDialog<CardTypeDialog>(mContext) {
    private var mLoopView: LoopView<Any>? = null
    private var mTvCancel: RoundTextView? = null
    private var mTvSure: RoundTextView? = null
    /**
     * Read only when confirm is tapped, so it may be set before or after the view is created.
     */
    private var mListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onCreateView(): View {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_card_type, null, false)
        mLoopView = contentView.findViewById(R.id.card_type)
        mTvCancel = contentView.findViewById(R.id.tv_cancel)
        mTvSure = contentView.findViewById(R.id.tv_sure)

        // The position later passed to positive indexes into this same list.
        mLoopView!!.setItems(mStringList)
        mLoopView!!.setNotLoop()
        mTvSure!!.setOnClickListener {
            // With no listener set, confirm does nothing and the dialog stays open, so only cancel
            // closes it.
            if (mListener != null) {
                mListener!!.positive(mLoopView!!.selectedItem)
                dismiss()
            }
        }
        mTvCancel!!.setOnClickListener {
            dismiss()
        }
        return contentView
    }

    override fun setBeforeShow() {

    }


    interface OnItemClickListener {
        /**
         * Receives the wheel's selected position from the confirm button.
         */
        fun positive(index: Int)

        fun passive()
    }


}
