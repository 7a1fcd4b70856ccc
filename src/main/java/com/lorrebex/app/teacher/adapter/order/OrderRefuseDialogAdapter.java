/*
 * Lists refusal reasons as a single-choice set of chips in a RecyclerView, and reports the chosen
 * index to a listener. The selection lives in mSelectPosition and starts at 0, so the first reason
 * is highlighted before any tap. A tap stores the new index, notifies the listener and then
 * rebinds every row, which redraws the old and new chips together.
 */
package com.lorrebex.app.teacher.adapter.order;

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
import com.lorrebex.app.teacher.bean.order.RejectDtoBean;

import java.util.List;

public class OrderRefuseDialogAdapter extends RecyclerView.Adapter<OrderRefuseDialogAdapter.OrderRefuseDialogHolder> {


    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the highlighted reason. It starts at 0, so when the list is empty no row matches
     * it.
     */
    private int mSelectPosition = 0;

    private Context mContext;
    private List<RejectDtoBean> mRejectDtoBeanList;

    public OrderRefuseDialogAdapter(Context context, List<RejectDtoBean> rejectDtoBeanList) {
        mContext = context;
        mRejectDtoBeanList = rejectDtoBeanList;
    }

    @Override
    public OrderRefuseDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_refuse_dialog, parent, false);
        return new OrderRefuseDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderRefuseDialogHolder holder, final int position) {
        // The reason's type string is the chip text. The list must be non-null, since both this
        // line and getItemCount read it directly.
        holder.mTextView.setText(mRejectDtoBeanList.get(position).getType());
        // Both branches set the background and text colour, so a recycled chip never keeps the
        // selected look.
        if (position == mSelectPosition) {
            holder.mTextView.setBackgroundResource(R.drawable.shape_bg_accent_22_d);
            holder.mTextView.setTextColor(Color.WHITE);
        } else {
            holder.mTextView.setBackgroundResource(R.drawable.shape_bg_f_22_d);
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
        }

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The selection changes only when a listener is set. Without one, tapping a
                    // chip changes nothing.
                    mSelectPosition = position;
                    mOnItemClickListener.onItemClick(view, mSelectPosition);
                    // A full rebind is what clears the highlight from the previously selected
                    // chip. It also refreshes the position captured by each click listener.
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list. An empty list
        // gives zero rows.
        return mRejectDtoBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class OrderRefuseDialogHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView mTextView;

        public OrderRefuseDialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
