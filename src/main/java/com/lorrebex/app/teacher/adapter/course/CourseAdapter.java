/*
 * Binds course list rows: each CourseListSingleBean becomes a row showing subject, title, student,
 * class time and a coloured status. Interview courses (category 3) are drawn differently and get a
 * wrapping strip of grade tags. bindDataToViewHolder drives each row and calls helpers that share
 * fields: the padding read from the first row is reused by later rows, and showGradeTips fills the
 * tag adapter that bindGradeTips made.
 */
package com.lorrebex.app.teacher.adapter.course;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.adapter.BaseSingleTypeAdapter;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseAdapter extends BaseSingleTypeAdapter<CourseListSingleBean, CourseAdapter.CourseViewHolder> {

    /**
     * Parses end times in the same layout that setClassTime slices by character position.
     */
    private SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CourseDetailGradeTipsAdapter mGradeTipsAdapter;
    /**
     * Stays 0 until position 0 is bound; every later row pads its bottom with this value.
     */
    private int mPaddingBottom;

    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public CourseViewHolder buildViewHolder(View view) {
        return new CourseViewHolder(view);
    }


    @Override
    public void bindDataToViewHolder(CourseViewHolder holder, CourseListSingleBean bean, int position) {
        // 第一项上下都留出 paddingBottom，其余项只留底部
        if (position == 0) {
            // The value comes from the layout's own bottom padding, read before it is overwritten.
            mPaddingBottom = holder.mOutView.getPaddingBottom();
            holder.mOutView.setPadding(0, mPaddingBottom, 0, mPaddingBottom);
        } else {
            holder.mOutView.setPadding(0, 0, 0, mPaddingBottom);
        }


//        通用的属性
        final String subject = CourseUtils.getSubjectName(Integer.parseInt(bean.getSubject()));
        holder.mMyClass.setText(subject);
        holder.mMyClass.setVisibility(View.VISIBLE);
        // Interview courses show a red HTML label before the content and use a fixed display name
        // and a bundled image instead of the student's name and photo.
        if (bean.getCategory() == 3) {

//            面试课   学生头像为卡通头像
            holder.mTitle.setText(Html.fromHtml("<font color='" + mContext.getString(R.string.red) + "'>面试课</font>" + getCourseContent(bean)));
            holder.mName.setText("君君");
            holder.mHeadIv.setImageResource(R.mipmap.pic_student);

        } else {
            // For example, content "Math" yields the category name followed by " - Math", while
            // empty content adds nothing.
            holder.mTitle.setText(CourseUtils.getCategoryName(bean.getCategory()) + getCourseContent(bean));
            holder.mName.setText(bean.getStudent().getName());
            holder.mHeadIv.setImageURI(bean.getStudent().getHeadimg());
        }

        holder.setClassTime(bean.getStartTime(), bean.getEndTime());

//        课程/体验课 的状态译文
        if (!LibUtils.isNullOrEmpty(bean.getState())) {
            if ("1".equals(bean.getState())) {
                holder.mCommentState.setText("未开始");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
            } else if ("2".equals(bean.getState())) {
                holder.mCommentState.setText("进行中");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if ("5".equals(bean.getState())) {
                // States 5 and 4 both check isAbnormal: state 5 stays red either way, while state
                // 4 turns red only when the course is abnormal.
                if (bean.getIsAbnormal() == 1) {
                    holder.mCommentState.setText("异常课程");
                } else {
                    holder.mCommentState.setText("待结束");

                }
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if ("4".equals(bean.getState())) {
                if (bean.getIsAbnormal() == 1) {
                    holder.mCommentState.setText("异常课程");
                    holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.mCommentState.setText("老师确认完成");
                    holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
                }
            } else if ("3".equals(bean.getState())) {
                holder.mCommentState.setText("已完成");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            } else if ("-1".equals(bean.getState())) {
                holder.mCommentState.setText("已取消");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            }

        }
        // A course whose end time has passed is recoloured red unless its state is 4, 3 or -1,
        // which overrides the colour chosen above. For example, an end time one minute ago gives
        // mms of about 60000, which is greater than 0.
        if (bean.getEndTime() != null) {
            try {
                Date endtime = formate.parse(bean.getEndTime());
                Date caltime = new Date();
                //计算两个时间差的方法，返回差的毫秒数
                long mms = caltime.getTime() - endtime.getTime();
                if (mms > 0 && !"4".equals(bean.getState()) && !"3".equals(bean.getState()) && !"-1".equals(bean.getState())) {
                    holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


//        面试课
        boolean isInterviewClass = bean.getCategory() == 3;
        // Tags appear only for interview courses with at least one school section. Other rows hide
        // the list and reset the subject label's background and colour, which recycled rows need.
        if (isInterviewClass && bean.getSchoolSection() != null && bean.getSchoolSection().size() > 0) {
            holder.mRvGradeTips.setVisibility(View.VISIBLE);
            // Each such bind makes a new layout manager and tag adapter and replaces
            // mGradeTipsAdapter, so showGradeTips must come after this call.
            bindGradeTips(holder.mRvGradeTips, getFlexManager());//贴标签

            holder.mMyClass.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu2);
            holder.mMyClass.setTextColor(mContext.getResources().getColor(R.color.white));

            showGradeTips(bean.getSchoolSection());
        } else {

            holder.mMyClass.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu);
            holder.mMyClass.setTextColor(mContext.getResources().getColor(R.color.blue));

            holder.mRvGradeTips.setVisibility(View.GONE);
        }

    }

    @NonNull
    private String getCourseContent(CourseListSingleBean bean) {
        return LibUtils.isNullOrEmpty(bean.getContent()) ? "" : (" - " + bean.getContent());
    }

    private void showGradeTips(List<String> schoolSection) {
        // Fills the tag adapter that bindGradeTips created most recently.
        mGradeTipsAdapter.refreshDatas(schoolSection);
    }

    /**
     * 课程详情  适合年级
     *
     * @param rvGradeTips
     * @param flexManager
     */
    private void bindGradeTips(RecyclerView rvGradeTips, FlexboxLayoutManager flexManager
    ) {
        rvGradeTips.setLayoutManager(flexManager);
        mGradeTipsAdapter = new CourseDetailGradeTipsAdapter(R.layout.adapter_course_detail_grade_tips);
        rvGradeTips.setAdapter(mGradeTipsAdapter);
    }

    @NonNull
    private FlexboxLayoutManager getFlexManager() {
        FlexboxLayoutManager flexManager = new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //Disable vertical scrolling
                return false;
            }
        };
        // Tags run in rows and wrap onto a new line when a row is full, each stretched to the
        // line's height.
        flexManager.setFlexDirection(FlexDirection.ROW);
        flexManager.setFlexWrap(FlexWrap.WRAP);
        flexManager.setAlignItems(AlignItems.STRETCH);
        return flexManager;
    }

    public static class CourseViewHolder extends BaseViewHolder {
        @BindView(R.id.sdv_photo_info_layout)
        SimpleDraweeView mHeadIv;
        @BindView(R.id.tv_time_info_layout)
        TextView mTime;
        @BindView(R.id.tv_name_info_layout)
        TextView mName;
        @BindView(R.id.tv_title_info_layout)
        TextView mTitle;
        @BindView(R.id.tv_class_info_layout)
        TextView mMyClass;
        @BindView(R.id.sv_root)
        View mOutView;
        @BindView(R.id.tv_content_state_course)
        TextView mCommentState;

        @BindView(R.id.rv_grade_tips)
        RecyclerView mRvGradeTips;//适合年级标签 面试课显示

        public CourseViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // CourseAdapter$CourseViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        /**
         * Both times must follow "yyyy-MM-dd HH:mm:ss"; if either is null or empty, the time text
         * is left unchanged.
         */
        public void setClassTime(String mStartTime, String mEndTime) {
            if (LibUtils.notNullNorEmpty(mStartTime) && LibUtils.notNullNorEmpty(mEndTime)) {
                // Characters 0 to 9 are the date passed to getDayInWeek, and characters 11 to 15
                // are the hour and minute, so the text reads as day2, day, then a range such as
                // 09:00-10:30; shorter strings throw StringIndexOutOfBoundsException.
                String string = mStartTime.substring(0, 10);
                String day = Utils.getDayInWeek(string);
                String day2 = Utils.getTimeDayGap(mStartTime);
                String startClock = mStartTime.substring(11, 16);
                String endClock = mEndTime.substring(11, 16);
                mTime.setText(day2 + " " + day + " " + startClock + "-" + endClock);
            }

        }

    }
}
