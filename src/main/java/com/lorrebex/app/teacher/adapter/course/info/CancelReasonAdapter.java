/*
 * Shows a fixed two-entry list of cancel reasons as chips, with one chip highlighted. The caller
 * picks the highlighted row through refreshData, which redraws every row. Taps reach the caller
 * through OnItemClickInterFace with the row index and its text. A tap does not move the highlight
 * by itself; the caller must call refreshData.
 */
package com.lorrebex.app.teacher.adapter.course.info;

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

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>{
    private String[] mReason = {"老师原因","学生原因"};
    private Context mContext;
    /**
     * Starts at 0, so the first reason is highlighted until refreshData is called. A value outside
     * 0 to 1 highlights no row.
     */
    private int selectPosition;
    private OnItemClickInterFace mOnItemClickInterFace;
    public CancelReasonAdapter(Context context){
        this.mContext = context;
    }
    public void refreshData(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }
    public void setOnItemClick(OnItemClickInterFace onItemClickInterFace) {
        mOnItemClickInterFace = onItemClickInterFace;
    }
    @Override
    public CancelReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply layout params declared on the
        // item's root.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_course_reason, null);
        return new CancelReasonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CancelReasonViewHolder holder, int position) {
        if (position == selectPosition) {
            holder.mTvReason.setBackgroundColor(Color.parseColor("#42a2ff"));
            holder.mTvReason.setTextColor(Color.WHITE);
        }else{
            holder.mTvReason.setBackgroundResource(R.drawable.shape_course_time);
            holder.mTvReason.setTextColor(Color.parseColor("#FF999999"));
        }
        holder.mTvReason.setText(mReason[position]);
        // The listener must be set before rows are bound. Rows bound earlier get no click handler
        // until they are bound again, for example after refreshData.
        if (mOnItemClickInterFace != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. With the fixed array and full
                    // redraws, this is the row's current index.
                    mOnItemClickInterFace.onItem(position, mReason[position]);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mReason.length;
    }

    public interface OnItemClickInterFace {
        void onItem(int position, String selectReason);
    }

    class CancelReasonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        public CancelReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
