/*
 * Two-button prompt whose title, description and button labels come from the caller. The
 * constructor only inflates the layout. Each initialize call stores the texts and listeners in
 * fields, then finds, caches and fills the views, so one dialog can be reused with new content.
 * Button clicks only call the supplied listeners and do not close the dialog themselves. The close
 * icon dismisses the dialog while it is showing and the host activity, which must be a
 * BaseActivity, is not finishing.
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
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ReviewInfoDialog2 extends BaseCenterDialog<ReviewInfoDialog2> {
    private Context mContext;
    private View mLayout;

    private String mTitle;
    private String mDesc;
    private String mBtnTextLeft;
    private String mBtnTextRight;
    /**
     * Starts false, so the close icon stays visible until a seven-argument call passes true.
     */
    private boolean mIsGoneCloseIv;

    private OnLeftBtnClickListener mOnLeftBtnClickListener;
    private OnRightBtnClickListener mOnRightBtnClickListener;

    private TextView tvTitle;
    private TextView tvDesc;
    private RoundTextView mRvButtonLeft;
    private RoundTextView mRvButtonRight;
    private RelativeLayout mRlCancle;




    public ReviewInfoDialog2(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void initialize(String title, String desc, String btnTextLeft, String btnTextRight, boolean isGoneCloseIv, OnLeftBtnClickListener onLeftBtnClickListener, OnRightBtnClickListener onRightBtnClickListener) {
        mOnRightBtnClickListener = onRightBtnClickListener;
        mOnLeftBtnClickListener = onLeftBtnClickListener;
        mTitle = title;
        mDesc = desc;
        mBtnTextRight = btnTextRight;
        mBtnTextLeft = btnTextLeft;
        mIsGoneCloseIv = isGoneCloseIv;
        showView();
    }

    /**
     * Leaves mIsGoneCloseIv untouched, so the close icon keeps the visibility chosen by the last
     * seven-argument call, or stays visible if there was none.
     */
    public void initialize(String title, String desc, String btnTextLeft, String btnTextRight, OnLeftBtnClickListener onLeftBtnClickListener, OnRightBtnClickListener onRightBtnClickListener) {
        mOnRightBtnClickListener = onRightBtnClickListener;
        mOnLeftBtnClickListener = onLeftBtnClickListener;
        mTitle = title;
        mDesc = desc;
        mBtnTextRight = btnTextRight;
        mBtnTextLeft = btnTextLeft;
        showView();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.review_info_dialog2, null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }


    /**
     * Listeners are set again on every call, and each click reads the listener field when it
     * happens, so a later initialize replaces both targets. Both listeners must be non-null before
     * a button is clicked, as they are called without a check.
     */
    private void showView() {
        if (tvTitle == null) {
            tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        }
        if (tvDesc == null) {
            tvDesc = (TextView) mLayout.findViewById(R.id.tv_review_desc);
        }
        if (mRvButtonRight == null) {
            mRvButtonRight = (RoundTextView) mLayout.findViewById(R.id.rtv_positive);
        }
        if (mRvButtonLeft == null) {
            mRvButtonLeft = (RoundTextView) mLayout.findViewById(R.id.rtv_cancel);
        }
        if (mRlCancle == null) {
            mRlCancle = (RelativeLayout) mLayout.findViewById(R.id.rl_pop_icon_close);
        }
        // The close button follows the stored flag on every call.
        mRlCancle.setVisibility(mIsGoneCloseIv ? View.GONE : View.VISIBLE);
        tvTitle.setText(mTitle);
        tvDesc.setText(mDesc);
        mRvButtonRight.setText(mBtnTextRight);
        mRvButtonLeft.setText(mBtnTextLeft);
        mRvButtonRight.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  mOnRightBtnClickListener.onRightBtnClickListener();
                                              }
                                          }
        );
        mRvButtonLeft.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 mOnLeftBtnClickListener.onLeftBtnClickListener();
                                             }
                                         }
        );
        mRlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing() && !((BaseActivity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        });
    }

    public interface OnLeftBtnClickListener{
        void onLeftBtnClickListener();
    }

    public interface OnRightBtnClickListener{
        void onRightBtnClickListener();
    }


    @Override
    public void setBeforeShow() {

    }

}
