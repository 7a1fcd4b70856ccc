/*
 * Draws text in bold by turning on fake bold and also stroking each glyph outline with a 10 px
 * stroke.
 */
package com.lorrebex.app.teacher.widget

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle

class FakeBoldSpan : CharacterStyle() {


    override fun updateDrawState(tp: TextPaint?) {
        tp!!.setFakeBoldText(true)
        tp.style = Paint.Style.FILL_AND_STROKE
        tp.strokeWidth=10f
    }
}
