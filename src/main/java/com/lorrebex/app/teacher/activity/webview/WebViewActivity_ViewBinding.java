package com.lorrebex.app.teacher.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;

/**
 * Binds WebViewActivity's views and click handlers to its fields. unbind() may run only once; a
 * second call throws.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view2131296567;

  private View view2131296318;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    target.mOutView = Utils.findRequiredView(source, R.id.sv_root, "field 'mOutView'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progressbar'", ProgressBar.class);
    target.textTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'textTopBar'", TextView.class);
    // The share icon is looked up once and serves as both the mIcShare field and a click source.
    view = Utils.findRequiredView(source, R.id.ic_share, "field 'mIcShare' and method 'OnClick'");
    target.mIcShare = Utils.castView(view, R.id.ic_share, "field 'mIcShare'", SimpleDraweeView.class);
    // Kept so unbind() can detach this listener later.
    view2131296567 = view;
    // Both clickable views route to target.OnClick. The debouncing wrapper drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'OnClick'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWv = null;
    target.mOutView = null;
    target.progressbar = null;
    target.textTopBar = null;
    target.mIcShare = null;
    target.mView = null;

    // Detaching the listeners drops the anonymous listeners' references to target.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
