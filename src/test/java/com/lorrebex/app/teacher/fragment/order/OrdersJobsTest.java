/*
 * Robolectric tests for the orders tab of an official teacher, set up through CourseJobs. Each
 * test finds a child OrdersListFragment by its "TRANSMIT" argument and a row by the name it shows.
 * It then clicks, advances the scheduler with Host.run, and checks both the lists on screen and
 * what CourseJobs.get reads back from the server. The tall screen matters because row() looks only
 * at the RecyclerView's attached children.
 */
package com.lorrebex.app.teacher.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.host.CourseJobs;
import com.lorrebex.app.teacher.widget.dialog.OrderRefuseDialog;
import com.lorrebex.app.teacher.widget.dialog.RecommendOrderDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The orders tab: new, applying and successful orders; apply for one, refuse one with a reason; the recommended order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen lays out every row of the lists
public class OrdersJobsTest {
    /**
     * Set anew before each test, as are the main screen and tab below.
     */
    private Activity main;
    private Fragment orders;

    @Before
    public void openOrdersTab() {
        // Index 2 of the main tabs is the orders tab.
        main = CourseJobs.mainAsOfficialTeacher();
        orders = CourseJobs.tab(main, 2);
    }

    private OrdersListFragment list(int category) {
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // Matches the argument against the Constants.OrdersListFragment categories NEW, ING
            // and SUC.
            if (f.getArguments().getInt("TRANSMIT") == category) {
                return (OrdersListFragment) f;
            }
        }
        throw new AssertionError("no list " + category);
    }

    private List<String> names(int category) {
        return CourseJobs.texts(list(category).getView().findViewById(R.id.rv_apply_orders), R.id.tv_name);
    }

    /**
     * Scans attached children only, so a row not laid out yields null.
     */
    private View row(int category, String name) {
        RecyclerView rv = list(category).getView().findViewById(R.id.rv_apply_orders);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The badge on the new-orders tab. */
    private String badge() {
        // With id 0 every visible text of the tab strip is read, titles and badge numbers alike.
        List<String> tabs = CourseJobs.texts(orders.getView().findViewById(R.id.stl), 0);
        int i = tabs.indexOf("待申请");
        // The badge is the text right after the new-orders title unless that text is already the
        // applying title; for titles and texts A, "3", B it answers "3", and for A, B it answers
        // null.
        return i + 1 < tabs.size() && !tabs.get(i + 1).equals("申请中") ? tabs.get(i + 1) : null;
    }

    @Test
    public void applyingForANewOrderMovesItToApplying() throws Exception {
        // The count comes from the same endpoint the badge reflects; num is read from the page of
        // five rows.
        int before = CourseJobs.get("crm/api/lorrebex/apply/v2/teacher_apply_new?page_no=1&page_size=5").get("num").getAsInt();
        assertEquals(String.valueOf(before), badge());
        row(Constants.OrdersListFragment.NEW, "王小明").findViewById(R.id.rtv_application).performClick();
        // Applying first asks for confirmation; only the positive button sends it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(1500);

        assertFalse(names(Constants.OrdersListFragment.NEW).contains("王小明"));
        // the badge counts the open new orders; with none left it is hidden
        assertEquals(before > 1 ? String.valueOf(before - 1) : null, badge());
        // The applying list is refreshed explicitly, since the test does not rely on it picking up
        // the move by itself.
        list(Constants.OrdersListFragment.ING).onRefresh();
        Host.run(1500);
        assertTrue(names(Constants.OrdersListFragment.ING).contains("王小明"));
        // the stand-in counts the teacher among the applicants
        assertTrue(CourseJobs.get("crm/api/lorrebex/apply/v2/teacher_apply_ing?page_no=1&page_size=20").toString().contains("王小明"));
        // one taken by another teacher is greyed in the new list, ended among the applied ones;
        // the one won shows under successful orders
        View taken = row(Constants.OrdersListFragment.NEW, "周杰");
        assertEquals(View.VISIBLE, taken.findViewById(R.id.im_hasorder).getVisibility());
        assertEquals(View.GONE, taken.findViewById(R.id.rtv_application).getVisibility());
        assertTrue(names(Constants.OrdersListFragment.SUC).contains("孙悦"));
        assertTrue(CourseJobs.texts(row(Constants.OrdersListFragment.ING, "刘洋"), 0).contains("匹配结束"));
    }

    @Test
    public void refusingAnOrderAsksForAReasonAndTakesItOffTheList() throws Exception {
        row(Constants.OrdersListFragment.NEW, "陈思琪").findViewById(R.id.rtv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderRefuseDialog);
        RecyclerView reasons = dialog.findViewById(R.id.rv_order_refuse);
        View confirm = dialog.findViewById(R.id.refuse_rtv_positive);
        // Gives the reasons list time to lay out before clickText searches it.
        Host.run(300);
        // "其他" needs a remark: confirm stays off until one is typed
        assertTrue(CourseJobs.clickText(reasons, "其他"));
        assertFalse(confirm.isEnabled());
        ((EditText) dialog.findViewById(R.id.refuse_et_reason)).setText("  ");
        assertFalse(confirm.isEnabled());
        ((EditText) dialog.findViewById(R.id.refuse_et_reason)).setText("学生离家太远");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Host.run(1500);

        assertFalse(dialog.isShowing());
        assertFalse(names(Constants.OrdersListFragment.NEW).contains("陈思琪"));
        // The server's list of new orders no longer has the refused one either.
        assertFalse(CourseJobs.get("crm/api/lorrebex/apply/v2/teacher_apply_new?page_no=1&page_size=20").toString().contains("陈思琪"));
    }

    @Test
    public void tappingAnOrderOpensItsPage() throws Exception {
        // The applying list is chosen by clicking its title in the tab strip.
        CourseJobs.clickText(orders.getView().findViewById(R.id.stl), "申请中");
        Host.run(1500);
        row(Constants.OrdersListFragment.ING, "赵一鸣").performClick();
        Activity web = Host.next(main);
        assertEquals(WebViewActivity.class, web.getClass());
        String url = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
        // The page address is the API host, the order id in the path and the teacher id as a query
        // parameter.
        assertEquals(Api.getHost() + "crm/order/303?teacher_id=1001", url);
        String page;
        // The page is fetched from the server at the same address the WebView loaded.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("赵一鸣的试听课") && page.contains("教材：部编版") && page.contains("期望内容：作文"));
    }

    @Test
    public void theHomeScreenOffersARecommendedOrderToApplyFor() throws Exception {
        RecommendOrderDialog offer = null;
        // The offer is already open after setup; if several are showing, the last one found is
        // kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RecommendOrderDialog && d.isShowing()) {
                offer = (RecommendOrderDialog) d;
            }
        }
        assertTrue(offer != null);
        assertTrue(((TextView) offer.findViewById(R.id.recommend_tv_name)).getText().toString().startsWith("林晓"));
        offer.findViewById(R.id.recommend_rtv_positive).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(1500);

        assertFalse(offer.isShowing()); // no other recommended order left
        assertTrue(CourseJobs.get("crm/api/lorrebex/apply/v2/teacher_apply_ing?page_no=1&page_size=20").toString().contains("林晓"));
    }
}
