/*
 * Binds views from a layout to fields of TrialLessonCommentActivity and forwards typing in eight
 * edit fields to its handlers, using the ButterKnife Unbinder contract. The constructor looks up
 * each required view under a root view, casts it to the declared type and stores it into the
 * activity. For the eight FdjEditText fields it also attaches a TextWatcher and keeps both the
 * view and the watcher here. unbind() reverses this: it nulls the activity's view fields and
 * detaches every watcher. unbind() may run only once per binding, since a second call throws.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.XLHRatingBar;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class TrialLessonCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is non-null from construction until unbind(), which uses
   * null to detect a repeated call.
   */
  private TrialLessonCommentActivity target;

  /**
   * Each edit field is stored with its watcher so unbind() can pass the exact same watcher
   * instance to removeTextChangedListener; a new instance would not match and the old one would
   * stay attached.
   */
  private View etPerformedView;
  private TextWatcher etPerformedTextWatcher;
  private View etHabitView;
  private TextWatcher etHabitTextWatcher;
  private View etTestView;
  private TextWatcher etTestTextWatcher;
  private View etSuggestView;
  private TextWatcher etSuggestTextWatcher;
  private View etStageOneView;
  private TextWatcher etStageOneTextWatcher;
  private View etStageTwoView;
  private TextWatcher etStageTwoTextWatcher;
  private View etStageThirdView;
  private TextWatcher etStageThirdTextWatcher;
  private View etParentView;
  private TextWatcher etParentTextWatcher;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public TrialLessonCommentActivity_ViewBinding(TrialLessonCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below; every lookup is required, so one
   * missing id aborts the binding.
   */
  @UiThread
  public TrialLessonCommentActivity_ViewBinding(final TrialLessonCommentActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the description string only labels the error raised when the id
    // is absent or the view has another type.
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    // The view is fetched untyped because it is used twice: cast to FdjEditText for the activity
    // field, then cast to TextView to attach the watcher, which requires FdjEditText to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.et_performed, "field 'mEtPerformed' and method 'onPerformedTextChanged'");
    target.mEtPerformed = Utils.castView(view, R.id.et_performed, "field 'mEtPerformed'", FdjEditText.class);
    etPerformedView = view;
    // Only onTextChanged is forwarded, with Android's arguments unchanged: text, start, count
    // replaced, count inserted; typing one character at index 5 of "hello" arrives as (text, 5, 0,
    // 1).
    etPerformedTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPerformedTextChanged(p0,p1,p2,p3);
      }

      // Left empty, so the activity never sees the text before a change or the final Editable.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPerformedTextWatcher);
    // Renaming a handler means editing the call here and the description string.
    view = Utils.findRequiredView(source, R.id.et_habit, "field 'mEtHabit' and method 'onHabitTextChanged'");
    target.mEtHabit = Utils.castView(view, R.id.et_habit, "field 'mEtHabit'", FdjEditText.class);
    etHabitView = view;
    etHabitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onHabitTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etHabitTextWatcher);
    // Same pattern for the next field: untyped lookup, typed field, stored view and a watcher
    // forwarding to onTestTextChanged.
    view = Utils.findRequiredView(source, R.id.et_test, "field 'mEtTest' and method 'onTestTextChanged'");
    target.mEtTest = Utils.castView(view, R.id.et_test, "field 'mEtTest'", FdjEditText.class);
    etTestView = view;
    etTestTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTestTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTestTextWatcher);
    // Suggestion field follows the same view-plus-watcher pairing, kept for removal in unbind().
    view = Utils.findRequiredView(source, R.id.et_suggest, "field 'mEtSuggest' and method 'onSuggestTextChanged'");
    target.mEtSuggest = Utils.castView(view, R.id.et_suggest, "field 'mEtSuggest'", FdjEditText.class);
    etSuggestView = view;
    etSuggestTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSuggestTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSuggestTextWatcher);
    // The three stage fields each get their own watcher and their own handler, so a change in one
    // stage never calls another stage's handler.
    view = Utils.findRequiredView(source, R.id.et_stage_one, "field 'mEtStageOne' and method 'onStageOneTextChanged'");
    target.mEtStageOne = Utils.castView(view, R.id.et_stage_one, "field 'mEtStageOne'", FdjEditText.class);
    etStageOneView = view;
    etStageOneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStageOneTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etStageOneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_stage_two, "field 'mEtStageTwo' and method 'onStageTwoTextChanged'");
    target.mEtStageTwo = Utils.castView(view, R.id.et_stage_two, "field 'mEtStageTwo'", FdjEditText.class);
    etStageTwoView = view;
    etStageTwoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStageTwoTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etStageTwoTextWatcher);
    // Field and resource use "third" while its siblings use "one" and "two"; the id, field and
    // handler must keep matching names exactly.
    view = Utils.findRequiredView(source, R.id.et_stage_third, "field 'mEtStageThird' and method 'onStageThirdTextChanged'");
    target.mEtStageThird = Utils.castView(view, R.id.et_stage_third, "field 'mEtStageThird'", FdjEditText.class);
    etStageThirdView = view;
    etStageThirdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStageThirdTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etStageThirdTextWatcher);
    // Last field with a text handler; its pair is the last one detached in unbind().
    view = Utils.findRequiredView(source, R.id.et_parent, "field 'mEtParent' and method 'onParentTextChanged'");
    target.mEtParent = Utils.castView(view, R.id.et_parent, "field 'mEtParent'", FdjEditText.class);
    etParentView = view;
    etParentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onParentTextChanged(p0,p1,p2,p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etParentTextWatcher);
    // The remaining views have no listeners, so nothing about them is kept in this binding; only
    // the activity's fields are set.
    target.mSdvMy = Utils.findRequiredViewAsType(source, R.id.sdv_my, "field 'mSdvMy'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTeacher'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // Both outView_new and outView_old are required, so the layout must contain both containers
    // even if only one is shown.
    target.mOutviewNew = Utils.findRequiredViewAsType(source, R.id.outView_new, "field 'mOutviewNew'", NestedScrollView.class);
    target.mOutviewOld = Utils.findRequiredViewAsType(source, R.id.outView_old, "field 'mOutviewOld'", LinearLayout.class);
    target.mAutoEtLongInputComment = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input_comment, "field 'mAutoEtLongInputComment'", AutoEditText.class);
    target.mAutoEtLongInputTotalComment = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input_total_comment, "field 'mAutoEtLongInputTotalComment'", AutoEditText.class);
    // Four rating bars numbered 2 to 5 are bound; all of them must exist in the layout.
    target.mRatingbar2StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar2_studentcomment_activity, "field 'mRatingbar2StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar3StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar3_studentcomment_activity, "field 'mRatingbar3StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar4StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar4_studentcomment_activity, "field 'mRatingbar4StudentcommentActivity'", XLHRatingBar.class);
    target.mRatingbar5StudentcommentActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar5_studentcomment_activity, "field 'mRatingbar5StudentcommentActivity'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are nulled,
    // marking the binding as spent even if a later step throws.
    TrialLessonCommentActivity target = this.target;
    // A second call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its views once unbound; code reading these
    // fields afterwards gets null.
    target.mTextRightTopBar = null;
    target.mEtPerformed = null;
    target.mEtHabit = null;
    target.mEtTest = null;
    target.mEtSuggest = null;
    target.mEtStageOne = null;
    target.mEtStageTwo = null;
    target.mEtStageThird = null;
    target.mEtParent = null;
    target.mSdvMy = null;
    target.mName = null;
    target.mSchool = null;
    target.mTeacher = null;
    target.mTime = null;
    target.mOutviewNew = null;
    target.mOutviewOld = null;
    target.mAutoEtLongInputComment = null;
    target.mAutoEtLongInputTotalComment = null;
    target.mRatingbar2StudentcommentActivity = null;
    target.mRatingbar3StudentcommentActivity = null;
    target.mRatingbar4StudentcommentActivity = null;
    target.mRatingbar5StudentcommentActivity = null;

    ((TextView) etPerformedView).removeTextChangedListener(etPerformedTextWatcher);
    // The watcher has just been detached from the stored view; the activity's own field for that
    // view is already null, so this private reference was the only remaining handle for the
    // removal.
    etPerformedTextWatcher = null;
    etPerformedView = null;
    ((TextView) etHabitView).removeTextChangedListener(etHabitTextWatcher);
    // Habit pair cleared the same way, after the removal that needs both references.
    etHabitTextWatcher = null;
    etHabitView = null;
    ((TextView) etTestView).removeTextChangedListener(etTestTextWatcher);
    // Test pair cleared only after its watcher is detached, since nulling first would leave
    // nothing to remove it with.
    etTestTextWatcher = null;
    etTestView = null;
    ((TextView) etSuggestView).removeTextChangedListener(etSuggestTextWatcher);
    // Suggestion pair released in the same order.
    etSuggestTextWatcher = null;
    etSuggestView = null;
    ((TextView) etStageOneView).removeTextChangedListener(etStageOneTextWatcher);
    // The three stage pairs are released one after another, each after its own removal.
    etStageOneTextWatcher = null;
    etStageOneView = null;
    ((TextView) etStageTwoView).removeTextChangedListener(etStageTwoTextWatcher);
    etStageTwoTextWatcher = null;
    etStageTwoView = null;
    ((TextView) etStageThirdView).removeTextChangedListener(etStageThirdTextWatcher);
    etStageThirdTextWatcher = null;
    etStageThirdView = null;
    ((TextView) etParentView).removeTextChangedListener(etParentTextWatcher);
    // Final pair; after this the binding holds no views, watchers or activity.
    etParentTextWatcher = null;
    etParentView = null;
  }
}
