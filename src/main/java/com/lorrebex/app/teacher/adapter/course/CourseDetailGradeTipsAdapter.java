/*
 * Shows a list of grade codes as tags: each string goes through CourseUtils.getGradePhase, and the
 * result is set as the text of the row's tv_tag view. CourseAdapter creates this adapter for
 * interview rows and feeds it school sections through refreshDatas.
 */
package com.lorrebex.app.teacher.adapter.course;

import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

public class CourseDetailGradeTipsAdapter extends BaseSingleTypeAdapter<String, CourseDetailGradeTipsAdapter.TeachDetailTagViewHolder> {


    public CourseDetailGradeTipsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public TeachDetailTagViewHolder buildViewHolder(View view) {
        return new TeachDetailTagViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(TeachDetailTagViewHolder holder, String data, int position) {
        holder.mTvTag.setText(CourseUtils.getGradePhase(data));
    }

    public static class TeachDetailTagViewHolder extends BaseViewHolder {
        private TextView mTvTag;

        public TeachDetailTagViewHolder(View view) {
            super(view);
            // The tag view is looked up by hand once per holder and cast to TextView.
            mTvTag = (TextView) view.findViewById(R.id.tv_tag);
        }
    }

}
