/*
 * Shows teacher roles, each with its name and a selection icon, and allows at most one selected
 * role. mSelectIndex holds that choice and starts at -1, meaning none. Tapping a role that is not
 * already selected notifies the old and new rows, records the new index and reports the position
 * to the listener. Call setOnItemClickListener before any tap, because the click handler
 * dereferences the listener with !!.
 */
package com.lorrebex.app.teacher.adapter.teacher

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.bean.teacher.TeacherRoleBean
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder

class TeacherRoleAdapter :BaseSingleTypeAdapter<TeacherRoleBean, TeacherRoleAdapter.TeacherRoleHolder>(R.layout.adapter_teacher_role){

    /**
     * Public, so callers may preset a choice, but they must refresh the list themselves for it to
     * show.
     */
    var mSelectIndex = -1

    override fun buildViewHolder(itemView: View?): TeacherRoleHolder {
        return TeacherRoleHolder(itemView)
    }

    override fun bindDataToViewHolder(holder: TeacherRoleHolder?, t: TeacherRoleBean?, position: Int) {
        // Both the holder and the role must be non-null.
        holder!!.mTeacherRoleName!!.text = t!!.mRoleName
        if (mSelectIndex == position){
            holder.mIvSelect!!.setImageResource(R.mipmap.ic_sel)
        }else{
            holder.mIvSelect!!.setImageResource(R.mipmap.ic_nor)
        }
        holder.mOutView!!.setOnClickListener {
            // Tapping the row that is already selected is ignored, and the listener is not called.
            if (mSelectIndex == position){
                return@setOnClickListener
            }
            // Both notifications go out before the index changes, but the rows are rebound on a
            // later layout pass and so read the new index. For example, when moving from 1 to 3,
            // row 1 shows ic_nor and row 3 shows ic_sel.
            notifyItemChanged(mSelectIndex)
            notifyItemChanged(position)
            mSelectIndex = position
            mOnItemClickListener!!.onItemClick(position)
        }

    }

    class TeacherRoleHolder(itemView: View?):BaseViewHolder(itemView){
        var mOutView:ConstraintLayout? = null
        var mTeacherRoleName:TextView?=null
        var mIvSelect:ImageView?=null
        init {
            // Each holder looks up its three views once.
            mOutView = itemView!!.findViewById(R.id.cl_teacher_role)
            mTeacherRoleName = itemView!!.findViewById(R.id.tv_teacher_role_name)
            mIvSelect = itemView!!.findViewById(R.id.iv_selected)
        }
    }

    /**
     * Item点击响应事件
     */
    private var mOnItemClickListener: TeacherRoleAdapter.OnItemClickListener? = null

    /**
     * Item点击回调监听
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * 设置监听接口
     */
    fun setOnItemClickListener(mOnItemClickListener: TeacherRoleAdapter.OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}
