/*
 * Binds the views of CourseManageActivity's layout to its fields and routes clicks on eight of
 * them to the activity's single onViewClicked method. The constructor looks up each view id under
 * a root view, type-checks it and stores it in the activity, and wraps every click handler in a
 * debouncing listener. It also keeps its own references to the clickable views. unbind() later
 * nulls all 15 activity fields and detaches the 8 listeners. unbind() may run only once per
 * instance.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CourseManageActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: non-null from construction until unbind() clears it.
   */
  private CourseManageActivity target;

  /**
   * Held here, apart from the activity's fields, so unbind() can still reach these views to remove
   * their listeners after the activity fields are nulled.
   */
  private View ftStudentNameView;
  private View ftSubjectNameView;
  private View ftCourseTitleView;
  private View ftStartTimeView;
  private View ftHourView;
  private View rvConfirmBackView;
  private View rvConfirmContinueView;
  private View ftSwitchCourseTimeView;

  @UiThread
  public CourseManageActivity_ViewBinding(CourseManageActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManageActivity_ViewBinding(final CourseManageActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view, so it can be both cast into the activity
    // field and given a listener.
    View view;
    // A missing id makes the lookup throw, with this description naming the field; castView throws
    // if the found view is not the declared class.
    view = Utils.findRequiredView(source, R.id.ft_student_name, "field 'mFtStudentName' and method 'onViewClicked'");
    target.mFtStudentName = Utils.castView(view, R.id.ft_student_name, "field 'mFtStudentName'", FdjBasicInfoTextView.class);
    ftStudentNameView = view;
    // Repeat taps that arrive before the debounce resets are dropped. All eight views call the
    // same onViewClicked, so the activity must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_subject_name, "field 'mFtSubjectName' and method 'onViewClicked'");
    target.mFtSubjectName = Utils.castView(view, R.id.ft_subject_name, "field 'mFtSubjectName'", FdjBasicInfoTextView.class);
    ftSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_course_title, "field 'mFtCourseTitle' and method 'onViewClicked'");
    target.mFtCourseTitle = Utils.castView(view, R.id.ft_course_title, "field 'mFtCourseTitle'", FdjBasicInfoTextView.class);
    ftCourseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_start_time, "field 'mFtStartTime' and method 'onViewClicked'");
    target.mFtStartTime = Utils.castView(view, R.id.ft_start_time, "field 'mFtStartTime'", FdjBasicInfoTextView.class);
    ftStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_hour, "field 'mFtHour' and method 'onViewClicked'");
    target.mFtHour = Utils.castView(view, R.id.ft_hour, "field 'mFtHour'", FdjBasicInfoTextView.class);
    ftHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with a type check only; taps on this input get no listener from here.
    target.mAutoEtLongInput = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input, "field 'mAutoEtLongInput'", AutoEditText.class);
    view = Utils.findRequiredView(source, R.id.rv_confirm_back, "field 'mRvConfirmBack' and method 'onViewClicked'");
    target.mRvConfirmBack = Utils.castView(view, R.id.rv_confirm_back, "field 'mRvConfirmBack'", RoundLoadingView.class);
    rvConfirmBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_confirm_continue, "field 'mRvConfirmContinue' and method 'onViewClicked'");
    target.mRvConfirmContinue = Utils.castView(view, R.id.rv_confirm_continue, "field 'mRvConfirmContinue'", RoundLoadingView.class);
    rvConfirmContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound for display only; none gets a click handler.
    target.mRlCourseManagerArranging = Utils.findRequiredViewAsType(source, R.id.rl_course_manager_arranging, "field 'mRlCourseManagerArranging'", LinearLayout.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mTvTextLengthLongInput1 = Utils.findRequiredViewAsType(source, R.id.tv_text_length_long_input1, "field 'mTvTextLengthLongInput1'", TextView.class);
    target.mTvSwitchClassTips = Utils.findRequiredViewAsType(source, R.id.tv_switch_class_tips, "field 'mTvSwitchClassTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ft_switch_course_time, "field 'mFtSwitchCourseTime' and method 'onViewClicked'");
    target.mFtSwitchCourseTime = Utils.castView(view, R.id.ft_switch_course_time, "field 'mFtSwitchCourseTime'", FdjBasicInfoTextView.class);
    ftSwitchCourseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mFtSwitchCourseLine = Utils.findRequiredView(source, R.id.ft_switch_course_line, "field 'mFtSwitchCourseLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManageActivity target = this.target;
    // A second unbind() call fails here rather than dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Releases the activity's view references so the fields no longer point at the old view
    // hierarchy.
    target.mFtStudentName = null;
    target.mFtSubjectName = null;
    target.mFtCourseTitle = null;
    target.mFtStartTime = null;
    target.mFtHour = null;
    target.mAutoEtLongInput = null;
    target.mRvConfirmBack = null;
    target.mRvConfirmContinue = null;
    target.mRlCourseManagerArranging = null;
    target.mOutView = null;
    target.mTextRightTopBar = null;
    target.mTvTextLengthLongInput1 = null;
    target.mTvSwitchClassTips = null;
    target.mFtSwitchCourseTime = null;
    target.mFtSwitchCourseLine = null;

    // Each anonymous listener captures the activity. Clearing it stops a view that outlives the
    // activity from keeping it reachable.
    ftStudentNameView.setOnClickListener(null);
    ftStudentNameView = null;
    ftSubjectNameView.setOnClickListener(null);
    ftSubjectNameView = null;
    ftCourseTitleView.setOnClickListener(null);
    ftCourseTitleView = null;
    ftStartTimeView.setOnClickListener(null);
    ftStartTimeView = null;
    ftHourView.setOnClickListener(null);
    ftHourView = null;
    rvConfirmBackView.setOnClickListener(null);
    rvConfirmBackView = null;
    rvConfirmContinueView.setOnClickListener(null);
    rvConfirmContinueView = null;
    ftSwitchCourseTimeView.setOnClickListener(null);
    ftSwitchCourseTimeView = null;
  }
}
