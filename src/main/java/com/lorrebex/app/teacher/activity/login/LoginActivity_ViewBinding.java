/*
 * Attaches LoginActivity's bound fields and click handler to views found under a source view; the
 * one-argument constructor uses the activity window's decor view as that source. Each required
 * lookup fails with an exception if the id is missing or has the wrong type. The four clickable
 * views get debouncing listeners that forward to target.onClick, and their references are kept so
 * unbind can detach the listeners and clear every field.
 */
package com.lorrebex.app.teacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Held, like the three click-view fields below, only so unbind can remove its listener.
   */
  private View seePwdView;

  private View loginButtonView;

  private View forgetPwdView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the root means the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", FdjEditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", FdjEditText.class);
    // This view is both a field and a click target, so it is looked up once as a View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_see_pwd, "field 'mIvSeePwd' and method 'onClick'");
    target.mIvSeePwd = Utils.castView(view, R.id.iv_see_pwd, "field 'mIvSeePwd'", ImageView.class);
    seePwdView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view on to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRrlRootView = Utils.findRequiredViewAsType(source, R.id.rrl_root_view, "field 'mRrlRootView'", PercentRelativeLayout.class);
    target.mRlLoginLogo = Utils.findRequiredViewAsType(source, R.id.rl_login_logo, "field 'mRlLoginLogo'", PercentRelativeLayout.class);
    target.mRlvButtonLogin = Utils.findRequiredViewAsType(source, R.id.rlv_button_login, "field 'mRlvButtonLogin'", RoundLoadingView.class);
    target.mCbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'mCbRememberPwd'", CheckBox.class);
    target.mRivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'mRivLogo'", SimpleDraweeView.class);
    // This id is only a click target; the mRlvButtonLogin field is bound from a different id,
    // rlv_button_login.
    view = Utils.findRequiredView(source, R.id.rl_button_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginAccount = null;
    target.mEtLoginPassword = null;
    target.mIvSeePwd = null;
    target.mRrlRootView = null;
    target.mRlLoginLogo = null;
    target.mRlvButtonLogin = null;
    target.mCbRememberPwd = null;
    target.mRivLogo = null;

    // Clearing the listeners stops these views from calling back into the activity after
    // unbinding.
    seePwdView.setOnClickListener(null);
    seePwdView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
