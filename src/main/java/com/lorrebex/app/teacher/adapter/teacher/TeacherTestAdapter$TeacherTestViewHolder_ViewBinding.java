/*
 * Finds the option text, footer space, row layout and answer mark views a TeacherTestViewHolder
 * uses and stores them in the holder's fields. unbind nulls those four fields and the stored
 * holder, so after it the holder keeps no references to the item's views, and a second unbind
 * throws instead of clearing again.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class TeacherTestAdapter$TeacherTestViewHolder_ViewBinding implements Unbinder {
  private TeacherTestAdapter.TeacherTestViewHolder target;

  @UiThread
  public TeacherTestAdapter$TeacherTestViewHolder_ViewBinding(
      TeacherTestAdapter.TeacherTestViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view has another class;
    // the quoted text names the field in that error.
    target.mTvQuestionItem = Utils.findRequiredViewAsType(source, R.id.tv_question_item, "field 'mTvQuestionItem'", TextView.class);
    target.mSpaceFooter = Utils.findRequiredViewAsType(source, R.id.space_footer, "field 'mSpaceFooter'", Space.class);
    target.mRlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'mRlQuestionItem'", RelativeLayout.class);
    target.mIvCheckAnswer = Utils.findRequiredViewAsType(source, R.id.iv_check_answer, "field 'mIvCheckAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTestAdapter.TeacherTestViewHolder target = this.target;
    // A null target means this binding was already cleared, so a repeat unbind is reported as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionItem = null;
    target.mSpaceFooter = null;
    target.mRlQuestionItem = null;
    target.mIvCheckAnswer = null;
  }
}
