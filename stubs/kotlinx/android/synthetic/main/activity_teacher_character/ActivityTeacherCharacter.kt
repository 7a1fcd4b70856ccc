// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_teacher_character
// (the compiler plugin that made them can't run under Maven): each property finds the view of
// the same id, which the layout must hold.
package kotlinx.android.synthetic.main.activity_teacher_character

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lorrebex.fudaojunlib.widget.FdjEditText
import com.lorrebex.app.teacher.R

val Activity.ctl_1: View get() = findViewById<View>(R.id.ctl_1)!!
val Activity.ctl_2: View get() = findViewById<View>(R.id.ctl_2)!!
val Activity.ctl_2_select: View get() = findViewById<View>(R.id.ctl_2_select)!!
val Activity.ft_other: FdjEditText get() = findViewById<FdjEditText>(R.id.ft_other)!!
val Activity.rlv_submit: View get() = findViewById<View>(R.id.rlv_submit)!!
val Activity.rv_role: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_role)!!
