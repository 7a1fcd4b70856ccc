/*
 * Feeds a RecyclerView with selectable duration items, each drawn as one text chip in one of two
 * row layouts. LoadData tags every item with a type: 1 when its value is above 10, else 2.
 * getItemViewType returns that tag, and onCreateViewHolder inflates the matching layout. A single
 * selected index, shared by binding and clicks, paints the selected chip blue with white text and
 * every other chip white with gray text. RefreshData or a tap moves the selection and redraws all
 * rows, and a tap also reports the item's value and type to the registered listener.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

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
import com.lorrebex.app.teacher.bean.course.plan.TutorTimeLengthBean;

import java.util.ArrayList;
import java.util.List;

public class ExpectCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Starts at 0, so the first item shows as selected until RefreshData or a click moves it.
     */
    private int selectPosition = 0;

    private List<TutorTimeLengthBean> mdata = new ArrayList<>();

    public ExpectCourseAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show up here. Example: values
     * 30 and 1.5 get types 1 and 2. No notify call is made here; rows change on the next
     * notifyDataSetChanged, such as the one in RefreshData.
     */
    public void LoadData(List<TutorTimeLengthBean> date) {
        this.mdata = date;
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getValue() > 10) {
                mdata.get(i).setType(1);
            } else {
                mdata.get(i).setType(2);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 pairs item_expect_course with ExpectCourseViewHolder, and every other type falls
        // through to item_expect_course_two.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_expect_course, parent, false);
            ExpectCourseViewHolder vh = new ExpectCourseViewHolder(view);
            return vh;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_expect_course_two, parent, false);
            ExpectCourseViewHolderTwo vh = new ExpectCourseViewHolderTwo(view);
            return vh;
        }
    }

    /**
     * Matches values with exact double equality. With duplicate values the last match wins, and
     * with no match the previous selection stays. All rows are then redrawn, so both the old and
     * the new chip change colour.
     */
    public void RefreshData(double date) {
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getValue() == date) {
                selectPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpectCourseViewHolder) {
            final ExpectCourseViewHolder viewHolder = (ExpectCourseViewHolder) holder;
            viewHolder.mRtCourseTime.setText(mdata.get(position).getName());
            // The colour int -1 is 0xFFFFFFFF, which is opaque white.
            if (position == selectPosition) {
                viewHolder.mRtCourseTime.setBackgroundResource(R.drawable.shape_couse_time_bg_blue);
                viewHolder.mRtCourseTime.setTextColor(-1);
            } else {
                viewHolder.mRtCourseTime.setBackgroundResource(R.drawable.shape_couse_time_bg_white);
                viewHolder.mRtCourseTime.setTextColor(Color.parseColor("#FF999999"));
            }
            // The listener must be registered before the first tap. The click reports to the
            // listener first, then makes this row the selection and redraws every row.
            viewHolder.mRtCourseTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, mdata.get(position).getValue(), mdata.get(position).getType());
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof ExpectCourseViewHolderTwo) {
            // Same binding as the first branch, applied to the second layout's text view.
            final ExpectCourseViewHolderTwo viewHolder = (ExpectCourseViewHolderTwo) holder;
            viewHolder.mRtCourseTimeTwo.setText(mdata.get(position).getName());
            if (position == selectPosition) {
                viewHolder.mRtCourseTimeTwo.setBackgroundResource(R.drawable.shape_couse_time_bg_blue);
                viewHolder.mRtCourseTimeTwo.setTextColor(-1);
            } else {
                viewHolder.mRtCourseTimeTwo.setBackgroundResource(R.drawable.shape_couse_time_bg_white);
                viewHolder.mRtCourseTimeTwo.setTextColor(Color.parseColor("#FF999999"));
            }
            viewHolder.mRtCourseTimeTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, mdata.get(position).getValue(), mdata.get(position).getType());
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ExpectCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rt_course_time)
        TextView mRtCourseTime;

        public ExpectCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ExpectCourseViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.rt_course_time_two)
        TextView mRtCourseTimeTwo;

        public ExpectCourseViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, double date, int type);
    }

    /**
     * Set through setOnItemClickListener and called from both click handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the tag written by LoadData. Any value other than 1 maps to 2, which matches the
        // fallback in onCreateViewHolder.
        if (mdata.get(position).getType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }
}
