/*
 * Looks up the three views of WatchVideoActivity under a root view and assigns them to the
 * activity's fields. It also routes clicks on the enter button to onViewClicked through a
 * debouncing listener. unbind nulls the fields and detaches that listener, and it may run only
 * once.
 */
package com.lorrebex.app.teacher.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class WatchVideoActivity_ViewBinding implements Unbinder {
  private WatchVideoActivity target;

  private View view2131296963;

  @UiThread
  public WatchVideoActivity_ViewBinding(WatchVideoActivity target) {
    // This constructor searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchVideoActivity_ViewBinding(final WatchVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is absent from the layout.
    target.mRvTeacherWatchVedio = Utils.findRequiredViewAsType(source, R.id.rv_teacher_watch_vedio, "field 'mRvTeacherWatchVedio'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlv_button_enter, "field 'mRlvButtonEnter' and method 'onViewClicked'");
    target.mRlvButtonEnter = Utils.castView(view, R.id.rlv_button_enter, "field 'mRlvButtonEnter'", RoundLoadingView.class);
    // The button is kept so that unbind can remove its click listener.
    view2131296963 = view;
    // The debouncing listener ignores clicks that arrive just after a handled one, so quick double
    // taps do not open the test screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSrlTestVedios = Utils.findRequiredViewAsType(source, R.id.srl_test_vedios, "field 'mSrlTestVedios'", SwipeRefreshLayoutEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchVideoActivity target = this.target;
    // target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTeacherWatchVedio = null;
    target.mRlvButtonEnter = null;
    target.mSrlTestVedios = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
