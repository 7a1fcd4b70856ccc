/*
 * Drives the course tab of the main screen, opened as an official teacher, through its schedule
 * calendar, its category tabs and the lesson screens reached from them. Results are checked in
 * screen text and in lesson records read back with CourseJobs.get. Each test gets a fresh main
 * activity and course fragment from openCourseTab. Child pages are picked by their index in the
 * course fragment's child fragment manager, and calendar days are offsets from the current date
 * built by day, so the calendar cells found by dayCell move with the run date.
 */
package com.lorrebex.app.teacher.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.info.CourseManageActivity;
import com.lorrebex.app.teacher.activity.course.info.MineCourseDetailActivity;
import com.lorrebex.app.teacher.activity.course.info.OfficalLessonCommentActivity;
import com.lorrebex.app.teacher.activity.user.info.CompleteActivity;
import com.lorrebex.app.teacher.host.CourseJobs;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.widget.dialog.CancleCourseDialog;
import com.lorrebex.app.teacher.widget.dialog.CloseCourseDialog;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.spans.DotSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The course tab (calendar, day and category lists), a lesson's detail, editing, cancelling, the abnormal report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen lays out every row of the lists
public class CourseJobsTest {
    /**
     * Both are replaced before every test, so no test sees another's screens.
     */
    private Activity main;
    private Fragment course;

    @Before
    public void openCourseTab() {
        main = CourseJobs.mainAsOfficialTeacher();
        course = CourseJobs.tab(main, 1);
    }

    /**
     * Only the index selects the fragment; the tests use 0 for the schedule page and 5 and 6 for
     * the category pages they open.
     */
    private Fragment page(Class<?> type, int index) {
        return course.getChildFragmentManager().getFragments().get(index);
    }

    /**
     * Calendar cells carry their CalendarDay as tag, and the first match is returned depth-first;
     * a day outside the shown month gives null, and the caller then throws.
     */
    private static CheckedTextView dayCell(View v, CalendarDay day) {
        if (v instanceof CheckedTextView && day.equals(v.getTag())) {
            return (CheckedTextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckedTextView found = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Calendar carries the offset across month ends, so three days back from the 2nd lands in the
     * previous month.
     */
    private static CalendarDay day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return CalendarDay.from(c);
    }

    /**
     * A day counts as marked when its text holds at least one DotSpan.
     */
    private static boolean marked(CheckedTextView cell) {
        CharSequence t = cell.getText();
        return t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), DotSpan.class).length > 0;
    }

    /**
     * Texts of the rows in the schedule page's day list.
     */
    private List<String> schedule() {
        return CourseJobs.texts(page(ScheduleFragment.class, 0).getView().findViewById(R.id.rv_course_list), 0);
    }

    /** Opens the lesson of the title from the day's list of the schedule. */
    private Activity openFromSchedule(int dayOffset, String title) {
        View calendar = page(ScheduleFragment.class, 0).getView().findViewById(R.id.mcv);
        dayCell(calendar, day(dayOffset)).performClick();
        Host.run(1500);
        // Rows are titled with the lesson type and title, e.g. "正式课 - 口语练习".
        CourseJobs.row(page(ScheduleFragment.class, 0).getView().findViewById(R.id.rv_course_list), "正式课 - " + title).performClick();
        Activity detail = Host.next(main);
        assertEquals(MineCourseDetailActivity.class, detail.getClass());
        Host.run(1500);
        return detail;
    }

    @Test
    public void theCalendarMarksLessonDaysAndADayListsItsLessons() {
        View calendar = page(ScheduleFragment.class, 0).getView().findViewById(R.id.mcv);
        // The list opens on today's lesson, with a count of one in its header.
        assertTrue(schedule().contains("课程列表 (1)")); // today's lesson
        assertTrue(schedule().contains("王浩"));
        assertTrue(marked(dayCell(calendar, day(-3))));
        assertTrue(marked(dayCell(calendar, day(-1))));
        assertFalse(marked(dayCell(calendar, day(1)))); // only a cancelled lesson that day
        assertFalse(marked(dayCell(calendar, day(-2))));

        // Picking another day replaces the list with that day's lessons only.
        dayCell(calendar, day(-3)).performClick();
        Host.run(1500);
        assertTrue(schedule().contains("正式课 - 一元二次方程"));
        assertFalse(schedule().contains("王浩"));
    }

    @Test
    public void theCategoryTabsListTheTeachersLessons() {
        View tabs = course.getView().findViewById(R.id.stl);
        // clickText returns whether a tab with that text was found and clicked.
        assertTrue(CourseJobs.clickText(tabs, "已取消"));
        Host.run(1500);
        assertTrue(CourseJobs.texts(page(MineCourseFragment.class, 6).getView(), 0).contains("试听课 - 试听课"));
        CourseJobs.clickText(tabs, "已完成");
        Host.run(1500);
        List<String> finished = CourseJobs.texts(page(MineCourseFragment.class, 5).getView(), 0);
        assertTrue(finished.contains("正式课 - 一元二次方程"));
        // The lesson still waiting to be ended is not listed as finished.
        assertFalse(finished.contains("正式课 - 二次函数"));
    }

    @Test
    public void editingALessonsTitleSavesItAndTheDetailShowsIt() throws Exception {
        Activity detail = openFromSchedule(0, "口语练习");
        assertTrue(Host.texts(detail).contains("未开始"));
        Host.click(detail, R.id.text_right_top_bar); // 编辑
        Activity manage = Host.next(detail);
        assertEquals(CourseManageActivity.class, manage.getClass());
        Host.run(1500);
        // Shows how many time changes or cancellations are left.
        assertTrue(Host.texts(manage).contains("修改时间/取消课程次数剩余：3次"));
        // The finish button stays disabled until something has changed.
        assertFalse(manage.findViewById(R.id.text_right_top_bar).isEnabled());

        Host.click(manage, R.id.ft_course_title);
        Activity title = Host.next(manage);
        assertEquals(CompleteActivity.class, title.getClass());
        ((EditText) title.findViewById(R.id.tv_complete_info)).setText("口语与听力");
        Host.click(title, R.id.text_right_top_bar);
        // Returning from the title editor with a new value enables the finish button.
        assertTrue(manage.findViewById(R.id.text_right_top_bar).isEnabled());
        Host.click(manage, R.id.text_right_top_bar); // 完成
        Host.run(1500);

        assertEquals("保存课程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        // The new title is saved on lesson 5001 and shows in the still-open detail.
        assertEquals("口语与听力", CourseJobs.get("lorrebex/teacher/work/lesson/5001").get("content").getAsString());
        assertTrue(Host.texts(detail).contains("正式课 - 口语与听力"));
    }

    @Test
    public void cancellingALessonNeedsAReasonAndMarksItCancelled() throws Exception {
        Activity detail = openFromSchedule(3, "阅读理解");
        Host.click(detail, R.id.rlv_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CancleCourseDialog);
        EditText reason = dialog.findViewById(R.id.et_reason);
        View commit = dialog.findViewById(R.id.commit_cancle_rl);
        reason.setText("学生有事");
        commit.performClick();
        Host.run(500);
        // Four characters against the 15-character minimum; the state stays 1 because nothing was
        // sent.
        assertEquals("输入原因不得少于15个汉字", ShadowToast.getTextOfLatestToast());
        assertEquals("1", CourseJobs.get("lorrebex/teacher/work/lesson/5002").get("state").getAsString());

        // Eighteen characters, enough for the cancellation, which sets the state to -1.
        reason.setText("学生这周要参加学校组织的外地研学活动");
        commit.performClick();
        Host.run(1500);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals("-1", CourseJobs.get("lorrebex/teacher/work/lesson/5002").get("state").getAsString());
    }

    @Test
    public void aLessonTheTeacherMissedIsReportedAsAbnormalOnce() throws Exception {
        Activity detail = openFromSchedule(-1, "二次函数");
        assertTrue(Host.texts(detail).contains("待结束"));
        Host.click(detail, R.id.rl_course_comment);
        Activity comment = Host.next(detail);
        assertEquals(OfficalLessonCommentActivity.class, comment.getClass());
        Host.run(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CloseCourseDialog);
        View commit = dialog.findViewById(R.id.tv_commit);
        EditText reason = dialog.findViewById(R.id.et_reason);

        // The empty, two-character and full reasons hit each rule in turn: missing, under five
        // characters, accepted.
        commit.performClick();
        assertEquals("不在教室原因未填写", ShadowToast.getTextOfLatestToast());
        reason.setText("网络");
        commit.performClick();
        assertEquals("填写原因需不少于5个字", ShadowToast.getTextOfLatestToast());
        reason.setText("教室一直进不去，改用会议软件上课");
        commit.performClick();
        Host.run(1500);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The lesson is flagged abnormal and its report is stored.
        assertEquals(1, CourseJobs.get("lorrebex/teacher/work/lesson/5003").get("isAbnormal").getAsInt());
        assertNotNull(CourseJobs.get("lorrebex/teacher/work/lesson/5003").get("abnormalReport"));

        // the report is filed: opening the comment again asks no more
        Host.click(comment, R.id.icon_top_back);
        Host.click(detail, R.id.rl_course_comment);
        assertEquals(OfficalLessonCommentActivity.class, Host.next(detail).getClass());
        Host.run(1500);
        // No new dialog appears: the latest is still the first one, because the report was already
        // filed.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
