/*
 * Shows one of the teacher's courses and the actions open to it: cancelling, evaluating or
 * finishing the course, and applying for a trial-lesson allowance. initView reads the course id
 * from the launch bundle and posts a load through the presenter, which answers in
 * getCourseDetailSuc. That callback stores the bean, sets the labels and top bar, then calls
 * showView and foreignCourse to lay out views for the course state and category. The fields
 * mCourseListSingleBean, mCourseState and mNowTimeAfterEndTime are shared between rendering and
 * goToComment, and the click handlers expect a first successful load. EventBus events in both
 * directions trigger reloads, completion or closing, and keep the course lists in step.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.info.CourseCommentActivity;
import com.lorrebex.app.teacher.activity.course.info.CourseManageActivity;
import com.lorrebex.app.teacher.activity.course.info.OfficalLessonCommentActivity;
import com.lorrebex.app.teacher.activity.course.info.TrialCourseReportActivity;
import com.lorrebex.app.teacher.activity.course.info.TrialLessonCommentActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.course.CourseDetailGradeTipsAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.eventbus.course.CourseListEvent;
import com.lorrebex.app.teacher.eventbus.course.DelateRefreshCourseEvent;
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent;
import com.lorrebex.app.teacher.eventbus.user.info.CourseDetailEvent;
import com.lorrebex.app.teacher.mvp.contract.course.info.MineCourseDetailConstract;
import com.lorrebex.app.teacher.mvp.presenter.course.info.MineCourseDetailPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.MineCourseDetailUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.dialog.ApplyAllowanceDialog;
import com.lorrebex.app.teacher.widget.dialog.CancleCourseDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundRelativeLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 课程详情
 */
public class MineCourseDetailActivity extends BaseMvpActivity<MineCourseDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, MineCourseDetailConstract.View {

    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.tv_course_detail_state)
    TextView mTvCourseDetailState;

    @BindView(R.id.tv_cancel_reason)
    TextView mTvCancelReason;

    @BindView(R.id.tv_switch_class_time)
    TextView mTvSwitchClassTime;

    @BindView(R.id.tv_course_detail_content)
    TextView mTvCourseDetailContent;

    @BindView(R.id.line)
    FdjLine mCommentFdjLine;

    /**
     * Cancel button: it opens CancleCourseDialog and shows the presenter's loading spinner through
     * showLoadingProgress and hideLoadingProgress.
     */
    @BindView(R.id.rlv_button)
    RoundLoadingView mRlvButton;

    @BindView(R.id.rlv_button_apply_allowance)
    RoundLoadingView mRlvButtonApplyAllowance;
    @BindView(R.id.tv_apply_allowance_tip)
    TextView mTvApplyAllowanceTip;

    /**
     * Top-bar action view; showView hides it for every state except "1" and "2".
     */
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;

    @BindView(R.id.tv_content_state_course)
    TextView mTvContentStateCourse;

    @BindView(R.id.sdv_photo_info_layout)
    SimpleDraweeView mSdvPhotoInfoLayout;

    @BindView(R.id.tv_title_info_layout)
    TextView mTvTitleInfoLayout;

    @BindView(R.id.tv_name_info_layout)
    TextView mTvNameInfoLayout;

    @BindView(R.id.rl_course_comment)
    RelativeLayout mRlCourseComment;

    @BindView(R.id.tv_time_info_layout)
    TextView mTvTimeInfoLayout;

    @BindView(R.id.tv_class_info_layout)
    TextView mTvClassInfoLayout;

    @BindView(R.id.srl_recheck_info_activity)
    SwipeRefreshLayoutEx mSrlRecheckInfoActivity;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.tv_full_teacher_apply_allowance)
    TextView mTvFullTeacherApplyAllowance;

    @BindView(R.id.rrl_apply_allowance_result)
    RoundRelativeLayout mRrlApplyAllowanceResult;

    @BindView(R.id.iv_apply_allowance_result)
    ImageView mIvApplyAllowanceResult;

    @BindView(R.id.tv_apply_allowance)
    TextView mTvApplyAllowance;

    @BindView(R.id.rv_grade_tips)
    RecyclerView mRvGradeTips;

    /**
     * Id taken from the launch bundle; onRefresh reloads with it, and it stays 0 when the bundle
     * lacks the key.
     */
    private int mCourseId;
    /**
     * Null until getCourseDetailSuc first receives a non-null bean; the click handlers and event
     * handlers read it without checking.
     */
    private CourseListSingleBean mCourseListSingleBean;
    /**
     * Parses the bean's start, end and original times, so the server must send them in exactly
     * this pattern or showView stops at its catch.
     */
    private SimpleDateFormat mFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set by showView from the current time against the end time and passed to the comment
     * screens; it keeps its last value if parsing fails.
     */
    private boolean mNowTimeAfterEndTime;
    /**
     * Created on the first allowance click and reused afterwards; applyAllowanceReasonSuc
     * dismisses it.
     */
    private ApplyAllowanceDialog mApplyAllowanceDialog;
    /**
     * "0" matches none of the states that showView handles. It is overwritten from the bean on
     * each render and set to "4" by completeCourseSuc before the reload returns.
     */
    private String mCourseState = "0";
    private CourseDetailGradeTipsAdapter mGradeTipsAdapter;

    @Override
    protected MineCourseDetailPresenter initPresenter() {
        return new MineCourseDetailPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_course_detail;
    }

    @Override
    public void bindEvent() {
        // Swipe-to-refresh calls onRefresh, which reloads with isRefresh false and so keeps the
        // current top bar.
        mSrlRecheckInfoActivity.setOnRefreshListener(this);
        mTvNameInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any category other than 1 that has a trial id, tapping the student name
                // opens that trial page in a web view. The URL is the trial id followed by
                // "?teacher_id=" and the stored teacher id, which defaults to 0.
                if (mCourseListSingleBean.getCategory() != 1) {
                    if (mCourseListSingleBean.getTrialId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL_WEB_ACTIVITY", mCourseListSingleBean.getTrialId() + "?teacher_id=" + SPUtils.getInt("TEACHER_ID", 0));
                        bundle.putString("WEB_VIEW_TITLE", mCourseListSingleBean.getStudent().getName() + "的试听课");
                        goToActivity(WebViewActivity.class, bundle);
                    }
                }
            }
        });
        // The grade-tip list needs its layout manager in place before the adapter is attached in
        // bindGradeTips.
        bindGradeTips(getFlexManager());
    }

    private void bindGradeTips(FlexboxLayoutManager flexboxLayoutManager) {
        mRvGradeTips.setLayoutManager(flexboxLayoutManager);
        // The adapter starts empty; only showGradeTips, through foreignCourse, fills it.
        mGradeTipsAdapter = new CourseDetailGradeTipsAdapter(R.layout.adapter_course_detail_grade_tips);
        mRvGradeTips.setAdapter(mGradeTipsAdapter);
    }

    @NonNull
    private FlexboxLayoutManager getFlexManager() {
        // Vertical scrolling is disabled so the flex list does not scroll inside the page; items
        // wrap into as many rows as they need.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        return flexboxLayoutManager;
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // Without this key nothing loads at start, and later refreshes ask for course id 0.
            if (bundle.containsKey("MINE_COURSE_DETAIL_ID")) {
                mCourseId = bundle.getInt("MINE_COURSE_DETAIL_ID");

                // Posting defers the work until the layout has been attached, so the refresh
                // spinner can show. The runnable returns early if the bound view reference has
                // become null by the time it runs.
                mSrlRecheckInfoActivity.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSrlRecheckInfoActivity == null) {
                            return;
                        }

                        mSrlRecheckInfoActivity.setRefreshing(true);
                        // Passing true makes getCourseDetailSuc rebuild the top bar as well as the
                        // content.
                        mPresenter.getCourseDetail(mCourseId,true);
                    }
                });
            }

        }
    }

    private void showView() {
        // Both views are hidden on every render and nothing in this class shows them again.
        mTvContentStateCourse.setVisibility(View.GONE);
        mIvArrow.setVisibility(View.GONE);
        if (mCourseListSingleBean != null) {
            // The subject arrives as a string and must parse as an integer; otherwise
            // Integer.parseInt throws before anything is rendered.
            String title = CourseUtils.getSubjectName(Integer.parseInt(mCourseListSingleBean.getSubject()));

            mTvClassInfoLayout.setText(title);
            // Category 3 is the interview lesson. It gets a red HTML prefix, a fixed placeholder
            // picture and name, and never reads getStudent().
            if (mCourseListSingleBean.getCategory() == 3) {
                mTvTitleInfoLayout.setText(Html.fromHtml("<font color='" + mContext.getString(R.string.red) + "'>面试课</font>" + getCourseContent()));
                mSdvPhotoInfoLayout.setImageResource(R.mipmap.pic_student);
                mTvNameInfoLayout.setText("君君");
            } else {

                mTvTitleInfoLayout.setText(CourseUtils.getCategoryName(mCourseListSingleBean.getCategory()) + getCourseContent());
                mSdvPhotoInfoLayout.setImageURI(mCourseListSingleBean.getStudent().getHeadimg());
                mTvNameInfoLayout.setText(mCourseListSingleBean.getStudent().getName());
            }

            mTvTimeInfoLayout.setText(MineCourseDetailUtils.setClassTime(mCourseListSingleBean.getStartTime(), mCourseListSingleBean.getEndTime()));

            String remark = mCourseListSingleBean.getRemark();
            if (LibUtils.isNullOrEmpty(remark)) {
                mTvCourseDetailContent.setText("暂无课程内容");
            } else {
                mTvCourseDetailContent.setText(remark);
            }

            // For a null or empty state the block below is skipped and the visibility of the
            // state-dependent views stays as before. The same happens for any state not listed.
            mCourseState = mCourseListSingleBean.getState();
            if (!LibUtils.isNullOrEmpty(mCourseState)) {

                // States "1" and "2" still allow cancelling, so the cancel button and top bar show
                // and the comment row is hidden. States "3", "4" and "5" do the opposite, and "-1"
                // hides both.
                if ("1".equals(mCourseState)) {

                    mTvCourseDetailState.setText("未开始");
                    mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                    mRlvButton.setVisibility(View.VISIBLE);
                    mTextRightTopBar.setVisibility(View.VISIBLE);
                    mRlCourseComment.setVisibility(View.GONE);
                    mCommentFdjLine.setVisibility(View.GONE);
                }else if("2".equals(mCourseState)){

                    mTvCourseDetailState.setText("进行中");
                    mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.red));
                    mRlvButton.setVisibility(View.VISIBLE);
                    mTextRightTopBar.setVisibility(View.VISIBLE);
                    mRlCourseComment.setVisibility(View.GONE);
                    mCommentFdjLine.setVisibility(View.GONE);

                } else if("5".equals(mCourseState)){

                    // In states 5, 4 and 3 an abnormal flag of 1 replaces the normal label with
                    // the abnormal-course label, always shown in red.
                    if(mCourseListSingleBean.getIsAbnormal() == 1){
                        mTvCourseDetailState.setText("异常课程");
                    }else {
                        mTvCourseDetailState.setText("待结束");
                    }
                    mRlCourseComment.setVisibility(View.VISIBLE);
                    mCommentFdjLine.setVisibility(View.VISIBLE);
                    mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.red));
                    mRlvButton.setVisibility(View.GONE);
                    mTextRightTopBar.setVisibility(View.GONE);
                }else if("4".equals(mCourseState)){

                    if(mCourseListSingleBean.getIsAbnormal() == 1){
                        mTvCourseDetailState.setText("异常课程");
                        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.red));
                    }else {
                        mTvCourseDetailState.setText("老师确认完成");
                        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
                    }
                    mRlCourseComment.setVisibility(View.VISIBLE);
                    mCommentFdjLine.setVisibility(View.VISIBLE);
                    mRlvButton.setVisibility(View.GONE);
                    mTextRightTopBar.setVisibility(View.GONE);
                }else if("3".equals(mCourseState)){

                    if(mCourseListSingleBean.getIsAbnormal() == 1){
                        mTvCourseDetailState.setText("异常课程");
                        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.red));
                    }else {
                        mTvCourseDetailState.setText("已完成");
                        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
                    }
                    mRlvButton.setVisibility(View.GONE);
                    mTextRightTopBar.setVisibility(View.GONE);
                    mRlCourseComment.setVisibility(View.VISIBLE);
                    mCommentFdjLine.setVisibility(View.VISIBLE);
                }else if("-1".equals(mCourseState)){

                    mTvCourseDetailState.setText("已取消");
                    mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
                    mRlvButton.setVisibility(View.GONE);
                    mTextRightTopBar.setVisibility(View.GONE);
                    mRlCourseComment.setVisibility(View.GONE);
                    mCommentFdjLine.setVisibility(View.GONE);
                }
            }

            // Both times must parse. A ParseException on either skips the end-time check and all
            // of the category-specific setup below, leaving the views as the state switch left
            // them.
            try {
                Date dateBgeing = mFormate.parse(mCourseListSingleBean.getStartTime());
                Date dateEnd = mFormate.parse(mCourseListSingleBean.getEndTime());
                long nowTime = new Date().getTime();
                long result = nowTime - dateEnd.getTime();

                // result is the current time minus the end time in milliseconds. For example, an
                // end of 10:00:00 checked at 10:05:00 gives 300000, which is past the end.
                if (result > 0) {
                    //在结束时间之后
                    if (!"-1".equals(mCourseState) && !"1".equals(mCourseState)
                            && !"2".equals(mCourseState) && mCourseListSingleBean.getCategory() == 1) {
                        // For regular courses this also shows the comment row in states other than
                        // -1, 1 and 2, including states the switch above did not handle.
                        mRlCourseComment.setVisibility(View.VISIBLE);
                        mCommentFdjLine.setVisibility(View.VISIBLE);
                    }
                    mNowTimeAfterEndTime = true;

                    if(!"4".equals(mCourseState) && !"3".equals(mCourseState)
                            && !"-1".equals(mCourseState)){
                        // After the end time, any state except 4, 3 and -1 is shown in red, for
                        // example a state 1 course that was never started.
                        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                } else {
                    //在结束时间之前
                    mNowTimeAfterEndTime = false;
                }

                // This runs after the state switch and overrides it. For example, a state 1 trial
                // course loses the cancel button that the switch had just shown.
                if (mCourseListSingleBean.getCategory() != 1) {
                    //非常规课
                    //不能取消
                    mRlvButton.setVisibility(View.GONE);
                    if (mCourseListSingleBean.getCategory() == 3) {
                        //面试课在待结束，老师确认完成，已完成，已取消 都没有评论
                        mRlCourseComment.setVisibility(View.GONE);
                        mCommentFdjLine.setVisibility(View.GONE);
                    } else {//试听
                        // Trial courses in states 3, 5 and 4 leave the allowance views untouched.
                        // Otherwise the display depends on getTrialLessonState: empty, "init",
                        // "success" or "fail"; any other value changes nothing.
                        if ("3".equals(mCourseState)
                                || "5".equals(mCourseState)
                                || "4".equals(mCourseState)) {

                        } else {
                            // An empty allowance state means no application yet. The button
                            // appears only if the course is eligible, and teachers whose stored
                            // full-time flag is 1 see the text notice instead of the button.
                            if (LibUtils.isNullOrEmpty(mCourseListSingleBean.getTrialLessonState())) {
                                //是否申请试听补贴
                                if (mCourseListSingleBean.isApplyTrialLesson()) {
                                    //试听补贴
                                    if (SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0) == 1) {
                                        mTvFullTeacherApplyAllowance.setVisibility(View.VISIBLE);
                                        setApplyAllowanceShowOrHide(View.GONE, View.GONE);
                                    } else {
                                        mTvFullTeacherApplyAllowance.setVisibility(View.GONE);
                                        setApplyAllowanceShowOrHide(View.GONE, View.VISIBLE);
                                        setApplyAllowanceStyle(R.color.blue, R.color.disable_color, R.color.blue_pressed, -1,
                                                R.color.white_pressed, "申请试听补贴", true);
                                    }
                                } else {
                                    setApplyAllowanceShowOrHide(View.GONE, View.GONE);
                                }
                            } else if ("init".equals(mCourseListSingleBean.getTrialLessonState())) {
                                //审核中
                                setApplyAllowanceShowOrHide(View.GONE, View.VISIBLE);
                                // An application under review shows the same disabled button that
                                // applyAllowanceReasonSuc shows after a submit, plus the tip text.
                                setApplyAllowanceStyle(R.color.disable_color, R.color.disable_color, R.color.disable_color,
                                        R.color.default_color_a, R.color.default_color_a_translucent,
                                        "补贴申请审核中", false);
                                mTvApplyAllowanceTip.setVisibility(View.VISIBLE);
                            } else if ("success".equals(mCourseListSingleBean.getTrialLessonState())) {
                                //申请通过
                                setApplyAllowanceShowOrHide(View.VISIBLE, View.GONE);
                                mIvApplyAllowanceResult.setImageResource(R.mipmap.apply_ic_pass);
                                mTvApplyAllowance.setText("补贴申请已通过");
                                mTvApplyAllowanceTip.setVisibility(View.GONE);
                            } else if ("fail".equals(mCourseListSingleBean.getTrialLessonState())) {
                                //申请驳回
                                setApplyAllowanceShowOrHide(View.VISIBLE, View.GONE);
                                mIvApplyAllowanceResult.setImageResource(R.mipmap.apply_ic_nopass);
                                mTvApplyAllowance.setText("补贴申请已驳回");
                                // A rejection turns the result text red and shows the reason line;
                                // the success branch above does not hide that reason line again.
                                mTvApplyAllowance.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                                mTvCancelReason.setVisibility(View.VISIBLE);
                                mTvCancelReason.setText("驳回原因：" + mCourseListSingleBean.getRejectedReason());
                                mTvApplyAllowanceTip.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    //常规课
                    //有原上课时间时，说明调过课，同时显示调课后时间
                    if (LibUtils.notNullNorEmpty(mCourseListSingleBean.getOriginalTime())) {
                        // An original time means the lesson was rescheduled. The main time line
                        // then shows the original slot and the extra line shows the new one,
                        // replacing the text set earlier from start and end.
                        mTvSwitchClassTime.setVisibility(View.VISIBLE);
                        mTvSwitchClassTime.setText("调课后：" +
                                MineCourseDetailUtils.setClassTime(mCourseListSingleBean.getStartTime(), mCourseListSingleBean.getEndTime()));
                        mTvTimeInfoLayout.setText(MineCourseDetailUtils.setClassTime(mCourseListSingleBean.getOriginalTime(), mCourseListSingleBean.getOriginalEndTime()));
                    } else {
                        mTvSwitchClassTime.setVisibility(View.GONE);
                    }
                }


            } catch (ParseException e) {
            }
        }

    }

    @NonNull
    private String getCourseContent() {
        // Gives the suffix for the title: " - Unit 3" for content "Unit 3", or an empty string
        // when there is no content, so the title is then just the category name.
        return LibUtils.isNullOrEmpty(mCourseListSingleBean.getContent()) ? "" : " - " + mCourseListSingleBean.getContent();
    }

    /**
     * The first argument sets the visibility of the result row (icon and text), the second that of
     * the apply button.
     */
    private void setApplyAllowanceShowOrHide(int showApplyAllowanceResult, int showApplyAllowanceButton) {
        mRrlApplyAllowanceResult.setVisibility(showApplyAllowanceResult);
        mRlvButtonApplyAllowance.setVisibility(showApplyAllowanceButton);
    }

    /**
     * Always makes the button visible, whatever setApplyAllowanceShowOrHide set before. Background
     * colours are resolved here from resource ids, while the text colours go to the view as given.
     */
    private void setApplyAllowanceStyle(int bgColor, int bgDisabled, int bgPressed, int textColor, int textPressColor, String value, boolean isEnabled) {
        mRlvButtonApplyAllowance.setVisibility(View.VISIBLE);
        mRlvButtonApplyAllowance.setEnabled(isEnabled);
        mRlvButtonApplyAllowance.getDelegate().setBackgroundColor(getResources().getColor(bgColor));
        mRlvButtonApplyAllowance.getDelegate().setBackgroundDisableColor(getResources().getColor(bgDisabled));
        mRlvButtonApplyAllowance.getDelegate().setBackgroundColorPressed(getResources().getColor(bgPressed));
        mRlvButtonApplyAllowance.setTextColor(textColor);
        mRlvButtonApplyAllowance.setTextDisableColor(R.color.disable_color);
        mRlvButtonApplyAllowance.setTextPressColor(textPressColor);
        mRlvButtonApplyAllowance.setText(value);
    }

    @OnClick({R.id.rl_course_comment, R.id.rlv_button, R.id.rlv_button_apply_allowance})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_course_comment:
                goToComment();
                break;
            case R.id.rlv_button:
                // After the dialog's item callback, DelateRefreshCourseEvent is posted and the
                // screen closes, so the rest of the app learns of the change through the event and
                // not from this screen.
                CancleCourseDialog cancleCourseDialog = new CancleCourseDialog(mContext, mCourseListSingleBean);
                cancleCourseDialog.setOnItemClick(new CancleCourseDialog.OnItemClick() {
                    @Override
                    public void onItemClick() {
                        EventBus.getDefault().post(new DelateRefreshCourseEvent());
                        MineCourseDetailActivity.this.finish();
                    }
                });
                cancleCourseDialog.show();
                break;
            case R.id.rlv_button_apply_allowance:
                // The dialog is built once, but setData runs on every click so it always holds the
                // latest loaded bean.
                if (mApplyAllowanceDialog == null) {
                    mApplyAllowanceDialog = new ApplyAllowanceDialog(mContext, mContentView);
                }
                mApplyAllowanceDialog.setData(mCourseListSingleBean);
                mApplyAllowanceDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingProgress() {
        super.showLoadingProgress();
        // Ties the cancel button's spinner to the presenter's progress, for whatever request is
        // running.
        mRlvButton.setLoading(true);
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        mRlvButton.setLoading(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for both onMessageEvent subscribers below and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseEvent event) {
        // After an edit the course is reloaded with isRefresh true, so the top bar is rebuilt in
        // case the state changed. A completion request sends the course token, and the presenter
        // answers in completeCourseSuc or completeCouseError.
        if ("MINE_COURSE_EDITE".equals(event.type)) {
            mPresenter.getCourseDetail(mCourseListSingleBean.getId(),true);
        } else if ("MINE_COURSE_COMPLETE".equals(event.type)) {
            mPresenter.completeCourse(mCourseListSingleBean.getToken());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideRefreshProgress() {
        // Also reached from getCourseDetailSuc, but only for a non-null bean; a null result leaves
        // the spinner running.
        mSrlRecheckInfoActivity.setRefreshing(false);
    }

    /**
     * Passes the token, state, past-end flag, subject name and student name to whichever comment
     * screen is chosen. Category 2 is a trial course; every other category takes the regular path.
     */
    private void goToComment() {
        Bundle bundle = new Bundle();
        bundle.putString("MINE_COURSE_TOKEN", mCourseListSingleBean.getToken());
        bundle.putString("MINE_COURSE_STATE", mCourseState);
        bundle.putBoolean("IS_NOW_TIME_LATER_END_TIME", mNowTimeAfterEndTime);
        bundle.putString("MINE_COURSE_TITLE", CourseUtils.getSubjectName(Integer.parseInt(mCourseListSingleBean.getSubject())));
        bundle.putString("MINE_COURSE_STUDENT_NAME", mCourseListSingleBean.getStudent().getName());
        if (2 == mCourseListSingleBean.getCategory()) {
            //试听课点击
            bundle.putInt("MINE_COURSE_COMMENT_VERSION", mCourseListSingleBean.getAuditionVersion());
            // Trial courses not yet in state 4 or 3 record an analytics event and open the report
            // screen used for filling in and finishing. Finished ones open the older comment
            // screen only when the audition version is 0.
            if (!"4".equals(mCourseState) && !"3".equals(mCourseState)) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_teacher_audition_commont_finished", "待评价-填写试听并结束");
                goToActivity(TrialCourseReportActivity.class, bundle);
            } else {
                if (mCourseListSingleBean.getAuditionVersion() == 0) {
                    goToActivity(TrialLessonCommentActivity.class, bundle);
                } else {
                    goToActivity(TrialCourseReportActivity.class, bundle);
                }
            }
        } else {
            //常规课
            bundle.putBoolean("MINE_COURSE_NORAML", true);
            // Regular courses not yet finished record an analytics event and open the
            // evaluate-and-finish screen. Finished ones open CourseCommentActivity only when the
            // teacher comment version is 0.
            if (!"3".equals(mCourseState) && !"4".equals(mCourseState)) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_teacher_formal_commont_finished", "待评价-评价并结束课程");
                goToActivity(OfficalLessonCommentActivity.class, bundle);
            } else {
                if (mCourseListSingleBean.getTeacherCommentVersion() == 0) {
                    goToActivity(CourseCommentActivity.class, bundle);
                } else {
                    goToActivity(OfficalLessonCommentActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void getCourseDetailSuc(CourseListSingleBean bean, boolean isRefresh) {
        // A null bean is ignored completely: the old data, views and spinner stay as they were.
        if(bean != null){
            hideRefreshProgress();
            mCourseListSingleBean = bean;
            // The finish-row label depends on the course type (trial for category 2) and on
            // whether the state is already 3 or 4, that is, done.
            if (2 == mCourseListSingleBean.getCategory()) {
                if ("3".equals(mCourseListSingleBean.getState())
                        || "4".equals(mCourseListSingleBean.getState())) {
                    mTvFinish.setText("试听反馈");
                } else {
                    mTvFinish.setText("填写试听反馈并结束课程");
                }
            } else {
                if ("3".equals(mCourseListSingleBean.getState())
                        || "4".equals(mCourseListSingleBean.getState())) {
                    mTvFinish.setText("课程评价");
                } else {
                    mTvFinish.setText("评价并结束课程");
                }
            }
            // Only loads that pass true rebuild the top bar. For a regular course in state "1" it
            // gets an edit button that opens CourseManageActivity with the course id; every other
            // case gets a plain back bar.
            if (isRefresh) {
                if ("1".equals(mCourseListSingleBean.getState())
                        && mCourseListSingleBean.getCategory() == 1) {
                    mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
                    initTopbarWithRightBtn("课程详情", "编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("COURSE_ID", mCourseListSingleBean.getId());
                            goToActivity(CourseManageActivity.class, bundle);
                        }
                    });
                } else {
                    initTopbarWithBackBtn("课程详情");
                }
            }

            // foreignCourse must run after showView because it restyles the subject label that
            // showView has just filled.
            showView();
            foreignCourse(bean);
        }
    }

    private void foreignCourse(CourseListSingleBean bean) {

        // Only interview courses with at least one school section get the alternate label style
        // and the grade tips. Otherwise the default style is restored and the adapter is left as
        // it was.
        if (mCourseListSingleBean.getCategory() == 3
                && bean.getSchoolSection() != null
                && bean.getSchoolSection().size() > 0) {
            mTvClassInfoLayout.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu2);
            mTvClassInfoLayout.setTextColor(getResources().getColor(R.color.white));
            showGradeTips(bean.getSchoolSection());
        } else {
            mTvClassInfoLayout.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu);
            mTvClassInfoLayout.setTextColor(getResources().getColor(R.color.blue));

        }

    }

    private void showGradeTips(List<String> schoolSection) {
        mGradeTipsAdapter.refreshDatas(schoolSection);
    }

    @Override
    public void completeCourseSuc() {
        // The views are updated right away to the teacher-confirmed state "4" so the screen shows
        // the completion before the reload returns. onRefresh below then requests the course a
        // second time, with isRefresh false.
        mPresenter.getCourseDetail(mCourseListSingleBean.getId(),true);
        if (2 == mCourseListSingleBean.getCategory()) {
            //试听课
            mTvFinish.setText("试听反馈");
        } else {
            mTvFinish.setText("课程评价");
        }
        mTvCourseDetailState.setText("老师确认完成");
        mTvCourseDetailState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
        mCourseState = "4";
        mRlvButton.setVisibility(View.GONE);
        mTextRightTopBar.setVisibility(View.GONE);
        onRefresh();
        // Posting CourseListEvent tells listening course lists to reload after the completion.
        EventBus.getDefault().post(new CourseListEvent());
    }

    @Override
    public void getStudentSuc(List<MentorResponse> mentorList) {

    }

    @Override
    public void completeCouseError() {
        // Only a toast is shown; state, labels and buttons are left as they were before the
        // completion request.
        showToast("提交失败，请重新尝试");
    }

    @Override
    public void saveCourseSuc(int state) {

    }

    @Override
    public void showRefreshProgress() {
        mSrlRecheckInfoActivity.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Uses the id from the launch bundle, not the bean's id, and passes false so the top bar
        // is kept.
        mPresenter.getCourseDetail(mCourseId,false);
    }

    @Override
    public void deleteCourseDetailSuc() {
        // Confirms the cancellation, tells the lists to reload and closes the screen.
        showToast("取消课程成功");
        EventBus.getDefault().post(new CourseListEvent());
        finish();
    }

    @Override
    public void applyAllowanceReasonSuc() {

        // After a successful submit the button switches to the disabled under-review style
        // straight away, matching what showView draws for state "init" once the reload arrives.
        setApplyAllowanceShowOrHide(View.GONE, View.VISIBLE);
        setApplyAllowanceStyle(R.color.disable_color, R.color.disable_color, R.color.disable_color, R.color.default_color_a,
                R.color.default_color_a_translucent, "补贴申请审核中", false);
        // The dialog is dismissed only while the activity is not finishing and the dialog is
        // actually showing.
        if (!isFinishing()) {
            if (mApplyAllowanceDialog != null && mApplyAllowanceDialog.isShowing()) {
                mApplyAllowanceDialog.dismiss();
            }
        }
        LibUtils.hideKeyboard(mContentView);

        // The reload picks up the server's allowance state, and the event updates the course
        // lists.
        onRefresh();
        EventBus.getDefault().post(new CourseListEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseDetailEvent event) {
        // Any CourseDetailEvent closes this screen, whatever it carries, after telling the lists
        // to reload.
        EventBus.getDefault().post(new CourseListEvent());
        finish();
    }
}
