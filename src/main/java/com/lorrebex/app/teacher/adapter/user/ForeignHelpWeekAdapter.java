/*
 * Shows a row of day tabs with a single selection. mLastPosition records the selected index and
 * starts at the first tab. Binding paints that tab blue and every other tab grey. A click asks for
 * a rebind of the old and the new tab, moves the selection and reports the index to the listener,
 * so the styling always follows the stored position and never per-view state.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.DateBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ForeignHelpWeekAdapter extends BaseSingleTypeAdapter<DateBean, ForeignHelpWeekAdapter.ManageWeekViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted tab. The value 0 means the first tab is selected before any click.
     */
    private int mLastPosition = 0;

    public ForeignHelpWeekAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public ManageWeekViewHolder buildViewHolder(View view) {
        return new ManageWeekViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(ManageWeekViewHolder holder, final DateBean dateBean, final int position) {
        holder.mTvWeek.setText(dateBean.week);

        holder.mOutView.setOnClickListener(view -> {
            // Example: with tab 0 selected and tab 3 tapped, items 0 and 3 are queued for rebind,
            // mLastPosition becomes 3, and the rebind paints tab 0 grey and tab 3 blue. The
            // position used is the one captured at bind time.
            notifyItemChanged(mLastPosition);
            notifyItemChanged(position);
            mLastPosition = position;
            // A listener must be set beforehand; it receives the tapped index.
            mOnItemClickListener.onItemClick(position);
        });

        // Every color is set in both branches because a recycled holder keeps whatever the
        // previous bind left on it.
        if (position == mLastPosition) {
            holder.mTvWeek.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvWeek.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            holder.mTvWeek.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.blue_pressed));
            holder.mTvWeek.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.disable_color));

        } else {
            holder.mTvWeek.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
            holder.mTvWeek.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.default_color_f5));
            holder.mTvWeek.getDelegate().setBackgroundColorPressed(mContext.getResources().getColor(R.color.default_color_f5));
            holder.mTvWeek.getDelegate().setBackgroundDisableColor(mContext.getResources().getColor(R.color.default_color_f5));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ManageWeekViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_week)
        RoundTextView mTvWeek;
        @BindView(R.id.llDataItem)
        View mOutView;

        public ManageWeekViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
}
