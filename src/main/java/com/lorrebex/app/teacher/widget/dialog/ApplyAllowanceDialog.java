/*
 * Bottom sheet where a teacher types a reason and applies for an allowance on one course.
 * onCreateView inflates the layout, looks up the views and binds their listeners. setData must
 * supply the CourseListSingleBean before submit is tapped, because its id, state, content and
 * token are copied into an ApplyReasonBean. The request body goes to the presenter of the hosting
 * MineCourseDetailActivity, so the context passed in must be that activity.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.info.MineCourseDetailActivity;
import com.lorrebex.app.teacher.bean.course.info.ApplyReasonBean;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import okhttp3.RequestBody;

public class ApplyAllowanceDialog extends BaseBottomDialog<ApplyAllowanceDialog> {

    private Context mContext;
    private ImageView mIvClose;
    private AutoEditText mEtApplyReason;
    private RoundLoadingView mCommitBtn;
    private TextView mTvNum;
    private CourseListSingleBean mCourseBean;
    /**
     * View owned by the caller, not by this dialog's layout; it is used only as the anchor for
     * hiding the soft keyboard on close.
     */
    private View mOutView;

    public ApplyAllowanceDialog(Context context, View view){
        super(context);
        this.mContext = context;
        this.mOutView = view;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_allowance, null, false);
        initView(view);
        bindEvent();
        return view;
    }

    private void bindEvent() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay on screen after the
                // sheet is gone.
                LibUtils.hideKeyboard(mOutView);
                dismiss();
            }
        });
        mEtApplyReason.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // Submit is enabled for any non-empty text. For example, typing one character
                // gives length 1 and enables it, and deleting it gives 0 and disables it again.
                if (length > 0) {
                    mCommitBtn.setEnabled(true);
                } else {
                    mCommitBtn.setEnabled(false);
                }
                // The counter shows the current length as a plain number.
                mTvNum.setText(String.valueOf(length));
            }
        });
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is read when the button is tapped, so it reflects the text at that
                // moment.
                String reason = mEtApplyReason.getText().toString();
                ApplyReasonBean applyReasonBean = new ApplyReasonBean();
                applyReasonBean.setId(mCourseBean.getId());
                // The course state is held as a string and parsed to an int here; a non-numeric
                // state throws NumberFormatException and no request is sent.
                applyReasonBean.setLessonState(Integer.parseInt(mCourseBean.getState()));
                applyReasonBean.setLessonTitle(mCourseBean.getContent());
                applyReasonBean.setLessonToken(mCourseBean.getToken());
                applyReasonBean.setReason(reason);
                // The app utility turns the bean into an okhttp RequestBody, which is then passed
                // to the activity's presenter for the allowance call.
                RequestBody requestBogy = Utils.getRequestBogy(applyReasonBean);
                ((MineCourseDetailActivity)mContext).getPresenter().applyAllowanceReason(requestBogy);
            }
        });
    }

    private void initView(View view) {
        mIvClose = view.findViewById(R.id.iv_close_apply_dialog);
        mEtApplyReason = view.findViewById(R.id.et_comment_apply_allowance);
        mCommitBtn = view.findViewById(R.id.rlv_commit_apply_allowance);
        mTvNum = view.findViewById(R.id.tv_);
    }

    public void setData(CourseListSingleBean courseBean) {
        this.mCourseBean = courseBean;
    }

    /**
     * Nothing is prepared before showing; all setup has already happened in onCreateView.
     */
    @Override
    public void setBeforeShow() {

    }
}
