/*
 * Connects the activity's annotated fields to views in its layout and sends clicks to
 * onViewClicked. The constructor looks up each view by ID under the source view, casts it to the
 * field's type, and gives seven of them a debouncing click listener that calls onViewClicked.
 * unbind reverses this once: it nulls the fields and detaches the listeners, and throws if called
 * again.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private BankCardInfoActivity target;

  /**
   * These fields keep each clickable view so that unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131296499;

  private View view2131296495;

  private View view2131296493;

  private View view2131296494;

  private View view2131296497;

  private View view2131296974;

  private View view2131296879;

  @UiThread
  public BankCardInfoActivity_ViewBinding(BankCardInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.ft_bank_card_id, "field 'mFtBankCardId' and method 'onViewClicked'");
    target.mFtBankCardId = Utils.castView(view, R.id.ft_bank_card_id, "field 'mFtBankCardId'", FdjEditText.class);
    view2131296497 = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on submit does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_bank_card_username, "field 'mFtBankCardUsername' and method 'onViewClicked'");
    target.mFtBankCardUsername = Utils.castView(view, R.id.ft_bank_card_username, "field 'mFtBankCardUsername'", FdjEditText.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_bank_card_city, "field 'mFtBankCardCity' and method 'onViewClicked'");
    target.mFtBankCardCity = Utils.castView(view, R.id.ft_bank_card_city, "field 'mFtBankCardCity'", FdjBasicInfoTextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_bank_card_deposit, "field 'mFtBankCardDeposit' and method 'onViewClicked'");
    target.mFtBankCardDeposit = Utils.castView(view, R.id.ft_bank_card_deposit, "field 'mFtBankCardDeposit'", FdjEditText.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_bank_card_bankname, "field 'mFtBankCardBankname' and method 'onViewClicked'");
    target.mFtBankCardBankname = Utils.castView(view, R.id.ft_bank_card_bankname, "field 'mFtBankCardBankname'", FdjBasicInfoTextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer layout has no click handler, so it is only looked up and cast, and no view field
    // is kept for it.
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlv_submit, "field 'mRlvSubmit' and method 'onViewClicked'");
    target.mRlvSubmit = Utils.castView(view, R.id.rlv_submit, "field 'mRlvSubmit'", RoundLoadingView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera_bank_card, "field 'mRlCameraBankCard' and method 'onViewClicked'");
    target.mRlCameraBankCard = Utils.castView(view, R.id.rl_camera_bank_card, "field 'mRlCameraBankCard'", RelativeLayout.class);
    view2131296879 = view;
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
    BankCardInfoActivity target = this.target;
    // A second unbind call fails here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding views after unbinding.
    target.mFtBankCardId = null;
    target.mFtBankCardUsername = null;
    target.mFtBankCardCity = null;
    target.mFtBankCardDeposit = null;
    target.mFtBankCardBankname = null;
    target.mOutView = null;
    target.mRlvSubmit = null;
    target.mRlCameraBankCard = null;

    // Detaching each listener stops the views from calling back into an activity that has been
    // unbound.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
