/*
 * Drives the test paper screen under Robolectric as a signed-in teacher. The test checks the first
 * list, searches by year, opens one paper, then searches a combination that has no papers. The
 * search helper opens the filter popup, taps one row in each of the region, subject and year grids
 * unless that grid is skipped, and confirms. Results are read from the screen texts and from the
 * list's adapter.
 */
package com.lorrebex.app.teacher.activity.home.testpaper;

import static com.lorrebex.app.teacher.activity.course.info.LessonCommentJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** Test papers: the list of the first filters, a search by year and place, choosing a paper. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperJobsTest {

    @Before
    public void signIn() {
        Host.signedIn();
    }

    /** Opens the filter, taps the rows given per grid (-1: leave it), confirms. */
    private static void search(Activity a, int region, int subject, int year) {
        // The top bar button opens the filter as a popup, and its content view is then read from
        // the application shadow.
        Host.click(a, R.id.text_right_top_bar_img);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each pair holds a grid id and the row to tap in it, in the order region, subject, year.
        int[][] picks = {{R.id.rv_region, region}, {R.id.rv_subject, subject}, {R.id.rv_years, year}};
        for (int[] pick : picks) {
            // A negative row leaves that grid as it was, so search(a, -1, -1, 1) changes only the
            // year.
            if (pick[1] >= 0) {
                clickRow(pop.findViewById(pick[0]), pick[1]);
            }
        }
        // tv_ok confirms the choices, and Host.run follows so the new results are on screen before
        // the caller reads them.
        pop.findViewById(R.id.tv_ok).performClick();
        Host.run(800);
    }

    @Test
    public void listSearchAndChooseAPaper() {
        Activity a = Host.start(new Intent(RuntimeEnvironment.getApplication(), TestPaperActivity.class));
        Host.run(1000);
        List<String> shown = Host.texts(a);
        assertTrue(shown.contains("北京 数学 中考"));
        assertTrue(shown.contains("试卷数量：11"));
        // The adapter holds 10 entries while the count text shows 11.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_testpaper)).getAdapter()).getData().size());

        search(a, -1, -1, 1); // years newest first: 2025, 2024
        assertTrue(Host.texts(a).containsAll(List.of("2024 北京 数学 中考", "试卷数量：1", "2024年北京市中考数学试卷")));
        // Row 0 is the only paper in the 2024 result.
        clickRow(a.findViewById(R.id.rv_testpaper), 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets the paper's result URL and the paper title as WEB_DESC.
        assertTrue(web.getBundleExtra(Constants.BUNDLE_KEY).getString("URL_WEB_ACTIVITY").endsWith("paper/result.html?paperId=902"));
        assertEquals("2024年北京市中考数学试卷", web.getBundleExtra(Constants.BUNDLE_KEY).getString("WEB_DESC"));

        // Row 1 of each grid is picked, which changes region, subject and year together.
        search(a, 1, 1, 1); // 上海 英语 2024: none
        assertTrue(Host.texts(a).contains("没有数据"));
    }
}
