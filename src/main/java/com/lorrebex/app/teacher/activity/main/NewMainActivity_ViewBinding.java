/*
 * Binds the tab layout view of NewMainActivity into its mCtlTab field and clears the field again
 * on unbind. The one-argument constructor looks the view up in the activity's window decor view.
 * findRequiredViewAsType throws when R.id.ctl_tab is missing or is not a CommonTabLayout.
 */
package com.lorrebex.app.teacher.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.CommonTabLayout;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    target.mCtlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'mCtlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainActivity target = this.target;
    // unbind works only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtlTab = null;
  }
}
