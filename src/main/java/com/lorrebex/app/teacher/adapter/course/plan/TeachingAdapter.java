/*
 * Draws a lesson timeline, one row per PlanLessonsBean, in a single-layout list adapter. Each row
 * shows the lesson content, time span, day and time, plus a point icon and a coloured state label
 * chosen by isIsUsed. Binding also works out each lesson's end time from its start and length and
 * writes it back into the bean.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.Date;

public class TeachingAdapter extends BaseSingleTypeAdapter<PlanLessonsBean,
        TeachingAdapter.TeachingViewHolder> {

    public TeachingAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    public TeachingViewHolder buildViewHolder(View convertView) {
        return new TeachingAdapter.TeachingViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(TeachingViewHolder viewHolder, PlanLessonsBean data,
                                     int position) {
        // INVISIBLE hides the connector above the first row but keeps its space, so that row's
        // layout lines up with the others.
        if (position == 0) {
            viewHolder.teachingPlanTopLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.teachingPlanTopLine.setVisibility(View.VISIBLE);
        }
        if (data.isIsUsed()) {
            viewHolder.mIvPoint.setBackgroundResource(R.mipmap.mine_plan_timeline_current);
        } else {
            viewHolder.mIvPoint.setBackgroundResource(R.mipmap.mine_plan_timeline_nor);
        }
        viewHolder.tvContent.setText(data.getLessonContent());
        viewHolder.tvTime.setText(data.getTimeSpace());
        viewHolder.setClassTime(data.getStartTime());
        // Used lessons get the default_color_d colour and unused ones mainRed, paired with the two
        // state texts.
        if (data.isIsUsed()) {
            viewHolder.mTvCurrentTextPlanState.setText("\u5df2\u6392\u8bfe");
            viewHolder.mTvCurrentTextPlanState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
        } else {
            viewHolder.mTvCurrentTextPlanState.setText("\u672a\u6392\u8bfe");
            viewHolder.mTvCurrentTextPlanState.setTextColor(mContext.getResources().getColor(R.color.mainRed));
        }
        // Because this runs at bind time, only beans whose rows have been bound get an end time.
        data.setEndTime(calcEndTime(data.getStartTime(),data.getTimeLength()));
    }

    /**
     * Lengths above 10 count as minutes and the rest as hours. For example, 45 adds 45*60*1000 =
     * 2,700,000 ms, and 1.5 adds 1.5*3,600,000 = 5,400,000 ms. The long cast drops any fraction of
     * a millisecond.
     */
    private String calcEndTime(String start, double length) {
        Date startTime=Utils.getDateFromString(start);
        Date endDate;
        if (length > 10) {// minutes
            endDate = new Date((long) (startTime.getTime() + length * 60 * 1000));
        } else {// hours
            endDate = new Date((long) (startTime.getTime() + length * 60 * 60 * 1000));
        }
        return Utils.getYMDHMS(endDate);
    }

    class TeachingViewHolder extends BaseViewHolder {

        @BindView(R.id.teaching_plan_top_line)
        View teachingPlanTopLine;
        @BindView(R.id.iv_point)
        ImageView mIvPoint;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_current_text_plan_state)
        TextView mTvCurrentTextPlanState;

        public TeachingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null or empty date leaves tvDate unchanged. Otherwise the first ten characters go to
         * getDayInWeek and the whole string to getTimeDayGap, and the text shows the time first,
         * then a space, then the day. A non-empty date shorter than ten characters throws
         * StringIndexOutOfBoundsException.
         */
        public void setClassTime(String date) {
            if (LibUtils.notNullNorEmpty(date)) {
                String day = Utils.getDayInWeek(date.substring(0, 10));
                String time = Utils.getTimeDayGap(date);
                tvDate.setText(time + " " + day);
            }
        }
    }
}
