/*
 * Dialog that shows a review progress bar for a numeric status and closes from its OK button.
 * setData must be called after construction: it finds the views, binds the button, and maps the
 * status onto the bar's four states.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.widget.FdjReviewStatusView;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class ReviewStateDialog extends BaseCenterDialog<ReviewStateDialog> {
    private View mLayout;
    private Context mContext;

    private FdjReviewStatusView mStausView;
    private RoundLoadingView mOkBtn;

    public ReviewStateDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.dialog_review_state, null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }


    @Override
    public void setBeforeShow() {

    }

    /**
     * Looks the views up again on every call and attaches a new button listener, so each call
     * rebinds from scratch.
     */
    public void setData(int status) {
        mStausView = (FdjReviewStatusView)mLayout.findViewById(R.id.frv_pop_state_bar);
        mOkBtn = (RoundLoadingView)mLayout.findViewById(R.id.rv_review_button);
        bindEvent();
        checkStatus(status);
    }

    private void bindEvent() {
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast requires the context to be a BaseActivity; the dismiss is skipped once
                // that activity is finishing.
                if(isShowing() && !((BaseActivity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Each status sets the four bar states in order; for example, status 3 gives "4", "3", "0",
     * "0". Statuses 5 and 8 give the same result, and a status with no case, such as 2 or 4,
     * leaves the bar as it was.
     */
    private void checkStatus(int status) {
        switch (status) {
            case 0:
                mStausView.setState("0", "0", "0", "0");
                break;
            case 1:
                mStausView.setState("4", "0", "0", "0");
                break;
            case 3:
                mStausView.setState("4", "3", "0", "0");
                break;
            case 5:
            case 8:
                mStausView.setState("4", "4", "0", "0");
                break;
            case 6:
                mStausView.setState("4", "4", "4", "0");
                break;
            case 7:
                mStausView.setState("4", "4", "4", "3");
                break;
        }
    }
}
