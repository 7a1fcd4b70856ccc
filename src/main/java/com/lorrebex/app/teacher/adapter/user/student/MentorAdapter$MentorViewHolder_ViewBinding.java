/*
 * Connects a MentorAdapter.MentorViewHolder to the views in its item layout and later releases
 * them. The constructor finds each required view by id under the source view and stores it in the
 * matching holder field. unbind nulls those fields and can succeed only once per binding.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class MentorAdapter$MentorViewHolder_ViewBinding implements Unbinder {
  private MentorAdapter.MentorViewHolder target;

  @UiThread
  public MentorAdapter$MentorViewHolder_ViewBinding(MentorAdapter.MentorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view found is
    // not of the requested class.
    target.mIvIconSubject = Utils.findRequiredViewAsType(source, R.id.iv_icon_subject, "field 'mIvIconSubject'", ImageView.class);
    target.mIvTextSubject = Utils.findRequiredViewAsType(source, R.id.tv_text_subject, "field 'mIvTextSubject'", TextView.class);
    target.mRvMineStudents = Utils.findRequiredViewAsType(source, R.id.rv_mine_students, "field 'mRvMineStudents'", RecyclerView.class);
    // mRlMentorTips is fetched as a plain View, so no class check is made for it.
    target.mRlMentorTips = Utils.findRequiredView(source, R.id.rl_mentor_tips, "field 'mRlMentorTips'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MentorAdapter.MentorViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIconSubject = null;
    target.mIvTextSubject = null;
    target.mRvMineStudents = null;
    target.mRlMentorTips = null;
  }
}
