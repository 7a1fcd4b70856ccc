/*
 * Robolectric tests drive the signed-in teacher's main screen against the server from
 * Host.server(). Each test writes fields on the teacher's info object, calls main() to start
 * NewMainActivity, then clicks views and advances the scheduler with Host.run so replies and UI
 * updates land before the asserts. The tests check the home tab, the announcements list, the
 * rankings and the accept-order-time grid. signedIn fetches info before each test, and restore
 * puts the touched fields back afterwards so one test's values are not left on the teacher the
 * server holds for the next.
 */
package com.lorrebex.app.teacher.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AcceptOrderTimeActivity;
import com.lorrebex.app.teacher.activity.home.ListTopActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.AnnouncementActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.DataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Home jobs: teacher's figures, banner, adverts, homework count, pull to refresh; announcements;
 * rankings; accept-order time.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The seeded teacher's info object as the server holds it; writing to it changes what the
     * app's next request gets back, as the refresh in the first test shows.
     */
    private JsonObject info;

    @Before
    public void signedIn() {
        Host.grantPermissions();
        Host.signedIn();
        // Fetched only after signedIn, so it is the teacher whose session the app uses.
        info = Host.server().teacherByPhone("13800000001").getAsJsonObject("info");
    }

    @After
    public void restore() {
        info.addProperty("totalSalary", 0);
        info.addProperty("length", 0);
        // Removed rather than set to 0, because entriesWaitForTheNewTeachersTraining never sets it
        // and expects the state without the flag.
        info.remove("isEvaluation");
        // The accept-order test switches this to 2; with 1 back, every test starts from the label
        // that test asserts first.
        info.addProperty("audioOrder", 1);
    }

    /**
     * Polls at most 50 times at 200 ms, so up to 10 s of scheduler time, then gives the home tab
     * another 800 ms to load; if the teacher never turns official it returns anyway and the test's
     * own asserts fail.
     */
    private static NewMainActivity main() {
        NewMainActivity main = (NewMainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        // until the review and ID card checks have made the seeded teacher an official one
        for (int i = 0; i < 50 && !DataUtils.isOfficialUser(); i++) {
            Host.run(200);
        }
        Host.run(800);
        return main;
    }

    /**
     * Throws AssertionError rather than returning null, so a missing home tab fails with a message
     * instead of a NullPointerException later.
     */
    private static HomeFragment home(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Leaves home for another tab and comes back, as a person does. */
    private static void backToHome(NewMainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.ctl_tab);
        tabs.getChildAt(3).performClick();
        Host.run(300);
        tabs.getChildAt(0).performClick();
        Host.run(800);
    }

    @Test
    public void homeShowsTheTeachersFiguresBannerAndCountsAndRefreshes() {
        // With isEvaluation at 1 the home entries open; the training test leaves it unset to see
        // them blocked.
        info.addProperty("isEvaluation", 1);
        NewMainActivity main = main();
        assertEquals("李明", text(main, R.id.tv_username));
        // totalSalary 0 is shown with two decimals.
        assertEquals("¥ 0.00", text(main, R.id.tv_month_income));
        assertEquals("2", text(main, R.id.tv_tips));
        assertTrue(Host.texts(main).containsAll(List.of("课堂互动", "试讲技巧")));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Clicking the first banner page starts a web screen, with its address in the bundle
        // stored under Constants.BUNDLE_KEY.
        banner.getChildAt(0).performClick();
        Bundle web = shadowOf(main).getNextStartedActivity().getBundleExtra(Constants.BUNDLE_KEY);
        assertEquals("http://example.org/term", web.getString("URL_WEB_ACTIVITY"));
        // the first advert links to the rankings
        Host.click(main, R.id.sdv_advertise_one);
        assertEquals(ListTopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // pull to refresh brings what changed on the server
        info.addProperty("totalSalary", 12345);
        info.addProperty("length", 6.5);
        // onRefresh is called directly in place of a swipe; the 1000 ms let the new figures come
        // back.
        home(main).onRefresh();
        Host.run(1000);
        assertEquals("¥ 123.45", text(main, R.id.tv_month_income));
        // The length 6.5 shows unchanged, followed by " h".
        assertEquals("6.5 h", text(main, R.id.tv_month_course_times));
    }

    @Test
    public void entriesWaitForTheNewTeachersTraining() {
        NewMainActivity main = main();
        Host.click(main, R.id.layout_home_fragment_notice);
        assertNull(shadowOf(main).getNextStartedActivity());
        // instead the training prompt is shown
        boolean prompted = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already closed, so isShowing is checked too; the
            // local texts() reads hidden views and does not trim.
            prompted |= d.isShowing() && texts(d.getWindow().getDecorView()).contains("您已完成所有课前准备，是否立即开始观看新人培训视频？");
        }
        assertTrue(prompted);
    }

    @Test
    public void announcementsListOpenAndMarkRead() {
        info.addProperty("isEvaluation", 1);
        NewMainActivity main = main();
        backToHome(main);
        // The notice line shows the title of the first announcement in the list below.
        assertEquals("平台升级通知", text(main, R.id.tv_notice_describtion));

        Host.click(main, R.id.layout_home_fragment_notice);
        Activity list = Host.next(main);
        assertEquals(AnnouncementActivity.class, list.getClass());
        Host.run(800);
        assertEquals(List.of("平台升级通知", "课酬发放说明", "寒假排课安排"), titles(list));
        // A visible dot marks an unread row, so all three start unread.
        assertEquals(List.of(true, true, true), dots(list));

        // a tap opens that announcement's detail
        row(list, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getBundleExtra(Constants.BUNDLE_KEY).getInt("URL_WEB_ANNOUNCE_ID"));

        // all read
        Host.click(list, R.id.text_right_top_bar);
        assertEquals(List.of(false, false, false), dots(list));
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
        // A fresh AnnouncementActivity loads the list again, so hidden dots there show the read
        // state outlived the first screen.
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class));
        Host.run(800);
        assertEquals(List.of(false, false, false), dots(again));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // a tall screen lays out the rows under the top three
    public void rankingsListTheMonthsTeachingHours() {
        info.addProperty("isEvaluation", 1);
        NewMainActivity main = main();
        Host.click(main, R.id.sdv_advertise_one);
        Activity top = Host.next(main);
        assertEquals(ListTopActivity.class, top.getClass());
        Host.run(800);
        // the finished lessons of the month the stand-in holds, most hours first
        assertEquals(List.of("钱忘", "周洁", "赵新"), List.of(text(top, R.id.tv_one), text(top, R.id.tv_two), text(top, R.id.tv_third)));
        assertEquals(List.of("3.0h", "2.5h", "2.25h"), List.of(text(top, R.id.tv_one_time), text(top, R.id.tv_two_time), text(top, R.id.tv_third_time)));
        RecyclerView rows = top.findViewById(R.id.rv_mine_top);
        List<String> listed = new ArrayList<>();
        // Walks positions until the layout manager has no view there; rows without a name view are
        // skipped.
        for (int i = 0; rows.getLayoutManager().findViewByPosition(i) != null; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (row.findViewById(R.id.top_name) != null) {
                listed.add(((TextView) row.findViewById(R.id.top_index)).getText() + " " + ((TextView) row.findViewById(R.id.top_name)).getText()
                        + " " + ((TextView) row.findViewById(R.id.top_time)).getText());
            }
        }
        // The list continues from rank 4. The teacher's own row reads "2h" here, while the
        // own-place line below reads "2.0h".
        assertEquals(List.of("4 李明 2h", "5 孙续 0.75h"), listed);
        // and the teacher's own place
        assertEquals(List.of("李明", "高级教师", "4", "2.0h"),
                List.of(text(top, R.id.my_name), text(top, R.id.my_type), text(top, R.id.tv_my_level), text(top, R.id.my_time)));
    }

    @Test
    public void acceptOrderTimePickedSavedShownAgainAndOrdersSwitchedOff() {
        info.addProperty("isEvaluation", 1);
        NewMainActivity main = main();
        assertEquals("正常接单", text(main, R.id.rt_user_accpet_order));
        Host.click(main, R.id.rt_user_accpet_order);
        Activity times = Host.next(main);
        assertEquals(AcceptOrderTimeActivity.class, times.getClass());
        Host.run(800);
        // The grid starts with nothing taken.
        assertEquals(List.of(), selected(times));

        // today's evening (first column, third row) taken whole and saved with the week loaded
        cell(times, 14).performClick();
        Host.run(800);
        assertEquals(List.of(14), selected(times));
        JsonObject week = Host.server().teacherByPhone("13800000001").getAsJsonObject("freeTimes");
        // The server keys free times by ISO day number, 1 for Monday to 7 for Sunday, as
        // LocalDate.getDayOfWeek().getValue() gives it.
        JsonArray today = week.getAsJsonArray(String.valueOf(LocalDate.now().getDayOfWeek().getValue()));
        List<Integer> hours = new ArrayList<>();
        today.forEach(h -> hours.add(h.getAsInt()));
        // The last six hours of today, 18 to 23, are the evening block the tapped cell stands for.
        assertEquals(List.of(18, 19, 20, 21, 22, 23), hours.subList(hours.size() - 6, hours.size()));
        assertTrue(week.getAsJsonArray("6").toString().contains("8,9,10,11,14,15"));
        // Saving also sets this flag on the teacher.
        assertEquals(1, info.get("isSetAudioTime").getAsInt());

        // opened anew from home, the saved times are shown again
        Host.click(main, R.id.rt_user_accpet_order);
        Activity again = Host.next(main);
        Host.run(800);
        assertEquals(List.of(14), selected(again));

        // taking orders switched off, and home says so
        Host.click(again, R.id.sv_allow_order);
        Host.run(800);
        assertEquals(2, info.get("audioOrder").getAsInt());
        // The home label changes without a refresh of home.
        assertEquals("暂不接单", text(main, R.id.rt_user_accpet_order));
    }

    /**
     * findViewByPosition returns null for a position not laid out, so selected needs all 21 cells
     * on screen.
     */
    private static View cell(Activity times, int i) {
        return ((RecyclerView) times.findViewById(R.id.rv_free_time)).getLayoutManager().findViewByPosition(i);
    }

    /** The grid cells shown as taken whole. */
    private static List<Integer> selected(Activity times) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            TextView t = cell(times, i).findViewById(R.id.rt_free_time);
            if (t.isShown() && "已选".contentEquals(t.getText())) {
                out.add(i);
            }
        }
        return out;
    }

    private static View row(Activity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.rv_announcement)).getLayoutManager().findViewByPosition(i);
    }

    /**
     * Stops at the first position with no row or no title view, so it lists only the rows laid out
     * from the top.
     */
    private static List<String> titles(Activity list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; row(list, i) != null && row(list, i).findViewById(R.id.tv_announcement_title) != null; i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tv_announcement_title)).getText().toString());
        }
        return out;
    }

    private static List<Boolean> dots(Activity list) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; row(list, i) != null && row(list, i).findViewById(R.id.rl_dot) != null; i++) {
            out.add(row(list, i).findViewById(R.id.rl_dot).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    /**
     * Depth first, the parent before its children; unlike CourseJobs.texts it keeps hidden views
     * and untrimmed text.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
