/*
 * Lists fixed rows whose texts come from two parallel arrays in Constants, one text view per
 * array. The row count and both texts are read from these static arrays at the same index. The
 * adapter keeps no data of its own besides the context.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.constant.Constants;

/**
 * 描述：空闲时间
 */
public class NewFreeHourAdapter extends RecyclerView.Adapter<NewFreeHourAdapter.NewFreeHourHolder> {
    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    private Context mContext;


    public NewFreeHourAdapter(Context context) {
        mContext = context;

    }

    @Override
    public NewFreeHourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个View对象
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hour, null);
        //创建一个ViewHoder对象
        NewFreeHourHolder mFreeHourHolder = new NewFreeHourHolder(itemView);
        return mFreeHourHolder;
    }

    @Override
    public void onBindViewHolder(NewFreeHourHolder holder, int position) {
        // mDayParts and mHours are read at the same position, so mHours must be at least as long
        // as mDayParts.
        holder.mTextView.setText(Constants.mDayParts[position]);
        holder.mTextView2.setText(Constants.mHours[position]);
    }

    @Override
    public int getItemCount() {
        // The row count comes from mDayParts alone.
        return Constants.mDayParts.length;
    }


    //创建一个类继承于RecycleView.ViewHolder类
    public static class NewFreeHourHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        TextView mTextView2;

        public NewFreeHourHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so each bind only sets text.
            mTextView = (TextView) itemView.findViewById(R.id.hour);
            mTextView2 = (TextView) itemView.findViewById(R.id.hours);
        }
    }
}
