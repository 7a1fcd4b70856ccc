/*
 * Binds CourseCommentActivity's annotated fields to views found in a source view and wires click
 * listeners to its onViewClicked method. The constructor looks up every view by id and casts it to
 * the field's type. It keeps the two clickable views so that unbind() can later detach their
 * listeners. unbind() clears the activity's fields and the listeners, and may run only once per
 * binding.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.XLHRatingBar;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CourseCommentActivity_ViewBinding implements Unbinder {
  private CourseCommentActivity target;

  /**
   * The submit button and the second click target, kept only so unbind() can remove their
   * listeners.
   */
  private View view2131296971;

  private View view2131296318;

  @UiThread
  public CourseCommentActivity_ViewBinding(CourseCommentActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentActivity_ViewBinding(final CourseCommentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has the wrong type,
    // so layout and field declarations must stay in sync.
    target.mAutoEtLongInputTotalComment = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input_total_comment, "field 'mAutoEtLongInputTotalComment'", AutoEditText.class);
    target.mRatingbar2StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar2_studentcomment_activity, "field 'mRatingbar2StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar3StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar3_studentcomment_activity, "field 'mRatingbar3StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar4StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar4_studentcomment_activity, "field 'mRatingbar4StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar5StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar5_studentcomment_activity, "field 'mRatingbar5StudentcommentActivity'", XLHRatingBar.class);
    target.mAutoEtLongInputComment = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input_comment, "field 'mAutoEtLongInputComment'", AutoEditText.class);
    // This view serves both as the activity field and as a click target, so its lookup is shared
    // by both bindings.
    view = Utils.findRequiredView(source, R.id.rlv_finish_course_button, "field 'mRlvFinishCourseButton' and method 'onViewClicked'");
    target.mRlvFinishCourseButton = Utils.castView(view, R.id.rlv_finish_course_button, "field 'mRlvFinishCourseButton'", RoundLoadingView.class);
    view2131296971 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextLengthLongInput1 = Utils.findRequiredViewAsType(source, R.id.tv_text_length_long_input1, "field 'mTvTextLengthLongInput1'", TextView.class);
    target.mTvTextLengthLongInput2 = Utils.findRequiredViewAsType(source, R.id.tv_text_length_long_input2, "field 'mTvTextLengthLongInput2'", TextView.class);
    target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
    // This view is bound only for clicks and is not assigned to any field of the activity.
    view = Utils.findRequiredView(source, 2131296318, "method 'onViewClicked'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentActivity target = this.target;
    // A second unbind fails, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoEtLongInputTotalComment = null;
    target.mRatingbar2StudentcommentActivity = null;
    target.mRatingbar3StudentcommentActivity = null;
    target.mRatingbar4StudentcommentActivity = null;
    target.mRatingbar5StudentcommentActivity = null;
    target.mAutoEtLongInputComment = null;
    target.mRlvFinishCourseButton = null;
    target.mTvTextLengthLongInput1 = null;
    target.mTvTextLengthLongInput2 = null;
    target.mTextTopBar = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
