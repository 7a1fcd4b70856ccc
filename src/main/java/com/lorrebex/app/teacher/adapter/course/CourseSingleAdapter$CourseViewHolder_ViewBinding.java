/*
 * Connects each view field of CourseSingleAdapter.CourseViewHolder to its view inside the item
 * layout, and detaches them again. The constructor looks up nine views by id in source, checking
 * the type where a class is given. unbind nulls the same nine fields so the holder no longer
 * references those views.
 */
package com.lorrebex.app.teacher.adapter.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;

public class CourseSingleAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseSingleAdapter.CourseViewHolder target;

  @UiThread
  public CourseSingleAdapter$CourseViewHolder_ViewBinding(CourseSingleAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id in the layout makes binding fail at construction
    // instead of leaving a null field. The quoted field name is used only in that failure message.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.sdv_photo_info_layout, "field 'mHeadIv'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time_info_layout, "field 'mTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_info_layout, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_info_layout, "field 'mTitle'", TextView.class);
    target.mMyClass = Utils.findRequiredViewAsType(source, R.id.tv_class_info_layout, "field 'mMyClass'", TextView.class);
    // mOutView is taken as a plain View, so no type check is made on it.
    target.mOutView = Utils.findRequiredView(source, R.id.out_view, "field 'mOutView'");
    target.mTvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'mTvStudentGrade'", TextView.class);
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.tv_content_state_course, "field 'mCommentState'", TextView.class);
    target.mRvGradeTips = Utils.findRequiredViewAsType(source, R.id.rv_grade_tips, "field 'mRvGradeTips'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSingleAdapter.CourseViewHolder target = this.target;
    // target is set to null just below, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mTime = null;
    target.mName = null;
    target.mTitle = null;
    target.mMyClass = null;
    target.mOutView = null;
    target.mTvStudentGrade = null;
    target.mCommentState = null;
    target.mRvGradeTips = null;
  }
}
