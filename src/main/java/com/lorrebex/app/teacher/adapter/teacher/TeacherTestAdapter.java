/*
 * Shows the answer options of one test question as text rows and marks the option that was picked.
 * setCurrentIndex chooses the question; each bind asks the presenter of the hosting
 * TeacherTestActivity for that question's EvaluationBean and compares its selected option with the
 * row position. A click hands the row's layout, text, mark icon and position to
 * mOnItemClickListener. The context must be a TeacherTestActivity whose presenter is a
 * TeacherTestPresenter, or the casts throw.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.TeacherTestActivity;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.mvp.presenter.teacher.TeacherTestPresenter;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

public class TeacherTestAdapter extends BaseSingleTypeAdapter<String, TeacherTestAdapter.TeacherTestViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the question whose evaluation is looked up; 0 until setCurrentIndex is called.
     */
    private int mCurrentIndex;

    public TeacherTestAdapter(int layOutId) {
        super(layOutId);
    }

    @Override
    public TeacherTestViewHolder buildViewHolder(View itemView) {
        return new TeacherTestViewHolder(itemView);
    }

    @Override
    public void bindDataToViewHolder(final TeacherTestViewHolder holder, String bindData, final int position) {
        // Only the last row shows the footer space; with 4 options that is row 3.
        if (position == getDataSize() - 1) {
            holder.mSpaceFooter.setVisibility(View.VISIBLE);
        } else {
            holder.mSpaceFooter.setVisibility(View.GONE);
        }
        holder.mTvQuestionItem.setText(bindData);
        // The bean is fetched again on every bind, so rows always reflect the presenter's current
        // answer state.
        EvaluationBean evaluationBean = ((TeacherTestPresenter) ((TeacherTestActivity) mContext).getPresenter()).findEvaluationByIndex(mCurrentIndex);
        // isAnswered 1 marks the picked row with ic_error and 2 with ic_right. Example: isAnswered
        // 2 and selected 1 give row 1 the tinted background and the right mark. Any other value
        // marks no row.
        if (evaluationBean.getIsAnswered() == 1 && evaluationBean.getSelected() == position) {
            holder.mRlQuestionItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_background));
            holder.mIvCheckAnswer.setVisibility(View.VISIBLE);
            holder.mIvCheckAnswer.setImageResource(R.mipmap.ic_error);
        } else if (evaluationBean.getIsAnswered() == 2 && evaluationBean.getSelected() == position) {
            holder.mRlQuestionItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_background));
            holder.mIvCheckAnswer.setVisibility(View.VISIBLE);
            holder.mIvCheckAnswer.setImageResource(R.mipmap.ic_right);
        } else {
            // INVISIBLE keeps the mark's space in the layout, and the white background resets rows
            // that were tinted before being recycled.
            holder.mIvCheckAnswer.setVisibility(View.INVISIBLE);
            holder.mRlQuestionItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.mRlQuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's views are passed along so the listener can restyle them directly.
                mOnItemClickListener.onItemClickListener(holder.mRlQuestionItem, holder.mTvQuestionItem, holder.mIvCheckAnswer, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class TeacherTestViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_question_item)
        TextView mTvQuestionItem;
        @BindView(R.id.space_footer)
        Space mSpaceFooter;
        @BindView(R.id.rl_question_item)
        RelativeLayout mRlQuestionItem;
        @BindView(R.id.iv_check_answer)
        ImageView mIvCheckAnswer;

        public TeacherTestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(RelativeLayout answerItem, TextView textView, ImageView answerIv, int position);
    }

    /**
     * Call before binding, since every bind reads this index.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }
}
