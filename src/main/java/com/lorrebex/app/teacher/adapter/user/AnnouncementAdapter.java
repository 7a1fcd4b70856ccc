/*
 * Shows a list of announcement records, one row per RecordsBean, on top of the library's
 * single-type adapter. The base class inflates the layout id given to the constructor, gets a
 * holder from buildViewHolder, then calls bindDataToViewHolder for each row. Binding shows a
 * header spacer above the first row only, fills in the title, the trimmed time and a plain
 * summary, and marks unread records with a dot.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.utils.WebViewUtils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;

public class AnnouncementAdapter extends BaseSingleTypeAdapter<RecordsBean, AnnouncementAdapter.AnnouncementViewHolder> {

    public AnnouncementAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public AnnouncementViewHolder buildViewHolder(View view) {
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(AnnouncementViewHolder holder, RecordsBean recordsBean, int position) {
        // Both branches are needed because holders are recycled. A holder first used at position 0
        // must hide its header again when it is reused further down.
        if (position == 0){
            holder.mViewHead.setVisibility(View.VISIBLE);
        }else{
            holder.mViewHead.setVisibility(View.GONE);
        }
        holder.mTvAnnouncementTitle.setText(recordsBean.getTitle());
        holder.mTvAnnouncementDate.setText(formatTime(recordsBean.getCreate_at()));
        // Null or empty content falls back to the fixed placeholder text. Otherwise WebViewUtils
        // derives the summary from the content.
        holder.mTvAnnouncementDesc.setText(LibUtils.notNullNorEmpty(recordsBean.getContent()) ?
                WebViewUtils.getContentDesc(recordsBean.getContent()) : "暂无简介");

        // A read value of 0 counts as unread and shows the dot; any other value hides it.
        if (recordsBean.getRead() == 0){
            holder.mTtDot.setVisibility(View.VISIBLE);
        }else{
            holder.mTtDot.setVisibility(View.GONE);
        }
    }

    // Drops the trailing seconds (":ss") from the timestamp
    private String formatTime(String data) {
        // For example "12:30:45" becomes "12:30". The input must be non-null and at least three
        // characters long, or substring throws.
        return data.substring(0, data.length() - 3);
    }

    public static class AnnouncementViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_announcement_title)
        TextView mTvAnnouncementTitle;
        @BindView(R.id.tv_announcement_date)
        TextView mTvAnnouncementDate;
        @BindView(R.id.rl_dot)
        RelativeLayout mTtDot;
        @BindView(R.id.view_head)
        View mViewHead;
        @BindView(R.id.tv_announcement_desc)
        TextView mTvAnnouncementDesc;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the binding class, which is why
            // those fields are package-private rather than private.
            ButterKnife.bind(this, itemView);
        }
    }
}
