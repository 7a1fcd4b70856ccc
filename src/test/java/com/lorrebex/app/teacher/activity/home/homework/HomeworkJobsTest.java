/*
 * Drives the homework screen under Robolectric as a signed-in teacher. The test reads the three
 * status counters and checks homework titles and student rows, then narrows the lists to one
 * student through the popup picker and taps a homework to check the web screen it starts. The
 * counts helper reads the counter views. The page helper finds a pager fragment by the status
 * stored in its "mStatus" argument, so it depends on each page carrying that argument.
 */
package com.lorrebex.app.teacher.activity.home.homework;

import static com.lorrebex.app.teacher.activity.course.info.LessonCommentJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Homework: counts by status, the lists per status, a student's homework, opening one. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {

    @Before
    public void signIn() {
        // Runs before each test, so HomeworkActivity is started with a signed-in teacher.
        Host.signedIn();
    }

    private static String counts(AppCompatActivity a) {
        // Reads tv_hw_one, tv_hw_two and tv_hw_three in that order and joins them with slashes, so
        // counters 2, 1 and 2 give "2/1/2".
        return ((TextView) a.findViewById(R.id.tv_hw_one)).getText() + "/" + ((TextView) a.findViewById(R.id.tv_hw_two)).getText()
                + "/" + ((TextView) a.findViewById(R.id.tv_hw_three)).getText();
    }

    /** The list of the pager's page (0 to correct, 1 not finished, 2 corrected). */
    private static Fragment page(AppCompatActivity a, int index) {
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        for (Fragment f : pages) {
            // The index picks a status through {2, 1, 3}: index 0 looks for status 2, index 1 for
            // status 1 and index 2 for status 3. A fragment with no arguments would throw here.
            if (f.getArguments().getInt("mStatus") == new int[]{2, 1, 3}[index]) {
                return f;
            }
        }
        // Returns null when no fragment has the status, and callers that chain on the result then
        // throw.
        return null;
    }

    @Test
    public void countsListsAndOneStudentsHomework() {
        AppCompatActivity a = (AppCompatActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class));
        Host.run(1000);
        assertEquals("2/1/2", counts(a));
        // getActivity() of the page is the homework activity, so the collected texts cover the
        // whole screen and not only that page.
        List<String> toCorrect = Host.texts(page(a, 0).getActivity());
        assertTrue(toCorrect.contains("一元二次方程配方法练习"));
        assertTrue(toCorrect.contains("张小雨 初二"));
        assertTrue(toCorrect.contains("完形填空两篇"));

        Host.click(a, R.id.tv_select_stuname);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row index 2 is the third entry of the picker list.
        clickRow(pop.getContentView().findViewById(R.id.rv_homework_select), 2); // 全部, 张小雨, 王浩
        Host.run(800);
        // Once one student is picked, every counter is recomputed for that student.
        assertEquals("1/1/0", counts(a));
        // findViewById returns the first tv_homework_title in the list, which is the first row's
        // title.
        TextView title = page(a, 0).getView().findViewById(R.id.rv_homework_list).findViewById(R.id.tv_homework_title);
        assertEquals("现在完成时填空", title.getText().toString());

        // Tapping row 0 opens that homework, and the web screen is read from the next started
        // intent.
        clickRow(page(a, 0).getView().findViewById(R.id.rv_homework_list), 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL must end with the token, the homework id, the lesson, the teacher flag and
        // status 1, in this order.
        assertTrue(web.getBundleExtra(Constants.BUNDLE_KEY).getString("URL_WEB_ACTIVITY")
                .endsWith("homework/setwork.html?token=seedtoken1001&id=502&lesson=les5007&is_tea=1&status=1"));
    }
}
