/*
 * Binds monthly SalaryRecordsBean totals to rows grouped by year. Each bind parses the year and
 * month from the item's month string and compares the year with the previous item in the list to
 * decide whether the year header shows. It then shows the month and the total divided by 100.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.salary.SalaryRecordsBean;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;

/**
 * Desc :  工资列表
 */
public class SalaryAdapter extends BaseSingleTypeAdapter<SalaryRecordsBean, SalaryAdapter.SalaryViewHolder> {

    /**
     * Year of the row above the one being bound. It is used to show the year header only on the
     * first row of each year.
     */
    private String mOldYear;

    public SalaryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public SalaryViewHolder buildViewHolder(View view) {
        return new SalaryViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SalaryViewHolder holder, SalaryRecordsBean item, int position) {
        if (LibUtils.notNullNorEmpty(item.getMonth())) {
            String[] split = item.getMonth().split("-");
            // Read from the list, as rows are rebound out of order when scrolling back.
            mOldYear = position > 0 && LibUtils.notNullNorEmpty(getData(position - 1).getMonth()) ? getData(position - 1).getMonth().split("-")[0] : null;

            // When position is 0 or the previous month is empty, mOldYear is null and never equals
            // the year, so the header shows. Example: "2020-02" after "2020-03" shares 2020, so
            // the header is hidden.
            if (split[0].equals(mOldYear)) { //年一样 隐藏
                holder.mRlMineSalaryYear.setVisibility(View.GONE);
                holder.mTvMineSalaryYear.setText(mOldYear);
            } else {    //年不一样  显示
                holder.mRlMineSalaryYear.setVisibility(View.VISIBLE);
                holder.mTvMineSalaryYear.setText(split[0]);    //显示年
            }
            // For "2020-03" the left text is "03月", so a non-empty month must contain a hyphen.
            holder.mFlMineSalary.setTextLeft(split[1] + "月");   //显示月

            //第一条 展示年
            if (position == 0) {
                holder.mRlMineSalaryYear.setVisibility(View.VISIBLE);
            }
        }
        // A sum of 0 shows "0" without formatting. Otherwise, for example, 123456 is passed to
        // showDecimalValue as 1234.56.
        holder.mFlMineSalary.setTextCenter(item.getSumMonthMoney() == 0 ? "0" : LibUtils.showDecimalValue(item.getSumMonthMoney() / 100.0));
    }

    public static class SalaryViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_mine_salary_year)
        TextView mTvMineSalaryYear;

        @BindView(R.id.fl_mine_salary)
        FdjBasicInfoTextView mFlMineSalary;

        @BindView(R.id.fl_mine_salary_line)
        FdjLine mFlMineSalaryLine;

        @BindView(R.id.rl_mine_salary_year)
        RelativeLayout mRlMineSalaryYear;

        public SalaryViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
