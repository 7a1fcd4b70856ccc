/*
 * Wires a coach-subject row holder to its views. The constructor finds the divider line and the
 * subject text view by id in the row and stores them on the holder. unbind releases them and may
 * run only once.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class CoachSubjectAdapter$CoachSubjectViewHolder_ViewBinding implements Unbinder {
  private CoachSubjectAdapter.CoachSubjectViewHolder target;

  @UiThread
  public CoachSubjectAdapter$CoachSubjectViewHolder_ViewBinding(
      CoachSubjectAdapter.CoachSubjectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or if the view has another type. The quoted field
    // name is used in that error message.
    target.mFdjLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mFdjLine'", FdjLine.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", FdjBasicInfoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachSubjectAdapter.CoachSubjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFdjLine = null;
    target.mTvSubject = null;
  }
}
