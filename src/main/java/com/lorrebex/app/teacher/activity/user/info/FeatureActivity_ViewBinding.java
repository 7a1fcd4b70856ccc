/*
 * Binds the view fields of FeatureActivity to views found under a source view, sends clicks on two
 * of those views to target.onClick, and undoes all of it in unbind. The one-argument constructor
 * uses the activity window's decor view as the source. Both click views are kept in fields so that
 * unbind can detach their listeners. The binder can be cleared only once, because unbind nulls its
 * target first and a second call throws IllegalStateException.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  private View view2131296761;

  private View view2131296870;

  @UiThread
  public FeatureActivity_ViewBinding(FeatureActivity target) {
    // Looks up every view from the window's decor view, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureActivity_ViewBinding(final FeatureActivity target, View source) {
    this.target = target;

    View view;
    // This view carries both a field binding and a click binding, which is why the description
    // string names the field and the method.
    view = Utils.findRequiredView(source, R.id.lv_look_example, "field 'mLvLookExample' and method 'onClick'");
    target.mLvLookExample = Utils.castView(view, R.id.lv_look_example, "field 'mLvLookExample'", RoundTextView.class);
    // The view is kept so unbind can remove this click listener later.
    view2131296761 = view;
    // DebouncingOnClickListener drops a repeated click that arrives straight after an accepted
    // one, and forwards the accepted click to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id fits.
    target.mRlLookExample = Utils.findRequiredView(source, R.id.rl_look_example, "field 'mRlLookExample'");
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mRyFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature_activity, "field 'mRyFeature'", RecyclerView.class);
    target.mTvAddDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_desc, "field 'mTvAddDesc'", TextView.class);
    target.mBottomLine = Utils.findRequiredViewAsType(source, R.id.fdj_Line_feature, "field 'mBottomLine'", RelativeLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_feature, "field 'mSrl'", ScrollView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", LinearLayout.class);
    target.mSrlMineFeature = Utils.findRequiredViewAsType(source, R.id.srl_mine_feature, "field 'mSrlMineFeature'", SwipeRefreshLayoutEx.class);
    // Only a click binding: no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.rl_add_feature, "method 'onClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureActivity target = this.target;
    // Reading the target and nulling it before the fields are cleared makes a second unbind fail
    // here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvLookExample = null;
    target.mRlLookExample = null;
    target.mTextRightTopBar = null;
    target.mRyFeature = null;
    target.mTvAddDesc = null;
    target.mBottomLine = null;
    target.mSrl = null;
    target.mOutView = null;
    target.mSrlMineFeature = null;

    // Listeners are removed so the detached views no longer call into the activity.
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
