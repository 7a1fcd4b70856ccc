/*
 * Binds CourseSalaryDetail items to list rows through the library's single-type adapter, which
 * calls buildViewHolder to create a holder and bindDataToViewHolder for each row shown. Holders
 * are reused, so each bind first restores the height, time visibility and salary colour saved from
 * the layout, then lets the item's category override them. Amounts are integers divided by 100
 * before display.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetail;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;

/**
 * Desc :  单节课程明细 及 其他明细
 */
public class CourseSalaryDetailAdapter extends BaseSingleTypeAdapter<CourseSalaryDetail, CourseSalaryDetailAdapter.CourseSalaryDetailViewHolder> {


    public CourseSalaryDetailAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public CourseSalaryDetailViewHolder buildViewHolder(View view) {
        return new CourseSalaryDetailViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(CourseSalaryDetailViewHolder holder, CourseSalaryDetail item, int position) {
        ViewGroup.LayoutParams rootParams = holder.mRootLayout.getLayoutParams();
        // The first bind of a holder records the layout height. Later binds restore it, undoing
        // the 45dp height that a category 17 row may have set on this reused view.
        if (holder.mDefaultHeight == null) {
            holder.mDefaultHeight = rootParams.height;
        }
        rootParams.height = holder.mDefaultHeight;
        holder.mRootLayout.setLayoutParams(rootParams);
        holder.mTvFormlCourseTime.setVisibility(View.VISIBLE);
        holder.mTvFormlCourseSalary.setTextColor(holder.mDefaultSalaryColors);
        if (2 == item.getCategory()) {      //单节课程
            holder.mTvFormlCourseName.setText(item.getStudentName() + "-" + item.getPriceLabel());
            // Example: a total of 1250 is passed to showDecimalValue as 12.5, while exactly 0
            // skips formatting and shows "0".
            holder.mTvFormlCourseSalary.setText(item.getTotalSalary() == 0 ? "0" : LibUtils.showDecimalValue(item.getTotalSalary() / 100.0));

        } else if (3 == item.getCategory()) {        //约课
            holder.mTvFormlCourseName.setText(item.getStudentName());
            holder.mTvFormlCourseSalary.setText(item.getTotalSalary() == 0 ? "0" : LibUtils.showDecimalValue(item.getTotalSalary() / 100.0));

        } else if (17 == item.getCategory()) {       //其他收入
            ViewGroup.LayoutParams layoutParams = holder.mRootLayout.getLayoutParams();
            // Category 17 rows are 45dp tall and hide the time, which is why the reset at the top
            // of this method must run before binding any other category.
            layoutParams.height = (int) LibCalcUtil.dp2px(mContext, 45);
            holder.mRootLayout.setLayoutParams(layoutParams);

            holder.mTvFormlCourseTime.setVisibility(View.GONE);
            holder.mTvFormlCourseName.setText(item.getRemark());
            // Positive amounts use a fixed literal colour and a leading plus sign. Zero and
            // negative amounts use the default_color_6 resource, and a negative gets its sign from
            // the formatted value.
            if (item.getTotalSalary() > 0) {
                holder.mTvFormlCourseSalary.setTextColor(Color.parseColor("#FF8018"));
            } else {
                holder.mTvFormlCourseSalary.setTextColor(mContext.getResources().getColor(R.color.default_color_6));
            }

            holder.mTvFormlCourseSalary.setText(item.getTotalSalary() > 0 ? "+" + LibUtils.showDecimalValue(item.getTotalSalary() / 100.0) : LibUtils.showDecimalValue(item.getTotalSalary() / 100.0));
        }
        // Runs for every category, even when the time view is hidden.
        holder.mTvFormlCourseTime.setText(item.getStartTime() + "-" + getEndtime(item.getEndTime()));
    }

    public static class CourseSalaryDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_fromal_course_name)
        TextView mTvFormlCourseName;

        @BindView(R.id.tv_formal_course_time)
        TextView mTvFormlCourseTime;

        @BindView(R.id.tv_formal_course_salary)
        TextView mTvFormlCourseSalary;

        @BindView(R.id.root)
        RelativeLayout mRootLayout;

        /**
         * Boxed so that null can mean no height has been captured yet.
         */
        Integer mDefaultHeight;

        /**
         * Captured in the constructor before any bind changes the colour, so it holds the colours
         * from the layout.
         */
        ColorStateList mDefaultSalaryColors;

        public CourseSalaryDetailViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            mDefaultSalaryColors = mTvFormlCourseSalary.getTextColors();
        }
    }

    /**
     * Returns the second space-separated token of endtime: "2019-05-01 10:30" gives "10:30". Null
     * or empty input gives an empty string, and a non-empty value must contain a space.
     */
    private String getEndtime(String endtime) {
        if (LibUtils.notNullNorEmpty(endtime)) {
            String[] split = endtime.split(" ");
            return split[1];
        }
        return "";
    }

}
