/*
 * Tests the teacher test screen. Its three questions are answered by clicking option texts, and
 * each answer's result is read back from the EvaluationBean rows that DBFlow keeps in the local
 * database. What was reported is checked on the server through isEvaluation or teacherState. setUp
 * reuses ReviewJobsTest's reset, and start signs in teacher 1002 and opens a screen directly; the
 * last test instead reaches the test from teacher 1032's main screen.
 */
package com.lorrebex.app.teacher.activity.teacher;

import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.clickText;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.dialogView;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.AccountJobsTest;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.host.Host;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The teacher test: its questions, answered and kept in the local database; passing is reported
 * to the stand-in. Teacher 1002; 1032 waits to study and takes the test from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherTestJobsTest {

    @Before
    public void setUp() throws Exception {
        // Borrows the seed reset and fresh EventBus from ReviewJobsTest by calling setUp on a
        // throwaway instance.
        new ReviewJobsTest().setUp();
    }

    static Activity start(Class<? extends Activity> type) {
        ReviewJobsTest.signedInAs("13800000002", "seedtoken1002", 1002, "王芳", "华东师范大学");
        // The screen is launched directly with no extras and then given 1000 ms before the test
        // acts on it.
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Host.run(1000);
        return activity;
    }

    @Test
    public void allQuestionsRightPassesTheTest() {
        // opened as WatchVideoActivity's enter button opens it (its videos are the video job's test)
        Activity test = start(TeacherTestActivity.class);
        // The right option of each of the three questions, in order; the page counter must read 1,
        // 2 and 3 as they are answered.
        String[] right = {"提前10分钟", "与家长沟通原因", "当天课后"};
        for (int i = 0; i < right.length; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) test.findViewById(R.id.tv_ques_current_page)).getText().toString());
            clickText(test.getWindow().getDecorView(), right[i]);
            Host.run(1200); // a right answer moves on by itself
        }
        for (EvaluationBean bean : new Select().from(EvaluationBean.class).queryList()) {
            assertEquals(2, bean.getIsAnswered()); // 2 = right, kept in the local database
        }
        assertNotNull(find(dialogView(), "您已通过岗前培训"));
        clickText(dialogView(), "开启老师之旅");
        Host.run(1000);
        // isEvaluation becomes 1 only after the dialog's 开启老师之旅 button is pressed.
        assertEquals(1, Host.server().teacherByPhone("13800000002").getAsJsonObject("info").get("isEvaluation").getAsInt());
        assertTrue(test.isFinishing());
    }

    @Test
    public void aWrongAnswerShowsTheAnalysisAndTheResultOffersARetry() {
        Activity test = start(TeacherTestActivity.class);
        // A wrong option shows the best answer's analysis and stays on the question, so the next
        // button is pressed by hand.
        clickText(test.getWindow().getDecorView(), "准时进入");
        assertTrue(Host.texts(test).contains("最佳解析：提前10分钟"));
        assertEquals(1, new Select().from(EvaluationBean.class).queryList().get(0).getIsAnswered()); // 1 = wrong
        Host.click(test, R.id.rlv_button_next);
        clickText(test.getWindow().getDecorView(), "与家长沟通原因");
        Host.run(1200);
        clickText(test.getWindow().getDecorView(), "当天课后");
        assertNotNull(find(dialogView(), "重新答题"));
        // With one wrong answer, the result dialog offers a retry and nothing is reported, so
        // isEvaluation stays 0.
        assertEquals(0, Host.server().teacherByPhone("13800000002").getAsJsonObject("info").get("isEvaluation").getAsInt());
        clickText(dialogView(), "重新答题");
        // Choosing the retry resets every stored answer to 0 and opens a new TeacherTestActivity.
        for (EvaluationBean bean : new Select().from(EvaluationBean.class).queryList()) {
            assertEquals(0, bean.getIsAnswered());
        }
        assertEquals(TeacherTestActivity.class, Host.next(test).getClass());
    }

    @Test
    public void aTeacherWaitingToStudyTakesTheTestFromTheMainScreen() {
        Activity main = AccountJobsTest.logIn(AccountJobsTest.loginScreen(true), "13800000032", "teach123");
        assertTrue(Host.texts(main).contains("等待学习"));
        clickText(dialogView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries this teacher's id, 1032.
        assertEquals("http://teach.example/audit/study?teacherId=1032", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clickText(main.getWindow().getDecorView(), "等待学习");
        clickText(dialogView(), "立即测试");
        Activity test = Host.next(main);
        assertEquals(TeacherTestActivity.class, test.getClass());
        Host.run(1000);
        for (String right : new String[]{"提前10分钟", "与家长沟通原因", "当天课后"}) {
            clickText(test.getWindow().getDecorView(), right);
            Host.run(1200);
        }
        // On this route the last right answer leaves the button reading 完成. Pressing it reports
        // the finish: teacherState becomes 8, the screen closes and the main screen shows 完成学习.
        assertEquals("完成", ((TextView) test.findViewById(R.id.rlv_button_next)).getText().toString());
        Host.click(test, R.id.rlv_button_next);
        Host.run(1000);
        assertEquals(8, Host.server().teacherByPhone("13800000032").getAsJsonObject("trace").get("teacherState").getAsInt());
        assertTrue(test.isFinishing());
        assertNotNull(find(dialogView(), "恭喜您完成测试"));
        assertTrue(Host.texts(main).contains("完成学习"));
    }
}
