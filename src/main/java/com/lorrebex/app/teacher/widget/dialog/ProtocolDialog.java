/*
 * Prompt dialog with the fixed title "提示", a description, one or two buttons and an optional close
 * icon. The constructor only inflates the layout; initialize stores the texts and listeners and
 * then calls showView, which looks up each view once, fills in the text, picks single- or
 * two-button mode and attaches click handlers. Neither button closes the dialog itself, so the
 * listeners decide what happens next; only the close icon dismisses it.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ProtocolDialog extends BaseCenterDialog<ProtocolDialog> {
    private Context mContext;
    private View mLayout;

    private TextView tvTitle,tvDesc;
    private RoundLoadingView rvButton,rvDisButton;
    private View mLine;
    private RelativeLayout rlCancle;

    private String mTitle,mDesc;
    /**
     * Read only the first time showView runs, since visibility is applied inside the one-time
     * lookup of the close icon; a later initialize with a different flag has no effect on it.
     */
    private boolean isCancelShow;
    /**
     * A non-empty value switches to single-button mode; it must not be null because showView calls
     * equals on it.
     */
    private String mTipBtn;

    public ProtocolDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private OnBtnClickListener mOnBtnClickListener;

    public void initialize(boolean isCancel, String desc, String tipbtn,OnBtnClickListener listener, OnDisBtnClickListener onDisBtnClickListener){
        mOnBtnClickListener = listener;
        mOnDisBtnClickListener = onDisBtnClickListener;
        // The title is always fixed here; callers supply only the description.
        mTitle = "提示";
        mDesc = desc;
        mTipBtn = tipbtn;
        isCancelShow=isCancel;
        showView();

    }

    public interface OnBtnClickListener{
        void onBtnClickListener();
    }

    private OnDisBtnClickListener mOnDisBtnClickListener;

    public interface OnDisBtnClickListener {
        void onDisBtnClickListener();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.protocol_dialog, null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    @Override
    public void setBeforeShow() {

    }


    private void showView(){
        if(tvTitle==null)
            tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);

        if(tvDesc==null)
            tvDesc = (TextView) mLayout.findViewById(R.id.tv_review_desc);

        if(rvButton==null)
            rvButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_apply_button);

        if(rvDisButton==null)
            rvDisButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_disapply_button);


        if(rlCancle==null){
            rlCancle = (RelativeLayout) mLayout.findViewById(R.id.rl_pop_icon_close);

            if(!isCancelShow)
                rlCancle.setVisibility(View.GONE);
        }

        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);


        // For example, tipbtn "" keeps both buttons, while any other text hides the decline button
        // and divider and relabels confirm; a later call with "" does not show them again.
        if (!mTipBtn.equals("")){
            mLine = mLayout.findViewById(R.id.center_line);
            rvDisButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            rvButton.setText(mTipBtn);
        }

        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not null-checked, so a listener must be passed to initialize before the button
                // can be tapped.
                mOnBtnClickListener.onBtnClickListener();
            }
        });

        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is showing and the host activity is not
                // finishing; the cast requires a BaseActivity context.
                if(isShowing()&&!((BaseActivity)mContext).isFinishing()){
                    ProtocolDialog.this.dismiss();
                }
            }
        });

        rvDisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDisBtnClickListener.onDisBtnClickListener();
            }
        });
    }
}
