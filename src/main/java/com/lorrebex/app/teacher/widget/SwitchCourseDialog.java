/*
 * A bottom dialog where the user picks one of two grid options and types a reason, then both are
 * handed to a submit listener. onCreateView inflates the layout and looks up the views.
 * setBeforeShow then wires the adapter, the length watcher and the submit and close buttons, so
 * the view fields are only usable after onCreateView. The chosen grid cell is kept in
 * mSelectPosition and mapped at submit time to TEACHER or STUDENT. The context must be a
 * BaseActivity, because the loading, toast and close code all cast it.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.course.info.SwitchCourseAdapter;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.utils.ViewUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class SwitchCourseDialog extends BaseBottomDialog<SwitchCourseDialog> {

    /**
     * Type codes passed to the listener: grid position 0 maps to TEACHER, and any other position
     * maps to STUDENT.
     */
    private final static int TEACHER = 1;
    private final static int STUDENT = 2;

    private Context mContext;
    private SwitchCourseAdapter commentAdapter;
    private RecyclerView mRv;
    private RoundLoadingView mCommit;
    private AutoEditText mAutoEditText;
    private TextView mTvNum;
    private View mRlCommitSuc;
    private View mLlComment;
    private TextView mTvResult;
    private OnSubmitClickListener mOnSubmitClickListener;
    /**
     * The view handed to LibUtils.hideKeyboard when submit is pressed, so the keyboard closes
     * before the reason is read.
     */
    private View mOutView;
    private View mCloseView;
    /**
     * Starts at 0, so submitting without tapping any grid item reports TEACHER.
     */
    private int mSelectPosition;

    public interface OnSubmitClickListener {
        void onSubmitClickListener(int type, String reason);
    }



    public SwitchCourseDialog(Context context, View outView) {
        super(context);
        this.mContext = context;
        this.mOutView = outView;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.mOnSubmitClickListener = onSubmitClickListener;
    }

    /**
     * Only touches the button while the dialog is showing and the activity is not finishing, so a
     * late caller cannot change a window that is going away.
     */
    public void setStartLoadiong() {
        if (isShowing() && !((BaseActivity) mContext).isFinishing()) {
            mCommit.setLoading(true);
        }
    }

    public void setHideLoadiong() {
        if (isShowing() && !((BaseActivity) mContext).isFinishing()) {
            mCommit.setLoading(false);
        }
    }

    @Override
    public View onCreateView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_switch_course, null,false);

        mRv = (RecyclerView) rootView.findViewById(R.id.rv_reason);
        mCommit = (RoundLoadingView) rootView.findViewById(R.id.commit_cancle_rl);
        mAutoEditText = (AutoEditText) rootView.findViewById(R.id.et_reason);
        mTvNum = (TextView) rootView.findViewById(R.id.tv_num);
        mRlCommitSuc = rootView.findViewById(R.id.rl_commit_suc);
        mLlComment = rootView.findViewById(R.id.ll_comment);
        mTvResult = (TextView) rootView.findViewById(R.id.tv_result_comment_server_dialog);
        mCloseView = rootView.findViewById(R.id.rl_pop_icon_close);

        return rootView;
    }

    @Override
    public void setBeforeShow() {

        commentAdapter = new SwitchCourseAdapter(mContext);
        mRv.setAdapter(commentAdapter);
        // Two columns with 20dp spacing; the GridLayoutManager below also uses a span count of 2,
        // and the two counts must match.
        mRv.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dip2px(mContext, 20), false));
        mRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        commentAdapter.setOnItemClick(new SwitchCourseAdapter.OnItemClickInterFace() {
            @Override
            public void onItem(int position, String key) {
                commentAdapter.refreshData(position);
                // Remembered only for the submit handler; the adapter separately marks the tapped
                // cell through refreshData.
                mSelectPosition = position;
            }
        });



        mAutoEditText.setOnTextLengthListener(new AutoEditText.onTextLengthListener() {
            @Override
            public void onTextLengthChanged(int length) {
                //字数不少于15才能提交
                if (length >= 15) {
                    mCommit.setEnabled(true);
                } else {
                    mCommit.setEnabled(false);
                }

                //显示字数
                mTvNum.setText(String.valueOf(length) + "/300");
            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭软键盘
                LibUtils.hideKeyboard(mOutView);
                String comment = mAutoEditText.getText().toString();
                // The length is checked again on click, so the listener is never called with fewer
                // than 15 characters even if the button was clicked while enabled.
                if (comment.length() < 15) {
                    ((BaseActivity) mContext).showToast("输入原因不得少于10个汉字");
                } else {
                    // 提交原因
                    if (mSelectPosition == 0) {
                        mOnSubmitClickListener.onSubmitClickListener(TEACHER, comment);
                    } else {
                        mOnSubmitClickListener.onSubmitClickListener(STUDENT, comment);
                    }
                }
            }
        });


        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the hosting activity is still alive.
                if (!((BaseActivity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        });
    }
}
