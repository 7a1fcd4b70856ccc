/*
 * Fills each nested student row under a mentor's subject with the student's avatar, name, grade,
 * remaining hours and make-up lesson count, plus three action buttons. MentorAdapter calls
 * setOnItemClickListener right after constructing this adapter. That call stores the listener
 * along with the outer row's position and subject name. The stage-summary and teaching-plan
 * buttons pass their student to that listener, and the plan button also passes the stored position
 * and name. The tip button instead opens ServiceTeamActivity directly with the student's id,
 * casting mContext to BaseActivity.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.student.ServiceTeamActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.user.student.StudentBeanWrap;
import com.lorrebex.app.teacher.fragment.user.student.OnItemClickListener;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class StudentAdapter extends BaseSingleTypeAdapter<StudentBeanWrap, StudentAdapter.StudentViewHolder> {

    public static class StudentViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon_student)
        SimpleDraweeView mIvIconStudent;

        @BindView(R.id.tv_student_name)
        TextView mTvTextStudent;

        @BindView(R.id.tv_student_grade)
        TextView mTvTextGrade;

        @BindView(R.id.tv_rest_class_time)
        TextView mTvTextClassTime;

        @BindView(R.id.tv_course_time_surplus)
        TextView mTvTextSurplusTime;

        @BindView(R.id.divid_line)
        FdjLine mDividLine;

        @BindView(R.id.rl_root_view)
        RelativeLayout mRlRootView;

        @BindView(R.id.rtv_stage_summary)
        RoundTextView mRtvStageSummary;

        @BindView(R.id.rtv_teacher_plan)
        RoundTextView mRtvTeacherPlan;

        @BindView(R.id.sdv_stage_summary)
        View mStage;

        @BindView(R.id.tv_teacher_name_tip)
        RoundTextView mTvTeacherNameTip;

        public StudentViewHolder(View root) {
            super(root);
            ButterKnife.bind(this , root);
        }
    }

    /**
     * Index of the outer mentor row that contains this list, echoed back on teaching-plan clicks
     * together with mSubjectName.
     */
    private int mMentorPosition;
    private String mSubjectName;
    public OnItemClickListener mOnItemClickListener;

    public StudentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public StudentViewHolder buildViewHolder(View convertView) {
        return new StudentViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(final StudentViewHolder holder, final StudentBeanWrap item, int position) {
        // The first student gets no top margin and every later one gets a 10dp top gap, so spacing
        // appears only between rows. Both branches set the margin so a recycled holder never keeps
        // the other value.
        if (position == 0) {
            Utils.setMargins(holder.mRlRootView, 0, 0, 0, 0);
        }else {
            // dp2px converts 10dp to pixels for the current screen density, e.g. 30px at a density
            // of 3.0.
            Utils.setMargins(holder.mRlRootView, 0, (int) LibCalcUtil.dp2px(mContext, 10), 0, 0);
        }
        // The stage marker shows only when the wrap reports a stage. It is hidden otherwise so
        // recycled rows are reset.
        if(item.isHasStage()){
            holder.mStage.setVisibility(View.VISIBLE);
        }else {
            holder.mStage.setVisibility(View.GONE);
        }

        holder.mIvIconStudent.setImageURI(item.getStudentBean().getHeadimg());
        holder.mTvTextStudent.setText(item.getStudentBean().getName());
        holder.mTvTextGrade.setText(item.getGrade());
        // Appends an h unit, so an avail of 12 shows as 12h. The next line likewise appends 次 to
        // the make-up lesson count.
        holder.mTvTextClassTime.setText(item.getAvail() + "h"); // 上课剩余时间
        holder.mTvTextSurplusTime.setText(item.getAddLessonCount()+"次"); // 补课次数
        // Listeners are reattached on every bind so each one captures the current item rather than
        // a recycled row's old item.
        holder.mRtvStageSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap first records a custom analytics event under a fixed key, then forwards
                // to the listener.
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_student_stage_summarys", "我的学生-阶段小结");
                mOnItemClickListener.onStageSummaryItemClick(item);
            }
        });

        holder.mRtvTeacherPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_student_teach_plan", "我的学生-教学计划");
                // mMentorPosition and mSubjectName are read at click time, so they reflect the
                // latest setOnItemClickListener call rather than the values at bind time.
                mOnItemClickListener.onTeacherPlanItemClick(item, mMentorPosition, mSubjectName);
            }
        });

        holder.mTvTeacherNameTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the student's id travels to the next screen, under the STUDENT_ID key.
                bundle.putInt("STUDENT_ID",item.getStudentBean().getId());
                ((BaseActivity)mContext).goToActivity(ServiceTeamActivity.class, bundle);
            }
        });


    }

    /**
     * Stores all three values together. Every later click in this adapter uses them, so this is
     * called before the user can tap a row.
     */
    public void setOnItemClickListener(OnItemClickListener listener, int position, String subjectName) {
        this.mOnItemClickListener = listener;
        this.mSubjectName = subjectName;
        mMentorPosition = position;
    }

    /**
     * Drops the last three characters of a string 19 or more characters long, so a yyyy-MM-dd
     * HH:mm:ss value loses its :ss seconds part. Shorter strings come back unchanged.
     */
    private String getDateTime(String dateTime) {
        if (dateTime.length() >= 19) {
            return dateTime.substring(0, dateTime.length() - 3);
        }
        return dateTime;
    }
}
