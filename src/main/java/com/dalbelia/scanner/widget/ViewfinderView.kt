/*
 * Draws a bitmap scan line across the l to r column and animates it downward, restarting at t;
 * each onDraw moves it and asks for the next frame.
 */
package com.dalbelia.scanner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.tsubasa.bankcardscanner.R

class ViewfinderView(
    context: Context,
    val l: Int,
    val t: Int,
    var r: Int,
    var b: Int
) : View(context) {

    private val paint by lazy {
        Paint()
    }

    private val SPEEN_DISTANCE = 5
    var slideTop: Int = t

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Move the scan line down each frame and wrap back to the top near the bottom edge
        slideTop += SPEEN_DISTANCE
        // With t = 0 and b = 100, slideTop steps 5, 10, … 85 and draws there, then 90 resets it to
        // 0.
        if (slideTop >= b - 10) {
            slideTop = t
        }
        val frame = Rect()
        frame.left = l
        frame.right = r
        frame.top = slideTop
        frame.bottom = slideTop + 18
        val bitmapDrawable = resources.getDrawable(R.drawable.bankcard_line) as BitmapDrawable
        // A null source rect draws the whole bitmap, stretched into the 18-pixel-high frame.
        canvas.drawBitmap(bitmapDrawable.bitmap, null, frame, paint)
        // Asking for a redraw here keeps the animation running.
        invalidate()
    }
}
