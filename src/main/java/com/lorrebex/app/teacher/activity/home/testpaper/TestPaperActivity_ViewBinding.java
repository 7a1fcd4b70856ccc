/*
 * Assigns TestPaperActivity's annotated fields from views looked up by id under a root view. It
 * also routes clicks on the filter icon to the activity's OnClick. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears every bound field, detaches
 * the click listener and works only once.
 */
package com.lorrebex.app.teacher.activity.home.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class TestPaperActivity_ViewBinding implements Unbinder {
  private TestPaperActivity target;

  /**
   * Holds the filter icon view so that unbind can remove its click listener.
   */
  private View view2131297188;

  @UiThread
  public TestPaperActivity_ViewBinding(TestPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPaperActivity_ViewBinding(final TestPaperActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view has a different type, and the
    // error message names the field.
    target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
    target.mTvResultNum = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'mTvResultNum'", TextView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
    target.mRvTestPapaer = Utils.findRequiredViewAsType(source, R.id.rv_testpaper, "field 'mRvTestPapaer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_right_top_bar_img, "field 'mTextRightTopBarImg' and method 'OnClick'");
    target.mTextRightTopBarImg = Utils.castView(view, R.id.text_right_top_bar_img, "field 'mTextRightTopBarImg'", ImageView.class);
    view2131297188 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open and then close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTvTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTvTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPaperActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResultTitle = null;
    target.mTvResultNum = null;
    target.mOutView = null;
    target.mRvTestPapaer = null;
    target.mTextRightTopBarImg = null;
    target.mTvTopBar = null;

    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
