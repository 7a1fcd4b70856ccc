/*
 * Binds the fragment's view fields to the layout views by ID and sends clicks on the upload area
 * and the submit button to ReviewFourFragment.OnClick. The constructor must run before any
 * fragment code touches those fields. unbind then clears the fields and listeners, and it may be
 * called only once.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ReviewFourFragment_ViewBinding implements Unbinder {
  private ReviewFourFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewUploadUserProfile;

  private View viewSubmitInfo;

  @UiThread
  public ReviewFourFragment_ViewBinding(final ReviewFourFragment target, View source) {
    this.target = target;

    View view;
    target.mTvUploadUserProfileDescribe = Utils.findRequiredViewAsType(source, R.id.tv_upload_user_profile_describe, "field 'mTvUploadUserProfileDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_user_profile, "field 'mRlUploadUserProfile' and method 'OnClick'");
    target.mRlUploadUserProfile = Utils.castView(view, R.id.rl_upload_user_profile, "field 'mRlUploadUserProfile'", RelativeLayout.class);
    viewUploadUserProfile = view;
    // The debouncing listener drops rapid repeat clicks before passing the click to OnClick, which
    // switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mSdUploadUserProfile = Utils.findRequiredViewAsType(source, R.id.sd_upload_user_profile, "field 'mSdUploadUserProfile'", SimpleDraweeView.class);
    target.mRlIconCameraProfile = Utils.findRequiredViewAsType(source, R.id.rl_icon_camera_profile, "field 'mRlIconCameraProfile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_submit_info, "field 'mRvSubmitInfo' and method 'OnClick'");
    target.mRvSubmitInfo = Utils.castView(view, R.id.rv_submit_info, "field 'mRvSubmitInfo'", RoundLoadingView.class);
    viewSubmitInfo = view;
    // Both click views share OnClick, so a new clickable ID needs a case there as well as a
    // binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mSrlReviewActivity = Utils.findRequiredViewAsType(source, R.id.srl_review_activity_four, "field 'mSrlReviewActivity'", SwipeRefreshLayoutEx.class);
    target.mTvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info_review_four, "field 'mTvFailInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFourFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches a view field without a null check, unlike
    // hideLoadingProgress, would fail.
    target.mTvUploadUserProfileDescribe = null;
    target.mRlUploadUserProfile = null;
    target.mSdUploadUserProfile = null;
    target.mRlIconCameraProfile = null;
    target.mRvSubmitInfo = null;
    target.mSrlReviewActivity = null;
    target.mTvFailInfo = null;

    // Removing the listeners stops a click after unbind from calling into the fragment.
    viewUploadUserProfile.setOnClickListener(null);
    viewUploadUserProfile = null;
    viewSubmitInfo.setOnClickListener(null);
    viewSubmitInfo = null;
  }
}
