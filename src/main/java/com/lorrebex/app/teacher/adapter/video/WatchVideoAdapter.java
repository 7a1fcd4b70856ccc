/*
 * Lists videos with their title, a status button and a completion count, filled from VideoBean
 * items by the base single-type adapter. The status value drives both the button's text and
 * colours and the completion text.
 */
package com.lorrebex.app.teacher.adapter.video;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class WatchVideoAdapter extends BaseSingleTypeAdapter<VideoBean, WatchVideoAdapter.WatchVedioViewHolder> {


    public WatchVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public WatchVedioViewHolder buildViewHolder(View view) {
        return new WatchVedioViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(WatchVedioViewHolder holder, VideoBean videoBean, int position) {
        holder.mTvVedioTitle.setText(videoBean.getTitle());
        setCurrentVedioStatus(holder.mRtvVedioStatus, videoBean.getStatus());
        // Only status 2 counts as done and shows "completed 1/1"; any other status shows "0/1".
        holder.mTvVedioCompleted.setText(videoBean.getStatus() == 2 ? "完成1/1" : "完成0/1");
    }


    /**
     * Status 0 sets only the text "go watch". Status 1 means "in progress" and 2 means "finished",
     * and both also set stroke and text colours through the view's delegate, read from mContext's
     * resources. Any other value leaves the view unchanged.
     */
    public void setCurrentVedioStatus(RoundTextView textView, int vedioStatus) {
        switch (vedioStatus) {
            case 0:
                textView.setText("去观看");
                break;
            case 1:
                textView.setText("进行中");
                // Each coloured state sets five values: normal, pressed and disabled stroke
                // colours, plus normal and pressed text colours.
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_9));
                textView.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_9_translucent));
                textView.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.disable_color));
                textView.setTextColor(mContext.getResources().getColor(R.color.default_color_3));
                textView.getDelegate().setTextColorPressed(mContext.getResources().getColor(R.color.default_color_3_translucent));
                break;
            case 2:
                textView.setText("已完成");
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.default_color_d));
                textView.getDelegate().setStrokeColorPressed(mContext.getResources().getColor(R.color.default_color_e));
                textView.getDelegate().setStrokeDisableColor(mContext.getResources().getColor(R.color.disable_color));
                textView.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
                textView.getDelegate().setTextColorPressed(mContext.getResources().getColor(R.color.default_color_9_translucent));
                break;
        }
    }

    public static class WatchVedioViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_vedio_title)
        TextView mTvVedioTitle;
        @BindView(R.id.rtv_vedio_status)
        RoundTextView mRtvVedioStatus;
        @BindView(R.id.tv_vedio_completed)
        TextView mTvVedioCompleted;

        /**
         * ButterKnife fills the three annotated fields from view, so they must not be read before
         * this call.
         */
        public WatchVedioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
