/*
 * Lets a teacher write, view or edit a stage summary for one student and submit it through
 * StageSummaryPresenter. Two flags from the launch bundle pick one of three modes: new entry,
 * read-only detail, or editing an existing entry. initTitleBar, bindEvent and initView each branch
 * on these flags, so the flags must be set before they run. A valid submit builds a
 * StageSummaryRequest from the four text fields. saveStageSummarySuc then either closes the screen
 * or turns a fresh entry into a read-only detail that keeps the id the server returned.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.request.StageSummaryRequest;
import com.lorrebex.app.teacher.bean.user.student.StageHistory;
import com.lorrebex.app.teacher.bean.user.student.StudentBeanWrap;
import com.lorrebex.app.teacher.eventbus.user.student.RefreshStageEvent;
import com.lorrebex.app.teacher.mvp.contract.user.student.StageSummaryContract;
import com.lorrebex.app.teacher.mvp.presenter.user.student.StageSummaryPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.greenrobot.eventbus.EventBus;

public class StageSummaryActivity extends BaseMvpActivity<StageSummaryPresenter> implements StageSummaryContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_student_grade)
    TextView mTvStudentGrade;
    @BindView(R.id.tv_student_subject)
    TextView mTvStudentSubject;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.sdv_my)
    SimpleDraweeView mSdvMy;

    @BindView(R.id.et_stage)
    FdjEditText mEtStageOne;
    @BindView(R.id.et_test_content)
    FdjEditText mEtTestContent;
    @BindView(R.id.et_test_result)
    FdjEditText mEtTestResult;
    @BindView(R.id.et_study_plan)
    FdjEditText mEtStudyPlan;

    @BindView(R.id.rlv_finish_button)
    RoundLoadingView mRlvFinishButton;

    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.out_view)
    ConstraintLayout mOutView;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;

    /**
     * True for read-only detail mode; both flags false means a new entry, and EDITE_DETAIL alone
     * means editing an existing entry.
     */
    private boolean mLoadDetail;
    private boolean mEditeDetail;
    /**
     * Entry to show or edit; fillContent reads it in both detail and edit mode.
     */
    private StageHistory mStageDetail;
    private StudentBeanWrap mStudentBeanWrap;
    private String mTeachName;
    private int mTeachId;
    /**
     * Id sent with each save; it stays 0 for a new entry until saveStageSummarySuc stores the id
     * the server returns.
     */
    private int mStageId;

    @Override
    protected StageSummaryPresenter initPresenter() {
        return new StageSummaryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every value is copied into a field before super.onCreate, so any of this class's
        // overrides called during that call already see the mode and the student data.
        Bundle bundle = getBundle();
        // The mode flags and the stage bean are read only when both flag keys are present;
        // otherwise the screen opens as a blank new entry.
        if (bundle != null && bundle.containsKey("LOAD_DETAIL") && bundle.containsKey("EDITE_DETAIL")) {
            mLoadDetail = bundle.getBoolean("LOAD_DETAIL");
            mEditeDetail = bundle.getBoolean("EDITE_DETAIL");
            mStageDetail = bundle.getParcelable("STAGE_HISTORY_BEAN");
        } else {
            mLoadDetail = false;
            mEditeDetail = false;
        }

        if (bundle != null && bundle.containsKey("STUDENT_BEAN_WRAP")) {
            mStudentBeanWrap = bundle.getParcelable("STUDENT_BEAN_WRAP");
        }

        if (bundle != null && bundle.containsKey("TEACHER_PLAN_TEACHER_NAME")) {
            mTeachName = bundle.getString("TEACHER_PLAN_TEACHER_NAME");
        }

        if (bundle != null && bundle.containsKey("TEACHING_PLAN_TEACHER_ID")) {
            mTeachId = bundle.getInt("TEACHING_PLAN_TEACHER_ID");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_stage_summary;
    }

    /**
     * Detail mode gets an edit button, edit mode gets a cancel button and new mode gets a history
     * button. saveStageSummarySuc can later switch a new entry to the edit button.
     */
    @Override
    public void initTitleBar() {
        if (isLoadDetail()) {
            titleWithEdite();
        } else {
            if (isEditeDetail()) {
                titleWidthCancle();
            } else {
                titleWidthHistory();
            }
        }
    }

    private void titleWidthHistory() {
        changeTitleRightBtnColor(R.color.blue);
        // The history screen gets the same teacher id, teacher name and student wrapper this
        // screen was launched with.
        initTopbarWithRightBtn("阶段小结", "历史记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_student_stage_summary_history", "我的学生-阶段小结-历史记录");
                Bundle bundle = new Bundle();
                bundle.putInt("TEACHING_PLAN_TEACHER_ID", mTeachId);
                bundle.putString("TEACHER_PLAN_TEACHER_NAME", mTeachName);
                bundle.putParcelable("STUDENT_BEAN_WRAP", mStudentBeanWrap);
                goToActivity(StageHistoryActivity.class, bundle);
            }
        });
    }

    private void titleWidthCancle() {
        changeTitleRightBtnColor(R.color.default_color_9);
        initTopbarWithRightBtn("阶段详情", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void titleWithEdite() {
        changeTitleRightBtnColor(R.color.blue);
        initTopbarWithRightBtn("阶段详情", "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing restarts this screen instead of unlocking the fields in place. The
                // current field text and mStageId are packed into a StageHistory, and the new
                // screen opens in edit mode with that content, so the id saved earlier goes with
                // it.
                StageSummaryActivity.this.finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("LOAD_DETAIL", false);
                bundle.putBoolean("EDITE_DETAIL", true);

                bundle.putString("TEACHER_PLAN_TEACHER_NAME", mTeachName);
                bundle.putInt("TEACHING_PLAN_TEACHER_ID", mTeachId);
                bundle.putParcelable("STUDENT_BEAN_WRAP", mStudentBeanWrap);

                StageHistory stageHistory = new StageHistory();
                stageHistory.setId(mStageId);
                stageHistory.setStageTitle(mEtStageOne.getText().toString().trim());
                stageHistory.setStageTestContent(mEtTestContent.getText().toString().trim());
                stageHistory.setStageTestResult(mEtTestResult.getText().toString().trim());
                stageHistory.setPlanAdjustment(mEtStudyPlan.getText().toString().trim());
                bundle.putParcelable("STAGE_HISTORY_BEAN", stageHistory);
                goToActivity(StageSummaryActivity.class, bundle);
            }
        });
    }

    @Override
    public void bindEvent() {
        // Fields are disabled in detail mode, and no listeners are attached there.
        if (isLoadDetail()) {
            editeTextEnable(false);
        } else {
            editeTextEnable(true);
            mEtStageOne.setEditListener(new FdjEditText.EditListener() {
                @Override
                public void onTextChanged(CharSequence s) {
                    // Non-empty text triggers a check that enables the finish button only when all
                    // four fields hold text.
                    if (s.length() > 0) {
                        checkBtnStatus();
                    }
                }

                @Override
                public void onFocusChange() {

                }
            });
            mEtTestContent.setEditListener(new FdjEditText.EditListener() {
                @Override
                public void onTextChanged(CharSequence s) {
                    if (s.length() > 0) {
                        checkBtnStatus();
                    }
                }

                @Override
                public void onFocusChange() {

                }
            });

            // When the field's text can scroll, the parent is told not to take the touch stream,
            // so dragging scrolls the field and not the page. On ACTION_UP control goes back to
            // the parent.
            mEtTestContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.et_test_content) {
                        if (Utils.canVerticalScroll(mEtTestContent)) {
                            //禁止父View拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //子View处理完滑动事件后，把触摸交给父View处理
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    // Returning false lets the EditText still handle the touch normally, for
                    // focus, cursor and its own scrolling.
                    return false;
                }
            });

            mEtTestResult.setEditListener(new FdjEditText.EditListener() {
                @Override
                public void onTextChanged(CharSequence s) {
                    if (s.length() > 0) {
                        checkBtnStatus();
                    }
                }

                @Override
                public void onFocusChange() {

                }
            });

            mEtTestResult.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.et_test_result) {
                        if (Utils.canVerticalScroll(mEtTestResult)) {
                            //禁止父View拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //子View处理完滑动事件后，把触摸交给父View处理
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            mEtStudyPlan.setEditListener(new FdjEditText.EditListener() {
                @Override
                public void onTextChanged(CharSequence s) {
                    if (s.length() > 0) {
                        checkBtnStatus();
                    }
                }

                @Override
                public void onFocusChange() {

                }
            });

            mEtStudyPlan.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.et_study_plan) {
                        if (Utils.canVerticalScroll(mEtStudyPlan)) {
                            //禁止父View拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //子View处理完滑动事件后，把触摸交给父View处理
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void initView() {
        // The student header is filled only when a wrapper was passed; otherwise those views keep
        // their layout defaults.
        if (mStudentBeanWrap != null) {
            mTvName.setText(mStudentBeanWrap.getStudentBean().getName());
            mTvStudentGrade.setText(mStudentBeanWrap.getGrade());
            mTvStudentSubject.setText(CourseUtils.getSubjectName(mStudentBeanWrap.getSubject()));
            mTvTeacherName.setText(mTeachName);
            mSdvMy.setImageURI(mStudentBeanWrap.getStudentBean().getHeadimg());
        }

        // Detail mode shows the content with wrap-content field heights and hides submit. Edit
        // mode shows the content with submit enabled from the start. New mode shows submit and
        // leaves its enabled state to checkBtnStatus.
        if (isLoadDetail()) {
            dynamicChangeHeight();
            fillContent();
            mRlvFinishButton.setVisibility(View.GONE);
        } else {
            if (isEditeDetail()) {
                fillContent();
                mRlvFinishButton.setVisibility(View.VISIBLE);
                mRlvFinishButton.setEnabled(true);
            } else {
                mRlvFinishButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Precondition: mStageDetail must be non-null. Copying its id into mStageId is what makes a
     * later submit from edit mode carry the existing entry's id.
     */
    private void fillContent() {
        updateStageId(mStageDetail.getId());
        LibUtils.myLog("from history stage detail id: " + mStageDetail.getId());
        mTvTeacherName.setText(mTeachName);
        mEtStageOne.setText(mStageDetail.getStageTitle());
        mEtTestContent.setText(mStageDetail.getStageTestContent());
        mEtTestResult.setText(mStageDetail.getStageTestResult());
        mEtStudyPlan.setText(mStageDetail.getPlanAdjustment());
    }

    /**
     * Lets the three multi-line fields grow to fit their text for display, which
     * saveStageSummarySuc also uses after a save.
     */
    private void dynamicChangeHeight() {
        mEtTestContent.setLayoutParams(setFdjEditeParams(mEtTestContent, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEtTestResult.setLayoutParams(setFdjEditeParams(mEtTestResult, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEtStudyPlan.setLayoutParams(setFdjEditeParams(mEtStudyPlan, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private ConstraintLayout.LayoutParams setFdjEditeParams(FdjEditText fdjEditText, int height) {
        // The cast needs each field's parent to be a ConstraintLayout. The params object is
        // changed in place and returned so the caller's setLayoutParams applies the new height.
        ConstraintLayout.LayoutParams tParams = (ConstraintLayout.LayoutParams) fdjEditText.getLayoutParams();
        tParams.height = height;
        // Padding is 2dp left and right and 3dp top and bottom, converted to pixels for this
        // screen's density.
        fdjEditText.setPadding((int) LibCalcUtil.dp2px(this, 2), (int) LibCalcUtil.dp2px(this, 3), (int) LibCalcUtil.dp2px(this, 2), (int) LibCalcUtil.dp2px(this, 3));
        return tParams;
    }

    @OnClick(R.id.rlv_finish_button)
    public void OnClickc(View v) {
        switch (v.getId()) {
            case R.id.rlv_finish_button:
                // Text is trimmed before checking, so a field holding only spaces counts as empty.
                String stage = mEtStageOne.getText().toString().trim();
                String testContent = mEtTestContent.getText().toString().trim();
                String testResult = mEtTestResult.getText().toString().trim();
                String studyPlan = mEtStudyPlan.getText().toString().trim();
                // Checks run in order and stop at the first failure, showing only that toast. For
                // example, a 29-length test content shows the test-content toast and sends
                // nothing, even if the study plan is also too short.
                if (LibUtils.isNullOrEmpty(stage)) {
                    showToast("阶段名称不能为空");
                    return;
                }

                if (Utils.getRealStrLength(testContent) < 30) {
                    showToast("测试内容不能少于30个字");
                    return;
                }

                if (Utils.getRealStrLength(testResult) < 30) {
                    showToast("测试结果不能少于30个字");
                    return;
                }

                if (Utils.getRealStrLength(studyPlan) < 10) {
                    showToast("学习计划调整不能少于10个字");
                    return;
                }
                // mStageId is 0 for an entry that was never saved, or the existing id when it came
                // through fillContent or an earlier successful save.
                StageSummaryRequest request = new StageSummaryRequest();
                request.setId(mStageId);
                LibUtils.myLog("submit request id: " + mStageId);
                request.setPlanAdjustment(studyPlan);
                request.setStageTestContent(testContent);
                request.setStageTestResult(testResult);
                request.setStageTitle(stage);
                // Submitting needs mStudentBeanWrap to be non-null, because the student id and
                // subject come from it.
                request.setStudentId(mStudentBeanWrap.getStudentBean().getId());
                request.setSubject(mStudentBeanWrap.getSubject());
                request.setTeacherId(mTeachId);
                // The request is turned into a body by Utils.getRequestBogy; the result comes back
                // through saveStageSummarySuc.
                mPresenter.saveStageSummary(Utils.getRequestBogy(request));
                break;
            default:
                break;
        }
    }

    @Override
    public void saveStageSummarySuc(Integer id) {
        // Other screens subscribed to RefreshStageEvent are told to reload before this screen
        // changes or closes.
        EventBus.getDefault().post(new RefreshStageEvent());
        mTextTopBar.setText("阶段详情");
        dynamicChangeHeight();
        // A detail or edit screen just closes. A new entry stays open as read-only detail: the
        // returned id is kept so the edit button's relaunch targets this entry, and the fields are
        // locked and submit hidden.
        if (isLoadDetail() || isEditeDetail()) {
            finish();
        } else {
            updateStageId(id);
            titleWithEdite();
            editeTextEnable(false);
            mRlvFinishButton.setVisibility(View.GONE);
        }
    }

    private boolean isLoadDetail() {
        return mLoadDetail;
    }

    private boolean isEditeDetail() {
        return mEditeDetail;
    }

    private void updateStageId(int id) {
        mStageId = id;
    }

    private void changeTitleRightBtnColor(int colorId) {
        mTextRightTopBar.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Used to lock the fields for detail mode and after saving a new entry, and to unlock them
     * otherwise.
     */
    private void editeTextEnable(boolean enable) {
        mEtStageOne.setEnabled(enable);
        mEtTestContent.setEnabled(enable);
        mEtTestResult.setEnabled(enable);
        mEtStudyPlan.setEnabled(enable);
        // Puts the cursor at the end of the stage name, so typing there appends to any pre-filled
        // text.
        mEtStageOne.setSelection(mEtStageOne.getText().length());
    }

    /**
     * Called from the text listeners only when the changed field is non-empty; the button is
     * enabled only if all four fields have text.
     */
    private void checkBtnStatus() {
        if (mEtStageOne.getText().length() > 0 &&
                mEtTestContent.getText().length() > 0 &&
                mEtTestResult.getText().length() > 0 &&
                mEtStudyPlan.getText().length() > 0) {
            mRlvFinishButton.setEnabled(true);
        } else {
            mRlvFinishButton.setEnabled(false);
        }
    }
}
