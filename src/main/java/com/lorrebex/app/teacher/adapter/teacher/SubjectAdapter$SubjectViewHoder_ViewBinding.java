/*
 * Finds the row layout, tick image, icon and name views that a SubjectViewHoder uses and stores
 * them in the holder's fields. unbind nulls the same four fields and drops the stored holder,
 * leaving the holder without references to the item's views; calling unbind a second time throws
 * because the holder is already gone.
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

public class SubjectAdapter$SubjectViewHoder_ViewBinding implements Unbinder {
  private SubjectAdapter.SubjectViewHoder target;

  @UiThread
  public SubjectAdapter$SubjectViewHoder_ViewBinding(SubjectAdapter.SubjectViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the item layout or the found view is of another
    // class, naming the field from the quoted text.
    target.mRlItemSelected = Utils.findRequiredViewAsType(source, R.id.rl_item_selected, "field 'mRlItemSelected'", RelativeLayout.class);
    target.mIvSelectSubject = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelectSubject'", ImageView.class);
    target.mSdSubjetImg = Utils.findRequiredViewAsType(source, R.id.sd_icon, "field 'mSdSubjetImg'", SimpleDraweeView.class);
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.SubjectViewHoder target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemSelected = null;
    target.mIvSelectSubject = null;
    target.mSdSubjetImg = null;
    target.mTvSubjectName = null;
  }
}
