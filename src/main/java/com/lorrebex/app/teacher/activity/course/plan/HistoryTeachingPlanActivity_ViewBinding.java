/*
 * Butter Knife binding for HistoryTeachingPlanActivity: the constructors look up the four bound
 * views under a root view and assign them to the activity's fields, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the root.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class HistoryTeachingPlanActivity_ViewBinding implements Unbinder {
  private HistoryTeachingPlanActivity target;

  @UiThread
  public HistoryTeachingPlanActivity_ViewBinding(HistoryTeachingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTeachingPlanActivity_ViewBinding(HistoryTeachingPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.mRvHistoryTeachingPlan = Utils.findRequiredViewAsType(source, R.id.rv_history_teaching_plan, "field 'mRvHistoryTeachingPlan'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_announcement_fragment, "field 'mSrl'", SwipeRefreshLayoutEx.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTeachingPlanActivity target = this.target;
    // Clearing target makes a second unbind throw rather than run silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code in the activity that runs later, such as the posted refresh in
    // onResume, must check for null.
    target.mRvHistoryTeachingPlan = null;
    target.mSrl = null;
    target.mOutView = null;
    target.mTextRightTopBar = null;
  }
}
