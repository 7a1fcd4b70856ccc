/*
 * Connects SettingActivity's annotated fields and click handler to the inflated layout, and later
 * releases them. The constructor looks up each view by id and assigns the three fields. It routes
 * clicks on the logout, about and cancel-account views to onViewClicked. unbind clears those
 * fields and listeners and may run only once.
 */
package com.lorrebex.app.teacher.activity.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjSwitchView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutView;

  private View aboutView;

  private View cancelAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, view lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field or method, when the id is missing from the
    // layout. The logout view is both the mLogout field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mLogout' and method 'onViewClicked'");
    target.mLogout = Utils.castView(view, R.id.rl_logout, "field 'mLogout'", RoundLoadingView.class);
    logoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSvAllowSms = Utils.findRequiredViewAsType(source, R.id.sv_allow_sms, "field 'mSvAllowSms'", FdjSwitchView.class);
    target.mSvAllowPush = Utils.findRequiredViewAsType(source, R.id.sv_allow_push, "field 'mSvAllowPush'", FdjSwitchView.class);
    view = Utils.findRequiredView(source, R.id.ft_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'onViewClicked'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogout = null;
    target.mSvAllowSms = null;
    target.mSvAllowPush = null;

    // Removing each listener stops later clicks on these views from reaching the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
