/*
 * Lists knowledge points by name, each with a tick icon that is on when the name appears in
 * selectList. Full binds go through convert, which also hides the divider on the top row. Partial
 * refreshes carry a "select" or "unselect" payload and swap only the icon, leaving the rest of the
 * row untouched.
 */
package com.lorrebex.app.teacher.adapter.course.info

import android.content.Context

import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder
import com.lorrebex.app.teacher.bean.course.info.RealChapterChildBean

class KnowledgePointsAdapter(context: Context?): NewBaseAdapter<RealChapterChildBean>(context) {
    constructor(context: Context?,list:List<String>):this(context){
        selectList=list
    }
    /**
     * Assigned only by the secondary constructor, so an adapter built with the primary constructor
     * throws when convert reads this list.
     */
    lateinit var selectList:List<String>
    override fun onBindViewHolder(holder: NewBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            // An empty payload list means a full rebind through the base class.
            super.onBindViewHolder(holder, position)
        }else{
            // Only the first payload counts, and a string other than the two below leaves the row
            // as it was.
            val status = payloads[0].toString()
            when(status){
                "select"->{
                    holder.setImageResource(R.id.iv_selected,R.mipmap.login_icon_selected)
                }
                "unselect"->{
                    holder.setImageResource(R.id.iv_selected,R.mipmap.login_icon_unselected)
                }
            }
        }
    }

    override fun getLayoutResId(viewType: Int): Int {
       return R.layout.item_knowledge_point
    }

    override fun convert(helper: NewBaseViewHolder, item: RealChapterChildBean?) {
          // Hides the divider only on position 0, so no line is drawn above the top item.
          if(helper.adapterPosition==0){
              helper.setVisible(R.id.v_line, false)
          }else{
              helper.setVisible(R.id.v_line, true)
          }
          helper.setText(R.id.tv_knowledge_point_name,item?.name)
          // Matches by name, so items with the same name share one state, and a null name never
          // matches.
          if (selectList.contains(item?.name)){
              helper.setImageResource(R.id.iv_selected,R.mipmap.login_icon_selected)
          }else{
              helper.setImageResource(R.id.iv_selected,R.mipmap.login_icon_unselected)
          }
    }

}
