/*
 * Fills HomeworkListFragment's list and refresh-layout fields from its layout and sets them back
 * to null in unbind. Each lookup throws if an id is missing or a view has another class. unbind
 * clears target first, so calling it twice throws IllegalStateException.
 */
package com.lorrebex.app.teacher.fragment.home.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class HomeworkListFragment_ViewBinding implements Unbinder {
  private HomeworkListFragment target;

  @UiThread
  public HomeworkListFragment_ViewBinding(HomeworkListFragment target, View source) {
    this.target = target;

    target.mRvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_homework_list, "field 'mRvHomeList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefresh'", SwipeRefreshLayoutEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomeList = null;
    target.mSwipeRefresh = null;
  }
}
