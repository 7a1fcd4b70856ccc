// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_knowledgepoint
// (the compiler plugin that made them can't run under Maven): each property finds the view of
// the same id, which the layout must hold.
package kotlinx.android.synthetic.main.activity_knowledgepoint

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrebex.app.teacher.R

val Activity.ctl_1: View get() = findViewById<View>(R.id.ctl_1)!!
val Activity.iv_chapter: ImageView get() = findViewById<ImageView>(R.id.iv_chapter)!!
val Activity.iv_grade: ImageView get() = findViewById<ImageView>(R.id.iv_grade)!!
val Activity.iv_kn_points: ImageView get() = findViewById<ImageView>(R.id.iv_kn_points)!!
val Activity.iv_module: ImageView get() = findViewById<ImageView>(R.id.iv_module)!!
val Activity.rl_kn_points: View get() = findViewById<View>(R.id.rl_kn_points)!!
val Activity.rv_kn_points: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_kn_points)!!
val Activity.tv_chapter: TextView get() = findViewById<TextView>(R.id.tv_chapter)!!
val Activity.tv_clear_all_selected: TextView get() = findViewById<TextView>(R.id.tv_clear_all_selected)!!
val Activity.tv_current_course_time: TextView get() = findViewById<TextView>(R.id.tv_current_course_time)!!
val Activity.tv_empty: TextView get() = findViewById<TextView>(R.id.tv_empty)!!
val Activity.tv_grade: TextView get() = findViewById<TextView>(R.id.tv_grade)!!
val Activity.tv_module: TextView get() = findViewById<TextView>(R.id.tv_module)!!
val Activity.tv_select_all: TextView get() = findViewById<TextView>(R.id.tv_select_all)!!
val Activity.v_mask: View get() = findViewById<View>(R.id.v_mask)!!
