/*
 * Shows a list of strings as rows where one position is highlighted, and moves the highlight to
 * whichever row is tapped. The layout id given to the constructor picks the highlight style. The
 * chapter layout recolors only the text, while any other layout also recolors the background. A
 * tap does nothing unless a listener is set; otherwise it moves the highlight, redraws every row
 * and passes the position and text to the listener.
 */
package com.lorrebex.app.teacher.adapter.course.info

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.lorrebex.app.teacher.R
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder

class KnowledgeParameterAdapter(itemLayoutId: Int) : BaseSingleTypeAdapter<String, KnowledgeParameterAdapter.KnowledgeParameterHolder>(itemLayoutId) {
    /**
     * Starts at 0, so the first row shows as highlighted until this changes.
     */
    private var selectPosition: Int = 0

    /**
     * Only stores the index; the caller must refresh the list to redraw the rows.
     */
    fun setSelectPositio(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    override fun buildViewHolder(itemView: View?): KnowledgeParameterHolder {
        return KnowledgeParameterHolder(itemView)
    }

    /**
     * Item 被点击的接口
     */
    private var mOnItemClickInterFace: OnItemClickInterFace? = null
    /**
     * Kept so that bindDataToViewHolder can compare it against the chapter layout on every bind.
     */
    private var layoutId: Int? = itemLayoutId

    fun setOnItemClick(onItemClick: OnItemClickInterFace) {
        mOnItemClickInterFace = onItemClick
    }

    override fun bindDataToViewHolder(holder: KnowledgeParameterHolder?, t: String?, position: Int) {
        if (holder != null) {
            holder.mTv!!.text = t
        }
        if (R.layout.item_kn_chapter == layoutId) {
            if (position == selectPosition) {
                holder!!.mTv!!.setTextColor(Color.parseColor("#42a2ff"))
            } else {
                holder!!.mTv!!.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            if (position == selectPosition) {
                holder!!.mTv!!.setBackgroundColor(Color.parseColor("#fcf0ee"))
                holder!!.mTv!!.setTextColor(Color.parseColor("#e79284"))
            } else {
                holder!!.mTv!!.setBackgroundColor(Color.parseColor("#f5f5f5"))
                holder!!.mTv!!.setTextColor(Color.parseColor("#333333"))
            }
        }


        // The listener is set again on each bind, so the captured position and text always match
        // the row's current data.
        holder!!.itemView.setOnClickListener {
            // Without a listener the highlight does not move either, because it returns before the
            // selection is updated.
            if (mOnItemClickInterFace == null) {
                return@setOnClickListener
            }
            selectPosition = position
            // Redraws all rows, which clears the old highlight without tracking the previous
            // index.
            notifyDataSetChanged()
            // The row's text must be non-null here, since it is passed to the listener with !!.
            mOnItemClickInterFace!!.onItem(position, t!!)
        }
    }


    interface OnItemClickInterFace {
        fun onItem(position: Int, mData: String)
    }

    class KnowledgeParameterHolder(itemView: View?) : BaseViewHolder(itemView) {
        var mTv: TextView? = null
        init {
            mTv = itemView!!.findViewById(R.id.item_tv)
        }
    }
}
