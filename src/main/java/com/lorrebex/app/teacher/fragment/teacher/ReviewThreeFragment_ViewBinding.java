/*
 * Binds the views of a review screen's layout to the fields of a ReviewThreeFragment and sends
 * clicks on five of them to its OnClick method. The constructor finds each required view under
 * source, casts it to the field's type and assigns it. For each clickable view it keeps its own
 * reference, so unbind can later detach the listener. unbind clears the fragment fields and those
 * listeners, and it may run only once per instance.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ReviewThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private ReviewThreeFragment target;

  /**
   * Each of these five fields holds a view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131297563;

  private View view2131296950;

  private View view2131297582;

  private View view2131296515;

  private View view2131297161;

  @UiThread
  public ReviewThreeFragment_ViewBinding(final ReviewThreeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvUploadIdcardDiscribe = Utils.findRequiredViewAsType(source, R.id.tv_upload_idcard_discribe, "field 'mTvUploadIdcardDiscribe'", TextView.class);
    target.mSdTakePhotoIdcard = Utils.findRequiredViewAsType(source, R.id.sd_take_photo_idcard, "field 'mSdTakePhotoIdcard'", SimpleDraweeView.class);
    target.mTakePhotoBg = Utils.findRequiredViewAsType(source, R.id.sd_take_photo_idcard_bg, "field 'mTakePhotoBg'", ImageView.class);
    target.mIvIconCameraIdCard = Utils.findRequiredViewAsType(source, R.id.iv_icon_camera_id_card, "field 'mIvIconCameraIdCard'", ImageView.class);
    // A view that is both a field and a click source is found once as a plain View, then cast, so
    // the same reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload_pic_student_card, "field 'mTvUploadPicStudentCard' and method 'OnClick'");
    target.mTvUploadPicStudentCard = Utils.castView(view, R.id.tv_upload_pic_student_card, "field 'mTvUploadPicStudentCard'", RoundLoadingView.class);
    view2131297563 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // trigger OnClick twice; every clickable view here shares the same handler, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mSrlReviewActivity = Utils.findRequiredViewAsType(source, R.id.srl_review_activity_three, "field 'mSrlReviewActivity'", SwipeRefreshLayoutEx.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo_idcard, "field 'mRlTakePhotoIdcard' and method 'OnClick'");
    target.mRlTakePhotoIdcard = Utils.castView(view, R.id.rl_take_photo_idcard, "field 'mRlTakePhotoIdcard'", RelativeLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info_review_three, "field 'mTvFailInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'mType' and method 'OnClick'");
    target.mType = Utils.castView(view, R.id.type, "field 'mType'", FdjBasicInfoTextView.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'mGrade' and method 'OnClick'");
    target.mGrade = Utils.castView(view, R.id.grade, "field 'mGrade'", FdjBasicInfoTextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject, "field 'mSubject' and method 'OnClick'");
    target.mSubject = Utils.castView(view, R.id.subject, "field 'mSubject'", FdjBasicInfoTextView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The two line views are bound as fields only, with no click handling.
    target.mGradeLine = Utils.findRequiredViewAsType(source, R.id.grade_line, "field 'mGradeLine'", FdjLine.class);
    target.mSubjectLine = Utils.findRequiredViewAsType(source, R.id.subject_line, "field 'mSubjectLine'", FdjLine.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call sees null and throws instead of clearing twice.
    ReviewThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its view references after its view is
    // destroyed.
    target.mTvUploadIdcardDiscribe = null;
    target.mSdTakePhotoIdcard = null;
    target.mTakePhotoBg = null;
    target.mIvIconCameraIdCard = null;
    target.mTvUploadPicStudentCard = null;
    target.mSrlReviewActivity = null;
    target.mRlTakePhotoIdcard = null;
    target.mTvFailInfo = null;
    target.mType = null;
    target.mGrade = null;
    target.mSubject = null;
    target.mGradeLine = null;
    target.mSubjectLine = null;
    target.mTvTip = null;

    // Each anonymous listener captures the fragment, so clearing it stops the views from keeping
    // the fragment reachable; the stored view fields are then nulled as well.
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
