/*
 * Binds the fragment's views: the constructor finds each required view by id in the inflated
 * source, assigns it to the matching fragment field and sends rl_goto_mentor clicks to the
 * fragment's onClick. unbind sets those fields back to null and removes the click listener.
 * Because target is cleared, a second unbind throws IllegalStateException. The required-view
 * lookups fail when an id is missing from the layout, so the binding must be built after the
 * fragment's layout is inflated.
 */
package com.lorrebex.app.teacher.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.materialcalendarview.MaterialCalendarView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's field has
   * been set to null.
   */
  private View gotoMentorView;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.mSrlCourseList = Utils.findRequiredViewAsType(source, R.id.srl_course_list, "field 'mSrlCourseList'", SwipeRefreshLayoutEx.class);
    target.mMcv = Utils.findRequiredViewAsType(source, R.id.mcv, "field 'mMcv'", MaterialCalendarView.class);
    target.mRlNoWaitCourse = Utils.findRequiredViewAsType(source, R.id.rl_no_wait_course, "field 'mRlNoWaitCourse'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_goto_mentor, "field 'mGotoMentor' and method 'onClick'");
    target.mGotoMentor = view;
    gotoMentorView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
    target.mRlCourseList = Utils.findRequiredViewAsType(source, R.id.rl_course_list, "field 'mRlCourseList'", RelativeLayout.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.ll_out_view, "field 'mOutView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A null target marks the bindings as already released, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlCourseList = null;
    target.mMcv = null;
    target.mRlNoWaitCourse = null;
    target.mGotoMentor = null;
    target.mRvCourseList = null;
    target.mRlCourseList = null;
    target.mOutView = null;

    gotoMentorView.setOnClickListener(null);
    gotoMentorView = null;
  }
}
