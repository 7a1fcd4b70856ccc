/*
 * Lets a teacher fill in up to five lessons of a teaching plan and submit them as a new plan or as
 * a change to an existing one. initView reads teacher, student and subject details from SPUtils
 * and then, through initDate, fills the five slots from a plan passed as JSON in the launch
 * bundle. Tapping a slot opens AddTeachingPlanActivity with that slot's position and lesson, and
 * each AddTeachingPlanEvent makes initData reload the slots from SPUtils and mark them changed.
 * submitData checks that the filled lessons run from the first slot without gaps, completes
 * tokens, price labels and end times, then sends one of three requests and posts the result on
 * EventBus before finishing.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.api.CommenBean;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.bean.request.AddTeachingPlanRequest;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.plan.AddTeachingPlanEvent;
import com.lorrebex.app.teacher.eventbus.course.plan.HisTeachingPlanEvent;
import com.lorrebex.app.teacher.eventbus.course.plan.NewTeachingPlanBeanEvent;
import com.lorrebex.app.teacher.mvp.contract.course.WriteTeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.presenter.course.WriteTeachingPlanPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.WriteTeachingPlanTextView;
import com.lorrebex.app.teacher.widget.dialog.CommonTipDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the WriteTeachingPlanConstruct view: the presenter from initPresenter holds the
 * add-or-modify flag, and the three success callbacks at the end broadcast results.
 */
public class WriteTeachingPlanActivity extends BaseMvpActivity<WriteTeachingPlanPresenter> implements WriteTeachingPlanConstruct.View {
    /**
     * The five slot views in lesson order; each has a matching bean and changed flag below.
     */
    @BindView(R.id.tv_write_plan_one)
    WriteTeachingPlanTextView mTvWritePlanOne;
    @BindView(R.id.tv_write_plan_two)
    WriteTeachingPlanTextView mTvWritePlanTwo;
    @BindView(R.id.tv_write_plan_third)
    WriteTeachingPlanTextView mTvWritePlanThird;
    @BindView(R.id.tv_write_plan_four)
    WriteTeachingPlanTextView mTvWritePlanFour;
    @BindView(R.id.tv_write_plan_five)
    WriteTeachingPlanTextView mTvWritePlanFive;

    /**
     * Lesson held by each slot; null means the slot is empty, and submitData sends only the
     * non-null ones, in slot order.
     */
    private PlanLessonsBean mPlanLessonsBeanOne;
    private PlanLessonsBean mPlanLessonsBeanTwo;
    private PlanLessonsBean mPlanLessonsBeanThird;
    private PlanLessonsBean mPlanLessonsBeanFour;
    private PlanLessonsBean mPlanLessonsBeanFive;

    /**
     * Set to true when initData loads that slot's lesson from SPUtils after an
     * AddTeachingPlanEvent, and never cleared here; lessons from the launch bundle leave it false.
     * Any true flag makes the exit action ask for confirmation and lets submitData go on to
     * validation.
     */
    private boolean mLegalBeanOne;
    private boolean mLegalBeanTwo;
    private boolean mLegalBeanThird;
    private boolean mLegalBeanFour;
    private boolean mLegalBeanFive;
    private int mTeacherId;
    private int mStudentId;
    private String mTeacherName;
    private String mStudentName;
    /**
     * Stage copied from the plan in the launch bundle and sent unchanged in the request; stays 0
     * when no plan was parsed.
     */
    private int mStage;
    /**
     * Exit-confirmation dialog, built on the first exit with changed slots and reused afterwards.
     */
    private AlertDialog mAlertDialog;
    /**
     * In modify mode this is compared with Constants.WriteTeachingPlanActivity.NEWPLAN to choose
     * between the new-plan and history-plan update calls; it is null when the bundle lacks the
     * key.
     */
    private String isNewOrHis;
    /**
     * Result tip dialog, created for the first server message and re-initialized for each later
     * one.
     */
    private CommonTipDialog mCommonTipDialog;
    /**
     * Subject id read from SPUtils in initView and sent as a string subject type.
     */
    private int mSubjectId;
    @BindView(R.id.tv_top_bar_left)
    RoundTextView mBack;
    /**
     * Top-bar button that initView disables, onMessageEvent enables and submitData disables again
     * when nothing changed; it also shows the loading state during requests.
     */
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;

    @Override
    protected WriteTeachingPlanPresenter initPresenter() {
        // The presenter keeps the add-or-modify flag that initDate sets and submitData reads.
        return new WriteTeachingPlanPresenter(this);
    }

    @Override
    public void showLoadingProgress() {
        // Request progress is shown on the top-bar button itself.
        mTextRightTopBar.setLoading(true);
    }

    @Override
    public void hideLoadingProgress() {
        mTextRightTopBar.setLoading(false);
    }

    @Override
    public void initView() {
        //将按钮置灰
        mTextRightTopBar.setEnabled(false);
        // Submission starts off and becomes active only after the first AddTeachingPlanEvent.
        mTextRightTopBar.setTextColor(Color.parseColor("#DDDDDD"));
        // Each slot shows a grey hint naming its lesson until lesson content replaces it.
        mTvWritePlanOne.setCenterHintText("请填写第一节课内容", "#DDDDDD");
        mTvWritePlanTwo.setCenterHintText("请填写第二节课内容", "#DDDDDD");
        mTvWritePlanThird.setCenterHintText("请填写第三节课内容", "#DDDDDD");
        mTvWritePlanFour.setCenterHintText("请填写第四节课内容", "#DDDDDD");
        mTvWritePlanFive.setCenterHintText("请填写第五节课内容", "#DDDDDD");
        //获取科目id 学生id 学生姓名
        mStudentName = SPUtils.getString("TEACHER_PLAN_STUDENT_NAME", "");
        mTeacherName = SPUtils.getString("TEACHER_PLAN_TEACHER_NAME", "");
        // Missing values fall back to 0 for ids and an empty string for names, and are sent as
        // they are in the request.
        mStudentId = SPUtils.getInt("TEACHER_PLAN_STUDENT_ID", 0);
        mTeacherId = SPUtils.getInt("TEACHER_ID", 0);
        mSubjectId = SPUtils.getInt("TEACHING_PLAN_SUBJECT_ID", 0);
        // Runs after the SPUtils reads; it fills slots from the bundle and may switch the
        // presenter into modify mode.
        initDate(getBundle());


    }

    /**
     * Parses the plan passed as JSON under Constants.BUNDLE_KEY and places lessons into the slot
     * given by their lesson number; lesson numbers outside 1 to 5 are skipped. When a lesson's
     * isOld is 0, timeLength is set from classHour, so the duration shown and the one calcEndTime
     * uses agree. A used lesson loses its right image and its slot is disabled.
     */
    private void initDate(Bundle bundle) {
        // Modify mode is set only when the flag is present and false; a missing key or a true
        // value leaves the presenter's flag untouched.
        if (bundle != null && bundle.containsKey("TEACHING_ADD_PLAN") && !bundle.getBoolean("TEACHING_ADD_PLAN"))
            mPresenter.setModifyPlan(true);
        if (bundle != null && bundle.containsKey(Constants.BUNDLE_KEY)) {
            String planLessons = getBundle().getString(Constants.BUNDLE_KEY);
            NewTeachingPlanBean newTeachingPlanBean = Utils.getGson().fromJson(planLessons, NewTeachingPlanBean.class);
            // Stops when parsing yields no plan or the plan has no lesson list, leaving every slot
            // empty and isNewOrHis unset.
            if (newTeachingPlanBean == null || newTeachingPlanBean.getPlanLessons() == null) return;
            mStage = newTeachingPlanBean.getStage();

            for (int i = 0; i < newTeachingPlanBean.getPlanLessons().size(); i++) {
                if (newTeachingPlanBean.getPlanLessons().get(i).getLessonNum() == 1) {
                    mTvWritePlanOne.setCenterTextColor(getString(R.string.color_3));
                    mTvWritePlanOne.setCenterText(newTeachingPlanBean.getPlanLessons().get(0).getLessonContent());
                    if (newTeachingPlanBean.getPlanLessons().get(0).getIsOld() == 0) {
                        newTeachingPlanBean.getPlanLessons().get(0).setTimeLength(newTeachingPlanBean.getPlanLessons().get(0).getClassHour());
                    }
                    // The duration label is classHour followed by min, so 90 shows as 90min.
                    mTvWritePlanOne.setRightText(newTeachingPlanBean.getPlanLessons().get(0).getClassHour() + "min");
                    mPlanLessonsBeanOne = newTeachingPlanBean.getPlanLessons().get(0);
                    // Used lessons are locked: a disabled slot does not run its click handler, but
                    // its bean is still kept and sent again on submit.
                    if (newTeachingPlanBean.getPlanLessons().get(i).isIsUsed()) {
                        mTvWritePlanOne.setRightImg(0);
                        mTvWritePlanOne.setEnabled(false);
                    }
                }
                if (newTeachingPlanBean.getPlanLessons().get(i).getLessonNum() == 2) {
                    mTvWritePlanTwo.setCenterTextColor(getString(R.string.color_3));
                    mTvWritePlanTwo.setCenterText(newTeachingPlanBean.getPlanLessons().get(1).getLessonContent());
                    if (newTeachingPlanBean.getPlanLessons().get(1).getIsOld() == 0) {
                        newTeachingPlanBean.getPlanLessons().get(1).setTimeLength(newTeachingPlanBean.getPlanLessons().get(1).getClassHour());
                    }
                    mTvWritePlanTwo.setRightText(newTeachingPlanBean.getPlanLessons().get(1).getClassHour() + "min");
                    mPlanLessonsBeanTwo = newTeachingPlanBean.getPlanLessons().get(1);
                    if (newTeachingPlanBean.getPlanLessons().get(i).isIsUsed()) {
                        mTvWritePlanTwo.setRightImg(0);
                        mTvWritePlanTwo.setEnabled(false);
                    }
                }
                if (newTeachingPlanBean.getPlanLessons().get(i).getLessonNum() == 3) {
                    mTvWritePlanThird.setCenterTextColor(getString(R.string.color_3));
                    mTvWritePlanThird.setCenterText(newTeachingPlanBean.getPlanLessons().get(2).getLessonContent());
                    if (newTeachingPlanBean.getPlanLessons().get(2).getIsOld() == 0) {
                        newTeachingPlanBean.getPlanLessons().get(2).setTimeLength(newTeachingPlanBean.getPlanLessons().get(2).getClassHour());
                    }
                    mTvWritePlanThird.setRightText(newTeachingPlanBean.getPlanLessons().get(2).getClassHour() + "min");
                    mPlanLessonsBeanThird = newTeachingPlanBean.getPlanLessons().get(2);
                    if (newTeachingPlanBean.getPlanLessons().get(i).isIsUsed()) {
                        mTvWritePlanThird.setRightImg(0);
                        mTvWritePlanThird.setEnabled(false);
                    }
                }
                if (newTeachingPlanBean.getPlanLessons().get(i).getLessonNum() == 4) {
                    mTvWritePlanFour.setCenterTextColor(getString(R.string.color_3));
                    mTvWritePlanFour.setCenterText(newTeachingPlanBean.getPlanLessons().get(3).getLessonContent());
                    if (newTeachingPlanBean.getPlanLessons().get(3).getIsOld() == 0) {
                        newTeachingPlanBean.getPlanLessons().get(3).setTimeLength(newTeachingPlanBean.getPlanLessons().get(3).getClassHour());
                    }
                    mTvWritePlanFour.setRightText(newTeachingPlanBean.getPlanLessons().get(3).getClassHour() + "min");
                    mPlanLessonsBeanFour = newTeachingPlanBean.getPlanLessons().get(3);
                    if (newTeachingPlanBean.getPlanLessons().get(i).isIsUsed()) {
                        mTvWritePlanFour.setRightImg(0);
                        mTvWritePlanFour.setEnabled(false);
                    }
                }
                if (newTeachingPlanBean.getPlanLessons().get(i).getLessonNum() == 5) {
                    mTvWritePlanFive.setCenterTextColor(getString(R.string.color_3));
                    mTvWritePlanFive.setCenterText(newTeachingPlanBean.getPlanLessons().get(4).getLessonContent());
                    if (newTeachingPlanBean.getPlanLessons().get(4).getIsOld() == 0) {
                        newTeachingPlanBean.getPlanLessons().get(4).setTimeLength(newTeachingPlanBean.getPlanLessons().get(4).getClassHour());
                    }
                    mTvWritePlanFive.setRightText(newTeachingPlanBean.getPlanLessons().get(4).getClassHour() + "min");
                    mPlanLessonsBeanFive = newTeachingPlanBean.getPlanLessons().get(4);
                    if (newTeachingPlanBean.getPlanLessons().get(i).isIsUsed()) {
                        mTvWritePlanFive.setRightImg(0);
                        mTvWritePlanFive.setEnabled(false);
                    }
                }
            }
            // The marker is read only when a plan was parsed, because this sits inside the
            // BUNDLE_KEY branch after the early return.
            if (bundle != null && bundle.containsKey(Constants.WriteTeachingPlanActivity.NEWORHIS)) {
                isNewOrHis = bundle.getString(Constants.WriteTeachingPlanActivity.NEWORHIS);
            }
        }

    }

    /**
     * Reloads each slot from the JSON stored under CLASS_WHAT plus that slot's suffix. An empty or
     * missing entry leaves the slot's current bean, including one from the launch bundle, in
     * place. A parsed entry replaces the bean, updates the content and duration text and sets the
     * slot's changed flag. Called from onMessageEvent, so the slots refresh on every
     * AddTeachingPlanEvent.
     */
    private void initData() {
        String classOne = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + Constants.WriteTeachingPlanActivity.CLASS_ONE, "");
        // The null check also covers a stored null, beyond the empty-string default.
        if (classOne != null && !classOne.equals("")) {
            mPlanLessonsBeanOne = Utils.getGson().fromJson(classOne, PlanLessonsBean.class);
            // A parse that yields null leaves the flag false, so the slot does not count as
            // changed.
            if (mPlanLessonsBeanOne != null) {
                mLegalBeanOne = true;
                mTvWritePlanOne.setCenterTextColor(getString(R.string.color_3));
                mTvWritePlanOne.setCenterText(mPlanLessonsBeanOne.getLessonContent());
                mTvWritePlanOne.setRightText(mPlanLessonsBeanOne.getClassHour() + "min");
            }
        }
        String classTwo = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + Constants.WriteTeachingPlanActivity.CLASS_TWO, "");
        if (classTwo != null && !classTwo.equals("")) {
            mPlanLessonsBeanTwo = Utils.getGson().fromJson(classTwo, PlanLessonsBean.class);
            if (mPlanLessonsBeanTwo != null) {
                mLegalBeanTwo = true;
                mTvWritePlanTwo.setCenterTextColor(getString(R.string.color_3));
                mTvWritePlanTwo.setCenterText(mPlanLessonsBeanTwo.getLessonContent());
                mTvWritePlanTwo.setRightText(mPlanLessonsBeanTwo.getClassHour() + "min");
            }
        }
        String classThird = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + Constants.WriteTeachingPlanActivity.CLASS_THIRD, "");
        if (classThird != null && !classThird.equals("")) {
            mPlanLessonsBeanThird = Utils.getGson().fromJson(classThird, PlanLessonsBean.class);
            if (mPlanLessonsBeanThird != null) {
                mLegalBeanThird = true;
                mTvWritePlanThird.setCenterTextColor(getString(R.string.color_3));
                mTvWritePlanThird.setCenterText(mPlanLessonsBeanThird.getLessonContent());
                mTvWritePlanThird.setRightText(mPlanLessonsBeanThird.getClassHour() + "min");
            }
        }
        String classFour = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + Constants.WriteTeachingPlanActivity.CLASS_FOUR, "");
        if (classFour != null && !classFour.equals("")) {
            mPlanLessonsBeanFour = Utils.getGson().fromJson(classFour, PlanLessonsBean.class);
            if (mPlanLessonsBeanFour != null) {
                mLegalBeanFour = true;
                mTvWritePlanFour.setCenterTextColor(getString(R.string.color_3));
                mTvWritePlanFour.setCenterText(mPlanLessonsBeanFour.getLessonContent());
                mTvWritePlanFour.setRightText(mPlanLessonsBeanFour.getClassHour() + "min");
            }
        }
        String classFive = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + Constants.WriteTeachingPlanActivity.CLASS_FIVE, "");
        if (classFive != null && !classFive.equals("")) {
            mPlanLessonsBeanFive = Utils.getGson().fromJson(classFive, PlanLessonsBean.class);
            if (mPlanLessonsBeanFive != null) {
                mLegalBeanFive = true;
                mTvWritePlanFive.setCenterTextColor(getString(R.string.color_3));
                mTvWritePlanFive.setCenterText(mPlanLessonsBeanFive.getLessonContent());
                mTvWritePlanFive.setRightText(mPlanLessonsBeanFive.getClassHour() + "min");
            }
        }
    }

    /**
     * Sets up the top bar with the title and submit text; the first listener handles exiting and
     * the second submits.
     */
    @Override
    public void initTitleBar() {
        initTopBarLeftAndRightBtn("编写教学计划", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit asks for confirmation only when some slot was changed through initData;
                // otherwise it finishes at once. Of the two dialog listeners, one cancels the
                // dialog and finishes, and the other only cancels it.
                if (mLegalBeanOne || mLegalBeanTwo || mLegalBeanThird || mLegalBeanFour || mLegalBeanFive) {
                    if (mAlertDialog == null)
                        mAlertDialog = getDialog("您还有未提交的修改内容，您确定退出吗", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The isShowing and isFinishing checks skip cancelling a dialog
                                // that is already gone or belongs to a closing activity.
                                if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing())
                                    mAlertDialog.cancel();
                                finish();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing())
                                    mAlertDialog.cancel();
                            }
                        });
                    // The buttons are styled after show() because AlertDialog creates them only
                    // when it is shown; before that getButton returns null.
                    mAlertDialog.show();
                    mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                    mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
                    mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("确定");
                    mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("取消");

                } else
                    finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * Validates slot order, completes each filled lesson and sends the plan. With no changed slot
     * it only disables the submit button. Otherwise a later lesson without every earlier one stops
     * with a toast: if slots one, two and four are filled, the fourth-slot check fails because the
     * third bean is null. The order checks use the beans, not the changed flags, so lessons from
     * the bundle count as filled.
     */
    private void submitData() {
        //没有任何已填写的课程时，将提交按钮置灰
        if (!mLegalBeanOne && !mLegalBeanTwo && !mLegalBeanThird && !mLegalBeanFour && !mLegalBeanFive) {
            // Nothing is sent and the button goes grey again, so a new AddTeachingPlanEvent is
            // needed to re-enable it.
            mTextRightTopBar.setEnabled(false);
            mTextRightTopBar.setTextColor(Color.parseColor("#dddddd"));

        } else {
            // The checks run from the last slot down and each requires every earlier slot to be
            // filled, so only prefixes such as one, one to two, or one to five pass.
            if (mPlanLessonsBeanFive != null && (mPlanLessonsBeanOne == null || mPlanLessonsBeanTwo == null || mPlanLessonsBeanThird == null || mPlanLessonsBeanFour == null)) {
                showToast("请从第一节课开始连续填写");
                return;
            }
            if (mPlanLessonsBeanFour != null && (mPlanLessonsBeanOne == null || mPlanLessonsBeanTwo == null || mPlanLessonsBeanThird == null)) {
                showToast("请从第一节课开始连续填写");
                return;
            }

            if (mPlanLessonsBeanThird != null && (mPlanLessonsBeanOne == null || mPlanLessonsBeanTwo == null)) {
                showToast("请从第一节课开始连续填写");
                return;
            }
            if (mPlanLessonsBeanTwo != null && mPlanLessonsBeanOne == null) {
                showToast("请从第一节课开始连续填写");
                return;
            }
            AddTeachingPlanRequest plan = new AddTeachingPlanRequest();
            List<PlanLessonsBean> planLessons = new ArrayList<>();
            // Each filled slot goes through the same three steps: token, price label and end time.
            if (mPlanLessonsBeanOne != null) {
                // A lesson keeps an existing token. Only an empty one gets the first nine
                // characters of LibUtils.md5 of "android" plus the current time in milliseconds
                // and the lesson number.
                if (LibUtils.isNullOrEmpty(mPlanLessonsBeanOne.getToken())) {
                    mPlanLessonsBeanOne.setToken(LibUtils.md5("android" + System.currentTimeMillis() + "_" + 1).substring(0, 9));
                }
                // Every submitted lesson gets the current price label from SPUtils, an empty
                // string if none is stored, replacing any label it had.
                mPlanLessonsBeanOne.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                // The end time is recomputed from startTime and timeLength on every submit, so
                // edits to either are reflected.
                mPlanLessonsBeanOne.setEndTime(calcEndTime(mPlanLessonsBeanOne.getStartTime(), mPlanLessonsBeanOne.getTimeLength()));
                // Adding in slot order keeps the request list ordered from the first lesson.
                planLessons.add(mPlanLessonsBeanOne);
            }
            if (mPlanLessonsBeanTwo != null) {
                if (LibUtils.isNullOrEmpty(mPlanLessonsBeanTwo.getToken())) {
                    mPlanLessonsBeanTwo.setToken(LibUtils.md5("android" + System.currentTimeMillis() + "_" + 2).substring(0, 9));
                }
                mPlanLessonsBeanTwo.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                mPlanLessonsBeanTwo.setEndTime(calcEndTime(mPlanLessonsBeanTwo.getStartTime(), mPlanLessonsBeanTwo.getTimeLength()));
                planLessons.add(mPlanLessonsBeanTwo);
            }
            if (mPlanLessonsBeanThird != null) {
                if (LibUtils.isNullOrEmpty(mPlanLessonsBeanThird.getToken())) {
                    mPlanLessonsBeanThird.setToken(LibUtils.md5("android" + System.currentTimeMillis() + "_" + 3).substring(0, 9));
                }
                mPlanLessonsBeanThird.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                mPlanLessonsBeanThird.setEndTime(calcEndTime(mPlanLessonsBeanThird.getStartTime(), mPlanLessonsBeanThird.getTimeLength()));
                planLessons.add(mPlanLessonsBeanThird);
            }
            if (mPlanLessonsBeanFour != null) {
                if (LibUtils.isNullOrEmpty(mPlanLessonsBeanFour.getToken())) {
                    mPlanLessonsBeanFour.setToken(LibUtils.md5("android" + System.currentTimeMillis() + "_" + 4).substring(0, 9));
                }
                mPlanLessonsBeanFour.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                mPlanLessonsBeanFour.setEndTime(calcEndTime(mPlanLessonsBeanFour.getStartTime(), mPlanLessonsBeanFour.getTimeLength()));
                planLessons.add(mPlanLessonsBeanFour);
            }
            if (mPlanLessonsBeanFive != null) {
                if (LibUtils.isNullOrEmpty(mPlanLessonsBeanFive.getToken())) {
                    mPlanLessonsBeanFive.setToken(LibUtils.md5("android" + System.currentTimeMillis() + "_" + 5).substring(0, 9));

                }
                mPlanLessonsBeanFive.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                mPlanLessonsBeanFive.setEndTime(calcEndTime(mPlanLessonsBeanFive.getStartTime(), mPlanLessonsBeanFive.getTimeLength()));
                planLessons.add(mPlanLessonsBeanFive);

            }

            // Plan-level fields come from the SPUtils values read in initView, plus the stage from
            // the launch bundle.
            plan.setSubjectType(String.valueOf(mSubjectId));
            plan.setStudentName(mStudentName);
            plan.setStudentId(mStudentId);
            plan.setTeacherName(mTeacherName);
            plan.setTeacherId(mTeacherId);
            plan.setStage(mStage);
            plan.setPlanLessons(planLessons);
            // There are three outcomes. Modify mode with the NEWPLAN marker calls
            // modifynewteachingplan. Modify mode with any other marker, including null, calls
            // modifyhisteachingplan. Add mode calls addteachingplan. Each request subscribes on
            // the io scheduler and delivers on the main thread, which the view updates in the
            // callbacks need.
            if (mPresenter.isModifyPlan()) {
                // The constant is the receiver, so a null isNewOrHis compares as false instead of
                // throwing.
                if (Constants.WriteTeachingPlanActivity.NEWPLAN.equals(isNewOrHis)) {
                    showLoadingProgress();
                    addRequest(Api.getDefault().modifynewteachingplan(Utils.getRequestBogy(plan))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CommenBean<NewTeachingPlanBean>>() {
                                @Override
                                public void onCompleted() {
                                    // Progress is cleared on both completion and error, since
                                    // RxJava calls only one of onCompleted or onError.
                                    hideLoadingProgress();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                    hideLoadingProgress();
                                }

                                @Override
                                public void onNext(CommenBean<NewTeachingPlanBean> commenBean) {
                                    // The returned plan is broadcast before any dialog appears, so
                                    // subscribers get it even if the user leaves the tip open.
                                    getNewPlanSuc(commenBean.getData());
                                    String msg = commenBean.getMsg();
                                    // A non-empty server message is shown in a tip dialog, and the
                                    // activity finishes only when its button is tapped; with no
                                    // message it finishes at once.
                                    if (LibUtils.notNullNorEmpty(msg)) {
                                        if (null == mCommonTipDialog)
                                            mCommonTipDialog = new CommonTipDialog(mContext);
                                        mCommonTipDialog.initialize("提示", msg, "我知道了", new CommonTipDialog.OnBtnClickListener() {
                                            @Override
                                            public void onBtnClickListener() {
                                                // Finishing is tied to dismissing a visible dialog,
                                                // so a tap after the activity has started finishing
                                                // does nothing.
                                                if (null != mCommonTipDialog && mCommonTipDialog.isShowing() && !isFinishing()) {
                                                    mCommonTipDialog.dismiss();
                                                    finish();
                                                }
                                            }
                                        });
                                        mCommonTipDialog.show();
                                        setDialogAttribute(mCommonTipDialog);
                                    } else {
                                        finish();
                                    }

                                }
                            }));
                } else {
                    // 历史计划 修改计划
                    showLoadingProgress();
                    // Same flow as the new-plan branch, but with the history-plan result type,
                    // broadcast through getHisPlanSuc.
                    addRequest(Api.getDefault().modifyhisteachingplan(Utils.getRequestBogy(plan))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CommenBean<HistoryTeachingPlanBean>>() {
                                @Override
                                public void onCompleted() {
                                    hideLoadingProgress();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                    hideLoadingProgress();
                                }

                                @Override
                                public void onNext(CommenBean<HistoryTeachingPlanBean> commenBean) {
                                    getHisPlanSuc(commenBean.getData());
                                    String msg = commenBean.getMsg();
                                    if (LibUtils.notNullNorEmpty(msg)) {
                                        if (null == mCommonTipDialog)
                                            mCommonTipDialog = new CommonTipDialog(mContext);
                                        mCommonTipDialog.initialize("提示", msg, "我知道了", new CommonTipDialog.OnBtnClickListener() {
                                            @Override
                                            public void onBtnClickListener() {
                                                if (null != mCommonTipDialog && mCommonTipDialog.isShowing() && !isFinishing()) {
                                                    mCommonTipDialog.dismiss();
                                                    finish();
                                                }
                                            }
                                        });
                                        mCommonTipDialog.show();
                                        setDialogAttribute(mCommonTipDialog);
                                    } else {
                                        finish();
                                    }
                                }
                            }));
                }

            } else {
                // 添加计划
                showLoadingProgress();
                // Add mode follows the modify branches and posts the created plan through
                // getAddSuc.
                addRequest(Api.getDefault().addteachingplan(Utils.getRequestBogy(plan))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommenBean<NewTeachingPlanBean>>() {
                            @Override
                            public void onCompleted() {
                                hideLoadingProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                handleError(e);
                                hideLoadingProgress();
                            }

                            @Override
                            public void onNext(CommenBean<NewTeachingPlanBean> commenBean) {
                                getAddSuc(commenBean.getData());
                                //显示提示
                                String msg = commenBean.getMsg();
                                if (LibUtils.notNullNorEmpty(msg)) {
                                    if (null == mCommonTipDialog)
                                        mCommonTipDialog = new CommonTipDialog(mContext);
                                    mCommonTipDialog.initialize("提示", msg, "我知道了", new CommonTipDialog.OnBtnClickListener() {
                                        @Override
                                        public void onBtnClickListener() {
                                            if (null != mCommonTipDialog && mCommonTipDialog.isShowing() && !isFinishing()) {
                                                mCommonTipDialog.dismiss();
                                                finish();
                                            }
                                        }
                                    });
                                    mCommonTipDialog.show();
                                    setDialogAttribute(mCommonTipDialog);
                                } else {
                                    finish();
                                }
                            }
                        }));
            }
        }

    }

    /**
     * Adds timeLength to the parsed start time and formats the result with Utils.getYMDHMS. Values
     * above 10 are taken as minutes and values up to 10 as hours. From a 14:00 start, 90 gives
     * 15:30 and 1.5 also gives 15:30, while exactly 10 gives 00:00 the next day.
     */
    private String calcEndTime(String str, double timeLength) {
        Date date = Utils.getDateFromString(str);
        long endTime;
        if (timeLength > 10) {
            // Casting the double product to long drops any fraction of a millisecond.
            endTime = (long) (date.getTime() + timeLength * 60 * 1000);
        } else {
            endTime = (long) (date.getTime() + timeLength * 60 * 60 * 1000);
        }
        Date endData = new Date(endTime);
        return Utils.getYMDHMS(endData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so onMessageEvent can receive AddTeachingPlanEvent;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding on to the destroyed activity. The loop then
        // empties the entries keyed CLASS_WHAT plus 0 through 4.
        super.onDestroy();
        //取消事件注册
        EventBus.getDefault().unregister(this);
        //清空临时数据
        for (int i = 0; i < 5; i++)
            SPUtils.setString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + String.valueOf(i), "");
    }

    /**
     * Runs on the main thread because it updates views. Each event reloads all five slots and
     * turns submission on with the active color, even when no stored entry was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddTeachingPlanEvent event) {
        initData();
        //非置灰 可以点击
        mTextRightTopBar.setEnabled(true);
        mTextRightTopBar.setTextColor(Color.parseColor("#42a2ff"));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_write_teaching_plan;
    }

    /**
     * Opens AddTeachingPlanActivity for the tapped slot with its zero-based position, 0 for the
     * first through 4 for the fifth, and JSON serialized from the slot's bean, which is null for
     * an empty slot. Slots disabled in initDate for used lessons do not reach this handler.
     */
    @OnClick({R.id.tv_write_plan_five, R.id.tv_write_plan_four, R.id.tv_write_plan_one, R.id.tv_write_plan_third, R.id.tv_write_plan_two})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_write_plan_five:
                //传入planBeanFive
                bundle.putInt(Constants.WriteTeachingPlanActivity.POSITION, 4);
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(mPlanLessonsBeanFive));
                goToActivity(AddTeachingPlanActivity.class, bundle);
                break;
            case R.id.tv_write_plan_four:
                bundle.putInt(Constants.WriteTeachingPlanActivity.POSITION, 3);
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(mPlanLessonsBeanFour));
                goToActivity(AddTeachingPlanActivity.class, bundle);
                break;
            case R.id.tv_write_plan_one:
                bundle.putInt(Constants.WriteTeachingPlanActivity.POSITION, 0);
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(mPlanLessonsBeanOne));
                goToActivity(AddTeachingPlanActivity.class, bundle);
                break;
            case R.id.tv_write_plan_third:
                bundle.putInt(Constants.WriteTeachingPlanActivity.POSITION, 2);
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(mPlanLessonsBeanThird));
                goToActivity(AddTeachingPlanActivity.class, bundle);
                break;
            case R.id.tv_write_plan_two:
                bundle.putInt(Constants.WriteTeachingPlanActivity.POSITION, 1);
                bundle.putString(Constants.BUNDLE_KEY, Utils.toJson(mPlanLessonsBeanTwo));
                goToActivity(AddTeachingPlanActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 添加计划成功
     *
     * @param newTeachingPlanBean
     */
    @Override
    public void getAddSuc(NewTeachingPlanBean newTeachingPlanBean) {
        // Tells subscribers about the newly added plan by posting its JSON tagged with the EVENT
        // constant; getNewPlanSuc posts the same event type for an updated new plan.
        EventBus.getDefault().post(new NewTeachingPlanBeanEvent(Constants.WriteTeachingPlanActivity.EVENT, Utils.toJson(newTeachingPlanBean)));

    }

    /**
     * 修改新建计划成功
     *
     * @param newTeachingPlanBean
     */
    @Override
    public void getNewPlanSuc(NewTeachingPlanBean newTeachingPlanBean) {
        EventBus.getDefault().post(new NewTeachingPlanBeanEvent(Constants.WriteTeachingPlanActivity.EVENT, Utils.toJson(newTeachingPlanBean)));
    }

    /**
     * 修改历史计划成功
     *
     * @param newTeachingPlanBean
     */
    @Override
    public void getHisPlanSuc(HistoryTeachingPlanBean newTeachingPlanBean) {
        // History updates use a separate HisTeachingPlanEvent carrying the result as JSON, so
        // subscribers to new-plan events do not receive them.
        EventBus.getDefault().post(new HisTeachingPlanEvent(Constants.WriteTeachingPlanActivity.EVENT, Utils.toJson(newTeachingPlanBean)));

    }


}
