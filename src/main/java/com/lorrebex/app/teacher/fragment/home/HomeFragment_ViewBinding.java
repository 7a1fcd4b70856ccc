/*
 * Connects the views of the home fragment's layout to fields of a HomeFragment and sends clicks on
 * eight of those views to its onViewClicked, then undoes both in unbind. The constructor looks up
 * every view in source by id with ButterKnife's Utils, which throws when an id is missing or a
 * view is of the wrong class. Each view that gets a listener is also kept in a private field of
 * this class, so unbind can detach the listener even for views that have no field on the fragment.
 * The constructor must run before unbind, and unbind works only once.
 */
package com.lorrebex.app.teacher.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.banner.Banner;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which also marks the binding as used
   * up.
   */
  private HomeFragment target;

  /**
   * This field and the seven View fields below hold the click views so unbind can remove their
   * listeners; the four rl_home_ic views are reachable only through these fields.
   */
  private View rtUserAccpetOrderView;

  private View layoutHomeFragmentNoticeView;

  private View sdvAdvertiseOneView;

  private View sdvAdvertiseTwoView;

  private View rlHomeIcHomeworkView;

  private View rlHomeIcAssessView;

  private View rlHomeIcScheduleView;

  private View rlHomeIcTestPaperView;

  /**
   * Must run on the UI thread with a source tree that contains every id used below; one missing id
   * stops the whole binding with an exception naming the field or method from the description
   * string.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each click view, because it is needed both uncast (to store and attach a
    // listener) and cast (for the fragment field).
    View view;
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mHomeBanner'", Banner.class);
    target.mSrlHomeFragment = Utils.findRequiredViewAsType(source, R.id.srl_home_fragment, "field 'mSrlHomeFragment'", SwipeRefreshLayoutEx.class);
    target.mSdAccountPicture = Utils.findRequiredViewAsType(source, R.id.sd_account_picture, "field 'mSdAccountPicture'", SimpleDraweeView.class);
    target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'mIvUserLevel'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    // The description names both the field and the click method, so a lookup failure tells which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.rt_user_accpet_order, "field 'mRtUserAccpetOrder' and method 'onViewClicked'");
    target.mRtUserAccpetOrder = Utils.castView(view, R.id.rt_user_accpet_order, "field 'mRtUserAccpetOrder'", RoundTextView.class);
    rtUserAccpetOrderView = view;
    // ButterKnife's debouncing listener drops a tap that follows another debounced tap before the
    // main thread re-enables clicks, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the tapped view, so the fragment must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvMonthCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_month_course_times, "field 'mTvMonthCourseTimes'", TextView.class);
    target.mTvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'mTvMonthIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_fragment_notice, "field 'mLayoutHomeFragmentNotice' and method 'onViewClicked'");
    // Stored without castView, so the fragment field takes the view as a plain View.
    target.mLayoutHomeFragmentNotice = view;
    layoutHomeFragmentNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoticeDescribtion = Utils.findRequiredViewAsType(source, R.id.tv_notice_describtion, "field 'mTvNoticeDescribtion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_advertise_one, "field 'mSdvAdvertiseOne' and method 'onViewClicked'");
    target.mSdvAdvertiseOne = Utils.castView(view, R.id.sdv_advertise_one, "field 'mSdvAdvertiseOne'", SimpleDraweeView.class);
    sdvAdvertiseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_advertise_two, "field 'mSdvAdvertiseTwo' and method 'onViewClicked'");
    target.mSdvAdvertiseTwo = Utils.castView(view, R.id.sdv_advertise_two, "field 'mSdvAdvertiseTwo'", SimpleDraweeView.class);
    sdvAdvertiseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mSvHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'mSvHome'", ScrollView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", PercentRelativeLayout.class);
    target.mRvVideoTag = Utils.findRequiredViewAsType(source, R.id.rv_teaching_tag, "field 'mRvVideoTag'", RecyclerView.class);
    target.mRtForeignTeacher = Utils.findRequiredViewAsType(source, R.id.rt_foreign_teacher, "field 'mRtForeignTeacher'", RoundTextView.class);
    // No fragment field is set for this view, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_home_ic_homework, "method 'onViewClicked'");
    rlHomeIcHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_ic_assess, "method 'onViewClicked'");
    rlHomeIcAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_ic_schedule, "method 'onViewClicked'");
    rlHomeIcScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_ic_test_paper, "method 'onViewClicked'");
    rlHomeIcTestPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener; calling it again, or on a
   * binding whose target is already null, throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the guard instead of working on
    // half-cleared state.
    this.target = null;

    target.mHomeBanner = null;
    target.mSrlHomeFragment = null;
    target.mSdAccountPicture = null;
    target.mIvUserLevel = null;
    target.mTvUsername = null;
    target.mRtUserAccpetOrder = null;
    target.mTvMonthCourseTimes = null;
    target.mTvMonthIncome = null;
    target.mLayoutHomeFragmentNotice = null;
    target.mTvNoticeDescribtion = null;
    target.mSdvAdvertiseOne = null;
    target.mSdvAdvertiseTwo = null;
    target.mTvTips = null;
    target.mSvHome = null;
    target.mOutView = null;
    target.mRvVideoTag = null;
    target.mRtForeignTeacher = null;

    // Each anonymous listener captures the fragment, so removing it stops views that outlive this
    // binding from keeping the fragment reachable.
    rtUserAccpetOrderView.setOnClickListener(null);
    rtUserAccpetOrderView = null;
    layoutHomeFragmentNoticeView.setOnClickListener(null);
    layoutHomeFragmentNoticeView = null;
    sdvAdvertiseOneView.setOnClickListener(null);
    sdvAdvertiseOneView = null;
    sdvAdvertiseTwoView.setOnClickListener(null);
    sdvAdvertiseTwoView = null;
    rlHomeIcHomeworkView.setOnClickListener(null);
    rlHomeIcHomeworkView = null;
    rlHomeIcAssessView.setOnClickListener(null);
    rlHomeIcAssessView = null;
    rlHomeIcScheduleView.setOnClickListener(null);
    rlHomeIcScheduleView = null;
    rlHomeIcTestPaperView.setOnClickListener(null);
    rlHomeIcTestPaperView = null;
  }
}
