/*
 * Drives the mentor screen of a signed-in teacher under Robolectric and checks both what the
 * screens show and the records the test host's server keeps for that teacher. Each test signs in
 * afresh with permissions granted, then moves between activities with clickRow or Host.next,
 * letting the looper run with Host.run after each step so the server's answers arrive before
 * anything is asserted. Sends are checked by reading the teacher's JSON record through teacher():
 * counts are taken before a send and compared after it. Rows are found by id among shown views
 * only, through views and collect.
 */
package com.lorrebex.app.teacher.activity.user.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Students jobs: the students list, stage summaries (write, history, edit), the service team and its assessment. */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {
    /**
     * Forty characters long, so it clears the 30-character minimum that the seven-character test
     * content in the first complete attempt fails.
     */
    private static final String CONTENT = "一元二次方程的解法与根的判别式，二次函数图像与性质，共十五道题，限时四十五分钟。";
    private static final String RESULT = "配方法和公式法掌握较好，判别式的应用有两处失误，函数图像题得分率八成，整体进步明显。";

    @Before
    public void signIn() {
        Host.grantPermissions();
        Host.signedIn();
        Api.setToken("");
    }

    /**
     * Looks the record up again on every call, so it reflects whatever the app has sent since the
     * last read.
     */
    private static JsonObject teacher() {
        return Host.server().teacherByPhone("13800000001");
    }

    /** The shown views of the id on the screen (or dialog), in layout order. */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Depth-first and parent before children, which is what gives the layout order; a child of a
     * hidden group is itself not shown, so a hidden subtree adds nothing.
     */
    private static void collect(View root, int id, List<View> out) {
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Waits 300 ms for the click to start the next activity and then 1200 ms for that activity to
     * load its data; a row index beyond the shown matches throws.
     */
    private static Activity clickRow(Activity from, int id, int row) {
        views(from.getWindow().getDecorView(), id).get(row).performClick();
        Host.run(300);
        Activity next = Host.next(from);
        Host.run(1200);
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aStageSummaryIsCheckedSentAndNoLongerDue() {
        Activity mentor = Host.start(new Intent(RuntimeEnvironment.getApplication(), MentorActivity.class));
        Host.run(1500);
        // Exactly one student has a stage summary due before the send.
        assertEquals(1, views(mentor.getWindow().getDecorView(), R.id.sdv_stage_summary).size());
        Activity stage = clickRow(mentor, R.id.rtv_stage_summary, 0);
        assertTrue(Host.texts(stage).containsAll(java.util.Arrays.asList("王小明", "数学", "李明")));

        // With every field empty, the stage name is the first rule checked.
        Host.click(stage, R.id.rlv_finish_button);
        assertEquals("阶段名称不能为空", ShadowToast.getTextOfLatestToast());
        type(stage, R.id.et_stage, "第一阶段：方程与函数");
        type(stage, R.id.et_test_content, "二次方程十道题");
        type(stage, R.id.et_test_result, RESULT);
        type(stage, R.id.et_study_plan, "增加函数专题练习，每周一测");
        Host.click(stage, R.id.rlv_finish_button);
        // Every field is filled, but the seven-character test content is under the 30-character
        // minimum, so the send is refused again.
        assertEquals("测试内容不能少于30个字", ShadowToast.getTextOfLatestToast());
        // Counted here, so the check holds whatever summaries the host already had.
        int before = teacher().getAsJsonArray("stageSummaries").size();

        type(stage, R.id.et_test_content, CONTENT);
        Host.click(stage, R.id.rlv_finish_button);
        Host.run(1200);
        JsonArray all = teacher().getAsJsonArray("stageSummaries");
        assertEquals(before + 1, all.size());
        // The new summary is appended last; 2001 is the student of the first row.
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(2001, sent.get("studentId").getAsInt());
        assertEquals(CONTENT, sent.get("stageTestContent").getAsString());
        // After the send the same screen turns into the read-only detail: the title changes and
        // the finish button hides.
        assertEquals("阶段详情", ((TextView) stage.findViewById(R.id.text_top_bar)).getText().toString());
        assertFalse(stage.findViewById(R.id.rlv_finish_button).isShown());
        // The refreshed mentor list no longer shows the due marker.
        assertTrue(views(mentor.getWindow().getDecorView(), R.id.sdv_stage_summary).isEmpty());
    }

    @Test
    public void earlierSummariesAreListedOpenedAndEdited() {
        Activity mentor = Host.start(new Intent(RuntimeEnvironment.getApplication(), MentorActivity.class));
        Host.run(1500);
        Activity stage = clickRow(mentor, R.id.rtv_stage_summary, 1);
        // The right-hand text of the top bar opens the history of earlier summaries.
        stage.findViewById(R.id.text_right_top_bar).performClick();
        Activity history = Host.next(stage);
        Host.run(1500);
        assertEquals(StageHistoryActivity.class, history.getClass());
        assertTrue(Host.texts(history).toString(), Host.texts(history).containsAll(java.util.Arrays.asList("第一阶段：力学基础", "编写日期：2026-01-20")));

        ((android.support.v7.widget.RecyclerView) history.findViewById(R.id.rv_announcement)).getChildAt(0).performClick();
        Activity detail = Host.next(history);
        Host.run(300);
        assertTrue(Host.texts(detail).containsAll(java.util.Arrays.asList("阶段详情", "编辑", "增加运动学专题练习，每周一次限时测验")));
        // The detail's right-hand top-bar text opens the editor.
        detail.findViewById(R.id.text_right_top_bar).performClick();
        Activity edit = Host.next(detail);
        Host.run(300);
        type(edit, R.id.et_study_plan, "增加运动学专题练习，每周两次限时测验");
        Host.click(edit, R.id.rlv_finish_button);
        Host.run(1200);
        assertTrue(edit.isFinishing());
        // Editing rewrites the existing summary with id 1 at index 0 instead of appending a new
        // one.
        JsonObject first = teacher().getAsJsonArray("stageSummaries").get(0).getAsJsonObject();
        assertEquals(1, first.get("id").getAsInt());
        assertEquals("增加运动学专题练习，每周两次限时测验", first.get("planAdjustment").getAsString());
    }

    /**
     * Opens the team screen directly for any student id, passed as STUDENT_ID inside the bundle
     * under Constants.BUNDLE_KEY.
     */
    private static Activity team(int studentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("STUDENT_ID", studentId);
        Activity team = Host.start(new Intent(RuntimeEnvironment.getApplication(), ServiceTeamActivity.class)
                .putExtra(Constants.BUNDLE_KEY, bundle));
        Host.run(1500);
        return team;
    }

    @Test
    public void theServiceTeamIsShownAndItsHeadTeacherAssessed() {
        Activity mentor = Host.start(new Intent(RuntimeEnvironment.getApplication(), MentorActivity.class));
        Host.run(1500);
        // The teacher-name tip on the first row leads to that student's service team.
        Activity team = clickRow(mentor, R.id.tv_teacher_name_tip, 0);
        assertTrue(Host.texts(team).containsAll(java.util.Arrays.asList("刘老师", "139****1111", "孙顾问", "周助理")));

        Host.click(team, R.id.tv_comment_my_teacher_item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("回复很及时");
        dialog.findViewById(R.id.commit_cancle_rl).performClick();
        Host.run(1000);
        // The first reason has five characters, under the ten-character minimum; the second has
        // sixteen and is accepted.
        assertEquals("输入原因不得少于10个汉字", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("回复很及时，学生情况沟通得很清楚");
        dialog.findViewById(R.id.commit_cancle_rl).performClick();
        Host.run(1500);
        assertTrue(dialog.findViewById(R.id.rl_commit_suc).isShown());
        JsonArray all = teacher().getAsJsonArray("assessments");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        // Role 1 is sent with the head teacher's id 301, and the score goes as the literal text
        // shown.
        assertEquals(1, sent.get("assessRole").getAsInt());
        assertEquals(301, sent.get("headTeacherId").getAsInt());
        assertEquals(2001, sent.get("studentId").getAsInt());
        assertEquals("{service_score:5}", sent.get("assessScore").getAsString());
    }

    @Test
    public void aTeamShowsOnlyItsMembersAndAnotherTeachersStudentNone() {
        // Student 2002 has only a head teacher, so neither of the other two roles is listed; 2999
        // has no team at all.
        List<String> headOnly = Host.texts(team(2002));
        assertTrue(headOnly.contains("吴老师"));
        assertFalse(headOnly.contains("课程顾问") || headOnly.contains("课程助理"));
        assertTrue(Host.texts(team(2999)).contains("暂无服务团队"));
    }
}
