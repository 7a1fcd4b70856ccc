// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_protocol
// (the compiler plugin that made them can't run under Maven): each property finds the view of
// the same id, which the layout must hold.
package kotlinx.android.synthetic.main.activity_protocol

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView
import com.lorrebex.app.teacher.R

val Activity.cb_protocol: CheckBox get() = findViewById<CheckBox>(R.id.cb_protocol)!!
val Activity.ftv_1: FdjBasicInfoTextView get() = findViewById<FdjBasicInfoTextView>(R.id.ftv_1)!!
val Activity.ftv_2: FdjBasicInfoTextView get() = findViewById<FdjBasicInfoTextView>(R.id.ftv_2)!!
val Activity.line2: View get() = findViewById<View>(R.id.line2)!!
val Activity.line3: View get() = findViewById<View>(R.id.line3)!!
val Activity.rlv_button_sign: View get() = findViewById<View>(R.id.rlv_button_sign)!!
val Activity.tv_1: TextView get() = findViewById<TextView>(R.id.tv_1)!!
val Activity.tv_3: TextView get() = findViewById<TextView>(R.id.tv_3)!!
val Activity.tv_server_protocol: TextView get() = findViewById<TextView>(R.id.tv_server_protocol)!!
val Activity.tv_server_protocol_msg: TextView get() = findViewById<TextView>(R.id.tv_server_protocol_msg)!!
val Activity.tv_time: TextView get() = findViewById<TextView>(R.id.tv_time)!!
