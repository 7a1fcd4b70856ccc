/*
 * Tip dialog that shows one of three screens about an ID card review, chosen from the state in a
 * BasicInfoInputState and two boolean flags. Views are looked up on the first reLoad and cached in
 * fields, and each reLoad sets the image, title, description, button text and click handlers
 * again. The main button always forwards to the OnItemClickListener given to the constructor. The
 * close row dismisses the dialog only while it is showing and the host activity is not finishing.
 * Only the two-argument constructor sets the context and inflates the layout that reLoad needs.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ReviewInfoDialog extends BaseCenterDialog<ReviewInfoDialog> {
    private Context mContext;
    private View mLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnIdCardReviewErrorLisenter mOnIdCardReviewErrorLisenter;

    private BasicInfoInputState mDate;

    private TextView tvTitle;
    private TextView tvDesc;
    private RoundLoadingView rvButton;
    private SimpleDraweeView sDvImg;
    private RelativeLayout rlCancle;

    /**
     * Both flags start false and change only through their setters. While either is false, the
     * first screen is shown whatever the ID card state.
     */
    private boolean mLegalPersonalDes;
    private boolean mLegalScore;

    public void setDate(BasicInfoInputState date) {
        mDate = date;
    }



    public ReviewInfoDialog(Context context) {
        super(context);
    }

    public ReviewInfoDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        init(mContext);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.dialog_info_tips, null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    @Override
    public void setBeforeShow() {

    }

    /**
     * Main entry: stores the state and rebuilds the content. The state must be non-null, because
     * its ID card state is read.
     */
    public void reLoad(BasicInfoInputState date) {
        mDate = date;
        showView();
    }

    private void showView() {
        if(tvTitle == null) {
            tvTitle = (TextView)mLayout.findViewById(R.id.tv_review_title);
        }
        if(tvDesc == null) {
            tvDesc = (TextView)mLayout.findViewById(R.id.tv_review_desc);
        }
        if(rvButton == null) {
            rvButton = (RoundLoadingView)mLayout.findViewById(R.id.rv_review_button);
        }
        if(sDvImg == null) {
            sDvImg = (SimpleDraweeView)mLayout.findViewById(R.id.sdv_tip_img);
        }
        if(rlCancle == null) {
            rlCancle = (RelativeLayout)mLayout.findViewById(R.id.rl_review_tip_cancle);
        }
        // Because the flag test is an or, state "3" with mLegalPersonalDes true and mLegalScore
        // false still takes this branch. With both flags true, a state outside "0" to "3" matches
        // no branch, and the views keep what they last showed.
        if("0".equals(mDate.getIdCardState()) || !mLegalPersonalDes || !mLegalScore) {
            sDvImg.setImageResource(R.mipmap.default_icon_success);
            tvTitle.setText("试讲考核通过");
            tvDesc.setText("恭喜您即将完成全部申请流程，为方便我们每个月给您发放薪资，需要您上传清晰有效的身份证照片；为方便教务老师为您匹配学生，请修改和完善您的工作简历（200字以上），完美的简历更有利于接课哦!");
            rvButton.setText("立即完善");
            rlCancle.setVisibility(View.VISIBLE);
            rvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener();
                }
            });
            rlCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isShowing() && !((BaseActivity) mContext).isFinishing()) {
                        dismiss();
                    }
                }
            });
        } else if("1".equals(mDate.getIdCardState()) || "2".equals(mDate.getIdCardState())) {
            sDvImg.setImageResource(R.mipmap.default_icon_order);
            tvTitle.setText("身份证审核中");
            tvDesc.setText("请联系教务老师并耐心等待");
            rvButton.setText("我知道了");
            rvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener();
                }
            });
            // Only hides the close row; a listener attached by an earlier reLoad stays on it.
            rlCancle.setVisibility(View.GONE);
        } else if("3".equals(mDate.getIdCardState())) {
            sDvImg.setImageResource(R.mipmap.default_icon_fail);
            // The error listener runs before the title and description are set, so text it sets
            // synchronously through setIdCardErrorText is followed by the default line below. To
            // show a specific reason, call setIdCardErrorText after reLoad returns. The listener
            // must have been set, since it is called without a null check.
            mOnIdCardReviewErrorLisenter.onIdCardReviewErrorLisenter();
            tvTitle.setText("身份证审核失败");
            tvDesc.setText("请查看原因并重新提交身份证");
            rvButton.setText("重新上传");
            rlCancle.setVisibility(View.VISIBLE);
            rvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener();
                }
            });
            rlCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isShowing() && !((BaseActivity) mContext).isFinishing()) {
                        dismiss();
                    }
                }
            });
        }
    }


    /**
     * Uses tvDesc, which is only found by an earlier reLoad.
     */
    public void setIdCardErrorText(String errorText) {
        tvDesc.setText(errorText);
    }

    public interface OnItemClickListener{
        void onItemClickListener();
    }

    public void setmOnIdCardReviewErrorLisenter(OnIdCardReviewErrorLisenter onIdCardReviewErrorLisenter) {
        mOnIdCardReviewErrorLisenter = onIdCardReviewErrorLisenter;
    }

    public interface OnIdCardReviewErrorLisenter {
        void onIdCardReviewErrorLisenter();
    }

    public void setmLegalPersonalDes(boolean legalPersonalDes) {
        mLegalPersonalDes = legalPersonalDes;
    }

    public void setmLegalScore(boolean legalScore) {
        mLegalScore = legalScore;
    }
}
