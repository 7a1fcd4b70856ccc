/*
 * Lets a teacher create or edit one lesson of a teaching plan and stores it as JSON through
 * SPUtils, under a key built from the lesson's slot. initView reads the slot and an optional
 * existing lesson from the launch bundle and prefills the form. bindEvent asks the presenter for
 * the available durations, which return through getTutorTimeLengthSuc and fill the grid adapter.
 * Three validity flags, kept current by the title, content and start-time listeners, decide
 * through checkSubmitState whether the top-right submit button is enabled. Submitting builds a
 * lesson bean, computes its end time from start time and duration, stores it, posts an
 * AddTeachingPlanEvent and closes the screen.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.course.plan.ExpectCourseAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.plan.AddTeachingPlanEvent;
import com.lorrebex.app.teacher.mvp.contract.course.AddTeachingPlanContract;
import com.lorrebex.app.teacher.mvp.presenter.course.AddTeachingPlanPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.dialog.ChoosePlanTimeDialog;
import com.lorrebex.app.teacher.widget.picker.MyTimePicker;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加课程
 */
public class AddTeachingPlanActivity extends BaseMvpActivity<AddTeachingPlanPresenter> implements AddTeachingPlanContract.View {

    /**
     * Shown only as the denominator of the counter label; the content field's own limit is set to
     * 200 separately in initView.
     */
    private int mMaxLength = 200;//内容最大输入长度

    @BindView(R.id.rv_course_time)//课时、时长RCY
            RecyclerView mRvCourseTime;
    /**
     * Created in initView and filled in getTutorTimeLengthSuc; its item clicks set mClassHour,
     * mTime and isOld.
     */
    ExpectCourseAdapter mAdapter;
    @BindView(R.id.et_lesson_title)//课程标题
            FdjEditText mEtLessonTitle;
    @BindView(R.id.et_lesson_content)//课程内容
            AutoEditText mEtLessonContent;
    @BindView(R.id.tv_start_time)//开始时间
            TextView mTvStartTime;
    @BindView(R.id.tv_text_length_max_input)//最大可输入长度
            TextView mTvMaxLength;
    @BindView(R.id.text_right_top_bar)//右上角提交按钮
            RoundLoadingView mTextRightTopBar;

    /**
     * All three flags start false and must all be true for submit to be enabled; each is set by
     * its own input listener or by the bundle prefill.
     */
    private boolean mLegalTitle;//标题是否合法
    private boolean mLegalStartTime;//时间是否合法
    private boolean mLegalContent;//内容是否合法

    private String mStartTime;//开始时间

    /**
     * Zero-based slot read from the bundle; it picks the storage key and the lesson number, which
     * is slot + 1.
     */
    private int mPosition;//课程所在位置

    private List<PlanLessonsBean> mPlanLessonBean = new ArrayList<>();//创建的List集合
    /**
     * Replaced by the presenter's list; the span lookup reads it by adapter position, so it must
     * hold the same items as the adapter.
     */
    private List<TutorTimeLengthBean> mlist = new ArrayList<>();//从接口回传的时长课时集合

    /**
     * Both take the tapped item's value; values below 10 are treated as hours and larger ones as
     * minutes when submitting and computing the end time.
     */
    private double mClassHour;//课时
    private double mTime;//时长

    private AlertDialog mAlertDialog;//弹窗

    /**
     * Adapter position of the last tapped duration item; at submit, position 2 makes the
     * class-hour value be multiplied by 60.
     */
    private int isOld;//是否使用选取的老数据

    private PlanLessonsBean mBundleBean;//传递过来的实体

    @Override
    protected AddTeachingPlanPresenter initPresenter() {
        return new AddTeachingPlanPresenter(this);
    }

    @Override
    public void initView() {
        mAdapter = new ExpectCourseAdapter(mContext);

        // With 12 spans, type 1 items take 4 spans (three per row) and all others take 3 (four per
        // row).
        GridLayoutManager manager = new GridLayoutManager(this, 12);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (mlist.get(position).getType() == 1) {
                    return 4;
                } else {
                    return 3;
                }
            }
        });

        mRvCourseTime.setLayoutManager(manager);
        mPosition = getBundle().getInt(Constants.WriteTeachingPlanActivity.POSITION);

        initStartTime();

        // An existing lesson arrives as JSON under BUNDLE_KEY; when present, the form is prefilled
        // and submit keeps its lessonId and marks it updated.
        mBundleBean = Utils.parseJSON(getBundle().getString(Constants.BUNDLE_KEY), PlanLessonsBean.class);

        if (mBundleBean != null) {

            String ymdhm = Utils.getYMDHM(Utils.getDateFromString(mBundleBean.getStartTime()));
            mTvStartTime.setText(ymdhm);
            mEtLessonContent.setText(mBundleBean.getLessonContent());
            // Puts the cursor after the prefilled text.
            mEtLessonContent.setSelection(mBundleBean.getLessonContent().toString().length());
            mStartTime = mBundleBean.getStartTime();
            mClassHour = mBundleBean.getClassHour();
            mTime = mBundleBean.getTimeLength();

            // Prefilled content and start time are accepted as legal here; the minimum content
            // length is enforced only on submit.
            if(mBundleBean.getLessonContent().toString() != null){
                mLegalContent = true;
            }

            if(LibUtils.notNullNorEmpty(mTvStartTime.getText().toString())){
                mLegalStartTime = true;
            }

            if (mBundleBean.getTitle() != null) {
                mEtLessonTitle.setText(mBundleBean.getTitle());
                mLegalTitle = true;
            }

            // Highlights the saved duration; getTutorTimeLengthSuc calls RefreshData again once
            // the list is loaded.
            mAdapter.RefreshData(mTime);
        }

        mEtLessonContent.setMaxLenght(200);
        initEtLength();
        // Without a bundle lesson all three flags are false, so the submit button starts disabled.
        checkSubmitState(mLegalTitle, mLegalStartTime, mLegalContent);
    }

    private void initEtLength() {
        // Renders the counter as current length in the blue color over the maximum in color_9,
        // e.g. 12/200.
        mTvMaxLength.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>" + mEtLessonContent.getText().length() + "</font>"
                + "<font color='" + getString(R.string.color_9) + "'>" + "/" + mMaxLength + "</font>"));
    }

    private ChoosePlanTimeDialog mChooseStartTimeDialog;

    /**
     * 初始化上课时间
     */
    private void initStartTime() {
        // positive keeps the raw start string for submission and shows it reformatted to
        // year-month-day hour-minute; the picker's endTime is not used.
        mChooseStartTimeDialog = new ChoosePlanTimeDialog(this, 91, new MyTimePicker.OnTimePickerClickListener() {
            @Override
            public void positive(String startTime, String endTime) {
                String ymdhm = Utils.getYMDHM(Utils.getDateFromString(startTime));
                mStartTime = startTime;
                mTvStartTime.setText(ymdhm);

                mLegalStartTime = true;
                checkSubmitState(mLegalTitle, mLegalStartTime, mLegalContent);

                mChooseStartTimeDialog.dismiss();

            }

            @Override
            public void passive() {
                mChooseStartTimeDialog.dismiss();
            }
        });
        mChooseStartTimeDialog.setTitle("上课时间");
    }

    /**
     * 判断是否具备发布的条件
     * @param titleLegal
     * @param startTimeLegal
     * @param contentLegal
     */
    private void checkSubmitState(boolean titleLegal, boolean startTimeLegal, boolean contentLegal) {
        // The button is both enabled and recolored so its look matches whether taps are accepted.
        if (titleLegal && contentLegal && startTimeLegal) {

            mTextRightTopBar.setEnabled(true);
            mTextRightTopBar.setTextColor(getResources().getColor(R.color.blue));

        } else {

            mTextRightTopBar.setEnabled(false);
            mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_d));

        }
    }

    @Override
    public void bindEvent() {

        // Starts loading durations; the result arrives in getTutorTimeLengthSuc.
        mPresenter.getTutorTimeLength();

        mAdapter.setOnItemClickListener(new ExpectCourseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, double classHour, int position) {

                // Both values take the tapped item's value, so after a tap duration and class hour
                // are equal.
                mClassHour = classHour;
                mTime = classHour;
                isOld = position;

            }
        });

        mEtLessonContent.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // Content is legal whenever it is non-empty; the counter label is refreshed on
                // each change.
                if (length > 0) {
                    mLegalContent = true;
                } else {
                    mLegalContent = false;
                }
                checkSubmitState(mLegalTitle, mLegalStartTime, mLegalContent);
                initEtLength();
            }
        });

        mEtLessonTitle.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                //焦点变化时无需处理
            }

            @Override
            public void onTextChanged(CharSequence s) {
                if (s.length() > 0) {
                    mLegalTitle = true;
                } else {
                    mLegalTitle = false;
                }
                checkSubmitState(mLegalTitle, mLegalStartTime, mLegalContent);
            }
        });

    }

    @Override
    public void initTitleBar() {

        initTopBarLeftAndRightBtn("课程信息", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左上角返回
                if (LibUtils.isNullOrEmpty(mEtLessonContent.getText().toString().trim()) && LibUtils.isNullOrEmpty(mStartTime)) {//没有内容输入
                    finish();
                } else {
                    // The dialog is built once and reused on later back taps; both buttons cancel
                    // it only while it shows and the activity is not finishing, and only the
                    // positive one also finishes.
                    if (mAlertDialog == null) {

                        mAlertDialog = getDialog("您还未提交哦，您确定退出吗", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing()) {
                                    mAlertDialog.cancel();
                                }

                                finish();

                            }
                        }, new DialogInterface.OnClickListener() {//取消对话框
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing()) {
                                    mAlertDialog.cancel();
                                }
                            }
                        });
                    }
                    mAlertDialog.show();
                    // Buttons -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE;
                    // an AlertDialog creates them in show(), so styling must follow show().
                    mAlertDialog.getButton(-2).setVisibility(View.VISIBLE);
                    mAlertDialog.getButton(-2).setTextColor(getResources().getColor(R.color.black));
                    mAlertDialog.getButton(-1).setText("确定");
                    mAlertDialog.getButton(-2).setText("取消");

                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //提交课程到本地存储
                //判断标题输入长度不能超过8个字
                if (mEtLessonTitle.getText().toString().trim().length() > 8) {
                    showToast("课程标题，请输入8个字以内");
                    return;
                }
                //判断内容输入长度不能小于5个字
                if (mEtLessonContent.getText().toString().trim().length() < 5) {
                    showToast("课程内容，请输入5~30个字");
                    return;
                }

                PlanLessonsBean bean = new PlanLessonsBean();
                // New lessons get id 0; edited ones keep the original id and are flagged updated.
                if (mBundleBean == null) {
                    bean.setLessonId(0);
                } else {
                    bean.setLessonId(mBundleBean.getLessonId());
                    bean.setUpdated(true);
                }
                bean.setTitle(mEtLessonTitle.getText().toString().trim());
                bean.setLessonContent(mEtLessonContent.getText().toString().trim());
                bean.setStartTime(mStartTime);
                bean.setLessonNum(mPosition + 1);
                bean.setTimeLength(mTime);

                // Example: a tapped item at position 2, or a value of 1.5, stores class hour 90
                // (1.5 × 60); a value of 45 at another position stores 45 unchanged.
                if (isOld == 2 || mClassHour < 10) {
                    bean.setClassHour(mClassHour * 60);
                } else {
                    bean.setClassHour(mClassHour);
                }

                // mStartTime is set whenever submit is enabled, since the start-time flag only
                // turns true after a pick or a prefill.
                bean.setEndTime(calcEndTime(mStartTime, mTime));
                bean.setPriceLabel(SPUtils.getString("TEACHING_PLAN_STUDENT_PRICELABEL", ""));
                // Token is the first 9 characters of the MD5 of "android" plus the current
                // milliseconds.
                bean.setToken(LibUtils.md5("android" + System.currentTimeMillis()).substring(0, 9));

                // Reads stored lessons for slots before this one into mPlanLessonBean, then
                // inserts the new bean at its own slot and stops; later slots are not read.
                for (int i = 0; i < 5; i++) {
                    if (mPosition == i) {//如果位置相同
                        mPlanLessonBean.add(mPosition, bean);//就插入当前实体
                        break;
                    }
                    String string = SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + i, "");
                    PlanLessonsBean bean1 = Utils.getGson().fromJson(string, PlanLessonsBean.class);
                    mPlanLessonBean.add(i, bean1);
                }

                // Only this slot's key is overwritten; the event then notifies EventBus
                // subscribers of AddTeachingPlanEvent before the screen closes.
                SPUtils.setString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + String.valueOf(mPosition), Utils.toJson(bean));
                EventBus.getDefault().post(new AddTeachingPlanEvent());
                finish();
                LibUtils.myLog(SPUtils.getString(Constants.WriteTeachingPlanActivity.CLASS_WHAT + "0", ""));
            }
        });
    }

    /**
     * 计算课程结束的时间
     * @param startTime
     * @param timeLength
     * @return
     */
    private String calcEndTime(String startTime, double timeLength) {

        Date utcDate = Utils.getDateFromString(startTime);

        Date date;

        // Example: 45 adds 45 minutes, while 2 adds 2 hours; exactly 10 is treated as 10 hours.
        if (timeLength > 10) {//大于10按分钟计算，否则按小时计算
            date = new Date((long) (utcDate.getTime() + timeLength * 60 * 1000));
        } else {
            date = new Date((long) (utcDate.getTime() + timeLength * 60 * 60 * 1000));
        }

        return Utils.getYMDHMS(date);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_teaching_plan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard tied to the content view as the screen is torn down.
        LibUtils.hideKeyboard(mContentView);
    }

    @OnClick(R.id.tv_start_time)
    public void onViewClicked() {

        mChooseStartTimeDialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the start-time click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void getTutorTimeLengthSuc(List<TutorTimeLengthBean> list) {
        mlist = list;
        mAdapter.LoadData(mlist);
        mRvCourseTime.setAdapter(mAdapter);

        // Without a prefilled duration the first item becomes the default for both values; an
        // empty list makes get(0) throw IndexOutOfBoundsException.
        if (mTime == 0) {
            mTime = mlist.get(0).getValue();
            mClassHour = mlist.get(0).getValue();
        }
        mAdapter.RefreshData(mTime);

    }

}
