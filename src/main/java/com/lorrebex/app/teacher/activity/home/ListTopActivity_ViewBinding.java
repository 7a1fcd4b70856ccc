/*
 * Wires ListTopActivity's annotated fields to views looked up by id under a root view. It also
 * attaches the rtv_class click handler, which calls onViewClicked. Each lookup requires the view
 * to exist with the declared type, so the activity's layout must already be set when the
 * constructor runs. unbind reverses all of this once: it nulls every field and detaches the click
 * listener.
 */
package com.lorrebex.app.teacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ListTopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ListTopActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View rtvClassView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public ListTopActivity_ViewBinding(ListTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if its id is missing or the view is not the named type. The
   * quoted strings only label the field in that error.
   */
  @UiThread
  public ListTopActivity_ViewBinding(final ListTopActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_top, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_top_activity, "field 'mSrl'", SwipeRefreshLayoutEx.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mOutView'", ConstraintLayout.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'mTvThird'", TextView.class);
    target.mSdvOne = Utils.findRequiredViewAsType(source, R.id.sdv_one, "field 'mSdvOne'", SimpleDraweeView.class);
    target.mTvOneLevel = Utils.findRequiredViewAsType(source, R.id.tv_one_level, "field 'mTvOneLevel'", TextView.class);
    target.mTvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'mTvOneTime'", RoundTextView.class);
    target.mTvTwoLevel = Utils.findRequiredViewAsType(source, R.id.tv_two_level, "field 'mTvTwoLevel'", TextView.class);
    target.mTvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'mTvTwoTime'", RoundTextView.class);
    target.mTvThirdLevel = Utils.findRequiredViewAsType(source, R.id.tv_third_level, "field 'mTvThirdLevel'", TextView.class);
    target.mTvThirdTime = Utils.findRequiredViewAsType(source, R.id.tv_third_time, "field 'mTvThirdTime'", RoundTextView.class);
    target.mSdvTwo = Utils.findRequiredViewAsType(source, R.id.sdv_two, "field 'mSdvTwo'", SimpleDraweeView.class);
    target.mSdvThird = Utils.findRequiredViewAsType(source, R.id.sdv_third, "field 'mSdvThird'", SimpleDraweeView.class);
    // rtv_class is fetched as a plain View first. That lets the same reference get both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.rtv_class, "field 'mRtvClass' and method 'onViewClicked'");
    target.mRtvClass = Utils.castView(view, R.id.rtv_class, "field 'mRtvClass'", RoundTextView.class);
    rtvClassView = view;
    // Butterknife's debouncing listener ignores rapid repeat taps, so a double tap does not start
    // MentorActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMyHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'mMyHead'", SimpleDraweeView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", TextView.class);
    target.mMyType = Utils.findRequiredViewAsType(source, R.id.my_type, "field 'mMyType'", TextView.class);
    target.mTvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'mTvMyLevel'", TextView.class);
    target.mMyTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'mMyTime'", TextView.class);
    target.mGroupOwn = Utils.findRequiredViewAsType(source, R.id.group_own, "field 'mGroupOwn'", Group.class);
    target.mTvFullTimeTeacherTips = Utils.findRequiredViewAsType(source, R.id.tv_full_time_teacher_tips, "field 'mTvFullTimeTeacherTips'", TextView.class);
  }

  /**
   * Clears target before nulling fields, so a second call fails with the IllegalStateException
   * instead of nulling fields twice. The nulled mSrl is what ListTopActivity.onResume checks for.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrl = null;
    target.mOutView = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThird = null;
    target.mSdvOne = null;
    target.mTvOneLevel = null;
    target.mTvOneTime = null;
    target.mTvTwoLevel = null;
    target.mTvTwoTime = null;
    target.mTvThirdLevel = null;
    target.mTvThirdTime = null;
    target.mSdvTwo = null;
    target.mSdvThird = null;
    target.mRtvClass = null;
    target.mMyHead = null;
    target.mMyName = null;
    target.mMyType = null;
    target.mTvMyLevel = null;
    target.mMyTime = null;
    target.mGroupOwn = null;
    target.mTvFullTimeTeacherTips = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener after unbinding.
    rtvClassView.setOnClickListener(null);
    rtvClassView = null;
  }
}
