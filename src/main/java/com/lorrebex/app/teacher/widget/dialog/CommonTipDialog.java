/*
 * Centered tip dialog with a title, a description, optional extra text, one button and a close
 * area, all inside a layout inflated once in the constructor and returned from onCreateView. Each
 * initialize overload and setDesc stores values in fields, then calls showView. showView caches
 * the child views on first lookup and redraws all of them from the fields. Fields an overload does
 * not set keep their earlier values. The first two overloads reset the extra text to empty but
 * leave the gravity flag alone, and only the second changes the close-icon flag.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CommonTipDialog extends BaseCenterDialog<CommonTipDialog> {

    private Context mContext;
    private View mLayout;

    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvExtra;
    private RoundLoadingView rvButton;
    private RelativeLayout rlCancle;

    private String mTitle;
    private String mDesc;
    /**
     * A CharSequence, so styled text can be shown; empty or null hides the extra line.
     */
    private CharSequence mExtra;
    /**
     * True left-aligns the description; false centers it.
     */
    private boolean mLeftGravity;
    private String mBtnText;

    private boolean mIsGoneCloseIv;

    private OnBtnClickListener mOnBtnClickListener;

    public CommonTipDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Example: calling the extra overload with bGravity true and then this one keeps the
     * description left-aligned, since mLeftGravity is not touched here.
     */
    public void initialize(String title, String desc, String btnText, OnBtnClickListener onBtnClickListener){

        this.mOnBtnClickListener = onBtnClickListener;

        this.mTitle = title;
        this.mDesc = desc;
        this.mExtra = "";
        this.mBtnText = btnText;
        showView();
    }

    /**
     * 需要删除按钮时传true
     * @param title
     * @param desc
     * @param btnText
     * @param isGoneCloseIv
     * @param onBtnClickListener
     */
    public void initialize(String title, String desc, String btnText,boolean isGoneCloseIv, OnBtnClickListener onBtnClickListener){

        // isGoneCloseIv is applied to the close view on every call (see showView).
        this.mOnBtnClickListener = onBtnClickListener;

        this.mTitle = title;
        this.mDesc = desc;
        this.mExtra = "";
        this.mBtnText = btnText;

        this.mIsGoneCloseIv = isGoneCloseIv;
        showView();
    }

    public void initialize(String title, String desc, CharSequence extra, boolean bGravity,
                           String btnText, OnBtnClickListener onBtnClickListener){

        this.mOnBtnClickListener = onBtnClickListener;

        this.mTitle = title;
        this.mDesc = desc;
        this.mExtra = extra;
        this.mLeftGravity = bGravity;
        this.mBtnText = btnText;
        showView();
    }

    /**
     * Changes only the description and redraws; the title, extra text, button text and listener
     * keep what the last initialize stored.
     */
    public void setDesc(String desc){

        this.mDesc = desc;

        showView();
    }


    private void init(){

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = mInflater.inflate(R.layout.common_tips_dialog, null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    private void showView(){

        if(tvTitle == null){
            tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        }

        if(tvExtra == null){
            tvExtra = (TextView) mLayout.findViewById(R.id.tv_extra);
        }

        if(tvDesc == null){
            tvDesc = (TextView) mLayout.findViewById(R.id.tv_review_desc);
        }

        if(rvButton == null){
            rvButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_review_button);
        }

        if(rlCancle == null){
            rlCancle = (RelativeLayout) mLayout.findViewById(R.id.rl_pop_icon_close);
        }
        // The close icon follows the stored flag on every call.
        if(mIsGoneCloseIv){
            rlCancle.setVisibility(View.GONE);
        }else{
            rlCancle.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);

        // Gravity is set in both branches, so a reused dialog drops any earlier alignment.
        if (mLeftGravity){
            tvDesc.setGravity(Gravity.LEFT);
        }else{
            tvDesc.setGravity(Gravity.CENTER);
        }

        // Example: the empty extra set by the first two overloads has length 0, so the extra line
        // is set to GONE.
        if(mExtra != null && mExtra.length()>0){
            tvExtra.setVisibility(View.VISIBLE);
            tvExtra.setText(mExtra);
        }else{
            tvExtra.setVisibility(View.GONE);
        }

        rvButton.setText(mBtnText);
        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the listener from the latest initialize is
                // the one called.
                mOnBtnClickListener.onBtnClickListener();
            }
        });
        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is showing and the context, cast to
                // BaseActivity, is not finishing.
                if(isShowing() && !((BaseActivity)mContext).isFinishing()) {
                    dismiss();
                }

            }
        });

    }


    @Override
    public void setBeforeShow() {

    }

    public interface OnBtnClickListener{
        void onBtnClickListener();
    }
}
