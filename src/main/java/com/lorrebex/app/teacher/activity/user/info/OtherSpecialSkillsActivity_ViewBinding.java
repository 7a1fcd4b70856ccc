/*
 * Binds OtherSpecialSkillsActivity's annotated fields to views in its layout through ButterKnife
 * and clears them again. The constructor fills all five fields from the source view; unbind nulls
 * them and may run only once.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class OtherSpecialSkillsActivity_ViewBinding implements Unbinder {
  private OtherSpecialSkillsActivity target;

  @UiThread
  public OtherSpecialSkillsActivity_ViewBinding(OtherSpecialSkillsActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSpecialSkillsActivity_ViewBinding(OtherSpecialSkillsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.mRvOtherForeignLanguage = Utils.findRequiredViewAsType(source, R.id.rv_other_foreign_language, "field 'mRvOtherForeignLanguage'", RecyclerView.class);
    target.mRvSpecialSkills = Utils.findRequiredViewAsType(source, R.id.rv_special_skills, "field 'mRvSpecialSkills'", RecyclerView.class);
    target.mRvSpecialGuidanceCourse = Utils.findRequiredViewAsType(source, R.id.rv_special_guidance_course, "field 'mRvSpecialGuidanceCourse'", RecyclerView.class);
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mOutView = Utils.findRequiredView(source, R.id.view_outline, "field 'mOutView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherSpecialSkillsActivity target = this.target;
    // A second call throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOtherForeignLanguage = null;
    target.mRvSpecialSkills = null;
    target.mRvSpecialGuidanceCourse = null;
    target.mTextRightTopBar = null;
    target.mOutView = null;
  }
}
