/*
 * Drives the lesson comment screens inside Robolectric and reads the stored lessons back through
 * CourseJobs.get. Most tests go through the UI: the course tab's category strip, the lesson row,
 * its detail screen and its comment row, so the screen class picked for each lesson is itself
 * under test. Others start a screen directly with the bundle that open builds. After a submit, a
 * test checks what the server stored, that the lesson is listed as finished, and that reopening
 * shows the saved values read-only. The knowledge point picker is checked for selections carried
 * across chapters, its fallback list and its default grade.
 */
package com.lorrebex.app.teacher.activity.course.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.host.CourseJobs;
import com.lorrebex.app.teacher.widget.dialog.CloseCourseDialog;
import com.lorrebex.app.teacher.widget.XLHRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Lesson comments from the course tab: a regular lesson's comment, the trial report, the older comment screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen lays out every row of the lists
public class LessonCommentJobsTest {
    /**
     * Long enough to pass every text length check met here, while the one- and two-character texts
     * used elsewhere fail them.
     */
    private static final String LONG = "这节课学生认真听讲，积极回答问题，能够独立完成课堂上的全部练习题目，进步明显。";

    private Activity main;
    private Fragment course;
    /**
     * Set by commentOf, and read by assertEnded and by the tests that reopen the comment from the
     * same detail screen.
     */
    private Activity detail;

    @Before
    public void openCourseTab() {
        main = CourseJobs.mainAsOfficialTeacher();
        // Tab 1 of the main screen is the course fragment; commentOf and assertEnded work through
        // its child fragments.
        course = CourseJobs.tab(main, 1);
    }

    /** The bundle MineCourseDetailActivity.goToComment passes. */
    static Activity open(Class<?> screen, String token, String state, boolean regular) {
        Bundle bundle = new Bundle();
        bundle.putString("MINE_COURSE_TOKEN", token);
        bundle.putString("MINE_COURSE_STATE", state);
        bundle.putBoolean("IS_NOW_TIME_LATER_END_TIME", true);
        bundle.putString("MINE_COURSE_TITLE", "英语");
        bundle.putString("MINE_COURSE_STUDENT_NAME", "王浩");
        // A regular lesson gets only the flag and any other lesson gets only comment version 0, so
        // no screen receives both keys.
        if (regular) {
            bundle.putBoolean("MINE_COURSE_NORAML", true);
        } else {
            bundle.putInt("MINE_COURSE_COMMENT_VERSION", 0);
        }
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(Constants.BUNDLE_KEY, bundle));
        // Lets the work queued on the main looper run for 800 ms, so the screen's requests and
        // first layout finish before the caller reads it.
        Host.run(800);
        return activity;
    }

    /**
     * Each star is a child of the bar, so a count of n taps child n - 1; 5 taps child 4 and, as
     * later counts show, selects five stars.
     */
    static void rate(Activity a, int bar, int stars) {
        ((XLHRatingBar) a.findViewById(bar)).getChildAt(stars - 1).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the course tab's category, the lesson of the title: its detail, then its comment screen. */
    private Activity commentOf(String category, int page, String title) {
        // The category's text is clicked in the strip, and page must be that category's child
        // fragment: 4 for the pending comments and 5 for the finished lessons in these tests.
        assertTrue(CourseJobs.clickText(course.getView().findViewById(R.id.stl), category));
        Host.run(1500);
        assertTrue(CourseJobs.clickText(course.getChildFragmentManager().getFragments().get(page).getView(), title));
        // The lesson row starts the detail screen from main, and Host.next returns that started
        // activity.
        detail = Host.next(main);
        assertEquals(MineCourseDetailActivity.class, detail.getClass());
        Host.run(1500);
        // Which comment screen opens depends on the lesson, so callers assert its class.
        Host.click(detail, R.id.rl_course_comment);
        Activity comment = Host.next(detail);
        Host.run(1500);
        return comment;
    }

    /** The lesson's state in the stand-in, and that the course tab lists it as ended. */
    private void assertEnded(int id, String title) throws Exception {
        // State "4" is the stored state of an ended lesson; the detail screen must also show its
        // completion text.
        assertEquals("4", CourseJobs.get("lorrebex/teacher/work/lesson/" + id).get("state").getAsString());
        assertTrue(Host.texts(detail).contains("老师确认完成"));
        CourseJobs.clickText(course.getView().findViewById(R.id.stl), "已完成");
        Host.run(1500);
        // Page 5 is the finished category's list, and its texts are searched for the lesson title.
        assertTrue(CourseJobs.texts(course.getChildFragmentManager().getFragments().get(5).getView(), 0).contains(title));
    }

    @Test
    public void officialLessonCommentIsStoredShownAndEndsTheLesson() throws Exception {
        Activity a = commentOf("待评价", 4, "正式课 - 完形填空");
        assertEquals(OfficalLessonCommentActivity.class, a.getClass());
        assertFalse("both were in the classroom", ShadowDialog.getLatestDialog() instanceof CloseCourseDialog);
        View submit = a.findViewById(R.id.rlv_submit);
        rate(a, R.id.xrb_1, 5);
        rate(a, R.id.xrb_2, 4);
        rate(a, R.id.xrb_3, 3);
        type(a, R.id.et_1, LONG);
        type(a, R.id.et_2, LONG);
        // A one-character third text with only three ratings keeps the button off; the fourth
        // rating and a text twice as long as LONG then turn it on.
        type(a, R.id.et_3, "短");
        assertFalse("needs all four ratings and the three texts", submit.isEnabled());
        rate(a, R.id.xrb_4, 2);
        type(a, R.id.et_3, LONG + LONG);
        assertTrue(submit.isEnabled());
        Host.click(a, R.id.rlv_submit);
        Host.run(1500);

        JsonObject lesson = CourseJobs.get("lorrebex/teacher/work/lesson/5007");
        JsonObject comment = lesson.getAsJsonObject("comment");
        // Ratings map to fields by bar: xrb_1's 5 is score_attention, xrb_4's 2 is score_accept,
        // and et_3's text is arrangement.
        assertEquals(5, comment.get("score_attention").getAsInt());
        assertEquals(2, comment.get("score_accept").getAsInt());
        assertEquals(LONG + LONG, comment.get("arrangement").getAsString());
        // Submitting records comment version 1 on the lesson and hides the submit button.
        assertEquals(1, lesson.get("teacherCommentVersion").getAsInt());
        assertEquals(View.GONE, submit.getVisibility());
        assertEnded(5007, "正式课 - 完形填空");

        // Reopening from the same detail screen opens the same class, now filled from the stored
        // comment and without a submit button.
        Host.click(detail, R.id.rl_course_comment);
        Activity again = Host.next(detail);
        assertEquals(OfficalLessonCommentActivity.class, again.getClass());
        Host.run(1500);
        assertEquals(LONG, ((TextView) again.findViewById(R.id.et_2)).getText().toString());
        assertEquals(4, ((XLHRatingBar) again.findViewById(R.id.xrb_2)).getCountSelected());
        assertTrue(Host.texts(again).contains("一般"));
        assertEquals(View.GONE, again.findViewById(R.id.rlv_submit).getVisibility());
    }

    @Test
    public void oldCommentScreensShowTheStoredComment() {
        // An ended regular lesson in the finished category opens the older comment screen, which
        // shows the stored five stars and text with its finish button hidden.
        Activity course = commentOf("已完成", 5, "正式课 - 一元二次方程");
        assertEquals(CourseCommentActivity.class, course.getClass());
        assertEquals(5, ((XLHRatingBar) course.findViewById(R.id.ratingbar2_studentcomment_activity)).getCountSelected());
        assertTrue(((TextView) course.findViewById(R.id.autoEt_long_input_comment)).getText().toString().startsWith("判别式"));
        assertEquals(View.GONE, course.findViewById(R.id.rlv_finish_course_button).getVisibility());

        // An ended trial lesson opens the older trial screen with its old-comment view shown.
        Activity trial = commentOf("已完成", 5, "试听课 - 浮力");
        assertEquals(TrialLessonCommentActivity.class, trial.getClass());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.outView_old).getVisibility());
        assertEquals(5, ((XLHRatingBar) trial.findViewById(R.id.ratingbar5_studentcomment_activity)).getCountSelected());
        assertTrue(((TextView) trial.findViewById(R.id.autoEt_long_input_total_comment)).getText().toString().startsWith("学生对浮力"));
    }

    @Test
    public void courseCommentChecksTextsAndRatingsBeforeSending() throws Exception {
        // Started directly, the screen checks in order: a too-short total comment gives tip1
        // first, missing ratings give toast1 next, and only all four bars plus both texts send the
        // comment and close the screen.
        Activity a = open(CourseCommentActivity.class, "les5002", "2", true);
        type(a, R.id.autoEt_long_input_total_comment, "太短");
        type(a, R.id.autoEt_long_input_comment, LONG);
        Host.click(a, R.id.rlv_finish_course_button);
        assertEquals(a.getString(R.string.course_evaluation_tip1), ShadowToast.getTextOfLatestToast());
        type(a, R.id.autoEt_long_input_total_comment, LONG);
        rate(a, R.id.ratingbar2_studentcomment_activity, 3);
        Host.click(a, R.id.rlv_finish_course_button);
        assertEquals(a.getString(R.string.course_evaluation_toast1), ShadowToast.getTextOfLatestToast());
        rate(a, R.id.ratingbar3_studentcomment_activity, 3);
        rate(a, R.id.ratingbar4_studentcomment_activity, 4);
        rate(a, R.id.ratingbar5_studentcomment_activity, 5);
        Host.click(a, R.id.rlv_finish_course_button);
        Host.run(500);
        assertEquals(3, CourseJobs.get("lorrebex/teacher/work/lesson/5002").getAsJsonObject("comment").get("score_active").getAsInt());
        assertTrue(a.isFinishing());
    }

    @Test
    public void trialReportWithKnowledgePointsIsStoredShownAndEndsTheLesson() throws Exception {
        Activity report = commentOf("待评价", 4, "试听课 - 试听课");
        // A pending trial lesson opens the report screen, which shows the student's name, grade
        // and subject on one line.
        assertEquals(TrialCourseReportActivity.class, report.getClass());
        assertTrue(Host.texts(report).contains("学生 ：周雨桐 初二 数学"));
        for (int id : new int[]{R.id.et_class_performance, R.id.et_study_habits, R.id.et_weak_link, R.id.et_learn_suggest}) {
            type(report, id, LONG);
        }
        assertFalse("the stage plan is still empty", report.findViewById(R.id.rlv_commit).isEnabled());

        // knowledge points of the student's grade, first edition, first chapter: all picked at first
        Host.click(report, R.id.tv_add_one);
        Activity points = Host.next(report);
        Host.run(800);
        List<String> shown = Host.texts(points);
        assertTrue(shown.containsAll(Arrays.asList("初二", "人教版", "第十一章 三角形", "三角形的边", "当前已勾选4个知识点")));
        clickRow(points.findViewById(R.id.rv_kn_points), 1); // 三角形的边 off
        pick(points, R.id.tv_chapter, 1); // 第十二章 全等三角形
        // Switching chapter keeps the three points still ticked in the first chapter in the count
        // and ticks none of the new chapter's points.
        assertTrue(Host.texts(points).containsAll(Arrays.asList("全等三角形的判定", "当前已勾选3个知识点")));
        // Row 0 of the new chapter is the point that the plan below ends with.
        clickRow(points.findViewById(R.id.rv_kn_points), 0);
        points.findViewById(R.id.text_right_top_bar).performClick();
        // Confirming from the top bar asks in a dialog; its positive button returns the picks to
        // the report and closes the picker.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        assertTrue(points.isFinishing());
        // One point per line, in the order picked: the three first-chapter points left after
        // unticking one, then the second-chapter point, four lines in all.
        String plan = "与三角形有关的线段\n三角形的高、中线与角平分线\n与三角形有关的角\n全等三角形的判定";
        assertEquals(plan, ((TextView) report.findViewById(R.id.et_stage_one)).getText().toString());

        Host.click(report, R.id.rlv_commit);
        Host.run(1500);
        // The stage plan is sent as learnPlanOne, and after a commit the report shows its share
        // view.
        assertEquals(plan, CourseJobs.get("lorrebex/teacher/work/lesson/5006").getAsJsonObject("report").get("learnPlanOne").getAsString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.sdv_share_activity).getVisibility());
        assertEnded(5006, "试听课 - 试听课");

        Host.click(detail, R.id.rl_course_comment);
        Activity again = Host.next(detail);
        assertEquals(TrialCourseReportActivity.class, again.getClass());
        Host.run(1500);
        assertEquals(LONG, ((TextView) again.findViewById(R.id.et_weak_link)).getText().toString());
        // Reopened, the report shows the stored texts and its stage plan can no longer be edited.
        assertFalse(again.findViewById(R.id.et_stage_one).isEnabled());
    }

    @Test
    public void knowledgePointsFallBackToTheKnowledgeListAndNeedOnePick() {
        // Opens the picker with no report, passing subject 2, grade 8 and ADD_TO 1 in the usual
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("TEACHING_PLAN_SUBJECT_ID", 2);
        bundle.putInt("STUDENT_GRADE", 8);
        bundle.putInt(Constants.ADD_TO, 1);
        Activity points = Host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointsAddActivity.class)
                .putExtra(Constants.BUNDLE_KEY, bundle));
        Host.run(800);
        pick(points, R.id.tv_module, 1); // 北师大版: no chapters, so its knowledge list
        assertTrue(Host.texts(points).containsAll(Arrays.asList("北师大版", "勾股定理")));
        // Clearing all asks for confirmation; the positive button empties the selection, so the
        // count drops to 0 and confirming the picker is refused with a toast.
        Host.click(points, R.id.tv_clear_all_selected);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        assertTrue(Host.texts(points).contains("当前已勾选0个知识点"));
        points.findViewById(R.id.text_right_top_bar).performClick();
        assertEquals("请至少选择一项知识点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knowledgePointsOfAGradeWithNoOptionsOpenOnTheFirstGrade() {
        Bundle bundle = new Bundle();
        bundle.putInt("TEACHING_PLAN_SUBJECT_ID", 2);
        bundle.putInt("STUDENT_GRADE", 10); // 高一: math has options for 初一 and 初二 only
        bundle.putInt(Constants.ADD_TO, 1);
        Activity points = Host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointsAddActivity.class)
                .putExtra(Constants.BUNDLE_KEY, bundle));
        Host.run(800);
        // With no options for the given grade, the picker falls back to the first grade and the
        // first edition.
        assertEquals("初一", ((TextView) points.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("人教版", ((TextView) points.findViewById(R.id.tv_module)).getText().toString());
    }

    /** Opens the picker of the bar's field and picks the row. */
    static void pick(Activity a, int field, int row) {
        Host.click(a, field);
        // The picker is a popup, found as the latest one the Robolectric application shadow
        // recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(pop.getContentView().findViewById(R.id.rv), row);
        Host.run(800);
    }

    /** Lays out the list as a screen would and taps the row. */
    public static void clickRow(View list, int row) {
        RecyclerView rv = (RecyclerView) list;
        // Without a measure and layout pass the list binds no rows and
        // findViewHolderForAdapterPosition returns null. The width is exactly 1080 px and the
        // height at most 1920 px, so the row must fall within that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Gives the work the click started time to run on the looper before the caller reads the
        // screen.
        Host.run(300);
    }
}
