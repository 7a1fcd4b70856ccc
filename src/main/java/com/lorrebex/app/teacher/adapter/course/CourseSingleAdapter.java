/*
 * Fills the rows of a course list from CourseListSingleBean entries. bindDataToViewHolder sets one
 * CourseViewHolder per row. Spacing and time colour depend on whether the row is the first. Title,
 * name and avatar depend on whether the category is 3. The state code picks the status label, and
 * an end time already in the past can turn that label red. For category 3 rows with school
 * sections, each row gets its own wrapping tag list and adapter, which mGradeTipsAdapter holds
 * between bindGradeTips and showGradeTips. Times are yyyy-MM-dd HH:mm:ss strings that formate
 * parses and that setClassTime and isToday cut at fixed offsets.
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

/**
 * 我的课程item
 */
public class CourseSingleAdapter
        extends BaseSingleTypeAdapter<CourseListSingleBean, CourseSingleAdapter.CourseViewHolder> {

    /**
     * Must match the form of the bean's end-time strings. A string in another form throws
     * ParseException in bindDataToViewHolder, where it is only logged.
     */
    private SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//"1970-01-01 08:00:00"
    /**
     * Replaced each time a category 3 row with sections is bound, so it refers only to the tag
     * adapter of the most recently bound such row.
     */
    private CourseDetailGradeTipsAdapter mGradeTipsAdapter;//孩子学段适配器
    /**上下padding*/
    private int mPaddingBottom;

    public CourseSingleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public CourseViewHolder buildViewHolder(View view) {
        return new CourseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(CourseViewHolder holder,
                                     CourseListSingleBean courseListSingleBean, int position) {
        // The first row's own bottom padding is read into mPaddingBottom and applied as both its
        // top and bottom padding, which gives it extra top space. Later rows get only that value
        // as bottom padding, so they use 0 until position 0 has been bound. Only the first row can
        // show its time in blue, and only when its start date is today.
        if (position == 0) {
            mPaddingBottom = holder.mOutView.getPaddingBottom();
            holder.mOutView.setPadding(0,mPaddingBottom,0,mPaddingBottom);
            boolean today = isToday(courseListSingleBean.getStartTime());
            if (today) {
                holder.mTime.setTextColor(mContext.getResources().getColor(
                        R.color.blue));
            } else {
                holder.mTime.setTextColor(mContext.getResources().getColor(
                        R.color.default_color_9));
            }
        } else {
            holder.mTime.setTextColor(mContext.getResources().getColor(
                    R.color.default_color_9));
            holder.mOutView.setPadding(0,0,0,mPaddingBottom);
        }

        // The subject code is parsed as an int, so a null or non-numeric subject throws
        // NumberFormatException here.
        String subName = CourseUtils.getSubjectName(Integer
                .parseInt(courseListSingleBean.getSubject()));
        /*设置科目*/
        holder.mMyClass.setText(subName);
        holder.mMyClass.setVisibility(View.VISIBLE);

        int category = courseListSingleBean.getCategory();
        // Category 3 rows get a red HTML-styled label before the content, plus a fixed display
        // name and a bundled picture. Every other category shows the category name, the student's
        // name and the head image URI.
        if (category == 3) {
            holder.mTitle.setText(Html.fromHtml(
                    "<font color='" + mContext.getString(R.string.red) + "'>面试课</font>"
                            + getCourseContent(courseListSingleBean)));
            holder.mName.setText("君君");
            holder.mHeadIv.setImageResource(R.mipmap.pic_student);
        } else {
            holder.mTitle.setText(CourseUtils.getCategoryName(category)
                    + getCourseContent(courseListSingleBean));
            holder.mName.setText(courseListSingleBean.getStudent().getName());
            holder.mHeadIv.setImageURI(courseListSingleBean.getStudent()
                    .getHeadimg());
        }
        holder.setClassTime(courseListSingleBean.getStartTime(),
                courseListSingleBean.getEndTime());
        //课程状态 1:未开始  2:进行中 3:已完成 4:老师确认完成 5:待结束  -1:隐藏
        if (!LibUtils.isNullOrEmpty(courseListSingleBean.getState())) {
            holder.mCommentState.setVisibility(View.VISIBLE);
            if ("1".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setText("未开始");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_9));
            } else if ("2".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setText("进行中");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if ("5".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setText("待结束");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if ("4".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setText("老师确认完成");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            } else if ("3".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setText("已完成");
                holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.default_color_d));
            } else if ("-1".equals(courseListSingleBean.getState())) {
                holder.mCommentState.setVisibility(View.GONE);
            }
        }

        if (courseListSingleBean.getEndTime() != null) {
            try {
                Date endDate = formate.parse(courseListSingleBean.getEndTime());
                // A positive l means the current time is past the end time. In that case any state
                // other than 3, 4 or -1 is recoloured red; for example, state 1 loses the grey set
                // above.
                long l = new Date().getTime() - endDate.getTime();
                //已过结束时间:
                if (l > 0
                        && !"4".equals(courseListSingleBean.getState())
                        && !"3".equals(courseListSingleBean.getState())
                        && !"-1".equals(courseListSingleBean.getState())) {
                    holder.mCommentState.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //面试课的孩子学段
        if (category == 3 && courseListSingleBean.getSchoolSection() != null && courseListSingleBean.getSchoolSection().size() > 0) {
            holder.mRvGradeTips.setVisibility(View.VISIBLE);
            FlexboxLayoutManager flexManager = getFlexManager();
            bindGradeTips(holder.mRvGradeTips, flexManager);
            holder.mMyClass.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu2);
            holder.mMyClass.setTextColor(mContext.getResources().getColor(R.color.white));
            showGradeTips(courseListSingleBean.getSchoolSection());
        } else {
            holder.mRvGradeTips.setVisibility(View.GONE);
            holder.mMyClass.setBackgroundResource(R.drawable.shape_redstroke_lucency_radiu);
            holder.mMyClass.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
    }

    @NonNull
    private FlexboxLayoutManager getFlexManager() {
        // Vertical scrolling is turned off so the tags lay out as wrapping rows inside the list
        // item instead of scrolling on their own.
        FlexboxLayoutManager flexManager = new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //竖直方向不能滚动
                return false;
            }
        };
        flexManager.setFlexDirection(FlexDirection.ROW);//设置主轴方向
        flexManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexManager.setAlignItems(AlignItems.STRETCH);//设置侧轴对齐方式
        return flexManager;
    }

    /**
     * 显示年级
     */
    private void showGradeTips(List<String> schoolSection) {
        mGradeTipsAdapter.refreshDatas(schoolSection);
    }

    /**
     * 绑定年级标签
     */
    private void bindGradeTips(RecyclerView rvGradeTips, FlexboxLayoutManager flexManager) {
        rvGradeTips.setLayoutManager(flexManager);
        mGradeTipsAdapter = new CourseDetailGradeTipsAdapter(R.layout.adapter_course_detail_grade_tips);
        rvGradeTips.setAdapter(mGradeTipsAdapter);
    }

    @NonNull
    private String getCourseContent(
            CourseListSingleBean courseListSingleBean) {
        // Returns "" for null or empty content, otherwise " - " plus the content. For example,
        // content X gives the title "<category name> - X".
        return LibUtils.isNullOrEmpty(courseListSingleBean.getContent()) ? ""
                : " - " + courseListSingleBean.getContent();
    }

    public boolean isToday(String time) {
        // Compares the first ten characters, the yyyy-MM-dd part, with Utils.getDateString of now,
        // ignoring case. A null time, or one shorter than ten characters, throws.
        String day = time.substring(0, 10);
        String dateString = Utils.getDateString(new Date());
        if (dateString.equalsIgnoreCase(day)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the views of one course row. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching binding class.
     */
    public static class CourseViewHolder extends BaseViewHolder {
        /** 头像 */
        @BindView(R.id.sdv_photo_info_layout)
        SimpleDraweeView mHeadIv;
        /** 时间 */
        @BindView(R.id.tv_time_info_layout)
        TextView mTime;
        /** 姓名 */
        @BindView(R.id.tv_name_info_layout)
        TextView mName;
        /** 标题 */
        @BindView(R.id.tv_title_info_layout)
        TextView mTitle;
        /** 科目 */
        @BindView(R.id.tv_class_info_layout)
        TextView mMyClass;
        @BindView(R.id.out_view)
        View mOutView;
        @BindView(R.id.tv_student_grade)
        TextView mTvStudentGrade;
        @BindView(R.id.tv_content_state_course)
        TextView mCommentState;//课程状态
        /**年级标签*/
        @BindView(R.id.rv_grade_tips)
        RecyclerView mRvGradeTips;

        public CourseViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        public void setClassTime(String startTime, String endTime) {
            // The time text is set only when both strings are non-empty; otherwise the text from a
            // previous binding stays. Characters 11 to 16 are the HH:mm part, so starts ending in
            // 08:30:00 and 09:30:00 show 08:30-09:30.
            if (LibUtils.notNullNorEmpty(startTime) && LibUtils.notNullNorEmpty(endTime)) {
                String date = startTime.substring(0, 10);
                Utils.getDayInWeek(date);
                Utils.getTimeDayGap(startTime);
                mTime.setText(startTime.substring(11, 16) + "-"
                        + endTime.substring(11, 16));
            }
        }
    }
}
