/*
 * Finds the views of an AcceptOrderTimeActivity under a root view and assigns them to the
 * activity's fields. No listeners are attached, so unbind only has to null those fields. Each
 * lookup is required, so a missing id throws while the activity is being bound.
 */
package com.lorrebex.app.teacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjSwitchView;

public class AcceptOrderTimeActivity_ViewBinding implements Unbinder {
  private AcceptOrderTimeActivity target;

  @UiThread
  public AcceptOrderTimeActivity_ViewBinding(AcceptOrderTimeActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptOrderTimeActivity_ViewBinding(AcceptOrderTimeActivity target, View source) {
    this.target = target;

    target.mRcvOrderTime = Utils.findRequiredViewAsType(source, R.id.rv_free_time, "field 'mRcvOrderTime'", RecyclerView.class);
    // mOutView and mDoubleTime are fetched without a type check, so their fields accept any View,
    // while the other fields are cast to their named class.
    target.mOutView = Utils.findRequiredView(source, R.id.content, "field 'mOutView'");
    target.mSvAllowOrder = Utils.findRequiredViewAsType(source, R.id.sv_allow_order, "field 'mSvAllowOrder'", FdjSwitchView.class);
    target.mRvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mRvWeek'", RecyclerView.class);
    target.mRvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'mRvDay'", RecyclerView.class);
    target.mDoubleTime = Utils.findRequiredView(source, R.id.cc_time, "field 'mDoubleTime'");
    // The ids cc_time1 and cc_time2 must resolve to TextViews; if the layout gives them another
    // type, the typed lookup throws.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.cc_time1, "field 'mTvDay'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.cc_time2, "field 'mTvTime'", TextView.class);
    target.mRvFreeTime01 = Utils.findRequiredViewAsType(source, R.id.rv_free_time_01, "field 'mRvFreeTime01'", RecyclerView.class);
    target.mRvFreeTime02 = Utils.findRequiredViewAsType(source, R.id.rv_free_time_02, "field 'mRvFreeTime02'", RecyclerView.class);
    target.mRvFreeTime03 = Utils.findRequiredViewAsType(source, R.id.rv_free_time_03, "field 'mRvFreeTime03'", RecyclerView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrderTimeActivity target = this.target;
    // Once target is null the bindings are gone, so a repeat call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvOrderTime = null;
    target.mOutView = null;
    target.mSvAllowOrder = null;
    target.mRvWeek = null;
    target.mRvDay = null;
    target.mDoubleTime = null;
    target.mTvDay = null;
    target.mTvTime = null;
    target.mRvFreeTime01 = null;
    target.mRvFreeTime02 = null;
    target.mRvFreeTime03 = null;
    target.mTvToday = null;
  }
}
