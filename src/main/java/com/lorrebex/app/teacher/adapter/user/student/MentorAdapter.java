/*
 * Shows one row per Mentor: a subject header with a nested, non-scrolling list of that subject's
 * students. BaseSingleTypeAdapter builds holders through buildViewHolder and fills them through
 * bindDataToViewHolder. Each bind creates a fresh StudentAdapter for the row's studentBeanWraps.
 * That adapter receives the listener stored by setOnTeacherItemClick, together with the row
 * position and the subject name. The listener is copied at bind time, so rows bound before
 * setOnTeacherItemClick keep the earlier value until they are rebound.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.student.Mentor;
import com.lorrebex.app.teacher.fragment.user.student.OnItemClickListener;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

/**
 * 我的学生
 */
public class MentorAdapter extends BaseSingleTypeAdapter<Mentor, MentorAdapter.MentorViewHolder> {

    public static class MentorViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_mentor_tips)
        View mRlMentorTips;

        @BindView(R.id.iv_icon_subject)
        ImageView mIvIconSubject;

        @BindView(R.id.tv_text_subject)
        TextView mIvTextSubject;

        @BindView(R.id.rv_mine_students)
        RecyclerView mRvMineStudents;

        public MentorViewHolder(View root) {
            super(root);
            ButterKnife.bind(this , root);
        }

    }

    /**
     * Handed unchanged to every nested StudentAdapter; it is not invoked in this class.
     */
    public OnItemClickListener onTeacherItemClick;

    public void setOnTeacherItemClick(OnItemClickListener onClick) {
        this.onTeacherItemClick = onClick;
    }

    public MentorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public MentorViewHolder buildViewHolder(View convertView) {
        return new MentorViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(MentorViewHolder holder, Mentor item, int position) {

        // Only the first mentor row shows the tips block. The else branch hides it again when a
        // holder that showed it at position 0 is recycled for a later row.
        if (position == 0) {
            holder.mRlMentorTips.setVisibility(View.VISIBLE);
        }else {
            holder.mRlMentorTips.setVisibility(View.GONE);
        }
        holder.mIvIconSubject.setImageResource(item.subject.imgNormalResourceId);
        holder.mIvTextSubject.setText(item.subject.subjectName);

        // Vertical scrolling is disabled so the nested list lays out inside the outer list instead
        // of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView 滚动
                return false;
            }
        };

        holder.mRvMineStudents.setLayoutManager(manager);

        // A new nested adapter and layout manager are created on every bind, so no student data or
        // listener from a recycled holder's earlier row carries over.
        StudentAdapter adapter = new StudentAdapter(R.layout.adapter_student);

        adapter.refreshDatas(item.studentBeanWraps);

        holder.mRvMineStudents.setAdapter(adapter);

        holder.mRvMineStudents.setFocusable(false);

        // The row position and subject name passed here come back to the listener on the
        // teaching-plan click in StudentAdapter. This tells the listener which mentor row the
        // student belongs to.
        adapter.setOnItemClickListener(onTeacherItemClick ,position, item.subject.getSubjectName());
    }

}
