/*
 * Binds CompleteUniversityActivity's two view fields to the views with their ids under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. findRequiredView throws when an id is missing, and the message names the field.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class CompleteUniversityActivity_ViewBinding implements Unbinder {
  private CompleteUniversityActivity target;

  @UiThread
  public CompleteUniversityActivity_ViewBinding(CompleteUniversityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteUniversityActivity_ViewBinding(CompleteUniversityActivity target, View source) {
    this.target = target;

    target.mRySchoolList = Utils.findRequiredViewAsType(source, R.id.ry_school_list, "field 'mRySchoolList'", RecyclerView.class);
    target.mOutView = Utils.findRequiredView(source, R.id.view_out, "field 'mOutView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteUniversityActivity target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRySchoolList = null;
    target.mOutView = null;
  }
}
