/*
 * Looks up the certification screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on six of them to the activity's single OnClick method through
 * debouncing listeners. The one-argument constructor uses the activity's window decor view as that
 * root. Each clickable view is also kept in a private field of this binder, so unbind can detach
 * its listener after clearing the activity's fields. Binding has to finish before the activity
 * reads those fields. Unbind works only once, because a second call throws IllegalStateException.
 */
package com.lorrebex.app.teacher.activity.user;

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

public class MineCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private MineCertificationActivity target;

  /**
   * These six fields hold the same views as the activity's clickable fields, so their listeners
   * can still be removed after unbind has nulled the activity's copies.
   */
  private View uploadPicStudentCardView;
  private View takePhotoIdcardView;
  private View typeView;
  private View typeNumView;
  private View gradeView;
  private View subjectView;

  @UiThread
  public MineCertificationActivity_ViewBinding(MineCertificationActivity target) {
    // The decor view spans the whole window, so every id in the activity's content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationActivity_ViewBinding(final MineCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // field text is used in that error message.
    target.mTvUploadIdcardDiscribe = Utils.findRequiredViewAsType(source, R.id.tv_upload_idcard_discribe, "field 'mTvUploadIdcardDiscribe'", TextView.class);
    target.mSdTakePhotoIdcard = Utils.findRequiredViewAsType(source, R.id.sd_take_photo_idcard, "field 'mSdTakePhotoIdcard'", SimpleDraweeView.class);
    target.mTakePhotoBg = Utils.findRequiredViewAsType(source, R.id.sd_take_photo_idcard_bg, "field 'mTakePhotoBg'", ImageView.class);
    target.mIvIconCameraIdCard = Utils.findRequiredViewAsType(source, R.id.iv_icon_camera_id_card, "field 'mIvIconCameraIdCard'", ImageView.class);
    // Clickable views are fetched as plain Views and then cast, so the same reference can be kept
    // locally and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_pic_student_card, "field 'mTvUploadPicStudentCard' and method 'OnClick'");
    target.mTvUploadPicStudentCard = Utils.castView(view, R.id.tv_upload_pic_student_card, "field 'mTvUploadPicStudentCard'", RoundLoadingView.class);
    uploadPicStudentCardView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. All six views call the same OnClick, so that method has
    // to tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The swipe-refresh container is bound but gets no click listener here.
    target.mSrlReviewActivity = Utils.findRequiredViewAsType(source, R.id.srl_mine_certification, "field 'mSrlReviewActivity'", SwipeRefreshLayoutEx.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo_idcard, "field 'mRlTakePhotoIdcard' and method 'OnClick'");
    target.mRlTakePhotoIdcard = Utils.castView(view, R.id.rl_take_photo_idcard, "field 'mRlTakePhotoIdcard'", RelativeLayout.class);
    takePhotoIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'mType' and method 'OnClick'");
    target.mType = Utils.castView(view, R.id.type, "field 'mType'", FdjBasicInfoTextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_num, "field 'mTypeNum' and method 'OnClick'");
    target.mTypeNum = Utils.castView(view, R.id.type_num, "field 'mTypeNum'", FdjBasicInfoTextView.class);
    typeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'mGrade' and method 'OnClick'");
    target.mGrade = Utils.castView(view, R.id.grade, "field 'mGrade'", FdjBasicInfoTextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mGradeLine = Utils.findRequiredViewAsType(source, R.id.grade_line, "field 'mGradeLine'", FdjLine.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvMineCertificationTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_certification_tip, "field 'mTvMineCertificationTip'", TextView.class);
    // This line is bound as a plain View, so no type check is applied to it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.subject, "field 'mSubject' and method 'OnClick'");
    target.mSubject = Utils.castView(view, R.id.subject, "field 'mSubject'", FdjBasicInfoTextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSubjectLine = Utils.findRequiredViewAsType(source, R.id.subject_line, "field 'mSubjectLine'", FdjLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationActivity target = this.target;
    // A second call fails here instead of running setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder lets go of the activity before clearing anything, so a later call fails even if
    // this one is interrupted.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity itself
    // is still referenced.
    target.mTvUploadIdcardDiscribe = null;
    target.mSdTakePhotoIdcard = null;
    target.mTakePhotoBg = null;
    target.mIvIconCameraIdCard = null;
    target.mTvUploadPicStudentCard = null;
    target.mSrlReviewActivity = null;
    target.mRlTakePhotoIdcard = null;
    target.mType = null;
    target.mTypeNum = null;
    target.mGrade = null;
    target.mGradeLine = null;
    target.mTvTip = null;
    target.mTvMineCertificationTip = null;
    target.mLine = null;
    target.mSubject = null;
    target.mSubjectLine = null;

    // Each listener captures the activity. Removing it stops the views from keeping the activity
    // reachable or calling into it after unbind.
    uploadPicStudentCardView.setOnClickListener(null);
    uploadPicStudentCardView = null;
    takePhotoIdcardView.setOnClickListener(null);
    takePhotoIdcardView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    typeNumView.setOnClickListener(null);
    typeNumView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
  }
}
