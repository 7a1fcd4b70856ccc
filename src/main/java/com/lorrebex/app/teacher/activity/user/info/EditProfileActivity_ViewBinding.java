/*
 * Binds EditProfileActivity's phone field and attaches click handlers to the phone row and the
 * find-password row, both forwarding to the activity's OnClick. It keeps both row views in fields
 * so that unbind can detach their listeners and clear the field. The one-argument constructor uses
 * the window's decor view as root.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View viewFtPhoneNumber;

  private View viewFtFindPassword;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ft_phone_number, "field 'mFtPhoneNumber' and method 'OnClick'");
    // castView checks that the found view is an FdjBasicInfoTextView and throws, naming the field,
    // when it is not.
    target.mFtPhoneNumber = Utils.castView(view, R.id.ft_phone_number, "field 'mFtPhoneNumber'", FdjBasicInfoTextView.class);
    viewFtPhoneNumber = view;
    // The debouncing listener ignores a second tap that arrives before the next main-thread frame,
    // so a double tap does not open FindPasswordActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_find_password, "method 'OnClick'");
    viewFtFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtPhoneNumber = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as their final
    // target.
    viewFtPhoneNumber.setOnClickListener(null);
    viewFtPhoneNumber = null;
    viewFtFindPassword.setOnClickListener(null);
    viewFtFindPassword = null;
  }
}
