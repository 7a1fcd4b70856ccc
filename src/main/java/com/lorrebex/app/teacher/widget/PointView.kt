/*
 * Draws one filled blue dot in the view's top-left corner. Its center and radius are given in dp
 * and converted to pixels by the view's own dp2px.
 */
package com.lorrebex.app.teacher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PointView : View {


    private val mPaint = Paint()

    /**
     * Every constructor calls this, so the paint is set up whichever inflation path creates the
     * view.
     */
    private fun initPaint() {
        mPaint.color = Color.parseColor("#42a2ff")
        mPaint.style = Paint.Style.FILL//实心
        mPaint.strokeWidth = dp2px(context, 1)
    }


    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initPaint()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 指定位置的圆点（x,y）为圆心，半径为radius,paint画笔
        val x = dp2px(context, 2)
        val y = dp2px(context, 2)
        // Center (2dp, 2dp) with radius 2dp puts the dot against the left and top edges; at 480
        // dpi each value is 6.5 px.
        val radius = dp2px(context, 2)
        canvas.drawCircle(x, y, radius, mPaint)
    }

    /**
     * 根据给定的dp值换算成对应的px
     */
    fun dp2px(context: Context, dp: Int): Float {
        // 获得屏幕的分辨率dpi
        val densityDpi = context.resources.displayMetrics.densityDpi
        // 160 dpi is the baseline where 1 dp equals 1 px; for example, 2 dp at 480 dpi gives 2 × 3
        // + 0.5 = 6.5.
        return dp * (densityDpi / 160f) + 0.5f
    }
}
