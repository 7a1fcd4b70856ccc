/*
 * Finds the four views a StuydingPhaseViewHolder uses, the clickable row layout, the tick image,
 * the icon and the name, and stores them in the holder's fields. unbind nulls those fields and the
 * stored holder, so after it the holder no longer refers to the item's views, and a second unbind
 * throws instead of running again.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;

public class StudyPhaseAdapter$StuydingPhaseViewHolder_ViewBinding implements Unbinder {
  private StudyPhaseAdapter.StuydingPhaseViewHolder target;

  @UiThread
  public StudyPhaseAdapter$StuydingPhaseViewHolder_ViewBinding(
      StudyPhaseAdapter.StuydingPhaseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view has another class,
    // and the quoted text names the field in the error message.
    target.mRlItemSelected = Utils.findRequiredViewAsType(source, R.id.rl_item_selected, "field 'mRlItemSelected'", RelativeLayout.class);
    target.mIvSelectPhase = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelectPhase'", ImageView.class);
    target.mSdSubjetImg = Utils.findRequiredViewAsType(source, R.id.sd_icon, "field 'mSdSubjetImg'", SimpleDraweeView.class);
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPhaseAdapter.StuydingPhaseViewHolder target = this.target;
    // A null target means unbind already ran, so repeating it is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemSelected = null;
    target.mIvSelectPhase = null;
    target.mSdSubjetImg = null;
    target.mTvSubjectName = null;
  }
}
