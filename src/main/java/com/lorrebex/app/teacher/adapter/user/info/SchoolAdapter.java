/*
 * Lists schools by name and chooses, per row, which of three dividers to show. The result is a
 * flush line at the top, padded lines between rows and a line at the bottom. The choice depends on
 * the row's position and on the total item count from getDataSize.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class SchoolAdapter extends BaseSingleTypeAdapter<SimpleBeanNameAndId, SchoolAdapter.SchoolViewHolder> {
    public SchoolAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public SchoolViewHolder buildViewHolder(View view) {
        return new SchoolViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SchoolViewHolder holder, SimpleBeanNameAndId providerList, final int position) {
        // With three items, row 0 shows only the flush top line, row 1 only the padded top line,
        // and row 2 the padded top line plus the bottom line. Each branch sets all three dividers
        // because holders are reused.
        if (position == 0) {
            holder.mTvFdjLineTopNoPadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopHavePadding.setVisibility(View.GONE);
            holder.mTvFdjLine.setVisibility(View.GONE);
        } else if (position == getDataSize() - 1) {
            holder.mTvFdjLineTopHavePadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLine.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.GONE);
        } else {
            holder.mTvFdjLineTopHavePadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLine.setVisibility(View.GONE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.GONE);
        }
        // A single item takes the position 0 branch, which hides the bottom line. This override
        // shows it again, giving that row both the flush top line and the bottom line.
        if (getDataSize() == 1) {
            holder.mTvFdjLine.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopHavePadding.setVisibility(View.GONE);
        }
        holder.mTvSchoolName.setText(providerList.getName());
    }


    public static class SchoolViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_school_name)
        TextView mTvSchoolName;
        @BindView(R.id.adapter_divide_line_bottom_no_padding)
        FdjLine mTvFdjLine;
        @BindView(R.id.adapter_divide_line_top_have_padding)
        FdjLine mTvFdjLineTopHavePadding;
        @BindView(R.id.adapter_divide_line_top_no_padding)
        FdjLine mTvFdjLineTopNoPadding;

        public SchoolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
