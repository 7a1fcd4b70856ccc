/*
 * Wraps a PopupWindow whose inflated layout holds a RecyclerView driven by
 * KnowledgeParameterAdapter. The popup spans the full width and wraps its content height. Callers
 * load strings with setData, which also selects the first item, then show the popup by anchor or
 * location. Tapping an item hands its position and text to the listener given to setOnItemClick,
 * then closes the popup.
 */
package com.lorrebex.app.teacher.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.lorrebex.app.teacher.R
import com.lorrebex.app.teacher.adapter.course.info.KnowledgeParameterAdapter

/**
 * 上拉框
 */
class KnowledgeParameterSelectorPop(context: Context, layoutId: Int, itemLayoutId: Int, manager: RecyclerView.LayoutManager) {
    private val view: View
    val popupWindow: PopupWindow

    /**
     * Filled only when setBackGroundLevel runs.
     */
    private var mWindow: Window? = null
    private var context: Context? = null
    private var mOnItemClickInterFace: OnItemClickInterFace? = null
    private var mGradeAdapter: KnowledgeParameterAdapter? = null
    private var mGradeRv:RecyclerView? = null

    val isShowing: Boolean
        get() = popupWindow.isShowing

    init {
        this.context = context
        view = LayoutInflater.from(context).inflate(layoutId, null)
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // This sets a background and the touch flags; the ColorDrawable set on the next line
        // replaces that background, since the later call wins.
        setOutsideTouchable(true)
        popupWindow.setBackgroundDrawable(ColorDrawable(-0x50000000))

        mGradeAdapter = KnowledgeParameterAdapter(itemLayoutId)
        // The layout must contain a RecyclerView with id rv, or the non-null assertions below
        // throw.
        mGradeRv = view.findViewById(R.id.rv)
        mGradeRv!!.adapter = mGradeAdapter
        mGradeRv!!.layoutManager = manager
        mGradeAdapter!!.setOnItemClick(object : KnowledgeParameterAdapter.OnItemClickInterFace {
            // The listener is optional, but dismiss runs either way, so picking any item closes
            // the popup.
            override fun onItem(position: Int, mData: String) {
                if (mOnItemClickInterFace != null) {
                    mOnItemClickInterFace!!.onItem(position, mData)
                }
                dismiss()
            }
        })
    }

    interface OnItemClickInterFace {
        fun onItem(position: Int, mData: String)
    }

    fun setOnItemClick(onItemClick: OnItemClickInterFace) {
        this.mOnItemClickInterFace = onItemClick
    }

    /**
     * Looks up a child of the inflated layout by its id.
     */
    fun getView(i:Int): View {
        return  view.findViewById(i)
    }


    fun setData(list: List<String>) {
        mGradeAdapter!!.refreshDatas(list)
        mGradeAdapter!!.setSelectPositio(0)
    }

    fun showAsDropDown(parent: View, xoff: Int, yoff: Int) {
        popupWindow.showAsDropDown(parent, xoff, yoff)

    }

    /**
     * Gravity is the last parameter here but the second argument to PopupWindow.showAtLocation.
     */
    fun showAtLocation(parent: View, xoff: Int, yoff: Int, gravity: Int) {
        popupWindow.showAtLocation(parent, gravity, xoff, yoff)

    }

    /***
     * 设置popuwindow的显示动画
     */
    fun setAnimationStyle(animationStyle: Int) {
        popupWindow.animationStyle = animationStyle
    }

    internal fun setBackGroundLevel(level: Float) {
        // The context passed in must be an Activity, or this cast throws; the alpha applies to the
        // whole activity window, not only the popup.
        mWindow = (context as Activity).window
        val params = mWindow!!.attributes
        //此处控制屏幕透明程度
        params.alpha = level
        mWindow!!.attributes = params
    }

    private fun setOutsideTouchable(touchable: Boolean) {

        popupWindow.setBackgroundDrawable(ColorDrawable(0x0000))
        // One flag drives both outside touch and focus, so they are always on or off together.
        popupWindow.isOutsideTouchable = touchable
        popupWindow.isFocusable = touchable
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Changes the highlighted row without reloading data.
     */
    fun setSelectPositon(i:Int){
        mGradeAdapter!!.setSelectPositio(i)
    }
}
