/*
 * Centered dialog showing one image, a title and a single button whose tap goes to a listener the
 * caller supplies. The layout is inflated in the constructor so initialize can fill it at any
 * time, and onCreateView returns that same view.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class TeacherTestPassDialog extends BaseCenterDialog<TeacherTestPassDialog> {


    private Context mContext;
    private View mLayout;
    private SimpleDraweeView sDvImg;
    private TextView tvTitle;
    private RoundLoadingView rvButton;



    private int mImgResourceId;
    private String mTitle;
    private String mBtnText;
    private OnBtnClickListener mOnBtnClickListener;

    public TeacherTestPassDialog(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }


    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.teacher_test_pass_dialog, null);
    }


    @Override
    public View onCreateView() {
       return mLayout;
    }

    @Override
    public void setBeforeShow() {

    }


    /**
     * Stores the values and applies them at once; calling it again replaces the image, texts and
     * listener.
     */
    public void initialize(int imgId, String title, String btnText, OnBtnClickListener listener) {
        mImgResourceId = imgId;
        mTitle = title;
        mBtnText = btnText;
        mOnBtnClickListener = listener;
        showView();
    }

    /**
     * Views are looked up on the first call and cached. The button does not dismiss the dialog,
     * which leaves that to the listener; the listener must be non-null because the click handler
     * calls it without a check.
     */
    private void showView() {

        if (sDvImg == null) {
            sDvImg = (SimpleDraweeView) mLayout.findViewById(R.id.sdv_tip_img);
        }
        if (tvTitle == null) {
            tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        }
        if (rvButton == null) {
            rvButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_review_button);
        }

        sDvImg.setImageResource(mImgResourceId);
        tvTitle.setText(mTitle);
        rvButton.setText(mBtnText);
        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBtnClickListener.onBtnClickListener();
            }
        });
    }


    public interface OnBtnClickListener {
        void onBtnClickListener();
    }
}
