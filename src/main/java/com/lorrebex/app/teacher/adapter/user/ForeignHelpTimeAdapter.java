/*
 * Shows groups of selectable time slots. Each row holds a title and a nested three-column grid
 * driven by a ForeignTimeAdapter. Binding a row builds a fresh inner adapter, feeds it the group's
 * beans and forwards its slot clicks to this adapter's single listener, so the caller gets one
 * event whichever grid was tapped. The listener must be set before the user taps any slot.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.ForeignTimeParagraphyBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

public class ForeignHelpTimeAdapter extends BaseSingleTypeAdapter<ForeignTimeParagraphyBean, ForeignHelpTimeAdapter.FreeTimeViewHolder> {

    /**
     * Receives every slot click from every row's grid. The event carries no position, so the
     * caller must read the selection from the beans themselves.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reassigned on each bind, so it holds only the inner adapter of the row bound most recently.
     */
    private ForeignTimeAdapter mForeignHelpAdapter;

    public ForeignHelpTimeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public FreeTimeViewHolder buildViewHolder(View view) {
        return new FreeTimeViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(FreeTimeViewHolder holder, ForeignTimeParagraphyBean foreignHelpTimeBean, int position) {
        holder.mTvAppointTitle.setText(foreignHelpTimeBean.getParagraphName());

        // A new layout manager and a new adapter are created on each bind, because a recycled
        // holder may still show another group's slots.
        holder.mRvForeignTime.setLayoutManager(new GridLayoutManager(mContext, 3));
        mForeignHelpAdapter = new ForeignTimeAdapter(R.layout.adapter_free_time);
        holder.mRvForeignTime.setAdapter(mForeignHelpAdapter);

        mForeignHelpAdapter.refreshDatas(foreignHelpTimeBean.getAdapterBeans());
        mForeignHelpAdapter.setmOnItemClickListener(new ForeignTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The field is read at click time rather than captured at bind, so a listener set
                // later still receives clicks. It must be non-null by the time the user taps.
                mOnItemClickListener.onItemClick();
            }
        });
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class FreeTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_appoint_title)
        TextView mTvAppointTitle;
        @BindView(R.id.rv_foreign_time)
        RecyclerView mRvForeignTime;

        public FreeTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
