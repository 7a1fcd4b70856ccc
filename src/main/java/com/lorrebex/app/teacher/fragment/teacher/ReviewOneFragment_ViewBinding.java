/*
 * Wires a ReviewOneFragment to the views of an already inflated layout, ButterKnife style. The
 * constructor looks up each view by resource id and assigns it to a field on the fragment. For the
 * clickable views it also installs a debouncing listener that forwards to the fragment's single
 * OnClick method and keeps the view in a private field. unbind reverses this: it nulls the
 * fragment's fields, detaches the stored listeners and marks the binding as spent, so it can run
 * only once per constructor call.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

/**
 * Owns the link between one fragment instance and its views until unbind runs. The private view
 * fields exist only so unbind can later remove the click listeners it installed.
 */
public class ReviewOneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private ReviewOneFragment target;

  /**
   * Each private view field below follows the same pattern: it is assigned once in the
   * constructor, right after a listener is attached, and is cleared in unbind. Views bound without
   * a listener get no such field.
   */
  private View view2131297281;

  private View view2131297276;

  private View view2131297285;

  private View view2131296467;

  private View view2131296973;

  private View view2131297286;

  private View view2131297274;

  private View view2131297283;

  private View view2131297280;

  private View view2131297277;

  private View view2131297278;

  private View view2131297273;

  private View view2131297284;

  private View view2131297334;

  private View view2131297282;

  /**
   * Must run on the UI thread after source has been inflated. Every looked-up id must exist under
   * source, or construction stops with an exception partway through, leaving earlier fields
   * already assigned on the target.
   */
  @UiThread
  public ReviewOneFragment_ViewBinding(final ReviewOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent. The description string
    // only serves to make that error message name the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'mTvCompleteUsername' and method 'OnClick'");
    // castView checks the found view against FdjBasicInfoTextView and throws if the layout holds a
    // different type under this id.
    target.mTvCompleteUsername = Utils.castView(view, R.id.tv_complete_info, "field 'mTvCompleteUsername'", FdjBasicInfoTextView.class);
    view2131297281 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap reaches OnClick once. The handler passes the clicked view itself. Tapping
    // the email row, for example, calls target.OnClick with the same object just stored in
    // mTvCompleteEmail, so OnClick must tell sources apart by view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_email, "field 'mTvCompleteEmail' and method 'OnClick'");
    target.mTvCompleteEmail = Utils.castView(view, R.id.tv_complete_email, "field 'mTvCompleteEmail'", FdjBasicInfoTextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_qq, "field 'mTvCompleteQQ' and method 'OnClick'");
    target.mTvCompleteQQ = Utils.castView(view, R.id.tv_complete_qq, "field 'mTvCompleteQQ'", FdjBasicInfoTextView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fdj_tv_education, "field 'mTvEducation' and method 'OnClick'");
    target.mTvEducation = Utils.castView(view, R.id.fdj_tv_education, "field 'mTvEducation'", FdjBasicInfoTextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same click path as the info rows, but the target field is a RoundLoadingView, so the type
    // check differs.
    view = Utils.findRequiredView(source, R.id.rlv_rigister_next, "field 'mRlvRigisterNext' and method 'OnClick'");
    target.mRlvRigisterNext = Utils.castView(view, R.id.rlv_rigister_next, "field 'mRlvRigisterNext'", RoundLoadingView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound with findRequiredViewAsType, which combines lookup and type check. No listener is
    // attached, so there is no private field to store it in.
    target.mRgGenderCenter = Utils.findRequiredViewAsType(source, R.id.rg_gender_center, "field 'mRgGenderCenter'", RadioGroup.class);
    // Clickable rows resume here. Each one repeats the lookup, cast, store and listener sequence,
    // and all of them share target.OnClick.
    view = Utils.findRequiredView(source, R.id.tv_complete_university, "field 'mTvCompleteUniversity' and method 'OnClick'");
    target.mTvCompleteUniversity = Utils.castView(view, R.id.tv_complete_university, "field 'mTvCompleteUniversity'", FdjBasicInfoTextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_campus, "field 'mTvCompleteCampus' and method 'OnClick'");
    target.mTvCompleteCampus = Utils.castView(view, R.id.tv_complete_campus, "field 'mTvCompleteCampus'", FdjBasicInfoTextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_major, "field 'mTvCompleteMajor' and method 'OnClick'");
    target.mTvCompleteMajor = Utils.castView(view, R.id.tv_complete_major, "field 'mTvCompleteMajor'", FdjBasicInfoTextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_hight_score, "field 'mTvCompleteHightScore' and method 'OnClick'");
    target.mTvCompleteHightScore = Utils.castView(view, R.id.tv_complete_hight_score, "field 'mTvCompleteHightScore'", FdjBasicInfoTextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_entrance_year, "field 'mTvCompleteEntranceYear' and method 'OnClick'");
    target.mTvCompleteEntranceYear = Utils.castView(view, R.id.tv_complete_entrance_year, "field 'mTvCompleteEntranceYear'", FdjBasicInfoTextView.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_experience, "field 'mTvCompleteExperience' and method 'OnClick'");
    target.mTvCompleteExperience = Utils.castView(view, R.id.tv_complete_experience, "field 'mTvCompleteExperience'", FdjBasicInfoTextView.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_branch, "field 'mTvCompleteBranch' and method 'OnClick'");
    target.mTvCompleteBranch = Utils.castView(view, R.id.tv_complete_branch, "field 'mTvCompleteBranch'", FdjBasicInfoTextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_place, "field 'mTvCompletePlace' and method 'OnClick'");
    target.mTvCompletePlace = Utils.castView(view, R.id.tv_complete_place, "field 'mTvCompletePlace'", FdjBasicInfoTextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_school, "field 'mTvHighSchool' and method 'OnClick'");
    target.mTvHighSchool = Utils.castView(view, R.id.tv_high_school, "field 'mTvHighSchool'", FdjBasicInfoTextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The plain bindings from here on only assign fields on the target. unbind has nothing to
    // detach for them, only nulling to do.
    target.mEtCompleteInviter = Utils.findRequiredViewAsType(source, R.id.et_complete_inviter, "field 'mEtCompleteInviter'", FdjEditText.class);
    // Bound as a bare View without a cast, so any view type under this id is accepted.
    target.mOutView = Utils.findRequiredView(source, R.id.ll_review_one, "field 'mOutView'");
    target.mSrlReviewActivity = Utils.findRequiredViewAsType(source, R.id.srl_review_activity_one, "field 'mSrlReviewActivity'", SwipeRefreshLayoutEx.class);
    target.mTvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info_review_one, "field 'mTvFailInfo'", TextView.class);
    // The two gender buttons are bound separately from their RadioGroup. The fragment can
    // therefore check either button directly, as well as read the group's selection.
    target.mRbCompleteMan = Utils.findRequiredViewAsType(source, R.id.rb_complete_man, "field 'mRbCompleteMan'", RadioButton.class);
    target.mRbCompleteWorman = Utils.findRequiredViewAsType(source, R.id.rb_complete_worman, "field 'mRbCompleteWorman'", RadioButton.class);
    target.mRgProfessionalTypesCenter = Utils.findRequiredViewAsType(source, R.id.rg_professional_types_center, "field 'mRgProfessionalTypesCenter'", RadioGroup.class);
    target.mRgTeacherCertificationCenter = Utils.findRequiredViewAsType(source, R.id.rg_teacher_certification_center, "field 'mRgTeacherCertificationCenter'", RadioGroup.class);
    // The last clickable binding. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.tv_complete_introduce, "field 'mTvCompleteIntroduce' and method 'OnClick'");
    target.mTvCompleteIntroduce = Utils.castView(view, R.id.tv_complete_introduce, "field 'mTvCompleteIntroduce'", FdjBasicInfoTextView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method, or the listeners and references
   * below would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewOneFragment target = this.target;
    // Calling unbind twice throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a later call sees null even if something below
    // throws.
    this.target = null;

    // Nulls every field the constructor assigned on the fragment, including the plain ones. Views
    // that outlive the fragment's layout are then no longer reachable through it. The fragment
    // must not touch these fields after unbind.
    target.mTvCompleteUsername = null;
    target.mTvCompleteEmail = null;
    target.mTvCompleteQQ = null;
    target.mTvEducation = null;
    target.mRlvRigisterNext = null;
    target.mRgGenderCenter = null;
    target.mTvCompleteUniversity = null;
    target.mTvCompleteCampus = null;
    target.mTvCompleteMajor = null;
    target.mTvCompleteHightScore = null;
    target.mTvCompleteEntranceYear = null;
    target.mTvCompleteExperience = null;
    target.mTvCompleteBranch = null;
    target.mTvCompletePlace = null;
    target.mTvHighSchool = null;
    target.mEtCompleteInviter = null;
    target.mOutView = null;
    target.mSrlReviewActivity = null;
    target.mTvFailInfo = null;
    target.mRbCompleteMan = null;
    target.mRbCompleteWorman = null;
    target.mRgProfessionalTypesCenter = null;
    target.mRgTeacherCertificationCenter = null;
    target.mTvCompleteIntroduce = null;

    // Each listener captured the final target parameter. Removing it stops a view from keeping the
    // fragment reachable, and from calling OnClick on a fragment whose fields are now null. The
    // view reference is dropped only after its listener has been cleared.
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    // This is the RoundLoadingView button. Its listener is removed the same way as those on the
    // info rows.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    // Completes the teardown. The binding now holds no references, and the instance cannot be
    // reused, because target is already null.
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
  }
}
