/*
 * Shows a list of ForeignHelpTimeBean items as RoundTextViews and keeps at most one of them
 * selected. mSelectPosition holds the selected row, with -1 meaning none, and bindDataToViewHolder
 * styles every row from it. A click on an enabled, unselected row redraws the old row, moves the
 * index, tells mOnItemClickListener and redraws the new row. setmOnItemClickListener must be
 * called before the first click, because the listener is used without a null check.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

/**
 * 学段年级选择Adapter
 */
public class PhaseGradeAdapter extends BaseSingleTypeAdapter<ForeignHelpTimeBean, PhaseGradeAdapter.FreeTimeViewHolder> {
    public PhaseGradeAdapter(int layOutId) {
        super(layOutId);
    }

    /**
     * -1 means no row is selected. setSelectPosition changes this index without notifying, so the
     * new selection only shows once the rows are bound again.
     */
    private int mSelectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    public FreeTimeViewHolder buildViewHolder(View itemView) {
        return new FreeTimeViewHolder(itemView);
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    public void bindDataToViewHolder(FreeTimeViewHolder holder, ForeignHelpTimeBean freeTime, final int position) {
        // Both branches set every delegate property, including the same white backgrounds and 1dp
        // stroke, so a recycled holder never keeps the previous row's look. Only the text colour,
        // stroke colours and icon visibility differ: blue with the icon shown when selected, grey
        // with the icon gone otherwise.
        if (position == mSelectPosition) {
            holder.mIvItemStatus.setVisibility(View.VISIBLE);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext, 1));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.blue));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.blue));

        } else {
            holder.mIvItemStatus.setVisibility(View.GONE);
            holder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().
                    setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            holder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext, 1));
            holder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
            holder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));
        }

        // getShowText supplies the label; the styling above does not depend on the bean, only on
        // the position.
        holder.mRtFreeTime.setText(freeTime.getShowText());

        holder.mRtFreeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks on disabled items and on the row already selected do nothing. Example:
                // row 2 selected, row 5 clicked; row 2 is notified, the index becomes 5, the
                // listener gets 5, row 5 is notified, and both rebinds then read 5, so 2 turns
                // grey and 5 blue.
                if (!freeTime.isNotEnable() && mSelectPosition != position) {
                    notifyItemChanged(mSelectPosition);
                    mSelectPosition = position;
                    mOnItemClickListener.onItemClick(position);
                    notifyItemChanged(position);
                }
            }
        });


    }

    public static class FreeTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.rt_free_time)
        RoundTextView mRtFreeTime;
        @BindView(R.id.iv_item_status)
        ImageView mIvItemStatus;

        public FreeTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the row that has just become selected.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
