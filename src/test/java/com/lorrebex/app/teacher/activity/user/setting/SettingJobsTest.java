/*
 * Robolectric tests of the settings screens: the order notice switches, about, cancelling the
 * account, feedback, and the switch between servers. Api's token is cleared before and after each
 * test, and the tests sign in first. Helpers open a screen, read an FdjSwitchView's state, fill
 * and submit the login form, and press the positive button of the latest AlertDialog. Results are
 * checked on the server's teacher records, through toasts and through the next activity the
 * application started.
 */
package com.lorrebex.app.teacher.activity.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.develop.DevelopActivity;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.AboutUsActivity;
import com.lorrebex.app.teacher.activity.user.FeedBackActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.server.TeacherServer;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.FdjSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings jobs: order notices, about, cancelling the account, feedback, the server switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void signIn() {
        Host.grantPermissions();
        Host.signedIn();
        Api.setToken("");
    }

    @After
    public void forgetToken() {
        Api.setToken("");
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity a = Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Host.run(1200);
        return a;
    }

    private static JsonObject teacher(String phone) {
        return Host.server().teacherByPhone(phone);
    }

    private static boolean on(Activity a, int id) {
        return ((FdjSwitchView) a.findViewById(id)).getCurrentBtnStatus();
    }

    private static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        Host.click(login, R.id.rl_button_login);
        Host.run(1500);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(1200);
    }

    @Test
    public void orderNoticeSwitchesAreReadAndSavedAndAboutOpens() {
        Activity set = open(SettingActivity.class);
        assertTrue(on(set, R.id.sv_allow_sms) && on(set, R.id.sv_allow_push));
        Host.click(set, R.id.sv_allow_sms);
        Host.run(1200);
        // From the seeded 3 with both switches on, turning SMS off stores 2 and then turning push
        // off stores 0.
        assertEquals(2, teacher("13800000001").get("applyConfig").getAsInt());
        Host.click(set, R.id.sv_allow_push);
        Host.run(1200);
        assertEquals(0, teacher("13800000001").get("applyConfig").getAsInt());

        Activity again = open(SettingActivity.class);
        assertFalse(on(again, R.id.sv_allow_sms) || on(again, R.id.sv_allow_push));

        Host.click(again, R.id.ft_about);
        Activity about = Host.next(again);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(Host.texts(about).toString(), Host.texts(about).stream().anyMatch(t -> t.startsWith("版本号 V")));
        // Puts the seeded value back so later tests start with both switches on.
        teacher("13800000001").addProperty("applyConfig", 3);
    }

    @Test
    public void aFailedSaveTurnsTheSwitchBackAndAskForLogin() {
        Activity set = open(SettingActivity.class);
        // Blanking the server's token makes the save fail; the finally block restores it even if
        // the click throws.
        teacher("13800000001").addProperty("token", "");
        try {
            Host.click(set, R.id.sv_allow_push);
            Host.run(1200);
        } finally {
            teacher("13800000001").addProperty("token", "seedtoken1001");
        }
        // After the failed save the switch is back on, the server still holds 3, and the login
        // screen was started.
        assertTrue(on(set, R.id.sv_allow_push));
        assertEquals(3, teacher("13800000001").get("applyConfig").getAsInt());
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountNeedsItsOwnPhoneThenRemovesIt() {
        // Uses account 17's token while the stored phone is still another account's, so the first
        // cancellation is refused and the record survives.
        SPUtils.setString(SpKeyConstant.getTokenSpKey(), "seedtoken1017");
        Activity set = open(SettingActivity.class);
        Host.click(set, R.id.ll_cancel_account);
        confirm();
        assertEquals("手机号与当前账号不符", ShadowToast.getTextOfLatestToast());
        assertNotNull(teacher("13800000017"));

        SPUtils.setString(SpKeyConstant.getPhone(), "13800000017");
        Host.click(set, R.id.ll_cancel_account);
        confirm();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(teacher("13800000017"));
        // and the app is signed out to the login
        assertEquals("", SPUtils.getString(SpKeyConstant.getTokenSpKey(), ""));
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithItsCategory() {
        Activity fb = open(FeedBackActivity.class);
        Host.click(fb, R.id.btn_feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) fb.findViewById(R.id.et_feedback_content)).setText("课表页面希望能按周查看");
        // Choosing the problem option sends category 2.
        fb.findViewById(R.id.rb_feedback_problem).performClick();
        Host.click(fb, R.id.btn_feedback_submit);
        Host.run(1200);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(fb.isFinishing());
        com.google.gson.JsonArray all = teacher("13800000001").getAsJsonArray("feedback");
        // The newest feedback is the last entry in the server's array.
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("课表页面希望能按周查看", sent.get("content").getAsString());
        assertEquals(2, sent.get("category").getAsInt());
    }

    @Test
    public void afterTheServerSwitchAndANewStartTheAppCallsTheTestHost() throws Exception {
        // A second server whose address reaches the app through the system property; the finally
        // block clears the property and stops that server.
        TeacherServer testHost = new TeacherServer();
        System.setProperty("teacher.api.testhost", testHost.start());
        try {
            Activity dev = open(DevelopActivity.class);
            assertTrue(Host.texts(dev).contains("当前服务器地址：https://api.prod-host.example/"));
            Host.click(dev, R.id.btn_change_url_root);
            // The getBoolean default is true, so a false result means the switch wrote the flag;
            // the stored token is cleared as well.
            assertFalse(SPUtils.getBoolean("IS_TEST_URL", true));
            assertTrue(Host.texts(dev).contains("当前服务器地址：http://a1.test-host.example/"));
            assertEquals("重启 app 后生效", ShadowToast.getTextOfLatestToast());
            assertEquals("", SPUtils.getString(SpKeyConstant.getTokenSpKey(), ""));

            // a new start: the app's static state is gone, as before each Application, and the launcher runs
            Host.beforeApplication();
            Activity splash = Host.launch();
            Host.run(1500);
            Activity login = Host.next(splash);
            assertEquals(LoginActivity.class, login.getClass());
            // Dismisses the dialog the login screen shows at start by its positive button.
            ShadowDialog.getLatestDialog().findViewById(R.id.rtv_positive).performClick();
            // the test host does not know the client id and key the app kept: the app drops them and
            // opens the login screen again, which fetches new ones there
            logIn(login, "13800000024", "quit1234");
            assertEquals("非法访问", ShadowToast.getTextOfLatestToast());
            Activity again = Host.next(login);
            logIn(again, "13800000024", "quit1234");
            assertEquals(NewMainActivity.class, Host.next(again).getClass());
            // The app now holds the token from the test host, while the first server's record for
            // the same phone keeps an empty token.
            assertEquals(DataUtils.getUserToken(), testHost.teacherByPhone("13800000024").get("token").getAsString());
            assertEquals("", teacher("13800000024").get("token").getAsString());
        } finally {
            System.clearProperty("teacher.api.testhost");
            testHost.stop();
        }
    }
}
