/*
 * Lists Subject rows and marks the one at mLastPosition as chosen. Binding sets the name, attaches
 * a click handler and picks the images from mLastPosition and mCanClick. A click redraws the old
 * and new rows, moves mLastPosition and reports the position to mOnItemClickListener.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.Subject;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

/**
 * 选择课程界面的adapter
 */
public class SubjectAdapter extends BaseSingleTypeAdapter<Subject, SubjectAdapter.SubjectViewHoder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the chosen row, -1 for none; setLastPosition can preset it.
     */
    private int mLastPosition = -1;
    /**
     * False keeps the chosen row visible in its disabled style and makes clicks return early.
     */
    private boolean mCanClick = true;

    public void setmCanClick(boolean mCanClick) {
        this.mCanClick = mCanClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SubjectAdapter(int layOutId) {
        super(layOutId);
    }

    @Override
    public SubjectViewHoder buildViewHolder(View itemView) {
        return new SubjectViewHoder(itemView);
    }

    @Override
    public void bindDataToViewHolder(SubjectViewHoder hoder, final Subject subject, final int position) {
        hoder.mTvSubjectName.setText(subject.subjectName);

        hoder.mRlItemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is attached even in read-only mode, but it returns here without any
                // change.
                if (!SubjectAdapter.this.mCanClick) {
                    return;
                }
                // Clicking the chosen row again still redraws it and reports it. The rebinds run
                // after this handler returns, so both rows read the updated mLastPosition.
                notifyItemChanged(mLastPosition);
                notifyItemChanged(position);
                mLastPosition = position;
                mOnItemClickListener.onItemClick(mLastPosition);
            }
        });

        // The chosen row shows the tick with the selected image when clicks are allowed; in
        // read-only mode it shows the disabled tick and disabled image. Other rows hide the tick
        // and show the normal image.
        if (position == mLastPosition) {
            if (mCanClick) {
                hoder.mIvSelectSubject.setVisibility(View.VISIBLE);
                hoder.mSdSubjetImg.setImageResource(subject.imgSelectedResourceId);
            } else {
                hoder.mIvSelectSubject.setVisibility(View.VISIBLE);
                hoder.mIvSelectSubject.setImageResource(R.mipmap.review_icon_select_disable);
                hoder.mSdSubjetImg.setImageResource(subject.imgDisableResourceId);
            }
        } else {
            hoder.mIvSelectSubject.setVisibility(View.GONE);
            hoder.mSdSubjetImg.setImageResource(subject.imgNormalResourceId);
        }
    }

    public static class SubjectViewHoder extends BaseViewHolder {
        @BindView(R.id.sd_icon)
        SimpleDraweeView mSdSubjetImg;
        @BindView(R.id.tv_name)
        TextView mTvSubjectName;
        @BindView(R.id.iv_selected)
        ImageView mIvSelectSubject;
        @BindView(R.id.rl_item_selected)
        RelativeLayout mRlItemSelected;

        public SubjectViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index; rows show it once they are bound again.
     */
    public void setLastPosition(int position) {
        mLastPosition = position;
    }
}
