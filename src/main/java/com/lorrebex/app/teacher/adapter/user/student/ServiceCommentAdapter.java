/*
 * Lists two fixed comment choices as selectable chips and reports which one the user taps. The
 * selected index lives in selectPosition, which refreshData sets before redrawing every row.
 * onBindViewHolder styles the matching row as selected and all others as unselected. Taps go to
 * the OnItemClickInterFace given through setOnItemClick, with the index and its text. The adapter
 * never changes the selection itself, so the caller calls refreshData to move the highlight.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;

public class ServiceCommentAdapter extends RecyclerView.Adapter<ServiceCommentAdapter.CancelReasonViewHolder>{

    private String[] mReason = {"好评", "差评"};
    /**
     * Starts at 0, so the first choice is highlighted until refreshData runs. A value other than 0
     * or 1 leaves both rows unselected.
     */
    private int selectPosition;
    private Context mContext;
    private OnItemClickInterFace mOnItemClickInterFace;

    class CancelReasonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_reason)
        TextView mTvReason;

        public CancelReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }

    public ServiceCommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Redraws all rows because both the previously selected row and the newly selected row need
     * restyling.
     */
    public void refreshData(int pos) {
        selectPosition = pos;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickInterFace onItemClick) {
        this.mOnItemClickInterFace= onItemClick;
    }

    @Override
    public CancelReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout params are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_course_reason, null);
        return new CancelReasonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CancelReasonViewHolder holder, final int position) {
        // For example, after refreshData(1) the second row gets the blue fill and white text, and
        // the first row gets the drawable background and grey text.
        if (position == selectPosition) {
            holder.mTvReason.setBackgroundColor(Color.parseColor("#42a2ff"));
            holder.mTvReason.setTextColor(Color.WHITE);
        }else {
            holder.mTvReason.setBackgroundResource(R.drawable.shape_course_time);
            holder.mTvReason.setTextColor(Color.parseColor("#FF999999"));
        }
        holder.mTvReason.setText(mReason[position]);

        // A click handler is attached only if a listener was set before this bind. Rows bound
        // earlier get one only when they are rebound.
        if (mOnItemClickInterFace != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickInterFace.onItem(position, mReason[position]);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count comes from mReason, so the list always has exactly two rows, and position
        // indexes mReason safely.
        return mReason.length;
    }

    public interface OnItemClickInterFace {
        public void onItem(int pos, String comments);
    }
}
