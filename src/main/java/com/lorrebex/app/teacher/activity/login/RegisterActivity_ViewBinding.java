/*
 * Binds RegisterActivity's annotated fields to views found by id in a source view, and routes
 * clicks on five views to OnClickc through debouncing listeners. The constructor must run before
 * the activity uses those fields. unbind undoes everything once: it nulls every field and removes
 * each click listener, and a second call throws.
 */
package com.lorrebex.app.teacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * Each of these five view fields keeps one clickable view so unbind can remove its listener
   * later.
   */
  private View view2131296941;

  private View view2131297330;

  private View view2131297469;

  private View view2131296973;

  private View view2131296654;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the text
    // argument names the field in that error.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", FdjEditText.class);
    // Clickable views are looked up first as plain Views, kept for unbind, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'OnClickc'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", RoundLoadingView.class);
    view2131297330 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // submit calls OnClickc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickc(p0);
      }
    });
    target.mEtSmsVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_sms_vertify_code, "field 'mEtSmsVertifyCode'", FdjEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", FdjEditText.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_server_protocol, "field 'mTvServerProtocol' and method 'OnClickc'");
    target.mTvServerProtocol = Utils.castView(view, R.id.tv_server_protocol, "field 'mTvServerProtocol'", RoundTextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_rigister_next, "field 'mRlvRigisterNext' and method 'OnClickc'");
    target.mRlvRigisterNext = Utils.castView(view, R.id.rlv_rigister_next, "field 'mRlvRigisterNext'", RoundLoadingView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickc(p0);
      }
    });
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pwd_register_activity, "field 'mSeePwdIv' and method 'OnClickc'");
    target.mSeePwdIv = Utils.castView(view, R.id.iv_see_pwd_register_activity, "field 'mSeePwdIv'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickc(p0);
      }
    });
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", FdjEditText.class);
    target.mEtSelectSchool = Utils.findRequiredViewAsType(source, R.id.et_select_school, "field 'mEtSelectSchool'", RoundTextView.class);
    target.mRlLegalUsernameTip = Utils.findRequiredViewAsType(source, R.id.rl_legal_username_tip, "field 'mRlLegalUsernameTip'", RelativeLayout.class);
    // The school row gets only a click handler and no activity field, so it is kept only in its
    // view field.
    view = Utils.findRequiredView(source, R.id.rl_select_school, "method 'OnClickc'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mEtPhoneNumber = null;
    target.mTvGetCode = null;
    target.mEtSmsVertifyCode = null;
    target.mEtPassword = null;
    target.mCbProtocol = null;
    target.mTvServerProtocol = null;
    target.mRlvRigisterNext = null;
    target.mOutView = null;
    target.mSeePwdIv = null;
    target.mTextRightTopBar = null;
    target.mEtRealName = null;
    target.mEtSelectSchool = null;
    target.mRlLegalUsernameTip = null;

    // Removing each listener stops the views from calling OnClickc on the released activity.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
