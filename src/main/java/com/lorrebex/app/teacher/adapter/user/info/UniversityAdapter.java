/*
 * Lists school names with divider lines and a footer whose button starts adding a new university.
 * Each bind chooses from the row's position which dividers show and whether the footer shows, then
 * sets the school name. It also attaches a click listener to the button that opens
 * CompleteActivity with a bundle and closes the current screen. The holder's views are bound
 * through ButterKnife in its constructor.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.CompleteActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class UniversityAdapter extends BaseSingleTypeAdapter<String, UniversityAdapter.SchoolViewHolder> {

    /**
     * Kept because the click handler casts it to BaseActivity, so the adapter must be built with a
     * BaseActivity context.
     */
    private Context mContext;

    public UniversityAdapter(Context context, int itemLayoutId) {
        super(itemLayoutId);
        this.mContext = context;
    }

    @Override
    public SchoolViewHolder buildViewHolder(View view) {
        return new SchoolViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SchoolViewHolder holder, String schoolName, int position) {
        // Visibility is set for every view on each bind, since holders are recycled. With three
        // schools, row 0 shows only the unpadded top line and row 1 only the padded top line. Row
        // 2 shows the padded top line, the bottom line and the footer.
        if (position == 0) {
            holder.mTvFdjLineTopNoPadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopHavePadding.setVisibility(View.GONE);
            holder.mTvFdjLine.setVisibility(View.GONE);
            holder.mLlFootView.setVisibility(View.GONE);
        } else if (position == getDataSize() - 1) {
            holder.mTvFdjLineTopHavePadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLine.setVisibility(View.VISIBLE);
            holder.mLlFootView.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.GONE);
        } else {
            holder.mTvFdjLineTopHavePadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLine.setVisibility(View.GONE);
            holder.mLlFootView.setVisibility(View.GONE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.GONE);
        }

        // A single item is both first and last. The first branch hid the bottom line and the
        // footer, so this shows them again.
        if (getDataSize() == 1) {
            holder.mTvFdjLine.setVisibility(View.VISIBLE);
            holder.mLlFootView.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopNoPadding.setVisibility(View.VISIBLE);
            holder.mTvFdjLineTopHavePadding.setVisibility(View.GONE);
        }

        holder.mTvSchoolName.setText(schoolName);

        // The listener is attached on every row, but the button can only be reached where the
        // footer is visible, which is the last row.
        holder.mTrvAddNewUniversity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompleteActivity is told to add a new university and is given the value saved
                // under the add-new-university preference key, or an empty string if none was
                // saved.
                Bundle bundle = new Bundle();
                bundle.putString("COMPLETE_TYPE", "ADD_NEW_UNIVERSITY");
                bundle.putString("COMPLETE_VALUE", SPUtils.getString(SpKeyConstant.getAddNewUniversityKey(), ""));
                ((BaseActivity) mContext).goToActivity(CompleteActivity.class, bundle);
                ((BaseActivity) mContext).finish();
            }
        });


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
        @BindView(R.id.ll_foot_view)
        LinearLayout mLlFootView;
        @BindView(R.id.rtv_add_new_university)
        RoundTextView mTrvAddNewUniversity;



        public SchoolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
