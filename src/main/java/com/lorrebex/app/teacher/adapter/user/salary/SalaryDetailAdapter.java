/*
 * Binds TeacherSalaryDetailDTOBean entries to rows that each hold one FdjSalaryInfoView. Each row
 * shows the type on the left, the count in the centre and the money on the right, with colour and
 * sign chosen by whether the amount is positive.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.salary.TeacherSalaryDetailDTOBean;
import com.lorrebex.app.teacher.widget.FdjSalaryInfoView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;

/**
 * Desc :  查看详情
 */
public class SalaryDetailAdapter extends BaseSingleTypeAdapter<TeacherSalaryDetailDTOBean, SalaryDetailAdapter.SalaryDetailViewHolder> {

    public SalaryDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public SalaryDetailViewHolder buildViewHolder(View view) {
        return new SalaryDetailViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SalaryDetailViewHolder holder, TeacherSalaryDetailDTOBean item, int position) {

        holder.mTvSalaryDetailItem.setTvLeftText(item.getType());
        holder.mTvSalaryDetailItem.setTvTextCenter(item.getCount());
        // Positive money is orange with a plus sign: 500 shows "+" plus showDecimalValue(5.0). The
        // colour is set on every bind because holders are reused.
        if (item.getMoney() > 0) {
            holder.mTvSalaryDetailItem.setTvRightColor(R.color.orange);
            holder.mTvSalaryDetailItem.setTvTextRight("+" + LibUtils.showDecimalValue(item.getMoney() / 100.0));
        } else {
            holder.mTvSalaryDetailItem.setTvRightColor(R.color.default_color_3);
            // Zero shows "0", and negatives keep the sign produced by the formatter.
            holder.mTvSalaryDetailItem.setTvTextRight(item.getMoney() == 0 ? "0" : LibUtils.showDecimalValue(item.getMoney() / 100.0));
        }
    }

    public static class SalaryDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_salary_detail_item)
        FdjSalaryInfoView mTvSalaryDetailItem;

        public SalaryDetailViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
