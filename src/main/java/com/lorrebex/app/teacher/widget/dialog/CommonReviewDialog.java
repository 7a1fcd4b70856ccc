/*
 * Centered dialog showing an image, a title, a description, one action button and an optional
 * cancel area, all from a layout inflated once in the constructor. onCreateView returns that same
 * view. initialize stores the content and listener, then calls showView, which looks up each child
 * view on first use and fills it in. Calling initialize again refreshes the same views and
 * replaces both click listeners. The cancel area dismisses only while the dialog is showing and
 * its host activity is not finishing.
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
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CommonReviewDialog extends BaseCenterDialog<CommonReviewDialog> {

    private Context mContext;
    private View mLayout;

    private SimpleDraweeView sDvImg;
    private TextView tvTitle;
    private TextView tvDesc;
    private RoundLoadingView rvButton;
    private RelativeLayout rlCancle;


    private int mImgResourceId;
    private String mTitle;
    private String mDesc;

    private String mBtnText;
    private boolean mShowCancle;

    private OnBtnClickListener mOnBtnClickListener;

    public CommonReviewDialog(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    private void init(Context context){

        // The layout is inflated with a null parent so the dialog can attach it. Because this
        // happens in the constructor, showView can fill the views before the dialog is ever shown.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = mInflater.inflate(R.layout.common_review_dialog, null);


    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    public void initialize(int imgResourceId, String title, String desc,
                           String btnText, boolean showCancle,OnBtnClickListener onBtnClickListener){

        this.mImgResourceId = imgResourceId;
        this.mTitle = title;
        this.mDesc = desc;

        this.mBtnText = btnText;
        this.mShowCancle = showCancle;

        this.mOnBtnClickListener = onBtnClickListener;

        showView();
    }

    /**
     * Each child view is looked up once and kept in its field, so repeated initialize calls do not
     * search the layout again.
     */
    private void showView(){

        if(sDvImg == null){
            sDvImg = (SimpleDraweeView) mLayout.findViewById(R.id.sdv_tip_img);
        }

        if(tvTitle == null){
            tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        }

        if(tvDesc == null){
            tvDesc = (TextView) mLayout.findViewById(R.id.tv_review_desc);
        }

        if(rvButton == null){
            rvButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_review_button);
        }

        if(rlCancle == null){
            rlCancle = (RelativeLayout) mLayout.findViewById(R.id.rl_review_tip_cancle);
        }

        sDvImg.setImageResource(mImgResourceId);
        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);
        rvButton.setText(mBtnText);
        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBtnClickListener.onBtnClickListener();
            }
        });
        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast requires the dialog to have been created with a BaseActivity as its
                // context.
                if(isShowing() && !((BaseActivity)mContext).isFinishing()) {
                    dismiss();
                }

            }
        });

        // Visibility is set in both branches, so a reused dialog given a different flag shows or
        // hides the cancel area to match.
        if(!mShowCancle){
            rlCancle.setVisibility(View.GONE);
        }else{
            rlCancle.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setBeforeShow() {

    }

    public interface OnBtnClickListener{
        void onBtnClickListener();
    }
}
