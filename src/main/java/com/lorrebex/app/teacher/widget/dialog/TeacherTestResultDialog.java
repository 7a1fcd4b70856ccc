/*
 * Centered dialog that reports a test result: a title, the total, correct and wrong question
 * counts, two buttons labelled by the caller, and a cancel area. The layout is inflated in the
 * constructor and initialize fills it, so the values can be set before or after the dialog is
 * shown.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class TeacherTestResultDialog extends BaseCenterDialog<TeacherTestResultDialog> {


    private Context mContext;
    private View mLayout;
    private TextView mTvTitle;
    private TextView mTvAllQues;
    private TextView mTvRightQues;
    private TextView mTvErrorQues;
    private RoundLoadingView mRvLeftButton;
    private RoundLoadingView mRvRightButton;
    private RelativeLayout rlCancle;



    private String mTitle;
    /**
     * Counts are shown as given; nothing checks that right plus wrong equals the total.
     */
    private int mAllQuesNum;
    private int mRightQuesNum;
    private int mErrorQuesNum;
    private String mLeftBtnText;
    private String mRightBtnText;
    private OnBtnClickListener mLeftOnBtnClickListener;
    private OnBtnClickListener mRightBtnClickListener;

    public TeacherTestResultDialog(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }


    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.teacher_test_result_dialog, null);
    }


    @Override
    public View onCreateView() {
       return mLayout;
    }

    @Override
    public void setBeforeShow() {

    }


    /**
     * Each call overwrites all values and both listeners, then rebinds the views.
     */
    public void initialize(String title,int allquesNum,int rightQuesNum,int errorQuesNum, String leftBtnText,String rightBtnText, OnBtnClickListener leftlistener,OnBtnClickListener rightlistener) {
        mTitle = title;
        mAllQuesNum = allquesNum;
        mRightQuesNum = rightQuesNum;
        mErrorQuesNum = errorQuesNum;
        mLeftBtnText = leftBtnText;
        mRightBtnText = rightBtnText;
        mLeftOnBtnClickListener = leftlistener;
        mRightBtnClickListener = rightlistener;
        showView();
    }

    private void showView() {


        // Views are looked up on the first call only and reused afterwards.
        if (mTvTitle == null) {
            mTvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        }

        if (mTvAllQues == null) {
            mTvAllQues = (TextView) mLayout.findViewById(R.id.tv_question_num_all);
        }

        if (mTvRightQues == null) {
            mTvRightQues = (TextView) mLayout.findViewById(R.id.tv_question_num_right);
        }

        if (mTvErrorQues == null) {
            mTvErrorQues = (TextView) mLayout.findViewById(R.id.tv_question_num_error);
        }

        if (mRvLeftButton == null) {
            mRvLeftButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_left_button);
        }

        if (mRvRightButton == null) {
            mRvRightButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_right_button);
        }

        if (rlCancle == null) {
            rlCancle = (RelativeLayout) mLayout.findViewById(R.id.rl_review_tip_cancle);
        }


        mTvTitle.setText(mTitle);
        mTvAllQues.setText("总题目数:"+mAllQuesNum);
        // The count is wrapped in an HTML font tag whose colour comes from a string resource: 8
        // correct answers, for example, render as the label followed by 8 in that colour, while
        // the label keeps the default colour.
        mTvRightQues.setText(Html.fromHtml("答对:<font color='"+ mContext.getString(R.string.green)+"'>"+mRightQuesNum+"</font>"));
        mTvErrorQues.setText(Html.fromHtml("答错:<font color='"+ mContext.getString(R.string.red)+"'>"+mErrorQuesNum+"</font>"));

        mRvLeftButton.setText(mLeftBtnText);
        mRvRightButton.setText(mRightBtnText);
        // Neither button dismisses the dialog, and both listeners must be non-null, since they are
        // invoked without a check.
        mRvLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeftOnBtnClickListener.onBtnClickListener();
            }
        });

        mRvRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRightBtnClickListener.onBtnClickListener();
            }
        });

        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is showing and the hosting activity is not
                // finishing; mContext must be an Activity for this cast.
                if (!((Activity) mContext).isFinishing() && isShowing()) {
                    dismiss();
                }
            }
        });
    }


    public interface OnBtnClickListener {
        void onBtnClickListener();
    }
}
