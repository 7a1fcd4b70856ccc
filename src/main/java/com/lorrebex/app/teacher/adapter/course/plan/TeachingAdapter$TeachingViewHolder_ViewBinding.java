/*
 * Connects the six views of a TeachingAdapter row holder to their fields: the top connector, the
 * point icon, the content, time and date texts, and the state label. unbind clears them all, and
 * the holder can be unbound only once.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class TeachingAdapter$TeachingViewHolder_ViewBinding implements Unbinder {
  private TeachingAdapter.TeachingViewHolder target;

  @UiThread
  public TeachingAdapter$TeachingViewHolder_ViewBinding(TeachingAdapter.TeachingViewHolder target,
      View source) {
    this.target = target;

    // The connector is fetched as a plain View without a type check. The other views are cast to
    // ImageView or TextView, and a missing id or wrong type throws an exception naming the field.
    target.teachingPlanTopLine = Utils.findRequiredView(source, R.id.teaching_plan_top_line, "field 'teachingPlanTopLine'");
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mTvCurrentTextPlanState = Utils.findRequiredViewAsType(source, R.id.tv_current_text_plan_state, "field 'mTvCurrentTextPlanState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingAdapter.TeachingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw here.
    this.target = null;

    target.teachingPlanTopLine = null;
    target.mIvPoint = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDate = null;
    target.mTvCurrentTextPlanState = null;
  }
}
