/*
 * Connects FindPasswordActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to the activity's OnClick method. The constructor looks up each view by id under a
 * source view, casts it to the field's type and assigns it. unbind later clears every field and
 * detaches the click listeners, and it can succeed only once per binding.
 */
package com.lorrebex.app.teacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private FindPasswordActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View view2131297549;
  private View view2131297187;
  private View view2131296764;
  private View view2131296653;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Without an explicit source, the activity window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent under the source or the view has the wrong
    // type; the string names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'mRootView'", PercentLinearLayout.class);
    target.mBackTopBar = Utils.findRequiredViewAsType(source, R.id.rl_back_top_bar, "field 'mBackTopBar'", RelativeLayout.class);
    // Views that carry both a field and a click handler are fetched first, cast separately, then
    // remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'mTvTopBarLeft' and method 'OnClick'");
    target.mTvTopBarLeft = Utils.castView(view, R.id.tv_top_bar_left, "field 'mTvTopBarLeft'", RoundTextView.class);
    view2131297549 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's single
    // OnClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right_top_bar, "field 'mConfirmMybutton' and method 'OnClick'");
    target.mConfirmMybutton = Utils.castView(view, R.id.text_right_top_bar, "field 'mConfirmMybutton'", RoundLoadingView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbtn_getcode_findpwd_activity, "field 'mGetCode' and method 'OnClick'");
    target.mGetCode = Utils.castView(view, R.id.mbtn_getcode_findpwd_activity, "field 'mGetCode'", RoundLoadingView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phonenumber_findPwd_activity, "field 'mPhoneEt'", FdjEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code_findpwd_activity, "field 'mCodeEt'", FdjEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_pwd_findpwd_activity, "field 'mPwdEt'", FdjEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pwd_find_pwd_activity, "field 'mSeePwdIv' and method 'OnClick'");
    target.mSeePwdIv = Utils.castView(view, R.id.iv_see_pwd_find_pwd_activity, "field 'mSeePwdIv'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mRlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd_findpassword_activity, "field 'mRlNewPwd'", RelativeLayout.class);
    target.mRlIdCard = Utils.findRequiredViewAsType(source, R.id.rl_verification_idcard, "field 'mRlIdCard'", RelativeLayout.class);
    target.mFdjEditTextIdCard = Utils.findRequiredViewAsType(source, R.id.et_code_findpwd_activity_idcard, "field 'mFdjEditTextIdCard'", FdjEditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRootView = null;
    target.mBackTopBar = null;
    target.mTvTopBarLeft = null;
    target.mTextTopBar = null;
    target.mConfirmMybutton = null;
    target.mGetCode = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mSeePwdIv = null;
    target.mRlNewPwd = null;
    target.mRlIdCard = null;
    target.mFdjEditTextIdCard = null;
    target.mTvPhone = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
