/*
 * Binds the views of a WriteTeachingPlanActivity: five clickable WriteTeachingPlanTextView views,
 * plus a top-bar loading view and a back view that are only stored. Each clickable view gets its
 * own debouncing listener, but all five forward to the single onViewClicked method, so the
 * activity decides what to do from the clicked view's id. The references kept for those five views
 * exist so unbind can later strip their listeners. unbind also nulls every bound field and refuses
 * a second call.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.WriteTeachingPlanTextView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class WriteTeachingPlanActivity_ViewBinding implements Unbinder {
  private WriteTeachingPlanActivity target;

  /**
   * The five view fields here hold the clickable views in the order they are bound, and unbind
   * detaches their listeners in that same order.
   */
  private View view2131297577;

  private View view2131297579;

  private View view2131297578;

  private View view2131297576;

  private View view2131297575;

  @UiThread
  public WriteTeachingPlanActivity_ViewBinding(WriteTeachingPlanActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteTeachingPlanActivity_ViewBinding(final WriteTeachingPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the found view is not a
    // WriteTeachingPlanTextView. A layout change that drops or retypes any of these views
    // therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_write_plan_one, "field 'mTvWritePlanOne' and method 'onViewClicked'");
    target.mTvWritePlanOne = Utils.castView(view, R.id.tv_write_plan_one, "field 'mTvWritePlanOne'", WriteTeachingPlanTextView.class);
    view2131297577 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_plan_two, "field 'mTvWritePlanTwo' and method 'onViewClicked'");
    target.mTvWritePlanTwo = Utils.castView(view, R.id.tv_write_plan_two, "field 'mTvWritePlanTwo'", WriteTeachingPlanTextView.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_plan_third, "field 'mTvWritePlanThird' and method 'onViewClicked'");
    target.mTvWritePlanThird = Utils.castView(view, R.id.tv_write_plan_third, "field 'mTvWritePlanThird'", WriteTeachingPlanTextView.class);
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_plan_four, "field 'mTvWritePlanFour' and method 'onViewClicked'");
    target.mTvWritePlanFour = Utils.castView(view, R.id.tv_write_plan_four, "field 'mTvWritePlanFour'", WriteTeachingPlanTextView.class);
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_plan_five, "field 'mTvWritePlanFive' and method 'onViewClicked'");
    target.mTvWritePlanFive = Utils.castView(view, R.id.tv_write_plan_five, "field 'mTvWritePlanFive'", WriteTeachingPlanTextView.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views get no listener here, so any click handling for them has to be attached
    // somewhere else.
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_left, "field 'mBack'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTeachingPlanActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWritePlanOne = null;
    target.mTvWritePlanTwo = null;
    target.mTvWritePlanThird = null;
    target.mTvWritePlanFour = null;
    target.mTvWritePlanFive = null;
    target.mTextRightTopBar = null;
    target.mBack = null;

    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
  }
}
