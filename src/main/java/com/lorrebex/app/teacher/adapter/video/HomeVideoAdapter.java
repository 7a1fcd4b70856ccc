/*
 * Lists video sections, one row per CourseTagBean, each row holding a two-column grid of up to
 * four videos fetched from the server for that tag. Binding a row resets it to page 1, loads that
 * batch, and wires three clicks. A video click logs a click count and an analytics event, then
 * opens the player. The change-batch button steps to the next page or wraps to page 1. The section
 * title opens the full list for the tag. Paging state and a request counter live in each
 * HomeVideoHolder, so rows recycled to another tag and overlapping loads do not mix their results.
 */
package com.lorrebex.app.teacher.adapter.video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.video.HomeVideoListActivity;
import com.lorrebex.app.teacher.activity.video.VideoActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.video.ExcellentCourseBean;
import com.lorrebex.app.teacher.bean.video.ExcellentVideo;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.FdjMineInfoView;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import rx.Subscriber;

public class HomeVideoAdapter extends BaseSingleTypeAdapter<CourseTagBean, HomeVideoAdapter.HomeVideoHolder> {
    public HomeVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public HomeVideoHolder buildViewHolder(View view) {
        return new HomeVideoHolder(view);
    }

    @Override
    public void bindDataToViewHolder(final HomeVideoHolder holder, final CourseTagBean tagBean, int position) {
        // Holders are recycled across tags, so paging restarts on every bind.
        holder.mPage = 1;
        holder.mTv.setCenterText(tagBean.getTag());
        // The divider line is hidden only above the first section.
        if (position != 0) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mLine.setVisibility(View.GONE);
        }
        // The inner adapter is attached once per holder; later binds only replace its data.
        if (holder.mRv.getAdapter() == null) {
            holder.mRv.setAdapter(holder.mAdapter);
        }
        tagGetVideo(holder, tagBean);
        holder.mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mContext must be a NewMainActivity for the click count and a BaseActivity for
                // navigation. The count is sent with the stored teacher id, or 0 if none is
                // stored.
                ExcellentVideo excellentVideo = holder.mAdapter.getData(position);
                ((NewMainActivity) mContext).getPresenter().countClickNum(
                        SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0),
                        excellentVideo.getId());
                // The inner adapter's tag holds the section name from the last applied load, and
                // it picks the analytics event. Other sections log none.
                if ("授课风采".equals(holder.mAdapter.getTag())) {
                    TencentMTAUtils.trackCustomKVEvent(mContext, "th_teaching_style", "授课风采");
                } else if ("师训专区".equals(holder.mAdapter.getTag())) {
                    TencentMTAUtils.trackCustomKVEvent(mContext, "th_teacher_training", "师训专区");
                }
                Bundle bundle = new Bundle();
                bundle.putString("VEDIO_URL", excellentVideo.getVideoUrl());
                bundle.putString("VEDIO_TITLE", excellentVideo.getTitle());
                ((BaseActivity) mContext).goToActivity(VideoActivity.class, bundle);
            }
        });
        holder.mRtvNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeVide_changeBatch", "换一批");
                // mRecordsize is the page times 4 from the last applied load, and mGetsize is the
                // total reported. With a total of 10, page 1 gives 4 < 10 so page 2 follows, then
                // 8 < 10 so page 3, then 12 >= 10 so it wraps back to page 1.
                if (holder.mRecordsize < holder.mGetsize) {
                    holder.mPage++;
                } else {
                    holder.mPage = 1;
                }
                tagGetVideo(holder, tagBean);
            }
        });
        holder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeVide_more", "更多");
                Bundle bundle = new Bundle();
                bundle.putInt("VIDEO_TAG_ID", tagBean.getId());
                bundle.putString("VIDEO_TAG", tagBean.getTag());
                ((BaseActivity) mContext).goToActivity(HomeVideoListActivity.class, bundle);
            }
        });
    }

    private void tagGetVideo(final HomeVideoHolder holder, final CourseTagBean tagBean) {
        // Each load takes a new id and remembers the page it asks for. The page size of 4 matches
        // the multiplier used in onNext.
        final int requestId = ++holder.mRequestId;
        final int page = holder.mPage;
        ((BaseActivity) mContext).addRequest(HttpUtil.getInstance().request(
                Api.getDefault().getCourseVedios(holder.mPage, 4, tagBean.getId()),
                new Subscriber<ExcellentCourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExcellentCourseBean excellentCourseBean) {
                        // Only the latest request's reply is applied. A slower earlier reply, such
                        // as one for the tag the row showed before recycling, is dropped.
                        if (requestId != holder.mRequestId) {
                            return;
                        }
                        holder.mRecordsize = page * 4;
                        holder.mGetsize = excellentCourseBean.getTotal();
                        holder.mAdapter.refreshDatas(excellentCourseBean.getRecords());
                        holder.mAdapter.setTag(tagBean.getTag());
                    }
                }));
    }

    public static class HomeVideoHolder extends BaseViewHolder {
        FdjMineInfoView mTv;
        RecyclerView mRv;
        FdjLine mLine;
        RoundTextView mRtvNextPage;
        private int mPage = 1;
        private int mGetsize;
        private int mRecordsize;
        private int mRequestId;
        ExcellentCourseAdapter mAdapter;

        public HomeVideoHolder(View view) {
            super(view);
            mTv = (FdjMineInfoView) view.findViewById(R.id.tv);
            mRv = (RecyclerView) view.findViewById(R.id.rv_teaching_vedios);
            mLine = (FdjLine) view.findViewById(R.id.line);
            mRtvNextPage = (RoundTextView) view.findViewById(R.id.rtv_next_page);
            // Uses two columns with vertical scrolling turned off, so the inner grid does not
            // scroll on its own.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(TeacherApplication.getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mAdapter = new ExcellentCourseAdapter(R.layout.adapter_excellent_course_vedio);
            // The layout manager is set here, before bind attaches the adapter, so
            // ExcellentCourseAdapter finds a GridLayoutManager when it is attached.
            mRv.setLayoutManager(gridLayoutManager);
            mRv.setFocusable(false);
        }
    }
}
