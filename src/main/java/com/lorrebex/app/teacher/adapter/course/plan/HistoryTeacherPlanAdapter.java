/*
 * Shows one row per teaching-plan stage in a single-layout list adapter. Each row gets a stage
 * heading, a date line and an edit label. The date line shows the modification date when it
 * differs from the creation date, and the creation date otherwise, each with its own prefix. The
 * edit label is blanked once every lesson in the stage's plan is used.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.course.plan.HistoryTeachingPlanBean;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;

import java.util.List;

public class HistoryTeacherPlanAdapter extends BaseSingleTypeAdapter<HistoryTeachingPlanBean.TeachPlansBean,
        HistoryTeacherPlanAdapter.HistoryTeacherPlanViewHolder> {
    private static final String[] cnNumbers = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d", "\u5341", "\u5341\u4e00", "\u5341\u4e8c", "\u5341\u4e09", "\u5341\u56db",
            "\u5341\u4e94", "\u5341\u516d", "\u5341\u4e03", "\u5341\u516b", "\u5341\u4e5d", "\u4e8c\u5341"};


    public HistoryTeacherPlanAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    public HistoryTeacherPlanViewHolder buildViewHolder(View convertView) {
        return new HistoryTeacherPlanViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(HistoryTeacherPlanViewHolder viewHolder, HistoryTeachingPlanBean.TeachPlansBean data,
                                     int position) {
        // GONE hides the connector above the first row and also removes the space it takes.
        if (position == 0) {
            viewHolder.mFdjLine.setVisibility(View.GONE);
        } else {
            viewHolder.mFdjLine.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvTeachingPlanContent.setText("\u7b2c" + (data.getStage()) + "\u9636\u6bb5\u6559\u5b66\u8ba1\u5212");
        // Compares the raw date strings, so any textual difference counts as a modification even
        // if both name the same instant.
        if (!data.getModifyAt().equals(data.getCreateAt())) {
            viewHolder.mTvCreateTime.setText("\u4fee\u6539\u65e5\u671f\uff1a" + Utils.getDateString(Utils.getDateFromString(data.getModifyAt())));
        } else {
            viewHolder.mTvCreateTime.setText("\u7f16\u5199\u65e5\u671f\uff1a" + Utils.getDateString(Utils.getDateFromString(data.getCreateAt())));
        }
        // The label is cleared rather than hidden, so the view keeps its place in the row.
        if (isFinishPlan(data.getPlanLessons())) {
            viewHolder.mTvCoursePlanEdit.setText("");
        } else {
            viewHolder.mTvCoursePlanEdit.setText("\u4fee\u6539");
        }

    }

    /**
     * Returns false at the first lesson whose isIsUsed is false and true otherwise, including for
     * an empty list.
     */
    private boolean isFinishPlan(List<PlanLessonsBean> bean) {
        for (PlanLessonsBean item : bean) {
            if (!item.isIsUsed()) {
                return false;
            }
        }
        return true;
    }


    class HistoryTeacherPlanViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_teaching_plan_content)
        TextView mTvTeachingPlanContent;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.fdj_line_top)
        FdjLine mFdjLine;
        @BindView(R.id.tv_course_plan_edit)
        TextView mTvCoursePlanEdit;

        public HistoryTeacherPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
