/*
 * Binds QuarterlyBonusBean records to rows grouped by month. For each row it compares the year and
 * month parsed from occurAt with those of the previous item in the list, showing a month header
 * only where they change and a divider line otherwise. It also trims long remarks and student
 * names, shows a notice on the last row and formats the total as a signed amount.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.salary.QuarterlyBonusBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class QuarterlyBonusAdapter extends BaseSingleTypeAdapter<QuarterlyBonusBean, QuarterlyBonusAdapter.SalaryViewHolder> {

    /**
     * Year and month of the row above the one being bound. The row compares against them to group
     * rows by month.
     */
    private String mOldYear, mOldMonth;

    public QuarterlyBonusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public SalaryViewHolder buildViewHolder(View view) {
        return new SalaryViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SalaryViewHolder holder, QuarterlyBonusBean item, int position) {
        //最后一条 显示提示
        if (position == getDataSize() - 1) {
            holder.mTvQuarterNotice.setVisibility(View.VISIBLE);
        } else {
            holder.mTvQuarterNotice.setVisibility(View.GONE);
        }

        if (LibUtils.notNullNorEmpty(item.getOccurAt())) {
            // occurAt is split on hyphens, so "2020-03-15" gives the year "2020" at index 0 and
            // the month "03" at index 1.
            String[] split = item.getOccurAt().split("-");
            // Read from the list, as rows are rebound out of order when scrolling back.
            String[] previous = position > 0 && LibUtils.notNullNorEmpty(getData(position - 1).getOccurAt()) ? getData(position - 1).getOccurAt().split("-") : new String[2];
            mOldYear = previous[0];
            mOldMonth = previous[1];

            // For the first row, or when the previous occurAt is empty, previous holds two nulls,
            // so the comparison fails and the header is shown. Example: previous "2020-03-02" and
            // current "2020-03-15" share 2020 and 03, so the header is hidden and the divider is
            // shown.
            if (split[0].equals(mOldYear) && split[1].equals(mOldMonth)) { //月一样 隐藏
                holder.mRlMineSalaryMonth.setVisibility(View.GONE);
                holder.mTvMineSalaryYear.setText(mOldMonth + "月");
                holder.mFlMineSalaryLine.setVisibility(View.VISIBLE);
            } else {    //月份不一样  显示
                holder.mRlMineSalaryMonth.setVisibility(View.VISIBLE);
                holder.mTvMineSalaryYear.setText(split[1] + "月");    //显示月
                holder.mFlMineSalaryLine.setVisibility(View.GONE);
            }

            //文案
            if (item.getRemark().length() > 12) {
                holder.mTvName.setText(item.getRemark().substring(0, 12) + "...");
            } else {
                holder.mTvName.setText(item.getRemark());
            }

            //第一条 展示月份背景
            if (position == 0) {
                holder.mRlMineSalaryMonth.setVisibility(View.VISIBLE);
            }
        }
        holder.mTvTime.setText("时间：" + item.getOccurAt());
        holder.mTvAmount.setText(getMoney(item.getTotal()));
        //学生名字
        if (item.getStudentName() != null && !item.getStudentName().isEmpty()) {
            holder.mTvStudent.setVisibility(View.VISIBLE);
            // Names longer than 3 characters keep their first 3 characters plus an ellipsis, and a
            // null or empty name hides the view.
            if (item.getStudentName().length() > 3) {
                holder.mTvStudent.setText("学生：" + item.getStudentName().substring(0, 3) + "...");
            } else {
                holder.mTvStudent.setText("学生：" + item.getStudentName());
            }
        } else {
            holder.mTvStudent.setVisibility(View.GONE);
        }
    }

    /**
     * Turns an integer total into display text by dividing by 100. Example: 250 gives "+" plus
     * showDecimalValue(2.5), -250 gives showDecimalValue(-2.5), and 0 gives "0".
     */
    private String getMoney(int total) {
        String totalStr = "0";
        if (total > 0) {
            totalStr = "+" + LibUtils.showDecimalValue(total / 100.0);
        } else if (total < 0) {
            totalStr = LibUtils.showDecimalValue(total / 100.0) + "";
        }
        return totalStr;
    }

    public static class SalaryViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_mine_salary_year)
        TextView mTvMineSalaryYear;

        @BindView(R.id.fl_mine_salary_line)
        FdjLine mFlMineSalaryLine;

        @BindView(R.id.rl_mine_salary_year)
        RelativeLayout mRlMineSalaryMonth;

        @BindView(R.id.tv_quarter_notice)
        TextView mTvQuarterNotice;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_student)
        TextView mTvStudent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;


        public SalaryViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
