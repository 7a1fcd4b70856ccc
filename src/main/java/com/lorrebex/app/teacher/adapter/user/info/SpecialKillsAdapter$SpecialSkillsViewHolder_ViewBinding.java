/*
 * Wires the special-skill row holder to its layout. The constructor looks up the required
 * tv_item_special_skill view in the source view and stores it on the holder as a RoundTextView.
 * unbind later clears that field and drops the holder reference, so the binding can be released
 * only once.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class SpecialKillsAdapter$SpecialSkillsViewHolder_ViewBinding implements Unbinder {
  private SpecialKillsAdapter.SpecialSkillsViewHolder target;

  @UiThread
  public SpecialKillsAdapter$SpecialSkillsViewHolder_ViewBinding(SpecialKillsAdapter.SpecialSkillsViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemSpecialSkill = Utils.findRequiredViewAsType(source, R.id.tv_item_special_skill, "field 'mTvItemSpecialSkill'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialKillsAdapter.SpecialSkillsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemSpecialSkill = null;
  }
}
