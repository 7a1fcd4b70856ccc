/*
 * Lists mentoring records for picking a student; each row shows the student's name with grade and
 * subject, the remaining hours and a price label. When a holder is built, it saves the divider's
 * padding and the time view's initial text. Binding restores them, so a reused holder does not
 * keep another row's state. The subject-name map is loaded lazily on the first bind and shared by
 * all rows.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;

import java.util.Map;

public class SelectStudentAdapter extends BaseSingleTypeAdapter<MentorResponse, SelectStudentAdapter.SchoolViewHolder> {

    private Map<Integer, String> mIntegerStringMap;

    public SelectStudentAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public SchoolViewHolder buildViewHolder(View view) {
        return new SchoolViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SchoolViewHolder holder, MentorResponse providerList, final int position) {
        // Row 0 gets a divider with no padding, and the other rows get the padding saved in the
        // holder. Restoring it is needed because a recycled holder may still carry the zero
        // padding from row 0.
        if (position == 0) {
            holder.mTvFdjLine.setPadding(0, 0, 0, 0);
        } else {
            holder.mTvFdjLine.setPadding(holder.mLinePadding[0], holder.mLinePadding[1], holder.mLinePadding[2], holder.mLinePadding[3]);
        }
        // If the lookup returns null, it is tried again on the next bind.
        if (mIntegerStringMap == null) {
            mIntegerStringMap = Constants.getmSubject();
        }
        if (mIntegerStringMap != null) {
            // The label takes the form name（grade:subject）, with the grade converted by
            // CourseUtils and the subject id looked up in the map.
            holder.mTvSchoolName.setText(providerList.getStudent().getName() + "（" + CourseUtils.getGradeName(providerList.getGrade()) + ":" + mIntegerStringMap.get(providerList.getSubject()) + "）");
        } else {
            holder.mTvSchoolName.setText(providerList.getStudent().getName());
        }
        holder.mTvRemainCourse.setVisibility(View.VISIBLE);
        holder.mTvRemainCourse.setText("剩余课时：" + LibUtils.showDecimalValue2(providerList.getAvail()));
        // A null or empty label shows the time text the layout started with.
        if (LibUtils.notNullNorEmpty(providerList.getO2oPriceLabel())) {
            holder.mTvFormalCourseTime.setText(providerList.getO2oPriceLabel());
        } else {
            holder.mTvFormalCourseTime.setText(holder.mDefaultTime);
        }
    }


    public static class SchoolViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_fromal_course_name)
        TextView mTvSchoolName;
        @BindView(R.id.divide_line)
        FdjLine mTvFdjLine;
        @BindView(R.id.tv_formal_course_salary)
        TextView mTvRemainCourse;
        @BindView(R.id.tv_formal_course_time)
        TextView mTvFormalCourseTime;
        /**
         * The divider's padding in left, top, right, bottom order, read once from the layout just
         * after binding.
         */
        final int[] mLinePadding;
        /**
         * The time text the layout held when the holder was built, reused for records without a
         * price label.
         */
        final CharSequence mDefaultTime;

        public SchoolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mLinePadding = new int[]{mTvFdjLine.getPaddingLeft(), mTvFdjLine.getPaddingTop(), mTvFdjLine.getPaddingRight(), mTvFdjLine.getPaddingBottom()};
            mDefaultTime = mTvFormalCourseTime.getText();
        }
    }
}
