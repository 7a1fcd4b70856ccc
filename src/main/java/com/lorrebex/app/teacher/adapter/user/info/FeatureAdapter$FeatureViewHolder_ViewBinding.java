/*
 * Attaches a feature row holder to its views. The labelled text view and the delete control are
 * found by id and kept on the holder until unbind clears them. A second unbind throws, because the
 * first one nulls the stored holder.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;

public class FeatureAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private FeatureAdapter.FeatureViewHolder target;

  @UiThread
  public FeatureAdapter$FeatureViewHolder_ViewBinding(FeatureAdapter.FeatureViewHolder target,
      View source) {
    this.target = target;

    target.baseTv = Utils.findRequiredViewAsType(source, R.id.fdjbase_add_feature_item, "field 'baseTv'", FdjBasicInfoTextView.class);
    // The delete control is looked up as a plain View, so any widget type at that id is accepted.
    target.mDeleteView = Utils.findRequiredView(source, R.id.tv_delete_feature_item, "field 'mDeleteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureAdapter.FeatureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTv = null;
    target.mDeleteView = null;
  }
}
