/*
 * Collects a lesson's student, subject, title, start time, duration and remark, then sends them
 * through CourseManagerPresenter.saveCourse as a JSON request body. A bundle holding COURSE_ID
 * switches the screen to edit mode: the presenter loads that course into the form, and its state
 * decides which fields stay editable. Other screens report back through EventBus CompleteEvents,
 * which carry an edited title, a chosen student, or a notice that no plan lessons are left. Six
 * validity flags, updated by each picker, event and the remark box, feed checkSubmitState, which
 * enables the submit controls only when all six are true. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.plan.TeachingPlanActivity;
import com.lorrebex.app.teacher.activity.user.info.CompleteActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.bean.request.CourseArrangeRequest;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.CourseListEvent;
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.eventbus.user.info.CourseDetailEvent;
import com.lorrebex.app.teacher.mvp.contract.course.info.CourseMangerConstract;
import com.lorrebex.app.teacher.mvp.presenter.course.info.CourseManagerPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.MineCourseDetailUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwitchCourseDialog;
import com.lorrebex.app.teacher.widget.dialog.ChoosePlanTimeDialog;
import com.lorrebex.app.teacher.widget.dialog.CommonTipDialog;
import com.lorrebex.app.teacher.widget.picker.MyTimePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePickerDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseManageActivity extends BaseMvpActivity<CourseManagerPresenter> implements CourseMangerConstract.View {

    @BindView(R.id.ft_student_name)
    FdjBasicInfoTextView mFtStudentName;
    @BindView(R.id.ft_subject_name)
    FdjBasicInfoTextView mFtSubjectName;
    @BindView(R.id.ft_course_title)
    FdjBasicInfoTextView mFtCourseTitle;
    @BindView(R.id.ft_start_time)
    FdjBasicInfoTextView mFtStartTime;
    @BindView(R.id.ft_hour)
    FdjBasicInfoTextView mFtHour;
    @BindView(R.id.tv_text_length_long_input1)
    TextView mTvTextLengthLongInput1;
    @BindView(R.id.autoEt_long_input)
    AutoEditText mAutoEtLongInput;
    @BindView(R.id.rv_confirm_back)
    RoundLoadingView mRvConfirmBack;
    @BindView(R.id.rv_confirm_continue)
    RoundLoadingView mRvConfirmContinue;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.outView)
    RelativeLayout mOutView;
    @BindView(R.id.rl_course_manager_arranging)
    LinearLayout mRlCourseManagerArranging;
    @BindView(R.id.tv_switch_class_tips)
    TextView mTvSwitchClassTips;
    @BindView(R.id.ft_switch_course_time)
    FdjBasicInfoTextView mFtSwitchCourseTime;
    @BindView(R.id.ft_switch_course_line)
    View mFtSwitchCourseLine;

    /**
     * Taken from the launching bundle, then replaced by the id in the loaded course detail;
     * initRequestBody sends it only in edit mode.
     */
    private int mCourseId;
    /**
     * Token of the loaded course; when set, every save reuses it, otherwise initRequestBody makes
     * a fresh token for each request.
     */
    private String mLessonToken;

    /**
     * Validity flags for the six inputs; each picker or event sets its own flag and then calls
     * checkSubmitState, and resetValue clears them all.
     */
    private boolean mLegalStudentId;
    private boolean mLegalSbuject;
    private boolean mLegalCourseTitle;
    private boolean mLegalCourseContent;
    private boolean mLegalStartTime;
    private boolean mLegalHour;

    private CommonTipDialog mCommonTipDialog;
    private boolean mIsEditeCourse;//是否是编辑课程
    /**
     * Only "1" (partly editable) and "2" (read-only) are handled; canEdite blocks every click
     * while this is "2".
     */
    private String mSstate;//课程状态
    /**
     * Sent unchanged in every request, even when null; set by subject selection, student selection
     * or the loaded detail.
     */
    private String mPriceLabel;

    private String mSubjectId;
    /**
     * Students and subjects from the presenter's getStudents result; getSubjectListByStudentId
     * filters it by the chosen student id.
     */
    List<MentorResponse> mMenterResponse = new ArrayList<>();
    /**
     * mSubjectList and mPriceLabelList are filled together, so the same index gives a subject and
     * its price label.
     */
    private List<String> mSubjectList;
    private List<String> mPriceLabelList;

    private String mStudentName;
    private String mStudentId;
    private String mAutoEtLongInputContent;

    private String mCourseTitle;
    private ChoosePlanTimeDialog mChooseStartTimeDialog;
    private String mStartTime;
    private String mHour;
    private SinglePickerDialog mSelectSubjectPicker;
    private SinglePickerDialog mSelectHourPicker;
    private List<String> mHours = new ArrayList<>();
    /**
     * Subject lookup by numeric id, loaded from Constants on the first student-selection event.
     */
    private Map<Integer, String> mIntegerStringMap;
    static SimpleDateFormat ymdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pattern shared by mentorHour and getEndtime, so start and end strings must use "yyyy-MM-dd
     * HH:mm:ss" to parse.
     */
    private SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set once a new start time is picked; the top-bar "完成" button then asks for a change type and
     * reason before saving.
     */
    private boolean mIsChangeStartTime;
    /**
     * Start time before a reschedule; when the loaded course has one, the start row shows it and
     * the switch row shows the current start.
     */
    private String mOrginalTime;
    private SwitchCourseDialog mSwitchCourseDialog;
    /**
     * Limit given to the remark box, also shown as the denominator of the length counter.
     */
    private int mMaxLength = 200;
    /**
     * Zero means "no type": initRequestBody leaves the type out, and the top-bar save passes it as
     * the save type.
     */
    private static final int DEFAULT_TYPE_VALUE = 0;
    private static final String DEFAULT_COMMENT = "";
    /**
     * Baseline allowance from which getChangeTimes subtracts the course's adjustment count.
     */
    private static final int DEFAULT_CHANGE_COURSE_TIME = 3;

    @Override
    protected CourseManagerPresenter initPresenter() {
        return new CourseManagerPresenter(this);
    }

    @Override
    public void initView() {
        initEmptyView();
        Bundle mBundle = getBundle();
        // A COURSE_ID in the bundle means an existing course is edited; its detail is fetched and
        // getCourseDetailSuc fills the form.
        if (mBundle != null && mBundle.containsKey("COURSE_ID")) {
            mCourseId = mBundle.getInt("COURSE_ID");
            mPresenter.getCourseDetail(mCourseId);
            getMultiStateViewController().setEmptyTvText("您还没有学生，暂时无法排课");
            // The arranging section is shown only when creating a course; editing saves through
            // the top-bar button instead.
            mRlCourseManagerArranging.setVisibility(View.GONE);
            mIsEditeCourse = true;
        } else {
            mRlCourseManagerArranging.setVisibility(View.VISIBLE);
            mIsEditeCourse = false;
        }
        mAutoEtLongInput.setMaxLenght(mMaxLength);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onMessageEvent to receive CompleteEvents from CompleteActivity and other
        // screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initialize() {
        // Builds the duration picker and start-time dialog before the student list is requested,
        // whose result arrives in getStudentSuc.
        initSelectHourPicker();
        initStartTime();
        mPresenter.getStudents();
    }


    /**
     * The empty view appears when getStudentSuc gets no students, and its button is hidden, so the
     * only retry comes from the error and no-network views.
     */
    private void initEmptyView() {
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_students);
        getMultiStateViewController().setEmptyTvText("您还没有学生，暂时无法排课");
        getMultiStateViewController().setEmptyBtnVisible(View.GONE);
    }


    @Override
    protected void onClickNoNetViewBtn() {
        super.onClickNoNetViewBtn();
        getData();
    }

    @Override
    protected void onClickErrorViewBtn() {
        super.onClickErrorViewBtn();
        getData();
    }

    /**
     * Retry path: the course detail is reloaded only in edit mode, while the student list is
     * always reloaded.
     */
    private void getData() {
        if (mIsEditeCourse) {
            mPresenter.getCourseDetail(mCourseId);
        }
        mPresenter.getStudents();
    }


    @Override
    public void bindEvent() {
        // The first count uses the raw text length with spaces, while later updates count only
        // non-space characters.
        mTvTextLengthLongInput1.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>" + mAutoEtLongInput.getText().length()
                + "</font><font color='" + getString(R.string.color_9) + "'>" + "/" + mMaxLength + "</font>"));
        // Snapshot of the remark, compared inside the listener before it is refreshed.
        mAutoEtLongInputContent = mAutoEtLongInput.getText().toString();
        mAutoEtLongInput.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // The content flag follows the remark as it stood before this change: typing "a"
                // into an empty box sees "" and leaves it false, and typing "b" next sees "a" and
                // sets content and title true.
                if (length > 0) {
                    if (mAutoEtLongInputContent.equals("")) {
                        mLegalCourseContent = false;
                    } else {
                        mLegalCourseContent = true;
                        mLegalCourseTitle = true;
                    }
                    mAutoEtLongInputContent = mAutoEtLongInput.getText().toString();
                    checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
                } else {
                    mLegalCourseContent = false;
                    checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
                }
                // Counter shows the trimmed text without spaces, e.g. " a b " counts 2.
                int realLength = getRealStrLength(mAutoEtLongInput.getText().toString().trim());
                mTvTextLengthLongInput1.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>" + realLength
                        + "</font><font color='" + getString(R.string.color_9) + "'>" + "/" + mMaxLength + "</font>"));
            }
        });
    }

    /**
     * Removes only the ASCII space character, so "a b c" gives 3; tabs and newlines still count.
     */
    private int getRealStrLength(String text) {
        return text.replace(" ", "").length();
    }


    private void initStartTime() {
        // In positive, type is the value stored as mStartTime and sent in the request, and show is
        // the text displayed to the user.
        mChooseStartTimeDialog = new ChoosePlanTimeDialog(this, 90, new MyTimePicker.OnTimePickerClickListener() {
            @Override
            public void positive(String type, String show) {
                LibUtils.myLog(type + " " + show);
                mIsChangeStartTime = true;
                mStartTime = type;
                // After a new time is chosen, the original start row is locked and the new time
                // appears in the separate switch-time row.
                mFtStartTime.setRightIconShowWithMargin(false);
                mFtStartTime.setEnabled(false);
                mFtSwitchCourseTime.setVisibility(View.VISIBLE);
                mFtSwitchCourseLine.setVisibility(View.VISIBLE);
                mFtSwitchCourseTime.setTextCenter(show);
                mLegalStartTime = true;
                checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
                mChooseStartTimeDialog.dismiss();
            }

            @Override
            public void passive() {
                mChooseStartTimeDialog.dismiss();
            }
        });
        mChooseStartTimeDialog.setTitle("起始时间");
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    public void initTitleBar() {
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
        initTopbarWithRightBtn("课程编辑", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A changed start time needs a change type and reason from SwitchCourseDialog,
                // which become the request's type and note; that dialog's loading state is cleared
                // in hideLoadingProgress.
                if(mIsChangeStartTime){
                    mSwitchCourseDialog = new SwitchCourseDialog(mContext,mContentView);
                    mSwitchCourseDialog.setOnSubmitClickListener(new SwitchCourseDialog.OnSubmitClickListener() {
                        @Override
                        public void onSubmitClickListener(int type,String reason) {
                            mSwitchCourseDialog.setStartLoadiong();
                            mPresenter.saveCourse(DEFAULT_TYPE_VALUE,initRequestBody(type,reason));
                        }
                    });
                    mSwitchCourseDialog.show();
                    }else{
                    // Without a time change, the type stays zero and the empty note is dropped by
                    // initRequestBody, so neither is sent.
                    showLoadingProgress();
                        mPresenter.saveCourse(DEFAULT_TYPE_VALUE,initRequestBody(DEFAULT_TYPE_VALUE,""));
                }
            }
        });
        // Hidden for a new course; in both modes it starts disabled until checkSubmitState finds
        // all six flags true.
        if (!mIsEditeCourse) {
            mTextRightTopBar.setVisibility(View.GONE);
        }
        mTextRightTopBar.setEnabled(false);
    }

    @OnClick({R.id.ft_student_name, R.id.ft_subject_name, R.id.ft_course_title, R.id.ft_start_time, R.id.ft_hour, R.id.rv_confirm_back, R.id.rv_confirm_continue, R.id.ft_switch_course_time})
    public void onViewClicked(View view) {
        // Read-only courses (state "2") ignore every click listed here.
        if (!canEdite()) {
            return;
        }
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ft_student_name:
                break;
            case R.id.ft_subject_name:
                // Only warns when no student is chosen; this branch opens no picker.
                if (LibUtils.isNullOrEmpty(mStudentId)) {
                    showToast("请先选择学生");
                }
                break;
            case R.id.ft_course_title:
                // CompleteActivity edits the title; onMessageEvent handles its CompleteEvent of
                // type COURSE_NAME.
                mBundle.putString("COMPLETE_TYPE", "COURSE_NAME");
                mBundle.putString("COMPLETE_VALUE", mCourseTitle);
                goToActivity(CompleteActivity.class, mBundle);
                break;
            case R.id.ft_start_time:
                break;
            case R.id.ft_hour:
                break;
            case R.id.rv_confirm_back:
                // The clicked view id is passed as the save type; saveCourseSuc compares its
                // typeId with rv_confirm_continue to clear the form or finish. A null note is left
                // out of the request.
                mPresenter.saveCourse(R.id.rv_confirm_back,initRequestBody(DEFAULT_TYPE_VALUE,null));
                break;
            case R.id.rv_confirm_continue:
                mPresenter.saveCourse(R.id.rv_confirm_continue,initRequestBody(DEFAULT_TYPE_VALUE,null));
                break;
        }
    }

    /**
     * Builds the save request. Optional fields are set only when non-empty, so blank values are
     * left out rather than sent as empty strings.
     */
    private RequestBody initRequestBody(int type, String note) {
        CourseArrangeRequest mCourseRequest = new CourseArrangeRequest();
        // The id is included only in edit mode, so a request without it is for a new course.
        if (mIsEditeCourse) {
            mCourseRequest.setId(String.valueOf(mCourseId));
        }
        if (!LibUtils.isNullOrEmpty(mStudentId)) {
            mCourseRequest.setStudentId(mStudentId);
        }
        if (!LibUtils.isNullOrEmpty(mSubjectId)) {
            mCourseRequest.setSubject(mSubjectId);
        }
        if (!LibUtils.isNullOrEmpty(mCourseTitle)) {
            mCourseRequest.setContent(mCourseTitle);
        }
        if (!LibUtils.isNullOrEmpty(mStartTime)) {
            mCourseRequest.setStartTime(mStartTime);
        }
        if (!LibUtils.isNullOrEmpty(mHour)) {
            mCourseRequest.setTimeLength(mHour);
        }
        if (!LibUtils.isNullOrEmpty(mAutoEtLongInput.getText().toString().trim())) {
            mCourseRequest.setRemark(mAutoEtLongInput.getText().toString().trim());
        }
        // Both null and empty notes are left out, which covers the confirm buttons (null) and the
        // plain top-bar save ("").
        if (LibUtils.notNullNorEmpty(note)) {
            mCourseRequest.setNote(note);
        }
        if(type != DEFAULT_TYPE_VALUE){
            mCourseRequest.setType(type);
        }
        mCourseRequest.setPriceLabel(mPriceLabel);

        // The existing course token is reused when present; otherwise the token is the first nine
        // characters of an MD5 hash of "android" plus the current time in milliseconds, new on
        // each call.
        if (LibUtils.notNullNorEmpty(mLessonToken)) {
            mCourseRequest.setToken(mLessonToken);
        } else {
            mCourseRequest.setToken(LibUtils.md5("android" + System.currentTimeMillis()).substring(0, 9));
        }
        // Derived from mStartTime plus mHour; getEndtime returns null when the start time does not
        // parse.
        mCourseRequest.setEndTime(getEndtime());
        RequestBody body = Utils.getRequestBogy(mCourseRequest);
        return body;
    }

    private void initSelectSubjectPicker() {
        mSelectSubjectPicker = new SinglePickerDialog(getContext(), mSubjectList, new SinglePicker.OnPickerClickListener() {
            @Override
            public void positive(int position) {
                // The subject id and price label are read at the same position, relying on the
                // parallel lists built in getSubjectListByStudentId.
                mSubjectId = CourseUtils.getSubjectName(Integer.parseInt(mSubjectList.get(position)));
                mPriceLabel = mPriceLabelList.get(position);
                mFtSubjectName.setTextCenter(mSubjectList.get(position));
                mSelectSubjectPicker.dismiss();
                mLegalSbuject = true;
                checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
            }

            @Override
            public void passive() {
                mSelectSubjectPicker.dismiss();
            }
        });
        mSelectSubjectPicker.setTitle("学科");
    }

    /**
     * Appends nine entries on each call; it is called from initialize only.
     */
    private void initSelectHourPicker() {
        mHours.add(0.5 + "小时");
        mHours.add(0.75 + "小时");
        mHours.add(1 + "小时");
        mHours.add(1.5 + "小时");
        mHours.add(2 + "小时");
        mHours.add(2.5 + "小时");
        mHours.add(3 + "小时");
        mHours.add(3.5 + "小时");
        mHours.add(4 + "小时");

        mSelectHourPicker = new SinglePickerDialog(getContext(), mHours, new SinglePicker.OnPickerClickListener() {
            @Override
            public void positive(int position) {
                // Strips the "小时" suffix so mHour holds the number text: "1.5小时" gives "1.5",
                // "1小时" gives "1".
                int num = mHours.get(position).lastIndexOf("小时");
                mHour = mHours.get(position).substring(0, num);
                mFtHour.setTextCenter(mHours.get(position));
                mLegalHour = true;
                checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
                mSelectHourPicker.dismiss();
            }

            @Override
            public void passive() {
                mSelectHourPicker.dismiss();
            }
        });
        mSelectHourPicker.setTitle("时长");
    }

    @Override
    public void showToast(String toast) {
        super.showToast(toast);
    }

    @Override
    public void showLoadingProgress() {
        mTextRightTopBar.setLoading(true);
    }

    @Override
    public void hideLoadingProgress() {
        // The switch dialog is closed only if it exists, is showing and the activity is not
        // finishing; the top-bar spinner is always stopped.
        if(mSwitchCourseDialog != null && mSwitchCourseDialog.isShowing() && !isFinishing()){
            mSwitchCourseDialog.setHideLoadiong();
            mSwitchCourseDialog.dismiss();
        }
        mTextRightTopBar.setLoading(false);
    }

    @Override
    public void saveCourseSuc(int typeId) {
        showToast("保存课程成功");
        // In edit mode the course-detail screen is told about the edit; the course list is
        // notified after every successful save.
        if (mIsEditeCourse) {
            EventBus.getDefault().post(new CourseEvent("MINE_COURSE_EDITE"));
        }
        EventBus.getDefault().post(new CourseListEvent());
        // Only "continue" keeps the screen open for another course; any other type, including zero
        // from the top bar, finishes it.
        if (typeId == R.id.rv_confirm_continue) {
            clearViewContent();
        } else {
            finish();
        }
    }

    /**
     * Empties the visible fields, disables both confirm buttons and clears the stored values and
     * flags through resetValue.
     */
    private void clearViewContent() {
        mFtStudentName.setTextCenter("");
        mFtSubjectName.setTextCenter("");
        mFtCourseTitle.setTextCenter("");
        mFtStartTime.setTextCenter("");
        mFtHour.setTextCenter("");
        mAutoEtLongInput.setText("");
        mRvConfirmBack.setEnabled(false);
        mRvConfirmContinue.setEnabled(false);
        resetValue();
    }

    private void resetValue() {
        mLegalStudentId = false;
        mLegalSbuject = false;
        mLegalCourseTitle = false;
        mLegalStartTime = false;
        mLegalHour = false;
        mLegalCourseContent = false;
        mCourseTitle = null;
        mStudentId = null;
        mSubjectId = null;
        mPriceLabel = null;
        mCourseTitle = null;
        mStartTime = null;
        mHour = null;
    }

    @Override
    public void getStudentSuc(List<MentorResponse> mMentorResponse) {
        // Each call starts with new empty subject and price lists; the mentor list is replaced
        // only when the result is non-empty, otherwise the empty view is shown.
        mSubjectList = new ArrayList<>();
        mPriceLabelList = new ArrayList<>();
        if (mMentorResponse != null && mMentorResponse.size() != 0) {
            showContent();
            mMenterResponse = mMentorResponse;
        } else {
            showEmpty();
        }
    }

    /**
     * Needs getStudentSuc to have run so the lists exist, and mStudentId must be non-null because
     * it is compared with equals.
     */
    private void getSubjectListByStudentId() {
        if (mMenterResponse != null && mMenterResponse.size() != 0) {
            mSubjectList.clear();
            mPriceLabelList.clear();
            for (int i = 0; i < mMenterResponse.size(); i++) {
                MentorResponse mentorResponse = mMenterResponse.get(i);
                // Student ids are compared as strings, so the numeric id from the response is
                // converted before matching.
                if (mStudentId.equals(String.valueOf(mentorResponse.getStudent().getId()))) {
                    String subjectName = CourseUtils.getSubjectName(mentorResponse.getSubject());
                    mSubjectList.add(subjectName);
                    mPriceLabelList.add(mentorResponse.getO2oPriceLabel());
                }
            }
            // The picker is built on first use and then given the freshly filtered list each time
            // before it is shown.
            if (mSelectSubjectPicker == null) {
                initSelectSubjectPicker();
            }
            mSelectSubjectPicker.setData(mSubjectList);
            mSelectSubjectPicker.show();
        } else {
            return;
        }
    }

    @Override
    public void getCourseDetailSuc(CourseListSingleBean mCourseEdite) {
        if (mCourseEdite != null && mCourseEdite.getStudent() != null) {
            // Remaining allowance is DEFAULT_CHANGE_COURSE_TIME minus the course's adjustment
            // count, shown in red.
            mTvSwitchClassTips.setText( Html.fromHtml( "修改时间/取消课程次数剩余：" + "<font color=" + getString(R.string.red) + ">" +getChangeTimes(mCourseEdite.getAdjustNum())+"次</font>"));
            if (LibUtils.notNullNorEmpty(mCourseEdite.getToken())) {
                mLessonToken = mCourseEdite.getToken();
            }
            mSstate = mCourseEdite.getState();
            // State "1": the top-bar button shows, student, subject, start time and duration are
            // locked, and only the title and remark stay editable.
            if ("1".equals(mSstate)) {
                mTextRightTopBar.setVisibility(View.VISIBLE);
                mFtStudentName.setRightIconShowWithMargin(false);
                mFtStudentName.setEnabled(false);
                mFtSubjectName.setRightIconShowWithMargin(false);
                mFtSubjectName.setEnabled(false);
                mFtCourseTitle.setRightIconShow(true);
                mFtStartTime.setRightIconShow(false);
                mFtStartTime.setEnabled(false);
                mFtHour.setRightIconShow(false);
                mFtHour.setEnabled(false);
                mAutoEtLongInput.setEnabled(true);
            } else if ("2".equals(mSstate)) {
                mTextRightTopBar.setVisibility(View.GONE);
                mFtStudentName.setRightIconShow(false);
                mFtSubjectName.setRightIconShow(false);
                mFtCourseTitle.setRightIconShow(false);
                mFtStartTime.setRightIconShow(false);
                mFtHour.setRightIconShow(false);
                mAutoEtLongInput.setEnabled(false);
            }

            mCourseId = mCourseEdite.getId();
            // The student id and flag are set only when the student has a name.
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getStudent().getName())) {
                mStudentId = String.valueOf(mCourseEdite.getStudent().getId());
                mLegalStudentId = true;
                mFtStudentName.setTextCenter(mCourseEdite.getStudent().getName());
            }
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getSubject())) {
                mSubjectId = String.valueOf(mCourseEdite.getSubject());
                mFtSubjectName.setTextCenter(CourseUtils.getSubjectName(Integer.parseInt( mCourseEdite.getSubject())));
                mLegalSbuject = true;
            }
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getContent())) {
                mFtCourseTitle.setTextCenter(mCourseEdite.getContent());
                mCourseTitle = mCourseEdite.getContent();
            }
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getStartTime())) {
                mLegalStartTime = true;
                mStartTime = mCourseEdite.getStartTime();
                mOrginalTime = mCourseEdite.getOriginalTime();
                // A non-empty original time marks a reschedule: the start row shows the original
                // time and the switch row shows the current start.
                if (LibUtils.notNullNorEmpty(mOrginalTime)) {
                    mFtStartTime.setRightIconShowWithMargin(false);
                    mFtStartTime.setEnabled(false);
                    mFtSwitchCourseTime.setVisibility(View.VISIBLE);
                    mFtSwitchCourseLine.setVisibility(View.VISIBLE);
                    mFtSwitchCourseTime.setTextCenter(MineCourseDetailUtils.setStartTime(mCourseEdite.getStartTime()));
                    mFtStartTime.setTextCenter(MineCourseDetailUtils.setStartTime(mCourseEdite.getOriginalTime()));
                }else{
                    mFtStartTime.setTextCenter(MineCourseDetailUtils.setStartTime(mCourseEdite.getStartTime()));
                }
            }
            // Duration comes from the end and start times in minutes, e.g. 90 minutes apart gives
            // "90.0", shown as "90.0分钟" and stored in mHour.
            if (mentorHour(mCourseEdite.getEndTime(), mCourseEdite.getStartTime()) != null) {
                mFtHour.setTextCenter(mentorHour(mCourseEdite.getEndTime(), mCourseEdite.getStartTime()) + "分钟");
                mLegalHour = true;
                mHour = mentorHour(mCourseEdite.getEndTime(), mCourseEdite.getStartTime());
            }
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getRemark())) {
                // The title and remark flags are not set here, so loading a course alone does not
                // enable the submit controls.
                mAutoEtLongInput.setText(mCourseEdite.getRemark());
            }
            if (!LibUtils.isNullOrEmpty(mCourseEdite.getPriceLabel())) {
                mPriceLabel = mCourseEdite.getPriceLabel();
            }
        }
    }

    @Override
    public void deleteCourseDetailSuc() {
        showToast("取消课程成功");
        // Notifies the course-detail screen, then closes this one.
        EventBus.getDefault().post(new CourseDetailEvent());
        finish();
    }

    private boolean canEdite() {
        return !"2".equals(mSstate);
    }

    // Difference between end and start in minutes, or null if a time can't be parsed
    private String mentorHour(String end, String start) {
        // Millisecond difference divided by 60,000.0, so 5,400,000 ms gives "90.0" and 30,000 ms
        // gives "0.5".
        try {
            Date end_date = formate.parse(end);
            Date start_date = formate.parse(start);
            String mentorHour = String.valueOf(((end_date.getTime() - start_date.getTime())) / (60.0 * 1000));
            return mentorHour;
        } catch (ParseException e) {
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompleteEvent mEvent) {
        if ("COURSE_NAME".equals(mEvent.type)) {
            // Returning the same title counts as no change and clears the title flag.
            if (mCourseTitle != null && mCourseTitle.equals(mEvent.value)) {
                mLegalCourseTitle = false;
            } else {
                // A new non-empty title validates both title and content; an empty one sets title
                // only if content was already valid, otherwise it sets content.
                if (LibUtils.notNullNorEmpty(mEvent.value)) {
                    mLegalCourseTitle = true;
                    mLegalCourseContent = true;
                } else {
                    if (mLegalCourseContent) {
                        mLegalCourseTitle = true;
                    } else {
                        mLegalCourseContent = true;
                    }
                }
            }
            mCourseTitle = mEvent.value;
            mFtCourseTitle.setTextCenter(mEvent.value);
            checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
        } else if ("COMPLETE_SELECT_STUDENT_NAME".equals(mEvent.type)) {
            // Student selection also fixes the subject and price label, so the subject picker is
            // not needed on this path.
            mStudentId = mEvent.id;
            mStudentName = mEvent.value;
            mFtStudentName.setTextCenter(mEvent.value);
            mSubjectId = String.valueOf(mEvent.subjectId);
            // The subject map is loaded on the first selection event and reused after that.
            if (mIntegerStringMap == null) {
                mIntegerStringMap = Constants.getmSubject();
            }
            mFtSubjectName.setTextCenter(mIntegerStringMap.get(mEvent.subjectId));
            mLegalSbuject = true;
            mPriceLabel = mEvent.o2oPriceLabel;
            mLegalStudentId = true;
            checkSubmitState(mLegalCourseTitle, mLegalCourseContent, mLegalHour, mLegalSbuject, mLegalStartTime, mLegalStudentId);
        } else if ("COURSE_PLAN".equals(mEvent.type)) {
            showCoursePlanDialog();
        }
    }

    private void showCoursePlanDialog() {
        if(mCommonTipDialog == null){
            mCommonTipDialog = new CommonTipDialog(mContext);
        }
        mCommonTipDialog.initialize("提示", "当前可排课次数已用完，请添加新的教学计划", "立即添加", new CommonTipDialog.OnBtnClickListener() {
            @Override
            public void onBtnClickListener() {
                if (mCommonTipDialog != null && mCommonTipDialog.isShowing()) {
                    mCommonTipDialog.dismiss();
                }
                Intent mIntent = new Intent(CourseManageActivity.this, TeachingPlanActivity.class);
                // Student and plan details are handed to TeachingPlanActivity through SPUtils
                // rather than intent extras; the student and subject ids must be numeric strings
                // for parseInt.
                SPUtils.setString("TEACHER_PLAN_STUDENT_NAME", mStudentName);
                SPUtils.setInt("TEACHER_PLAN_STUDENT_ID", Integer.parseInt(mStudentId));
                SPUtils.setInt("TEACHING_PLAN_SUBJECT_ID", Integer.parseInt(mSubjectId));
                SPUtils.setString("TEACHING_PLAN_STUDENT_PRICELABEL",mPriceLabel);
                startActivity(mIntent);
            }
        });
        mCommonTipDialog.show();
        // Window attributes are changed after show, giving a 0.7 dim behind the dialog.
        WindowManager.LayoutParams layoutParams = mCommonTipDialog.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.7f;
        mCommonTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mCommonTipDialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Enables "back", "continue" and the top-bar button together only when all six flags are true,
     * and disables all three otherwise.
     */
    private void checkSubmitState(boolean isLegalCourseTitle, boolean isLegalCourseContent, boolean isLegalHour, boolean isLegalSbuject, boolean isLegalStartTime, boolean isLegalStudentId) {
        if (isLegalCourseTitle && isLegalCourseContent && isLegalHour && isLegalSbuject && isLegalStartTime && isLegalStudentId) {
            mRvConfirmBack.setEnabled(true);
            mRvConfirmContinue.setEnabled(true);
            mTextRightTopBar.setEnabled(true);
        } else {
            mRvConfirmBack.setEnabled(false);
            mRvConfirmContinue.setEnabled(false);
            mTextRightTopBar.setEnabled(false);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_manager;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Adds mHour × 60,000 ms to the parsed start time: mHour "90.0" adds 5,400,000 ms and "1.5"
     * adds 90,000 ms. Only ParseException is caught and turned into null.
     */
    public String getEndtime() {
        try {
            Date start_date = formate.parse(mStartTime);
            double time = Double.parseDouble(mHour) * 60.0 * 1000.0;
            Long aLong = Double.valueOf(time).longValue();
            Date end = new Date(start_date.getTime() + aLong);
            return formate.format(end);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Clamped at zero: an adjustment count of 1 leaves 2, and a count of 5 gives 0 rather than -2.
     */
    private int getChangeTimes(int adjustNum) {
        int changeTimes = DEFAULT_CHANGE_COURSE_TIME - adjustNum;
        if(changeTimes < 0){
            changeTimes = 0;
        }
        return changeTimes;
    }
}
