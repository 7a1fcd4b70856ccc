/*
 * Shows a grid of course videos, filling each cell's cover image, duration label and title from an
 * ExcellentVideo item through the base single-type adapter. When the adapter is attached to a
 * RecyclerView whose layout manager is a GridLayoutManager, it installs a span lookup so items of
 * view type -1 fill a whole row. A free-form tag string rides along for callers to read back.
 */
package com.lorrebex.app.teacher.adapter.video;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.video.ExcellentVideo;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ExcellentCourseAdapter extends BaseSingleTypeAdapter<ExcellentVideo, ExcellentCourseAdapter.ExcellentCourseViewHolder> {
    /**
     * Starts empty. HomeVideoAdapter sets it to the section name after each load and reads it on
     * click to choose the analytics event.
     */
    private String tag = "";

    public ExcellentCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public ExcellentCourseViewHolder buildViewHolder(View view) {
        return new ExcellentCourseViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 当 recyclerView 的 LayoutManager 为 GridLayoutManager 时，处理特殊条目的横跨占比
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager)layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With a span count of 2, a type -1 item returns 2 and sits alone on its row,
                // while the others return 1 and sit two per row.
                @Override
                public int getSpanSize(int position) {
                    //类型为 -1 的条目占满一行 gridManager.getSpanCount()，其余占 1
                    return -1 == getItemViewType(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void bindDataToViewHolder(ExcellentCourseViewHolder holder, ExcellentVideo excellentVideo, int position) {
        // A null item leaves the recycled views as they were. A null duration or title falls back
        // to placeholder text meaning "none yet" or "no description yet".
        if (null != excellentVideo){
            holder.mSdvCourseVedio.setImageURI(excellentVideo.getImgUrl());
            holder.mRtvCourseVedioTime.setText(excellentVideo.getTimeLength() == null ? "暂无" : excellentVideo.getTimeLength());
            holder.mTvCourseVedioDesc.setText(excellentVideo.getTitle() == null ? "暂无简介" : excellentVideo.getTitle());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static class ExcellentCourseViewHolder extends BaseViewHolder {

        @BindView(R.id.sdv_course_vedio)
        SimpleDraweeView mSdvCourseVedio;
        @BindView(R.id.rtv_course_vedio_time)
        RoundTextView mRtvCourseVedioTime;
        @BindView(R.id.tv_course_vedio_desc)
        TextView mTvCourseVedioDesc;

        /**
         * ButterKnife.bind fills the three annotated fields from view, so they are only usable
         * after this call.
         */
        public ExcellentCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
