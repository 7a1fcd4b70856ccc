/*
 * Binds the review pager and the review step bar of ReviewActivity into its two @BindView fields,
 * and nulls both fields on unbind. The one-argument constructor searches the activity's window
 * decor view. Each lookup throws if its id is missing or the view has a different class.
 */
package com.lorrebex.app.teacher.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjReviewBar;
import com.lorrebex.fudaojunlib.widget.NoScrollViewPager;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    target.mNoscrollVpReviewActivity = Utils.findRequiredViewAsType(source, R.id.noscrollVp_review_activity, "field 'mNoscrollVpReviewActivity'", NoScrollViewPager.class);
    target.mFdjReviewBarReviewActivity = Utils.findRequiredViewAsType(source, R.id.fdjReviewBar_review_activity, "field 'mFdjReviewBarReviewActivity'", FdjReviewBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // unbind nulls target on its first call, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoscrollVpReviewActivity = null;
    target.mFdjReviewBarReviewActivity = null;
  }
}
