/*
 * Connects each view field of an ApplyOrderAdapter.ApplyOrderViewHolder to its view in the item
 * layout, and releases those fields later. The constructor runs once per holder, from
 * ButterKnife.bind in the holder's constructor, and looks up every field's view by id in the given
 * source view. unbind() is the inverse: it sets the same fields back to null and marks the binding
 * as spent. After that, a second unbind() call fails instead of silently doing nothing.
 */
package com.lorrebex.app.teacher.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

/**
 * Unbinder for a single holder: the constructor does the binding, and unbind() undoes it once.
 */
public class ApplyOrderAdapter$ApplyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays non-null until unbind(), so its null state records that bindings
   * were already cleared.
   */
  private ApplyOrderAdapter.ApplyOrderViewHolder target;

  @UiThread
  public ApplyOrderAdapter$ApplyOrderViewHolder_ViewBinding(ApplyOrderAdapter.ApplyOrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not in source or the view
    // is not of the requested class. The quoted field name is used only in that error message.
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentSubject = Utils.findRequiredViewAsType(source, R.id.tv_grade_subject_textbookVersion, "field 'mTvStudentSubject'", TextView.class);
    target.mTvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvStudentScore'", TextView.class);
    target.mSdStudentAvatar = Utils.findRequiredViewAsType(source, R.id.sd_avatar, "field 'mSdStudentAvatar'", SimpleDraweeView.class);
    target.mRtApply = Utils.findRequiredViewAsType(source, R.id.rtv_application, "field 'mRtApply'", RoundTextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_time_tv, "field 'mTvCourseTime'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_courseType_tv, "field 'mTvCourseStatus'", TextView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRootView'", ConstraintLayout.class);
    target.mIsCommend = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIsCommend'", ImageView.class);
    target.mTextViewNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTextViewNum'", TextView.class);
    target.mTvGenDer = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGenDer'", TextView.class);
    target.mTvPersonality = Utils.findRequiredViewAsType(source, R.id.tv_personality_tv, "field 'mTvPersonality'", TextView.class);
    target.mTvDdtail = Utils.findRequiredViewAsType(source, R.id.rtv_detail, "field 'mTvDdtail'", RoundTextView.class);
    // A ConstraintLayout Group is not a drawable child. Changing its visibility applies to all the
    // views it references, which is how the adapter shows or hides the new-order controls
    // together.
    target.mNewOrderView = Utils.findRequiredViewAsType(source, R.id.gr_new_order, "field 'mNewOrderView'", Group.class);
    target.mRtvRefuse = Utils.findRequiredViewAsType(source, R.id.rtv_refuse, "field 'mRtvRefuse'", RoundTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImHasorder = Utils.findRequiredViewAsType(source, R.id.im_hasorder, "field 'mImHasorder'", ImageView.class);
    target.mTvUselessTitle = Utils.findRequiredViewAsType(source, R.id.tv_useless_title, "field 'mTvUselessTitle'", TextView.class);
    target.mTvPushTitle = Utils.findRequiredViewAsType(source, R.id.tv_pushtitle, "field 'mTvPushTitle'", TextView.class);
    target.mTvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_pushtime, "field 'mTvPushTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOrderAdapter.ApplyOrderViewHolder target = this.target;
    // A second unbind() call throws here, so callers must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the unbinder itself no
    // longer holds the holder.
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder stops referencing the item's
    // views. Reading them after unbind gives null.
    target.mTvStudentName = null;
    target.mTvStudentSubject = null;
    target.mTvStudentScore = null;
    target.mSdStudentAvatar = null;
    target.mRtApply = null;
    target.mTvCourseTime = null;
    target.mTvCourseStatus = null;
    target.mLlRootView = null;
    target.mIsCommend = null;
    target.mTextViewNum = null;
    target.mTvGenDer = null;
    target.mTvPersonality = null;
    target.mTvDdtail = null;
    target.mNewOrderView = null;
    target.mRtvRefuse = null;
    target.mTvTime = null;
    target.mImHasorder = null;
    target.mTvUselessTitle = null;
    target.mTvPushTitle = null;
    target.mTvPushTime = null;
  }
}
