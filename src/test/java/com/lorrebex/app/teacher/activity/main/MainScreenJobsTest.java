/*
 * Covers the signed-in main screen under Robolectric: switching tabs, tab routing from events,
 * intents and push messages, uploading the push client id at login, and the update dialog. The
 * main helper signs in and builds a new NewMainActivity each time it is called. shown and page
 * read the fragment manager to report which tab is visible and which pager page it is on. Tests
 * that change server records restore them in finally blocks, because the server and the token in
 * Api persist beyond one test.
 */
package com.lorrebex.app.teacher.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AcceptOrderTimeActivity;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.eventbus.main.GoToTabEvent;
import com.lorrebex.app.teacher.fragment.course.CourseFragment;
import com.lorrebex.app.teacher.fragment.home.HomeFragment;
import com.lorrebex.app.teacher.fragment.order.OrdersFragment;
import com.lorrebex.app.teacher.fragment.user.MineFragment;
import com.lorrebex.app.teacher.getui.MyIntentService;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.widget.UpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Main screen jobs: the four tabs and the routes that open one, the app update, push messages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Index i here is the tab opened by child i of ctl_tab, as the tab switching test checks.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, CourseFragment.class, OrdersFragment.class, MineFragment.class};

    @Before
    public void allow() {
        Host.grantPermissions();
    }

    private static ActivityController<NewMainActivity> main(Intent intent) {
        Host.signedIn();
        // setup() takes the activity through create, start and resume, and Host.run then waits
        // before the caller reads it.
        ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        Host.run(1500);
        return c;
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class);
    }

    /** Which of the four tab fragments are visible. */
    private static boolean[] shown(NewMainActivity main) {
        // Tabs whose fragment has not been added stay false.
        boolean[] out = new boolean[4];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < 4; i++) {
                if (TABS[i].isInstance(f)) {
                    // Visible means added and not hidden, so an added tab that is hidden reads
                    // false.
                    out[i] = !f.isHidden();
                }
            }
        }
        return out;
    }

    private static boolean[] only(int tab) {
        boolean[] out = new boolean[4];
        // For example, only(2) gives {false, false, true, false}.
        out[tab] = true;
        return out;
    }

    /** The page a tab with pages (courses, orders) is on. */
    private static int page(NewMainActivity main, Class<?> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Reads the ViewPager with id vp inside that tab's view. It throws when the tab
                // has not been added.
                return ((ViewPager) f.getView().findViewById(R.id.vp)).getCurrentItem();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndEventsAndIntentsOpenTheTabTheyName() {
        NewMainActivity main = main(mainIntent()).get();
        assertArrayEquals(only(0), shown(main));
        ViewGroup tabs = main.findViewById(R.id.ctl_tab);
        // Clicking in the order 3, 2, 1, 0 changes the tab every time and ends back on home.
        for (int i : new int[]{3, 2, 1, 0}) {
            tabs.getChildAt(i).performClick();
            Host.run(200);
            assertArrayEquals(only(i), shown(main));
        }
        // the home's "课后点评" entry goes to the course tab this way
        EventBus.getDefault().post(new GoToTabEvent(1, "comment"));
        Host.run(300);
        assertArrayEquals(only(1), shown(main));
        // The "comment" event opens page 4 of the course pager.
        assertEquals(4, page(main, CourseFragment.class));

        // an intent naming the orders tab and its page (as a push's tap sends it)
        NewMainActivity routed = main(mainIntent().putExtra("tab", 2).putExtra("type", "2")).get();
        assertArrayEquals(only(2), shown(routed));
        // The int extra tab 2 picks orders, and the string extra type "2" picks its page 2.
        assertEquals(2, page(routed, OrdersFragment.class));
    }

    @Test
    public void pushClientIdIsUploadedAtLoginAndMessagesOpenTheirScreens() {
        // the push service hands over the client id; logging in uploads it
        Robolectric.buildService(MyIntentService.class, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-7f3a")).create().startCommand(0, 1);
        // Marks the guide as seen so LoginActivity runs normally.
        DataUtils.setFirstTimeRun(false);
        JsonObject teacher = Host.server().teacherByPhone("13800000001");
        // Logging in replaces the teacher's token, so finally puts the seeded one back whether the
        // assertion passes or not.
        try {
            Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000001");
            ((EditText) login.findViewById(R.id.et_login_password)).setText("teach123");
            Host.click(login, R.id.rl_button_login);
            Host.run(1500);
            // The client id handed to the service earlier is uploaded as this teacher's pushToken
            // on the server.
            assertEquals("cid-7f3a", teacher.get("pushToken").getAsString());
        } finally {
            // the seeded login again, on the server and in the app's token (kept in a static field)
            teacher.addProperty("token", "seedtoken1001");
            Api.setToken("seedtoken1001");
        }

        // a transmit message while the main screen runs: its category names the screen
        ActivityController<NewMainActivity> c = main(mainIntent());
        // orderReceive, delivered with newIntent to the running main, opens the orders tab on page
        // 2.
        Intent orders = push("{\"pushCategory\":\"orderReceive\"}");
        c.newIntent(orders);
        Host.run(800);
        assertArrayEquals(only(2), shown(c.get()));
        assertEquals(2, page(c.get(), OrdersFragment.class));
        // teacherSpareTime starts AcceptOrderTimeActivity instead of main.
        assertEquals(AcceptOrderTimeActivity.class.getName(), push("{\"pushCategory\":\"teacherSpareTime\"}").getComponent().getClassName());
        // any other message opens the orders tab on its first page
        Intent other = push("{\"pushCategory\":\"notice\"}");
        // The tab is sent as an int and the page as a string, so "0" must be compared as text.
        assertEquals(2, other.getIntExtra("tab", 0));
        assertEquals("0", other.getStringExtra("type"));
    }

    /** Hands the payload to the push service as the SDK would; answers the screen it opens. */
    private static Intent push(String message) {
        JsonObject raw = new JsonObject();
        // The message is stored as a string under jsonContent, so the payload is the message JSON
        // nested inside another JSON string.
        raw.addProperty("jsonContent", message);
        Intent in = new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, raw.toString().getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(MyIntentService.class, in).create().startCommand(0, 1);
        // The service starts the screen from its own context, so the intent is read from the
        // application shadow. The assertion fails if nothing opened.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        return opened;
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // Changes the server's live update entry for this package. finally resets version 2.7.0
        // and enforce 0 so later tests see the entry as it was.
        JsonObject update = Host.server().updates().getAsJsonObject("com.lorrebex.app.teacher.android");
        update.addProperty("verson_name", "2.8.0");
        try {
            NewMainActivity main = main(mainIntent()).get();
            UpdateDialog dialog = dialog(UpdateDialog.class);
            assertNotNull(dialog);
            TextView button = dialog.findViewById(R.id.bt_download);
            assertEquals("2.8.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
            assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));

            List<String> shown = new ArrayList<>();
            // Records each text the download button shows, in order.
            button.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void onTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void afterTextChanged(Editable t) {
                    shown.add(t.toString());
                }
            });
            button.performClick();
            Host.run(1500);
            // progress from the file's length as the stand-in's host sends it, then done
            assertEquals(List.of("已下载100%", "下载成功"), shown);
            // The file name is built from the offered version name.
            File apk = new File(Environment.getExternalStorageDirectory(), "version_2.8.0_Teacherfudaojun.apk");
            assertEquals("package app/teacher.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
            Intent install = shadowOf(main).getNextStartedActivity();
            // Once the download finishes, an install intent with the package archive type is
            // started.
            assertEquals("application/vnd.android.package-archive", install.getType());

            // not forced: "later" closes it
            dialog.findViewById(R.id.tv_later).performClick();
            assertFalse(dialog.isShowing());

            // forced: neither close nor back dismisses it
            update.addProperty("enforce", 1);
            update.addProperty("verson_name", "2.9.1");
            // A new main screen checks for updates again and shows the forced dialog.
            main(mainIntent());
            UpdateDialog forced = dialog(UpdateDialog.class);
            forced.findViewById(R.id.iv_close).performClick();
            forced.onBackPressed();
            assertTrue(forced.isShowing());
            // Trying to close a forced update shows this toast.
            assertEquals("为了获得更好的体验，请升级版本", ShadowToast.getTextOfLatestToast());
        } finally {
            update.addProperty("verson_name", "2.7.0");
            update.addProperty("enforce", 0);
        }
    }
}
