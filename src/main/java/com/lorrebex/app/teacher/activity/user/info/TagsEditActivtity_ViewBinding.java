/*
 * Binds TagsEditActivtity's RecyclerView and sends clicks on the close, reset and ok views to
 * onViewClicked through ButterKnife. Each clicked view is kept in a field so that unbind can
 * remove its listener and drop the reference. unbind may run only once, because it nulls target.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class TagsEditActivtity_ViewBinding implements Unbinder {
  private TagsEditActivtity target;

  private View view2131296610;

  private View view2131297446;

  private View view2131297409;

  @UiThread
  public TagsEditActivtity_ViewBinding(TagsEditActivtity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsEditActivtity_ViewBinding(final TagsEditActivtity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296610 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsEditActivtity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    // The listeners capture target, so removing them releases the activity from these views; the
    // view fields are then nulled.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
  }
}
