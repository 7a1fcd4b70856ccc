/*
 * Connects a ServiceTeamActivity to its inflated layout. The constructor stores fourteen views in
 * the activity's fields. It also gives six more views debounced click listeners that all forward
 * to target.onViewClicked, so that method must tell the clicks apart by the view it receives. Each
 * of those six views is also kept in a private field so unbind can detach its listener later.
 * unbind reverses this work once: it drops the target, nulls the activity's fields and removes the
 * listeners, and a second call throws.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ServiceTeamActivity_ViewBinding implements Unbinder {
  private ServiceTeamActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the constructor assigns
   * each one from the lookup of a single clickable id.
   */
  private View view2131296862;

  private View view2131296864;

  private View view2131297267;

  private View view2131297269;

  private View view2131296863;

  private View view2131297268;

  @UiThread
  public ServiceTeamActivity_ViewBinding(ServiceTeamActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTeamActivity_ViewBinding(final ServiceTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from
    // source, and the typed form also checks the view's class, so a layout change breaks binding
    // here and not at a later use.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_myteacher_activity, "field 'mSrl'", SwipeRefreshLayoutEx.class);
    // mOutView is looked up without a type check, so it accepts whatever view class the layout
    // declares for all_view.
    target.mOutView = Utils.findRequiredView(source, R.id.all_view, "field 'mOutView'");
        target.mImgTeacherLayout = Utils.findRequiredViewAsType(source, R.id.img_teacher_layout, "field 'mImgTeacherLayout'", SimpleDraweeView.class);
        target.mImgTeacherLayoutAssistant = Utils.findRequiredViewAsType(source, R.id.img_teacher_layout_assistant, "field 'mImgTeacherLayoutAssistant'", SimpleDraweeView.class);
        target.mTvSchoolTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_school_teacher_name, "field 'mTvSchoolTeacherName'", TextView.class);
    target.mTvPhoneNumberHeadTeacherLayout = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_head_teacher_layout, "field 'mTvPhoneNumberHeadTeacherLayout'", TextView.class);
        target.mImgTeacherLayoutSale = Utils.findRequiredViewAsType(source, R.id.img_teacher_layout_sale, "field 'mImgTeacherLayoutSale'", SimpleDraweeView.class);
    target.mTvSchoolTeacherNameSale = Utils.findRequiredViewAsType(source, R.id.tv_school_teacher_name_sale, "field 'mTvSchoolTeacherNameSale'", TextView.class);
    target.mTvSchoolTeacherNameAssistant = Utils.findRequiredViewAsType(source, R.id.tv_school_teacher_name_assistant, "field 'mTvSchoolTeacherNameAssistant'", TextView.class);
    target.mTvPhoneNumberHeadTeacherLayoutSale = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_head_teacher_layout_sale, "field 'mTvPhoneNumberHeadTeacherLayoutSale'", TextView.class);
    target.mTvPhoneNumberHeadTeacherLayoutAssistant = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_head_teacher_layout_assistant, "field 'mTvPhoneNumberHeadTeacherLayoutAssistant'", TextView.class);
    target.mLlHeadTeacher = Utils.findRequiredViewAsType(source, R.id.ll_head_teacher, "field 'mLlHeadTeacher'", LinearLayout.class);
    target.mLlAssistant = Utils.findRequiredViewAsType(source, R.id.ll_assistant, "field 'mLlAssistant'", LinearLayout.class);
    target.mLlSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'mLlSale'", LinearLayout.class);
    // The shared local view is reused for each clickable id, so it is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.right_arrow_teacherlayout, "method 'onViewClicked'");
    view2131296862 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow_teacherlayout_sale, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_my_teacher_item, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_my_teacher_item_sale, "method 'onViewClicked'");
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow_teacherlayout_assistant, "method 'onViewClicked'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_my_teacher_item_assistant, "method 'onViewClicked'");
    view2131297268 = view;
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
    ServiceTeamActivity target = this.target;
    // Reading and clearing target first makes unbind work only once; a repeat call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mSrl = null;
        target.mOutView = null;
        target.mImgTeacherLayout = null;
        target.mImgTeacherLayoutAssistant = null;
        target.mTvSchoolTeacherName = null;
    target.mTvPhoneNumberHeadTeacherLayout = null;
    target.mImgTeacherLayoutSale = null;
    target.mTvSchoolTeacherNameSale = null;
    target.mTvSchoolTeacherNameAssistant = null;
    target.mTvPhoneNumberHeadTeacherLayoutSale = null;
    target.mTvPhoneNumberHeadTeacherLayoutAssistant = null;
    target.mLlHeadTeacher = null;
    target.mLlAssistant = null;
    target.mLlSale = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through the anonymous listener classes.
        view2131296862.setOnClickListener(null);
    view2131296862 = null;
        view2131296864.setOnClickListener(null);
    view2131296864 = null;
        view2131297267.setOnClickListener(null);
    view2131297267 = null;
        view2131297269.setOnClickListener(null);
    view2131297269 = null;
        view2131296863.setOnClickListener(null);
    view2131296863 = null;
        view2131297268.setOnClickListener(null);
    view2131297268 = null;
  }
}
