/*
 * Looks up the views of a TeachingPlanActivity under a root view, stores them in the activity's
 * fields and wires two of them to the activity's onViewClicked. Every lookup is required, so a
 * missing id fails during construction. unbind reverses this work: it clears the target, nulls
 * each bound field and detaches both click listeners, and it may run only once.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class TeachingPlanActivity_ViewBinding implements Unbinder {
  private TeachingPlanActivity target;

  /**
   * Kept, like view2131296920, only so unbind can remove the click listener that the constructor
   * set on this view.
   */
  private View view2131296723;

  private View view2131296920;

  @UiThread
  public TeachingPlanActivity_ViewBinding(TeachingPlanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingPlanActivity_ViewBinding(final TeachingPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTeachingPlan = Utils.findRequiredViewAsType(source, R.id.rv_teaching_plan, "field 'mRvTeachingPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_teaching_plan, "field 'llAddTeachingPlan' and method 'onViewClicked'");
    target.llAddTeachingPlan = Utils.castView(view, R.id.ll_add_teaching_plan, "field 'llAddTeachingPlan'", LinearLayout.class);
    view2131296723 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTeachingPlanContent = Utils.findRequiredViewAsType(source, R.id.tv_teaching_plan_content, "field 'mTvTeachingPlanContent'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_teaching_plan, "field 'mRlModifyTeachingPlan' and method 'onViewClicked'");
    target.mRlModifyTeachingPlan = Utils.castView(view, R.id.rl_modify_teaching_plan, "field 'mRlModifyTeachingPlan'", RelativeLayout.class);
    view2131296920 = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOutView = Utils.findRequiredViewAsType(source, 2131296794, "field 'mOutView'", LinearLayout.class);
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mTvNeedModifyPlan = Utils.findRequiredViewAsType(source, R.id.tv_need_modify_plan, "field 'mTvNeedModifyPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingPlanActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTeachingPlan = null;
    target.llAddTeachingPlan = null;
    target.mTvTeachingPlanContent = null;
    target.mTvCreateTime = null;
    target.mRlModifyTeachingPlan = null;
    target.mOutView = null;
    target.mTextRightTopBar = null;
    target.mTvNeedModifyPlan = null;

    // The views are reached through these stored references because their fields on the target
    // were nulled above.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
  }
}
