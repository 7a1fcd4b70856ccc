/*
 * Shows a teacher's trial-lesson feedback form, which can either be filled in and submitted or
 * shown read-only when feedback already exists. initTitleBar reads the course state, token and
 * comment version from the launch bundle, asks the presenter for the old-format or new-format
 * comment, and wires the top-bar submit button. The presenter answers through one of the two
 * getCommentSuc overloads, which switch between the old layout (two text boxes and four rating
 * bars) and the new eight-field layout. Eight text-change handlers keep per-field length flags
 * that the submit click checks before it builds a TrialLessonBean and calls presenter.comment; on
 * success a course event is posted and the screen closes.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonBean;
import com.lorrebex.app.teacher.bean.course.info.TrialLessonGetBean;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent;
import com.lorrebex.app.teacher.mvp.contract.course.info.TrialLessonContract;
import com.lorrebex.app.teacher.mvp.presenter.course.info.TrialLessonPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.XLHRatingBar;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.greenrobot.eventbus.EventBus;

/**
 * 试听反馈详情
 */
public class TrialLessonCommentActivity extends BaseMvpActivity<TrialLessonPresenter> implements TrialLessonContract.View {
    @BindView(R.id.autoEt_long_input_comment)
    AutoEditText mAutoEtLongInputComment;
    @BindView(R.id.autoEt_long_input_total_comment)
    AutoEditText mAutoEtLongInputTotalComment;
    @BindView(R.id.sdv_my)
    SimpleDraweeView mSdvMy;
    @BindView(R.id.school)
    TextView mSchool;
    @BindView(R.id.teacher)
    TextView mTeacher;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.et_habit)
    FdjEditText mEtHabit;
    @BindView(R.id.et_stage_third)
    FdjEditText mEtStageThird;
    @BindView(R.id.et_performed)
    FdjEditText mEtPerformed;
    @BindView(R.id.et_stage_two)
    FdjEditText mEtStageTwo;
    @BindView(R.id.et_parent)
    FdjEditText mEtParent;
    @BindView(R.id.et_test)
    FdjEditText mEtTest;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.et_stage_one)
    FdjEditText mEtStageOne;
    @BindView(R.id.et_suggest)
    FdjEditText mEtSuggest;
    @BindView(R.id.ratingbar2_studentcomment_activity)
    XLHRatingBar mRatingbar2StudentcommentActivity;
    @BindView(R.id.ratingbar3_studentcomment_activity)
    XLHRatingBar mRatingbar3StudentcommentActivity;
    @BindView(R.id.ratingbar4_studentcomment_activity)
    XLHRatingBar mRatingbar4StudentcommentActivity;
    @BindView(R.id.ratingbar5_studentcomment_activity)
    XLHRatingBar mRatingbar5StudentcommentActivity;
    /**
     * Container for old-format feedback; it is filled only by getCommentSuc(CommentRequest).
     */
    @BindView(R.id.outView_old)
    LinearLayout mOutviewOld;
    /**
     * Container for the eight-field feedback; it is also what initOutView hands to the base class.
     */
    @BindView(R.id.outView_new)
    NestedScrollView mOutviewNew;
    /**
     * Each flag is true while its matching field holds more than 15 characters after trimming; the
     * submit click requires all eight.
     */
    private boolean mEtHabitSign;
    private boolean mEtPerformedSign;
    private boolean mEtTestSign;
    private boolean mEtSuggestSign;
    private boolean mEtStageOneSign;
    private boolean mEtStageTwoSign;
    private boolean mEtStageThirdSign;
    private boolean mEtParentSign;
    /**
     * Course state string from the bundle; "3" and "4" can select the old format, and any value
     * other than "5" makes loaded feedback read-only.
     */
    private String mCourseStates;
    private String mCourseToken;
    /**
     * Stays 0 when the bundle lacks MINE_COURSE_COMMENT_VERSION; 0 together with state 3 or 4
     * selects the old format.
     */
    private int mAuditionVersion;
    /**
     * Set true once loaded feedback is locked; while it is true the submit click returns without
     * sending anything.
     */
    private boolean mCanCommit;


    /**
     * Runs on every edit, including the setText calls in getCommentSuc, so prefilled feedback also
     * sets the flag. For example, 15 characters gives false and 16 gives true; leading and
     * trailing spaces are not counted.
     */
    @OnTextChanged(R.id.et_habit)
    public void onHabitTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtHabitSign = true;
        } else {
            mEtHabitSign = false;
        }
    }

    /**
     * Same more-than-15-trimmed-characters rule as onHabitTextChanged, applied to the performance
     * field.
     */
    @OnTextChanged(R.id.et_performed)
    public void onPerformedTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtPerformedSign = true;
        } else {
            mEtPerformedSign = false;
        }
    }

    @OnTextChanged(R.id.et_test)
    public void onTestTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtTestSign = true;
        } else {
            mEtTestSign = false;
        }
    }

    @OnTextChanged(R.id.et_suggest)
    public void onSuggestTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtSuggestSign = true;
        } else {
            mEtSuggestSign = false;
        }
    }

    @OnTextChanged(R.id.et_stage_one)
    public void onStageOneTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtStageOneSign = true;
        } else {
            mEtStageOneSign = false;
        }
    }

    @OnTextChanged(R.id.et_stage_two)
    public void onStageTwoTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtStageTwoSign = true;
        } else {
            mEtStageTwoSign = false;
        }
    }

    @OnTextChanged(R.id.et_stage_third)
    public void onStageThirdTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtStageThirdSign = true;
        } else {
            mEtStageThirdSign = false;
        }
    }

    /**
     * Same rule again, for the parent-cooperation field.
     */
    @OnTextChanged(R.id.et_parent)
    public void onParentTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 15) {
            mEtParentSign = true;
        } else {
            mEtParentSign = false;
        }
    }

    @Override
    protected TrialLessonPresenter initPresenter() {
        return new TrialLessonPresenter(this);
    }


    /**
     * The new-format container is returned, not the old-format one.
     */
    @Override
    protected View initOutView() {
        return mOutviewNew;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_trial_course_comment;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Each key is read only when present, so absent keys leave the defaults: null strings and
        // version 0.
        Bundle bundle = getBundle();
        if (bundle != null) {
            if (bundle.containsKey("MINE_COURSE_STATE")) {
                mCourseStates = bundle.getString("MINE_COURSE_STATE");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("MINE_COURSE_TOKEN")) {
                mCourseToken = bundle.getString("MINE_COURSE_TOKEN");
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("MINE_COURSE_COMMENT_VERSION")) {
                mAuditionVersion = bundle.getInt("MINE_COURSE_COMMENT_VERSION");
            }
        }
        // Without a presenter or a non-empty token, no feedback is requested and the form stays
        // blank.
        if (mPresenter != null && LibUtils.notNullNorEmpty(mCourseToken)) {
            if (mAuditionVersion == 0 && ("4".equals(mCourseStates) || "3".equals(mCourseStates))) { // 旧版评价 (mAuditionVersion == 0, 状态 3 或 4)
                mPresenter.getOldComment(mCourseToken);
            } else {
                // For example, version 0 with state "5", or version 1 with state "3", both end up
                // here.
                mPresenter.getNewComment(mCourseToken);
            }
        }
        this.initTopbarWithRightBtn("试听反馈表", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentMTAUtils.trackCustomKVEvent(TrialLessonCommentActivity.this, "th_audition_report_commit", "待评价-试听报告提交");
                // All eight flags must be true; otherwise only the toast is shown.
                if (mEtHabitSign && mEtParentSign
                        && mEtPerformedSign && mEtSuggestSign
                        && mEtTestSign && mEtStageOneSign
                        && mEtStageTwoSign && mEtStageThirdSign) {
                    // This blocks resubmitting feedback that getCommentSuc loaded and locked.
                    if (mCanCommit) return;
                    TrialLessonBean bean = new TrialLessonBean();
                    bean.setStudyHabits(mEtHabit.getText().toString());
                    bean.setStudentPerformance(mEtPerformed.getText().toString());
                    bean.setTestResult(mEtTest.getText().toString());
                    bean.setStudySuggest(mEtSuggest.getText().toString());
                    bean.setLearnPlanOne(mEtStageOne.getText().toString());
                    bean.setLearnPlanTwo(mEtStageTwo.getText().toString());
                    bean.setLearnPlanThree(mEtStageThird.getText().toString());
                    bean.setCooperateParents(mEtParent.getText().toString());
                    bean.setToken(mCourseToken);
                    // The teacher id falls back to 0 when nothing is stored under TEACHER_ID.
                    bean.setTeacherId(SPUtils.getInt("TEACHER_ID", 0));
                    // The bean goes through Utils.getRequestBogy before the presenter sends it;
                    // success comes back through commentSuc.
                    mPresenter.comment(Utils.getRequestBogy(bean));
                } else {
                    showToast("请每项填写不少于15个字");
                }
            }
        });
    }

    @Override
    public void initView() {
        // Empty-state text and icon, used when getCommentSuc receives a null bean and calls
        // showEmpty; the button in that state is hidden.
        this.getMultiStateViewController().setEmptyTvText("暂无试听反馈");
        this.getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_order);
        this.getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }


    @Override
    public void commentSuc() {
        Toast.makeText(mContext, "请点击右上角将评价分享至微信群，给学生查看评价信息", Toast.LENGTH_LONG).show();
        // Posted before finish so that listeners for MINE_COURSE_COMPLETE learn that the feedback
        // was submitted.
        EventBus.getDefault().post(new CourseEvent("MINE_COURSE_COMPLETE"));
        finish();
    }

    @Override
    public void getCommentSuc(TrialLessonGetBean bean) {
        // Made visible first so the header still shows if the method returns early below.
        mOutviewNew.setVisibility(View.VISIBLE);
        if (bean != null) {
            mSdvMy.setImageURI(bean.getHeadImage());
            mSchool.setText(bean.getSchool());
            mTeacher.setText(bean.getTeacherName());
            mTime.setText(bean.getTrialTime() + "");
            mName.setText(bean.getStudentName() + "  "
                    + CourseUtils.getGradeName(bean.getGrade()) + "  "
                    + CourseUtils.getSubjectName(bean.getSubject()));
            // Missing study-habits text counts as no saved feedback: the header stays filled, the
            // eight fields stay empty and editable, and showContent is not called.
            if (LibUtils.isNullOrEmpty(bean.getStudyHabits())) {
                return;
            } else {
                this.showContent();
            }
            mEtHabit.setText(bean.getStudyHabits());
            mEtParent.setText(bean.getCooperateParents());
            mEtPerformed.setText(bean.getStudentPerformance());
            mEtStageOne.setText(bean.getLearnPlanOne());
            mEtStageTwo.setText(bean.getLearnPlanTwo());
            mEtStageThird.setText(bean.getLearnPlanThree());
            mEtSuggest.setText(bean.getStudySuggest());
            mEtTest.setText(bean.getTestResult());
            // Only state "5" keeps loaded feedback editable. Every other state hides and disables
            // the submit button, locks all eight fields and sets mCanCommit, so a click does
            // nothing.
            if (!"5".equals(mCourseStates)) {
                mCanCommit = true;
                mTextRightTopBar.setVisibility(View.GONE);
                mTextRightTopBar.setEnabled(false);
                mEtHabit.setEnabled(false);
                mEtParent.setEnabled(false);
                mEtPerformed.setEnabled(false);
                mEtStageOne.setEnabled(false);
                mEtStageTwo.setEnabled(false);
                mEtStageThird.setEnabled(false);
                mEtSuggest.setEnabled(false);
                mEtTest.setEnabled(false);
            }
        } else {
            // A null bean switches the screen to the empty state configured in initView.
            this.showEmpty();
        }
    }

    @Override
    public void getCommentSuc(CommentRequest request) {
        // A non-null old-format comment switches to the old layout and shows it read-only. A null
        // one falls back to the new layout, which stays blank because no new-format request is
        // made here.
        if (request != null) {
            mOutviewNew.setVisibility(View.GONE);
            mOutviewOld.setVisibility(View.VISIBLE);
            showView(request);
        } else {
            mOutviewNew.setVisibility(View.VISIBLE);
            mOutviewOld.setVisibility(View.GONE);
        }

    }

    private void showView(CommentRequest request) {
        // Empty text leaves the box as it was laid out instead of writing an empty value.
        if (!LibUtils.isNullOrEmpty(request.getWeak())) {
            mAutoEtLongInputComment.setText(request.getWeak());
        }
        if (!LibUtils.isNullOrEmpty(request.getSummary())) {
            mAutoEtLongInputTotalComment.setText(request.getSummary());
        }
        // Rating bars 2 to 5 show attention, activity, drive and acceptance scores, in that order.
        mRatingbar2StudentcommentActivity.setCountSelected(request.getScore_attention());
        mRatingbar3StudentcommentActivity.setCountSelected(request.getScore_active());
        mRatingbar4StudentcommentActivity.setCountSelected(request.getScore_driving());
        mRatingbar5StudentcommentActivity.setCountSelected(request.getScore_accept());
        // Old-format feedback is display-only here, so the submit button is hidden and the widgets
        // are disabled.
        mTextRightTopBar.setVisibility(View.GONE);
        disClickable();
    }

    /**
     * Locks only the old-format widgets; the new-format fields are locked in
     * getCommentSuc(TrialLessonGetBean).
     */
    private void disClickable() {
        mAutoEtLongInputComment.setEnabled(false);
        mAutoEtLongInputTotalComment.setEnabled(false);
        mRatingbar2StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar3StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar4StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar5StudentcommentActivity.setRatingbarEnable(false);
    }

}
