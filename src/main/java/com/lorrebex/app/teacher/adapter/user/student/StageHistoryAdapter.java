/*
 * Renders StageHistory entries as a title plus a dated line. BaseSingleTypeAdapter supplies the
 * item layout, builds holders via buildViewHolder and calls bindDataToViewHolder for each row.
 * That method fills the two text views, cutting the stored timestamp to its first ten characters
 * through getCreateTime.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.user.student.StageHistory;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;

public class StageHistoryAdapter extends BaseSingleTypeAdapter<StageHistory, StageHistoryAdapter.StageHistoryViewHolder>{

    public static class StageHistoryViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_stage_title)
        TextView mTvStageTitle;

        @BindView(R.id.tv_stege_date)
        TextView mTvStageDate;

        public StageHistoryViewHolder(View root) {
            super(root);
            ButterKnife.bind(this , root);
        }
    }

    public StageHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public StageHistoryViewHolder buildViewHolder(View convertView) {
        return new StageHistoryViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(StageHistoryViewHolder holder, StageHistory item, int position) {
        // A null item leaves the recycled holder's previous text in place, because nothing is
        // reset in that case.
        if (item != null) {
            holder.mTvStageTitle.setText(item.getStageTitle());
            holder.mTvStageDate.setText("编写日期："+ getCreateTime(item.getCreateTime()));
        }

    }

    /**
     * Keeps characters 0 to 9 of a non-empty timestamp, so a value laid out as yyyy-MM-dd HH:mm:ss
     * becomes yyyy-MM-dd. Null or empty input yields an empty string, and the label then shows
     * only its prefix.
     */
    private String getCreateTime(String dateTime) {
        if (LibUtils.notNullNorEmpty(dateTime)) {
            return dateTime.substring(0 , 10);
        }else {
            return "";
        }
    }
}
