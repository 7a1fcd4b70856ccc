/*
 * Centered dialog that tells the user how many courses are not finished, with a fixed title and a
 * button that calls the listener. The layout is inflated in the two-argument constructor. setDate
 * stores the count, and setBeforeShow fills the views, so setDate must be called before the dialog
 * is shown for the count to appear.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CourseTipDialog extends BaseCenterDialog<CourseTipDialog> {

    private Context mContext;
    /**
     * The count formatted into the no_finish_course_count string; it is 0 until setDate is called.
     */
    private int notFinishLength;
    private OnItemClickListener mOnItemClickListener;
    private View mLayout;

    public CourseTipDialog(Context context) {
        super(context);
    }

    public  CourseTipDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        init();
    }

    private void init(){

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = mInflater.inflate(R.layout.dialog_info_tips, null);


    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    @Override
    public void setBeforeShow(){
        // The text is rebuilt on each show, so a new setDate value appears the next time the
        // dialog is shown.
        showView();
    }

    public void setDate(int notFinishLength) {
        this.notFinishLength = notFinishLength;
    }

    private void showView() {
        TextView tvTitle = (TextView) mLayout.findViewById(R.id.tv_review_title);
        TextView tvDesc = (TextView) mLayout.findViewById(R.id.tv_review_desc);

        RoundLoadingView rvButton = (RoundLoadingView) mLayout.findViewById(R.id.rv_review_button);
        rvButton.setText("立即确认");
        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener();
            }
        });

        if ("提示" != null) {
            tvTitle.setText("提示");
        }

        // The count is the format argument of the string resource; for example, setDate(3) puts 3
        // into that text.
        tvDesc.setText(mContext.getResources().getString(R.string.no_finish_course_count,notFinishLength));

    }

    public interface OnItemClickListener{
        void onItemClickListener();
    }

}
