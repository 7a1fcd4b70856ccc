/*
 * Drives the teaching plan screens inside Robolectric and reads the saved plans back from
 * LessonRoutes.plans. Each test sets the preferences that planOf writes, opens the plan or history
 * screen, goes to the write screen, fills one lesson form per slot and saves with the top bar;
 * stage then finds the saved plan by its stage number. The form helpers pick the first offered
 * start time only when none is set, and find a length option by its exact label.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import static com.lorrebex.app.teacher.activity.course.info.LessonCommentJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.server.LessonRoutes;
import com.lorrebex.app.teacher.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Teaching plans: the current plan, a lesson added to it, a new plan, an earlier plan changed. */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanJobsTest {

    @Before
    public void signIn() {
        // Each test starts signed in, before any screen opens.
        Host.signedIn();
    }

    /** What MentorFragment stores before it opens the plan of a student's subject. */
    private static Activity planOf(int studentId, String name, int subject) {
        SPUtils.setString("TEACHER_PLAN_STUDENT_NAME", name);
        SPUtils.setString("TEACHER_PLAN_TEACHER_NAME", "李明");
        SPUtils.setInt("TEACHER_PLAN_STUDENT_ID", studentId);
        SPUtils.setString("TEACHING_PLAN_STUDENT_PRICELABEL", "A");
        SPUtils.setInt("TEACHING_PLAN_SUBJECT_ID", subject);
        // The intent has no extras; the screen reads student, subject and names from these
        // preferences.
        Activity plan = Host.start(new Intent(RuntimeEnvironment.getApplication(), TeachingPlanActivity.class));
        Host.run(800);
        return plan;
    }

    /** Fills the slot's lesson form: title, content, the first time the picker offers, the length. */
    private static Activity lesson(Activity write, int slot, String title, String content, String length) {
        Host.click(write, slot);
        // The slot starts the form from the write screen, and Host.next returns it.
        Activity form = Host.next(write);
        Host.run(800);
        fill(form, title, content, length);
        return form;
    }

    private static void fill(Activity form, String title, String content, String length) {
        ((EditText) form.findViewById(R.id.et_lesson_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_lesson_content)).setText(content);
        // Only an empty start time is picked, so a form refilled after a refused save keeps its
        // time. The instanceof check also covers a form without that view, where findViewById
        // gives null.
        if (form.findViewById(R.id.tv_start_time) instanceof TextView
                && ((TextView) form.findViewById(R.id.tv_start_time)).getText().length() == 0) {
            Host.click(form, R.id.tv_start_time);
            // tv_sure confirms the picker dialog with the time it first offers.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        }
        if (length != null) {
            // A null length leaves the form's default; a label that matches no view makes withText
            // return null, and this call then throws.
            withText(form.getWindow().getDecorView(), length).performClick();
        }
        // Saving a bad form keeps it open and shows a toast, which the tests read.
        Host.click(form, R.id.text_right_top_bar);
    }

    private static View withText(View view, String text) {
        // Searches depth-first from the root itself and returns the first view, in child order,
        // whose text equals the label exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject stage(int studentId, int subject, int stage) {
        // Returns the first plan of that student and subject with the given stage number, or null
        // if none has it.
        for (Object e : LessonRoutes.plans(studentId, subject)) {
            if (((JsonObject) e).get("stage").getAsInt() == stage) {
                return (JsonObject) e;
            }
        }
        return null;
    }

    @Test
    public void lessonAddedToTheCurrentPlanWithASuggestedLength() {
        Activity plan = planOf(2002, "王浩", 3);
        List<String> shown = Host.texts(plan);
        assertTrue(shown.containsAll(List.of("王浩的教学计划", "第2阶段教学计划", "编写日期：2026-02-01", "完形填空的上下文线索", "已排课", "修改")));

        Host.click(plan, R.id.ll_add_teaching_plan);
        Activity write = Host.next(plan);
        Host.run(500);
        assertTrue(Host.texts(write).containsAll(List.of("完形填空的上下文线索", "书面表达的开头与结尾", "请填写第三节课内容")));
        lesson(write, R.id.tv_write_plan_third, "听力", "听力训练：数字与时间", "2小时");
        Host.click(write, R.id.text_right_top_bar);
        Host.run(500);

        JsonArray lessons = stage(2002, 3, 2).getAsJsonArray("planLessons");
        assertEquals(3, lessons.size());
        JsonObject added = lessons.get(2).getAsJsonObject();
        assertEquals(3, added.get("lessonNum").getAsInt());
        // The 2-hour label is stored as classHour in minutes: 2 * 60 = 120.
        assertEquals(120, added.get("classHour").getAsInt());
        // Characters 11 to 13 are the hour. The start hour equals (end hour + 22) mod 24, so the
        // lesson ends two hours after it starts; for example, end 01 gives (1 + 22) % 24 = 23 for
        // the start.
        assertEquals(added.get("startTime").getAsString().substring(11, 13),
                String.format("%02d", (Integer.parseInt(added.get("endTime").getAsString().substring(11, 13)) + 22) % 24));
        assertTrue(write.isFinishing());
        ((RecyclerView) plan.findViewById(R.id.rv_teaching_plan)).scrollToPosition(2);
        Host.run(100);
        assertTrue(Host.texts(plan).contains("听力训练：数字与时间"));
    }

    @Test
    public void newPlanFromTheFirstLessonOn() {
        Activity plan = planOf(2001, "张小雨", 2);
        assertTrue(Host.texts(plan).contains("您还未创建任何教学计划，请创建教学计划"));
        Host.click(plan, R.id.btn_reload_default_empty_view);
        Activity write = Host.next(plan);
        Host.run(500);
        // Filling slot two first is refused when the plan is saved, because lessons must start
        // from the first.
        lesson(write, R.id.tv_write_plan_two, "方程", "一元二次方程的配方法", null);
        Host.click(write, R.id.text_right_top_bar);
        assertEquals("请从第一节课开始连续填写", ShadowToast.getTextOfLatestToast());

        // A ten-character title exceeds the 8-character limit, and the next try's four-character
        // content falls below 5; each is refused with its toast before a valid fill saves.
        Activity form = lesson(write, R.id.tv_write_plan_one, "因式分解与公式法运用", "提公因式法与公式法", null);
        assertEquals("课程标题，请输入8个字以内", ShadowToast.getTextOfLatestToast());
        fill(form, "因式分解", "因式分解", null);
        assertEquals("课程内容，请输入5~30个字", ShadowToast.getTextOfLatestToast());
        fill(form, "因式分解", "提公因式法与公式法", null);
        Host.click(write, R.id.text_right_top_bar);
        Host.run(500);

        JsonObject created = stage(2001, 2, 1);
        assertEquals(2, created.getAsJsonArray("planLessons").size());
        // No length was picked for either lesson, and the saved first lesson has 45 minutes.
        assertEquals(45, created.getAsJsonArray("planLessons").get(0).getAsJsonObject().get("classHour").getAsInt());
        assertTrue(Host.texts(plan).containsAll(List.of("第1阶段教学计划", "提公因式法与公式法")));
    }

    @Test
    public void earlierPlanIsTakenUpAndChanged() {
        // Called only for its preferences, which the history screen reads for student and subject.
        planOf(2002, "王浩", 3);
        Activity history = Host.start(new Intent(RuntimeEnvironment.getApplication(), HistoryTeachingPlanActivity.class));
        Host.run(800);
        assertTrue(Host.texts(history).containsAll(List.of("第1阶段教学计划", "修改")));
        assertFalse("the current plan is not an earlier one", Host.texts(history).contains("第2阶段教学计划"));

        clickRow(history.findViewById(R.id.rv_history_teaching_plan), 0);
        Activity write = Host.next(history);
        Host.run(500);
        assertTrue(Host.texts(write).contains("阅读理解主旨题技巧"));
        assertFalse("a lesson already in a course stays as it is", write.findViewById(R.id.tv_write_plan_one).isEnabled());
        lesson(write, R.id.tv_write_plan_two, "阅读", "阅读理解细节题技巧", null);
        Host.click(write, R.id.text_right_top_bar);
        Host.run(500);

        JsonArray lessons = stage(2002, 3, 1).getAsJsonArray("planLessons");
        assertEquals("阅读理解细节题技巧", lessons.get(1).getAsJsonObject().get("lessonContent").getAsString());
        // The edited lesson keeps id 302, so it is changed in place, and the first lesson stays
        // marked as used.
        assertEquals(302, lessons.get(1).getAsJsonObject().get("lessonId").getAsInt());
        assertTrue(lessons.get(0).getAsJsonObject().get("isUsed").getAsBoolean());
        assertTrue(write.isFinishing());
    }
}
