/*
 * Wires the views of the ReviewTwoFragment layout into the fragment's fields and sends taps on the
 * submit button to the fragment's OnClick method. The constructor looks up each required view in
 * the source hierarchy and assigns it. unbind undoes this once: afterwards the fragment's view
 * fields are null and the submit button has no listener.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ReviewTwoFragment_ViewBinding implements Unbinder {
  private ReviewTwoFragment target;

  private View view2131297059;

  @UiThread
  public ReviewTwoFragment_ViewBinding(final ReviewTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mRvSelectSubjects = Utils.findRequiredViewAsType(source, R.id.rv_select_subjects, "field 'mRvSelectSubjects'", RecyclerView.class);
    target.mRvSelectStudyingPhase = Utils.findRequiredViewAsType(source, R.id.rv_select_studying_phase, "field 'mRvSelectStudyingPhase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_submit_subject, "field 'mRvSubmitSubject' and method 'OnClick'");
    target.mRvSubmitSubject = Utils.castView(view, R.id.rv_submit_subject, "field 'mRvSubmitSubject'", RoundLoadingView.class);
    // Kept so that unbind can detach the click listener from the same view it was set on.
    view2131297059 = view;
    // The debouncing listener turns a burst of rapid taps into a single OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvPhaseGrade = Utils.findRequiredViewAsType(source, R.id.rv_phase_grade, "field 'mRvPhaseGrade'", RecyclerView.class);
    target.mSrlReviewActivity = Utils.findRequiredViewAsType(source, R.id.srl_review_activity_two, "field 'mSrlReviewActivity'", SwipeRefreshLayoutEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewTwoFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelectSubjects = null;
    target.mRvSelectStudyingPhase = null;
    target.mRvSubmitSubject = null;
    target.mRvPhaseGrade = null;
    target.mSrlReviewActivity = null;

    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
