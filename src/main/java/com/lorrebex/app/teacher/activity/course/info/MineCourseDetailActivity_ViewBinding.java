/*
 * Binds the views of MineCourseDetailActivity's layout to 24 fields and sends clicks on three of
 * them to the activity's OnClick method. The constructor finds each view by id under a root view
 * and checks its type; a missing or mismatched view throws at once. The three clickable views are
 * also kept in this object, and unbind() uses them to remove their listeners after nulling every
 * activity field. unbind() is allowed once; a second call throws.
 */
package com.lorrebex.app.teacher.activity.course.info;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundRelativeLayout;

public class MineCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses it to detect a repeated call.
   */
  private MineCourseDetailActivity target;

  /**
   * The only views whose listeners must be removed on unbind, so they are held separately from the
   * activity fields.
   */
  private View rlCourseCommentView;
  private View rlvButtonView;
  private View rlvButtonApplyAllowanceView;

  @UiThread
  public MineCourseDetailActivity_ViewBinding(MineCourseDetailActivity target) {
    // Takes the decor view as root, so this must run after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCourseDetailActivity_ViewBinding(final MineCourseDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and listener setup.
    View view;
    // The first ten lookups only assign fields; each throws if its id is absent or of another
    // type.
    target.mSrlRecheckInfoActivity = Utils.findRequiredViewAsType(source, R.id.srl_recheck_info_activity, "field 'mSrlRecheckInfoActivity'", SwipeRefreshLayoutEx.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvTitleInfoLayout = Utils.findRequiredViewAsType(source, R.id.tv_title_info_layout, "field 'mTvTitleInfoLayout'", TextView.class);
    target.mTvClassInfoLayout = Utils.findRequiredViewAsType(source, R.id.tv_class_info_layout, "field 'mTvClassInfoLayout'", TextView.class);
    target.mTvTimeInfoLayout = Utils.findRequiredViewAsType(source, R.id.tv_time_info_layout, "field 'mTvTimeInfoLayout'", TextView.class);
    target.mSdvPhotoInfoLayout = Utils.findRequiredViewAsType(source, R.id.sdv_photo_info_layout, "field 'mSdvPhotoInfoLayout'", SimpleDraweeView.class);
    target.mTvNameInfoLayout = Utils.findRequiredViewAsType(source, R.id.tv_name_info_layout, "field 'mTvNameInfoLayout'", TextView.class);
    target.mTvContentStateCourse = Utils.findRequiredViewAsType(source, R.id.tv_content_state_course, "field 'mTvContentStateCourse'", TextView.class);
    target.mTvCourseDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_content, "field 'mTvCourseDetailContent'", TextView.class);
    // The resource id here is line, but the view lands in mCommentFdjLine and must be an FdjLine.
    target.mCommentFdjLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mCommentFdjLine'", FdjLine.class);
    view = Utils.findRequiredView(source, R.id.rl_course_comment, "field 'mRlCourseComment' and method 'OnClick'");
    target.mRlCourseComment = Utils.castView(view, R.id.rl_course_comment, "field 'mRlCourseComment'", RelativeLayout.class);
    rlCourseCommentView = view;
    // Debounced, so a quick double tap is delivered at most once until the debounce resets. The
    // activity's OnClick receives all three clickable views and must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvCourseDetailState = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_state, "field 'mTvCourseDetailState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlv_button, "field 'mRlvButton' and method 'OnClick'");
    target.mRlvButton = Utils.castView(view, R.id.rlv_button, "field 'mRlvButton'", RoundLoadingView.class);
    rlvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_button_apply_allowance, "field 'mRlvButtonApplyAllowance' and method 'OnClick'");
    target.mRlvButtonApplyAllowance = Utils.castView(view, R.id.rlv_button_apply_allowance, "field 'mRlvButtonApplyAllowance'", RoundLoadingView.class);
    rlvButtonApplyAllowanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining ten views are read-only bindings with no click handlers.
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mIvApplyAllowanceResult = Utils.findRequiredViewAsType(source, R.id.iv_apply_allowance_result, "field 'mIvApplyAllowanceResult'", ImageView.class);
    target.mTvApplyAllowance = Utils.findRequiredViewAsType(source, R.id.tv_apply_allowance, "field 'mTvApplyAllowance'", TextView.class);
    target.mRrlApplyAllowanceResult = Utils.findRequiredViewAsType(source, R.id.rrl_apply_allowance_result, "field 'mRrlApplyAllowanceResult'", RoundRelativeLayout.class);
    target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'mTvCancelReason'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mRvGradeTips = Utils.findRequiredViewAsType(source, R.id.rv_grade_tips, "field 'mRvGradeTips'", RecyclerView.class);
    target.mTvSwitchClassTime = Utils.findRequiredViewAsType(source, R.id.tv_switch_class_time, "field 'mTvSwitchClassTime'", TextView.class);
    target.mTvApplyAllowanceTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_allowance_tip, "field 'mTvApplyAllowanceTip'", TextView.class);
    target.mTvFullTeacherApplyAllowance = Utils.findRequiredViewAsType(source, R.id.tv_full_teacher_apply_allowance, "field 'mTvFullTeacherApplyAllowance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 activity fields in the order they were bound.
    target.mSrlRecheckInfoActivity = null;
    target.mIvArrow = null;
    target.mTvTitleInfoLayout = null;
    target.mTvClassInfoLayout = null;
    target.mTvTimeInfoLayout = null;
    target.mSdvPhotoInfoLayout = null;
    target.mTvNameInfoLayout = null;
    target.mTvContentStateCourse = null;
    target.mTvCourseDetailContent = null;
    target.mCommentFdjLine = null;
    target.mRlCourseComment = null;
    target.mTvCourseDetailState = null;
    target.mRlvButton = null;
    target.mRlvButtonApplyAllowance = null;
    target.mTextRightTopBar = null;
    target.mIvApplyAllowanceResult = null;
    target.mTvApplyAllowance = null;
    target.mRrlApplyAllowanceResult = null;
    target.mTvCancelReason = null;
    target.mTvFinish = null;
    target.mRvGradeTips = null;
    target.mTvSwitchClassTime = null;
    target.mTvApplyAllowanceTip = null;
    target.mTvFullTeacherApplyAllowance = null;

    // Removing the listeners drops the captured activity reference from each view; the fields are
    // then nulled so this binding holds no views either.
    rlCourseCommentView.setOnClickListener(null);
    rlCourseCommentView = null;
    rlvButtonView.setOnClickListener(null);
    rlvButtonView = null;
    rlvButtonApplyAllowanceView.setOnClickListener(null);
    rlvButtonApplyAllowanceView = null;
  }
}
