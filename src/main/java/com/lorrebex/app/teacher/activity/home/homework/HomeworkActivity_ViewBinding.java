/*
 * Connects HomeworkActivity's annotated view fields to the views of its layout and disconnects
 * them again. The constructors look up each view by id under a root view, with the one-argument
 * form using the activity window's decor view. findRequiredViewAsType fails, naming the field,
 * when a view is absent or of another type. unbind clears the stored target first, so a second
 * call throws IllegalStateException, and then nulls every bound field.
 */
package com.lorrebex.app.teacher.activity.home.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorrebex.app.teacher.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the check in unbind relies on.
   */
  private HomeworkActivity target;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.tvSelectStuname = Utils.findRequiredViewAsType(source, R.id.tv_select_stuname, "field 'tvSelectStuname'", TextView.class);
    target.mIvHomeworkBack = Utils.findRequiredViewAsType(source, R.id.iv_homework_back, "field 'mIvHomeworkBack'", ImageView.class);
    target.tvHwOne = Utils.findRequiredViewAsType(source, R.id.tv_hw_one, "field 'tvHwOne'", TextView.class);
    target.tvHwTwo = Utils.findRequiredViewAsType(source, R.id.tv_hw_two, "field 'tvHwTwo'", TextView.class);
    target.tvHwThree = Utils.findRequiredViewAsType(source, R.id.tv_hw_three, "field 'tvHwThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVpContent = null;
    target.tvSelectStuname = null;
    target.mIvHomeworkBack = null;
    target.tvHwOne = null;
    target.tvHwTwo = null;
    target.tvHwThree = null;
  }
}
