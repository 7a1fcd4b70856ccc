// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_new_trial_course_comment
// (the compiler plugin that made them can't run under Maven): each property finds the view of
// the same id, which the layout must hold.
package kotlinx.android.synthetic.main.activity_new_trial_course_comment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorrebex.app.teacher.R

/**
 * Each property here calls findViewById on every read and throws at once when the layout lacks the
 * id, unlike Kotlin Android Extensions, which caches each found view in the activity and gives
 * null for a missing one.
 */
val Activity.back_top_bar: View get() = findViewById<View>(R.id.back_top_bar)!!
val Activity.et_class_performance: EditText get() = findViewById<EditText>(R.id.et_class_performance)!!
val Activity.et_learn_suggest: EditText get() = findViewById<EditText>(R.id.et_learn_suggest)!!
val Activity.et_stage_one: EditText get() = findViewById<EditText>(R.id.et_stage_one)!!
val Activity.et_study_habits: EditText get() = findViewById<EditText>(R.id.et_study_habits)!!
val Activity.et_weak_link: EditText get() = findViewById<EditText>(R.id.et_weak_link)!!
val Activity.group_point_1: View get() = findViewById<View>(R.id.group_point_1)!!
val Activity.iv_head: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.iv_head)!!
val Activity.iv_head_sex: ImageView get() = findViewById<ImageView>(R.id.iv_head_sex)!!
val Activity.rlv_commit: View get() = findViewById<View>(R.id.rlv_commit)!!
val Activity.sdv_share_activity: View get() = findViewById<View>(R.id.sdv_share_activity)!!
val Activity.tv_add_one: TextView get() = findViewById<TextView>(R.id.tv_add_one)!!
val Activity.tv_book_version: TextView get() = findViewById<TextView>(R.id.tv_book_version)!!
val Activity.tv_info: TextView get() = findViewById<TextView>(R.id.tv_info)!!
val Activity.tv_info_feedback: TextView get() = findViewById<TextView>(R.id.tv_info_feedback)!!
val Activity.tv_knowledgepoints: TextView get() = findViewById<TextView>(R.id.tv_knowledgepoints)!!
val Activity.tv_learn_plan: TextView get() = findViewById<TextView>(R.id.tv_learn_plan)!!
val Activity.tv_school: TextView get() = findViewById<TextView>(R.id.tv_school)!!
val Activity.tv_student: TextView get() = findViewById<TextView>(R.id.tv_student)!!
val Activity.tv_teacher: TextView get() = findViewById<TextView>(R.id.tv_teacher)!!
val Activity.tv_time: TextView get() = findViewById<TextView>(R.id.tv_time)!!
