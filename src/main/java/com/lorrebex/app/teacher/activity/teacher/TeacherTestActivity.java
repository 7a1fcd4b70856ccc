/*
 * Runs a question-by-question teacher quiz. initialize picks a question set from the stored
 * full-teacher flag and the audit status. The presenter's success callbacks store the list,
 * persist it through the presenter and render question 1. Each option tap is checked against the
 * bean's answer and recorded through the presenter, and it either moves on by itself after a
 * second or opens the analysis panel. mCurrentInde is the 1-based position shared by the click
 * handler, goToNext and initQuestion, and answering the last question leads to showResultDialog,
 * where a perfect score submits through the presenter and any other score restarts the screen with
 * the stored answers kept.
 */
package com.lorrebex.app.teacher.activity.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.teacher.TeacherTestAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.eventbus.teacher.FinishActivityEvent;
import com.lorrebex.app.teacher.mvp.contract.teacher.TeacherTestContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.TeacherTestPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.dialog.TeacherTestPassDialog;
import com.lorrebex.app.teacher.widget.dialog.TeacherTestResultDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherTestActivity extends BaseMvpActivity<TeacherTestContract.Presenter> implements
        TeacherTestContract.View {


    @BindView(R.id.tv_ques_current_page)
    TextView mTvQuesCurrentPage;
    @BindView(R.id.tv_ques_all_page)
    TextView mTvQuesAllPage;
    @BindView(R.id.tv_ques_test_title)
    TextView mTvQuesTestTitle;
    @BindView(R.id.rv_test_question)
    RecyclerView mRvTestQuestion;
    @BindView(R.id.tv_right_answer)
    TextView mTvRightAnswer;
    @BindView(R.id.tv_question_anlysis)
    TextView mTvQuestionAnlysis;
    @BindView(R.id.rlv_button_next)
    RoundLoadingView mRlvButtonNext;
    @BindView(R.id.out_view)
    LinearLayout mOutView;
    @BindView(R.id.ll_answer_anlysis)
    LinearLayout mLlAnswerAnlysis;
    private TeacherTestAdapter mAdapter;
    /**
     * Stays null until a non-empty list arrives in one of the success callbacks; its size is the
     * highest value mCurrentInde reaches.
     */
    List<EvaluationBean> mQuestions;
    private static final int FIRST_QUESTION = 1;
    /**
     * 1-based index of the question on screen, from 1 up to mQuestions.size(); it is passed to
     * findEvaluationByIndex and shown as the page number.
     */
    private int mCurrentInde = FIRST_QUESTION;
    /**
     * Audit status from the launch bundle, 0 when absent; only isWaitTest reads it, and
     * reLoadTeacherTestActivity passes it on to the next instance.
     */
    private int mTeacherAuditStatus;

    @Override
    protected TeacherTestPresenter initPresenter() {
        return new TeacherTestPresenter(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("老师测评");
    }

    @Override
    public void initView() {
        mAdapter = new TeacherTestAdapter(R.layout.adapter_teacher_test);
        mRvTestQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvTestQuestion.setAdapter(mAdapter);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void bindEvent() {
        mAdapter.setOnItemClickListener(new TeacherTestAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(RelativeLayout rlOptionBtn, final TextView tvOption, ImageView ivImageRight, final int position) {

                // Taps on a question the presenter already marks as answered are ignored, so each
                // question records only one answer.
                EvaluationBean currentBean = mPresenter.findEvaluationByIndex(mCurrentInde);
                if (mPresenter.isAnswered(currentBean)) {
                    return;
                }
                // The visible text of the tapped option is the answer compared with the bean's
                // answer.
                if (judgeAnswer(currentBean, tvOption.getText().toString())) {
                    // Correct and not the last question: Next is hidden and goToNext runs after
                    // 1000 ms, so with 5 questions a right answer on question 3 shows question 4 a
                    // second later. On the last question Next is shown instead.
                    if (mCurrentInde != mQuestions.size()) {
                        mRlvButtonNext.setVisibility(View.GONE);
                        mRlvButtonNext.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToNext();
                            }
                        }, 1000);
                    } else {
                        mRlvButtonNext.setVisibility(View.VISIBLE);
                    }

                    mPresenter.setAnswered(currentBean, position, true);
                    mAdapter.notifyItemChanged(position);
                } else {
                    // Wrong answer: Next is enabled so the user moves on by hand after reading the
                    // correct answer and the explanation shown below.
                    mRlvButtonNext.setEnabled(true);
                    mPresenter.setAnswered(currentBean, position, false);
                    mAdapter.notifyItemChanged(position);

                    mLlAnswerAnlysis.setVisibility(View.VISIBLE);
                    mTvRightAnswer.setText("最佳解析：" + currentBean.getAnswer());
                    mTvQuestionAnlysis.setText(currentBean.getExplanation());
                }

                // This check runs after either branch, so answering the last question, right or
                // wrong, opens showResultDialog.
                if (mCurrentInde == mQuestions.size()) {
                    showResultDialog();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the status is already set for anything that
        // super.onCreate triggers and that consults isWaitTest.
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("AUDIT_STATE_KEY")) {
            mTeacherAuditStatus = bundle.getInt("AUDIT_STATE_KEY");
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Case-insensitive match of the option text against the bean's answer; bean.getAnswer() must
     * not be null.
     */
    private boolean judgeAnswer(EvaluationBean bean, String answer) {
        if (bean.getAnswer().equalsIgnoreCase(answer)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initialize() {
        // When there is no bundle at all, the table is also kept.
        if (getBundle() != null && !getBundle().containsKey("DONT_DELETE_DB_DATA")) {//如果不是从失败界面，点重新答题进来的，就要清本地数据库
            Delete.table(EvaluationBean.class);
        }

        // Only a stored value of 1 selects question set "2"; any other value, including the
        // default 0, selects "1". The audit status then chooses between the waiting-evaluation
        // request and the normal one.
        int isFullTeacher = SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0);
        if (isFullTeacher != 0 && isFullTeacher == 1) {
            if (isWaitTest()) {
                mPresenter.getWaitLeanTest("2");
            } else {
                mPresenter.getEvaluationData("2");
            }
        } else {
            if (isWaitTest()) {
                mPresenter.getWaitLeanTest("1");
            } else {
                mPresenter.getEvaluationData("1");
            }
        }
    }

    @OnClick({R.id.rlv_button_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlv_button_next) {
            goToNext();
        }
    }

    /**
     * Moves forward only while a later question exists. On the last question it ends the waiting
     * evaluation through the presenter, and in the normal flow it does nothing, because that flow
     * submits from the pass dialog.
     */
    private void goToNext() {
        if (mCurrentInde < mQuestions.size()) {
            mLlAnswerAnlysis.setVisibility(View.GONE);
            mRlvButtonNext.setVisibility(View.VISIBLE);
            mCurrentInde++;
            initQuestion(mPresenter.findEvaluationByIndex(mCurrentInde));
        } else {
            // --- 待测评结束接口 ---
            if(isWaitTest()){
                mPresenter.finishWaitLeanEvaluation();
            }
        }
    }

    @Override
    public void getEvaluationDataSuc(List<EvaluationBean> questions) {
        // Null or empty lists are ignored, which leaves mQuestions unchanged. The list is saved
        // through the presenter before findEvaluationByIndex reads the current question.
        if (questions != null && questions.size() > 0) {
            mQuestions = questions;
            mPresenter.saveOrUpdateEvaluationDB(questions);
            mTvQuesAllPage.setText("/" + questions.size());
            EvaluationBean evaluationBean = mPresenter.findEvaluationByIndex(mCurrentInde);
            initQuestion(evaluationBean);
        }
    }

    @Override
    public void getWaitLeanTestSuc(List<EvaluationBean> questions) {
        // Same handling as getEvaluationDataSuc, applied to the waiting-evaluation question set.
        if (questions != null && questions.size() > 0) {
            mQuestions = questions;
            mPresenter.saveOrUpdateEvaluationDB(questions);
            mTvQuesAllPage.setText("/" + questions.size());
            EvaluationBean evaluationBean = mPresenter.findEvaluationByIndex(mCurrentInde);
            initQuestion(evaluationBean);
        }
    }

    /**
     * Renders the bean at mCurrentInde and restores the answer state stored with it, so a reloaded
     * screen shows earlier answers.
     */
    private void initQuestion(EvaluationBean bean) {
        mTvQuesCurrentPage.setText(String.valueOf(mCurrentInde));
        mTvQuesTestTitle.setText(LibUtils.notNullNorEmpty(bean.getTopic()) ? bean.getTopic() : "暂无");
        mAdapter.setCurrentIndex(mCurrentInde);
        // Options are held in the bean as a JSON array string and parsed with Gson into a plain
        // List for the adapter.
        mAdapter.refreshDatas(Utils.getGson().fromJson(bean.getOption(), List.class));
        // An isAnswered value of 1 reopens the answer and explanation panel. Any nonzero value
        // enables Next, and 0 leaves Next disabled until an option is tapped.
        if (bean.getIsAnswered() == 1) {
            mLlAnswerAnlysis.setVisibility(View.VISIBLE);
            mTvRightAnswer.setText("最佳解析：" + bean.getAnswer());
            mTvQuestionAnlysis.setText(bean.getExplanation());
        }
        if (bean.getIsAnswered() != 0) {// 为0的话则还没做答
            mRlvButtonNext.setEnabled(true);
        } else {
            mRlvButtonNext.setEnabled(false);
        }

        // On the last question Next is hidden; if that question is already answered, as after a
        // reload from the result dialog, the result dialog opens again at once.
        if (mCurrentInde == mQuestions.size()) {
            mRlvButtonNext.setVisibility(View.GONE);
            if (bean.getIsAnswered() != 0) {
                showResultDialog();
            }
        }
    }

    /**
     * Reads the outcome from the presenter's score. All correct either turns Next into the finish
     * button for a waiting evaluation, whose click reaches finishWaitLeanEvaluation through
     * goToNext, or shows a non-cancelable pass dialog.
     */
    private void showResultDialog() {
        if (mPresenter.getTestResultAllRight()) {
            // --- 待测评情况 ---
            if (isWaitTest()) {
                mRlvButtonNext.setText("完成");
                mRlvButtonNext.setEnabled(true);
            } else {
                final TeacherTestPassDialog teacherTestPassDialog = new TeacherTestPassDialog(mContext);
                teacherTestPassDialog.initialize(R.mipmap.pop_icon_success, "您已通过岗前培训", "开启老师之旅", new TeacherTestPassDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClickListener() {
                        // The submit runs only while the activity is alive and the dialog is still
                        // showing, so a tap after dismissal does not submit again.
                        if (!isFinishing()) {
                            if (teacherTestPassDialog.isShowing()) {
                                teacherTestPassDialog.dismiss();
                                mPresenter.finishEvaluation();//提交答题
                            }
                        }
                    }
                });
                teacherTestPassDialog.setCancelable(false);
                teacherTestPassDialog.show();
                setDialogAttribute(teacherTestPassDialog);
            }

        } else {
            // Not all correct: Next is hidden and the result dialog lists the total, right and
            // wrong counts, e.g. 5 questions with 3 right shows 3 and 2. The first button reloads
            // with answers kept for review; the second resets the questions through the presenter
            // first.
            mRlvButtonNext.setVisibility(View.GONE);
            final TeacherTestResultDialog teacherTestResultDialog = new TeacherTestResultDialog(mContext);
            int rightCount = mPresenter.getTestResultRightNum();
            teacherTestResultDialog.initialize("岗前培训课程考题", mQuestions.size(), rightCount, mQuestions.size() - rightCount, "查看答卷", "重新答题", new TeacherTestResultDialog.OnBtnClickListener() {
                @Override
                public void onBtnClickListener() {
                    reLoadTeacherTestActivity();
                }
            }, new TeacherTestResultDialog.OnBtnClickListener() {
                @Override
                public void onBtnClickListener() {
                    mPresenter.resetTestQuestions();
                    reLoadTeacherTestActivity();
                }
            });
            teacherTestResultDialog.setCancelable(false);
            teacherTestResultDialog.show();
            setDialogAttribute(teacherTestResultDialog);
        }
    }

    /**
     * Starts a fresh instance with DONT_DELETE_DB_DATA so its initialize keeps the stored answers,
     * then finishes this one. Both branches set that flag, and only the waiting-evaluation branch
     * also carries the audit status.
     */
    private void reLoadTeacherTestActivity() {
        Bundle bundle = new Bundle();
        if (isWaitTest()) {//待测评重新答题，需要把待测评状态传回
            bundle.putInt("AUDIT_STATE_KEY", mTeacherAuditStatus);
            bundle.putBoolean("DONT_DELETE_DB_DATA", true);
            goToActivity(TeacherTestActivity.class, bundle);
        } else {
            bundle.putBoolean("DONT_DELETE_DB_DATA", true);
            goToActivity(TeacherTestActivity.class, bundle);
        }
        finish();
    }

    private boolean isWaitTest() {
        return mTeacherAuditStatus == 7;//判断是否是待测评的状态
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_teacher_test;
    }

    /**
     * Posts FinishActivityEvent for listeners elsewhere, stores evaluation status 1 in shared
     * preferences and closes the screen.
     */
    @Override
    public void finishEvaluationSuc() {
        EventBus.getDefault().post(new FinishActivityEvent());
        SPUtils.setInt(SpKeyConstant.getEvaluationStatusKey(), 1);
        finish();
    }
}
