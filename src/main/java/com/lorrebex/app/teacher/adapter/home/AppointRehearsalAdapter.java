/*
 * Shows a list of time slots in which at most one enabled slot is styled as selected.
 * bindDataToViewHolder gives each row one of three styles: disabled, selected (position equals
 * mSelectPosition) or plain. It then sets the slot text and a click handler. A click on an
 * enabled, unselected slot moves mSelectPosition, tells the registered listener, and asks the old
 * and new rows to rebind so their styles swap. setSelectPosition only stores the index and
 * refreshes no rows itself.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.graphics.drawable.Drawable;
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

public class AppointRehearsalAdapter extends BaseSingleTypeAdapter<ForeignHelpTimeBean, AppointRehearsalAdapter.FreeTimeViewHolder> {

    /**
     * Index of the selected row. The start value -1 matches no position, so no row shows as
     * selected until a click or setSelectPosition sets it.
     */
    private int mSelectPosition = -1;
    /**
     * Must be set before an enabled, unselected row is clicked, because the click handler calls it
     * directly.
     */
    private OnItemClickListener mOnItemClickListener;


    public AppointRehearsalAdapter(int resourceId) {
        super(resourceId);
    }

    /**
     * Stores the index only. If rows are already shown, the caller has to refresh them before
     * their styles follow the new value.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    public FreeTimeViewHolder buildViewHolder(View itemView) {
        return new FreeTimeViewHolder(itemView);
    }

    @Override
    public void bindDataToViewHolder(FreeTimeViewHolder viewHolder, final ForeignHelpTimeBean freeTime, final int position) {
        // Disabled slots take this branch whatever mSelectPosition is, so they never get the
        // selected style, and their status icon is replaced by img_dis.
        if (freeTime.isNotEnable()) {
            viewHolder.mIvItemStatus.setImageResource(R.mipmap.img_dis);
            viewHolder.mIvItemStatus.setVisibility(View.VISIBLE);
            viewHolder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            viewHolder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
            viewHolder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            viewHolder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
            viewHolder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.default_color_d));
            viewHolder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_d));

        } else {
            // Each branch resets the icon visibility, text color, background and stroke colors,
            // because a recycled holder keeps whatever an earlier row left on it.
            if (position == mSelectPosition) {
                // The holder keeps the layout's own icon, and it is put back here because a
                // disabled row may have replaced it with img_dis on this holder earlier.
                viewHolder.mIvItemStatus.setImageDrawable(viewHolder.mSelectedStatusDrawable);
                viewHolder.mIvItemStatus.setVisibility(View.VISIBLE);
                viewHolder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setStrokeWidth((int) LibCalcUtil.dp2px(mContext, 1));
                viewHolder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue));
                viewHolder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.blue));
                viewHolder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.blue));
            } else {
                viewHolder.mIvItemStatus.setVisibility(View.GONE);
                viewHolder.mRtFreeTime.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.white));
                // The stroke is white like the background, so a plain slot shows no visible
                // border.
                viewHolder.mRtFreeTime.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mRtFreeTime.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.white));
            }
        }

        viewHolder.mRtFreeTime.setText(freeTime.getShowText());

        viewHolder.mRtFreeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a disabled row or on the already selected row do nothing. Example:
                // with mSelectPosition 2, a click on enabled row 5 rebinds row 2 as plain, sets
                // mSelectPosition to 5, calls onItemClick(5) and rebinds row 5 as selected.
                if (!freeTime.isNotEnable() && mSelectPosition != position) {
                    // The old index has to be passed before mSelectPosition is overwritten, or the
                    // previously selected row would never be told to redraw.
                    notifyItemChanged(mSelectPosition);
                    mSelectPosition = position;
                    mOnItemClickListener.onItemClick(position);
                    notifyItemChanged(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AppointRehearsalAdapter.OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(AppointRehearsalAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class FreeTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.rt_free_time)
        RoundTextView mRtFreeTime;
        @BindView(R.id.iv_item_status)
        ImageView mIvItemStatus;
        // Status icon from the item layout, restored when a recycled holder shows a selected slot.
        Drawable mSelectedStatusDrawable;

        public FreeTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding and before any bind call can swap the image, so it holds
            // the icon from the layout.
            mSelectedStatusDrawable = mIvItemStatus.getDrawable();
        }
    }
}
