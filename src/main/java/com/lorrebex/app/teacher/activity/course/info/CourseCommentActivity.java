/*
 * Screen where a teacher rates a course and writes two texts, a week comment and a total summary,
 * each at most 200 characters. The presenter first loads any saved comment. If the server result
 * is missing or has no attention score, a local draft stored in shared preferences under
 * "TEMP_COMMENT" plus the course token is shown instead. Leaving through the back key or the
 * second click target saves the current input as that draft. Submitting needs both texts to reach
 * real length 30 and all four rating bars to be set. The input is then sent as JSON, and on
 * success an event is posted and the screen closes. Courses in state "3" or "4" are shown
 * read-only.
 */
package com.lorrebex.app.teacher.activity.course.info;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.request.CommentRequest;
import com.lorrebex.app.teacher.eventbus.course.info.CourseEvent;
import com.lorrebex.app.teacher.mvp.contract.course.info.CourseCommentConstract;
import com.lorrebex.app.teacher.mvp.presenter.course.info.CourseCommentPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.XLHRatingBar;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.greenrobot.eventbus.EventBus;

public class CourseCommentActivity extends BaseMvpActivity<CourseCommentPresenter> implements CourseCommentConstract.View {

    @BindView(R.id.autoEt_long_input_comment)
    AutoEditText mAutoEtLongInputComment;
    @BindView(R.id.autoEt_long_input_total_comment)
    AutoEditText mAutoEtLongInputTotalComment;
    @BindView(R.id.ratingbar2_studentcomment_activity)
    XLHRatingBar mRatingbar2StudentcommentActivity;
    @BindView(R.id.ratingbar3_studentcomment_activity)
    XLHRatingBar mRatingbar3StudentcommentActivity;
    @BindView(R.id.ratingbar4_studentcomment_activity)
    XLHRatingBar mRatingbar4StudentcommentActivity;
    @BindView(R.id.ratingbar5_studentcomment_activity)
    XLHRatingBar mRatingbar5StudentcommentActivity;
    @BindView(R.id.rlv_finish_course_button)
    RoundLoadingView mRlvFinishCourseButton;
    @BindView(R.id.tv_text_length_long_input1)
    TextView mTvTextLengthLongInput1;
    @BindView(R.id.tv_text_length_long_input2)
    TextView mTvTextLengthLongInput2;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    // 课程token
    private String mCourseToken;
    // 本周课程内容，评价内容
    private boolean mLegalWeek;

    // 管理总结，评价内容
    private boolean mLegalTotalComment;
    /**
     * Character cap used for both text fields and for the "count/max" counters.
     */
    private int mMaxLength = 200;

    /**
     * Course state from the launch bundle; "3" and "4" hide the submit button and lock the inputs
     * in initialize().
     */
    private String mState;

    @Override
    protected CourseCommentPresenter initPresenter() {
        return new CourseCommentPresenter(this);
    }

    @Override
    public void initTitleBar() {
        mTextTopBar.setText(getResources().getString(R.string.course_evaluation));
    }

    /**
     * Both click targets share this handler. The submit button validates and sends the form. The
     * view with the raw id saves the draft and then closes the screen.
     */
    @OnClick({R.id.rlv_finish_course_button, 2131296318})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296318:
                saveTempComment();
                finish();
                break;
            case R.id.rlv_finish_course_button:
                String summary = mAutoEtLongInputTotalComment.getText().toString().trim();
                String weak = mAutoEtLongInputComment.getText().toString().trim();
                // Real length, measured on the trimmed text, must be at least 30 in both fields.
                // For example, a 29-length summary stops here with a toast even when the week text
                // is long enough.
                if (Utils.getRealStrLength(summary) < 30 || Utils.getRealStrLength(weak) < 30) {
                    showToast(getResources().getString(R.string.course_evaluation_tip1));
                    return;
                }
                int resultCount2 = mRatingbar2StudentcommentActivity.getCountSelected();
                int resultCount3 = mRatingbar3StudentcommentActivity.getCountSelected();
                int resultCount4 = mRatingbar4StudentcommentActivity.getCountSelected();
                int resultCount5 = mRatingbar5StudentcommentActivity.getCountSelected();

                // A count of 0 means the bar was never rated, and every bar must be rated before
                // submitting.
                if (resultCount2 == 0 || resultCount3 == 0 || resultCount4 == 0 || resultCount5 == 0) {
                    showToast(getResources().getString(R.string.course_evaluation_toast1));
                    return;
                }

                CommentRequest commentRequest = new CommentRequest();
                commentRequest.setSummary(summary);
                // Bars map to fields in reverse order: bar 5 to accept, 4 to driving, 3 to active
                // and 2 to attention. showView and saveTempComment must keep this same mapping.
                commentRequest.setScore_accept(resultCount5);
                commentRequest.setScore_driving(resultCount4);
                commentRequest.setScore_active(resultCount3);
                commentRequest.setScore_attention(resultCount2);
                commentRequest.setWeak(weak);

                String jsonComment = Utils.toJson(commentRequest);
                // The token comes from the launch bundle and may be null if the bundle lacked
                // MINE_COURSE_TOKEN.
                mPresenter.submitComment(mCourseToken, jsonComment);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the draft but does not consume the key, so the default back handling still closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveTempComment();
        }
        return super.onKeyDown(keyCode, event);
    }


    // 再次进入时保持上次编辑内容
    private void saveTempComment() {
        String summary = mAutoEtLongInputTotalComment.getText().toString().trim();
        String weak = mAutoEtLongInputComment.getText().toString().trim();
        int resultCount2 = mRatingbar2StudentcommentActivity.getCountSelected();
        int resultCount3 = mRatingbar3StudentcommentActivity.getCountSelected();
        int resultCount4 = mRatingbar4StudentcommentActivity.getCountSelected();
        int resultCount5 = mRatingbar5StudentcommentActivity.getCountSelected();

        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setSummary(summary);
        commentRequest.setScore_accept(resultCount5);
        commentRequest.setScore_driving(resultCount4);
        commentRequest.setScore_active(resultCount3);
        commentRequest.setScore_attention(resultCount2);
        commentRequest.setWeak(weak);
        String jsonComment = Utils.toJson(commentRequest);
        SPUtils.put("TEMP_COMMENT" + mCourseToken, jsonComment);
    }


    @Override
    public void initView() {
        // Submit stays disabled until both text listeners have seen a non-empty length. The
        // 30-length check in onViewClicked is still applied on click.
        mRlvFinishCourseButton.setEnabled(false);
        mAutoEtLongInputTotalComment.setMaxLenght(200);
        mAutoEtLongInputComment.setMaxLenght(200);
        Bundle bundle = getBundle();
        // Both extras are optional, and a missing key leaves the field null.
        if (null!=bundle&& bundle.containsKey("MINE_COURSE_TOKEN")){
            mCourseToken = bundle.getString("MINE_COURSE_TOKEN");
        }
        if (null!=bundle&& bundle.containsKey("MINE_COURSE_STATE")){
            mState = bundle.getString("MINE_COURSE_STATE");
        }
    }

    @Override
    public void bindEvent() {
        mAutoEtLongInputTotalComment.setMaxLenght(mMaxLength);
        // The initial counter uses the raw text length, while the listener below shows the real
        // length of the trimmed text, so the two can differ.
        mTvTextLengthLongInput1.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>"
                + mAutoEtLongInputTotalComment.getText().length() + "</font>" + "<font color='" + getString(R.string.color_9)
                + "'>" + "/" + mMaxLength + "</font>"));

        mAutoEtLongInputTotalComment.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int textLength) {
                // The flag is only ever set to true here, so clearing the field afterwards does
                // not disable the button again.
                if (textLength > 0) {
                    mLegalTotalComment = true;
                    checkSumitState(mLegalTotalComment, mLegalWeek);
                }
                int finalLength = Utils.getRealStrLength(mAutoEtLongInputTotalComment.getText().toString().trim());
                mTvTextLengthLongInput1.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>"
                        + finalLength + "</font>" + "<font color='" + getString(R.string.color_9)
                        + "'>" + "/" + mMaxLength + "</font>"));
            }
        });
        mAutoEtLongInputComment.setMaxLenght(mMaxLength);
        mTvTextLengthLongInput2.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>"
                + mAutoEtLongInputComment.getText().length() + "</font>" + "<font color='" + getString(R.string.color_9)
                + "'>" + "/" + mMaxLength + "</font>"));

        mAutoEtLongInputComment.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int textLength) {
                if (textLength > 0) {
                    mLegalWeek = true;
                    checkSumitState(mLegalTotalComment, mLegalWeek);
                }
                int finalLength = Utils.getRealStrLength(mAutoEtLongInputComment.getText().toString().trim());
                mTvTextLengthLongInput2.setText(Html.fromHtml("<font color='" + getString(R.string.blue) + "'>"
                        + finalLength + "</font>" + "<font color='" + getString(R.string.color_9)
                        + "'>" + "/" + mMaxLength + "</font>"));
            }
        });
    }

    /**
     * The button is enabled only when both flags are true.
     */
    private void checkSumitState(boolean legalTotalComment, boolean legalWeek
    ) {
        if (legalTotalComment && legalWeek) {
            mRlvFinishCourseButton.setEnabled(true);
        } else {
            mRlvFinishCourseButton.setEnabled(false);
        }
    }

    @Override
    public void initialize() {
        // The load is started regardless of state, so read-only courses still show their saved
        // comment.
        mPresenter.getComment(mCourseToken);
        if ("3".equals(mState) || "4".equals(mState)) {
            mRlvFinishCourseButton.setVisibility(View.GONE);
            disClickable();

        } else {
            mRlvFinishCourseButton.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void submitCommentSuc() {
        // Announces completion to other screens before closing this one.
        CourseEvent courseEvent = new CourseEvent("MINE_COURSE_COMPLETE");
        EventBus.getDefault().post(courseEvent);
        finish();
    }

    private boolean isCourseRunning() {
        return "2".equalsIgnoreCase(mState);
    }

    @Override
    public void getCommentSuc(CommentRequest commentRequest) {
        // An attention score of 0 is treated as no comment on the server, since a submitted
        // comment always has every bar rated. In that case the local draft is used, and nothing is
        // shown if it does not parse.
        if (null == commentRequest || commentRequest.getScore_attention() == 0) {
            String stringCache = SPUtils.getString("TEMP_COMMENT" + mCourseToken, "");
            CommentRequest commentRequestCache = Utils.parseJSON(stringCache, CommentRequest.class);
            if (null != commentRequestCache) {
                showView(commentRequestCache);
            }

        } else {
            showView(commentRequest);
        }
    }

    /**
     * Text fields are replaced only when the stored text is non-empty, while all four bars are
     * always set from the stored scores.
     */
    private void showView(CommentRequest commentRequest) {
        if (!LibUtils.isNullOrEmpty(commentRequest.getWeak())) {
            mAutoEtLongInputComment.setText(commentRequest.getWeak());
        }
        if (!LibUtils.isNullOrEmpty(commentRequest.getSummary())) {
            mAutoEtLongInputTotalComment.setText(commentRequest.getSummary());
        }
        mRatingbar2StudentcommentActivity.setCountSelected(commentRequest.getScore_attention());
        mRatingbar3StudentcommentActivity.setCountSelected(commentRequest.getScore_active());

        mRatingbar4StudentcommentActivity.setCountSelected(commentRequest.getScore_driving());
        mRatingbar5StudentcommentActivity.setCountSelected(commentRequest.getScore_accept());

    }

    private void disClickable() {
        mAutoEtLongInputComment.setEnabled(false);
        mAutoEtLongInputTotalComment.setEnabled(false);
        mRatingbar2StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar3StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar4StudentcommentActivity.setRatingbarEnable(false);
        mRatingbar5StudentcommentActivity.setRatingbarEnable(false);
    }

    @Override
    public void courseFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard for the content view while the screen is torn down.
        LibUtils.hideKeyboard(mContentView);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_comment;
    }
}
