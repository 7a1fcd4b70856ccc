/*
 * Shows a fixed two-choice list, the two strings in mReason, with one entry highlighted.
 * refreshData sets the highlighted index and redraws all rows. Taps report the index and text
 * through OnItemClickInterFace, and the adapter never changes the highlight itself. Rows use
 * item_switch_course_reason but share the view holder shape of the cancel-reason list.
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

public class SwitchCourseAdapter extends RecyclerView.Adapter<SwitchCourseAdapter.CancelReasonViewHolder>{
    private String[] mReason = {"老师","学生"};
    private Context mContext;
    /**
     * The default of 0 highlights the first choice before any refreshData call. Any index other
     * than 0 or 1 leaves both rows unhighlighted.
     */
    private int selectPosition;
    private OnItemClickInterFace mOnItemClickInterFace;
    public SwitchCourseAdapter(Context context){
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
        // The null parent means the item root's layout params are not applied during inflation.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_switch_course_reason, null);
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
        // Rows bound before setOnItemClick stay without a click handler until notifyDataSetChanged
        // rebinds them.
        if (mOnItemClickInterFace != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is the one captured when the row was bound. Because the list is
                    // fixed and every change redraws all rows, it matches the row shown.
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
