/*
 * Fills the eight view fields of a CourseAdapter.CourseViewHolder from a row view and nulls them
 * again on unbind. The CourseViewHolder constructor reaches this class through its
 * ButterKnife.bind call. Each lookup throws IllegalStateException when its id is missing or its
 * view has the wrong type, and the quoted text names the field in that message.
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

public class CourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.CourseViewHolder target;

  @UiThread
  public CourseAdapter$CourseViewHolder_ViewBinding(CourseAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.sdv_photo_info_layout, "field 'mHeadIv'", SimpleDraweeView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time_info_layout, "field 'mTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_info_layout, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_info_layout, "field 'mTitle'", TextView.class);
    target.mMyClass = Utils.findRequiredViewAsType(source, R.id.tv_class_info_layout, "field 'mMyClass'", TextView.class);
    // Unlike the other fields, this one is not cast, so any view type under sv_root fits.
    target.mOutView = Utils.findRequiredView(source, R.id.sv_root, "field 'mOutView'");
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.tv_content_state_course, "field 'mCommentState'", TextView.class);
    target.mRvGradeTips = Utils.findRequiredViewAsType(source, R.id.rv_grade_tips, "field 'mRvGradeTips'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.CourseViewHolder target = this.target;
    // Unbinding twice fails here rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the views.
    target.mHeadIv = null;
    target.mTime = null;
    target.mName = null;
    target.mTitle = null;
    target.mMyClass = null;
    target.mOutView = null;
    target.mCommentState = null;
    target.mRvGradeTips = null;
  }
}
