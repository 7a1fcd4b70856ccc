/*
 * Exercises the account flows end to end under Robolectric against the server returned by
 * Host.server(). Each test reaches the login screen through loginScreen, which sets the first-run
 * and privacy flags and then passes the splash. logIn types a phone and password and returns
 * whatever activity the tap started. Assertions read the latest toast, the dialogs ShadowDialog
 * saw, the local preferences and database, and the server's teacher records looked up by phone.
 * The token is held in a static field of Api, so forgetToken resets it after every test.
 */
package com.lorrebex.app.teacher.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.main.LoadingActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.ProtocolActivity;
import com.lorrebex.app.teacher.activity.user.info.CompleteUniversityActivity;
import com.lorrebex.app.teacher.activity.user.setting.SettingActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.DBUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.dialog.CommonTipDialog;
import com.lorrebex.app.teacher.widget.dialog.PrivacyPolicyDialog;
import com.lorrebex.app.teacher.widget.dialog.ProtocolDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: log in, register, find password, privacy policy, agreement signing and renewal, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void allowStorage() {
        Host.grantPermissions();
    }

    /** Api keeps the token in a static field, which outlives a test's preferences. */
    @After
    public void forgetToken() {
        Api.setToken("");
    }

    /** The app started after the guide was seen, without a token: the login screen. */
    public static Activity loginScreen(boolean policyAgreed) {
        // Marks the guide as seen so the splash skips it. The policy flag decides whether
        // LoginActivity opens PrivacyPolicyDialog, as privacyPolicyIsAskedUntilAgreed shows.
        DataUtils.setFirstTimeRun(false);
        DataUtils.setPrivacyPolicy(policyAgreed);
        Activity splash = Host.launch();
        assertEquals(LoadingActivity.class, splash.getClass());
        Host.run(1500);
        // Host.next returns the activity the splash started, and it must be the login screen
        // because no token is stored.
        Activity login = Host.next(splash);
        assertEquals(LoginActivity.class, login.getClass());
        Host.run(500);
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in on the login screen; answers the screen it opened (null if none). */
    public static Activity logIn(Activity login, String phone, String password) {
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        // Both fields are filled before the tap. Host.run comes before Host.next so the login
        // reply can start the next screen.
        Host.click(login, R.id.rl_button_login);
        Host.run(1500);
        Activity next = Host.next(login);
        // The second wait happens only when a screen opened, so a failed login returns null right
        // after its toast.
        if (next != null) {
            Host.run(1500);
        }
        return next;
    }

    private static JsonObject teacher(String phone) {
        return Host.server().teacherByPhone(phone);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that has already been dismissed. Checking isShowing
        // makes this return null in that case too.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void logInOpensMainStoresTheTokenAndRemembersThePhoneAndPassword() {
        Activity login = loginScreen(true);
        // Tries a wrong password, then an unknown phone. Neither opens a screen, and afterwards no
        // token is stored.
        assertNull(logIn(login, "13800000001", "teach124"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(logIn(login, "13900000000", "teach123"));
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", DataUtils.getUserToken());

        Activity main = logIn(login, "13800000001", "teach123");
        assertEquals(NewMainActivity.class, main.getClass());
        String token = teacher("13800000001").get("token").getAsString();
        // After a successful login the server's token must be in both shared preferences and the
        // local database user row, with teacher id 1001 stored beside it.
        assertEquals(token, SPUtils.getString(SpKeyConstant.getTokenSpKey(), ""));
        assertEquals(token, DBUtils.getSqlUserInfo().token);
        assertEquals(1001, SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0));
        assertTrue(Host.texts(main).contains("李明"));

        // A new LoginActivity started after the login shows both the saved phone and the saved
        // password.
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("13800000001", text(again, R.id.et_login_account));
        assertEquals("teach123", text(again, R.id.et_login_password));
        // without "remember password" only the phone is filled in next time
        ((CheckBox) again.findViewById(R.id.cb_remember_pwd)).setChecked(false);
        logIn(again, "13800000001", "teach123");
        Activity third = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("13800000001", text(third, R.id.et_login_account));
        assertEquals("", text(third, R.id.et_login_password));
    }

    @Test
    public void privacyPolicyIsAskedUntilAgreed() {
        Activity login = loginScreen(false);
        // With the policy not agreed, the login screen shows PrivacyPolicyDialog at once.
        Dialog policy = dialog();
        assertTrue(policy instanceof PrivacyPolicyDialog);
        // The first cancel does not close the dialog but shows a second step (ll_2). Cancelling
        // that step finishes the login screen and leaves the flag false.
        policy.findViewById(R.id.rtv_cancel).performClick();
        assertTrue(policy.findViewById(R.id.ll_2).isShown());
        policy.findViewById(R.id.rtv_cancel2).performClick();
        assertTrue(login.isFinishing());
        assertFalse(DataUtils.getPrivacyPolicy());

        Activity next = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        policy = dialog();
        assertTrue(policy instanceof PrivacyPolicyDialog);
        // Agreeing closes the dialog, keeps the activity and stores the flag, so the next
        // LoginActivity shows no dialog.
        policy.findViewById(R.id.rtv_positive).performClick();
        assertNull(dialog());
        assertFalse(next.isFinishing());
        assertTrue(DataUtils.getPrivacyPolicy());
        Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertNull(dialog());
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndLogsIn() {
        Activity login = loginScreen(false);
        // The policy dialog is dismissed without an answer. Registering still sets the flag, as
        // the assertions further on show.
        dialog().dismiss();
        Host.click(login, R.id.rt_register);
        Activity reg = Host.next(login);
        assertEquals(RegisterActivity.class, reg.getClass());

        type(reg, R.id.et_phone_number, "13800000001");
        // A phone that is already registered is refused before any code is sent.
        Host.click(reg, R.id.tv_get_code);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // Builds an eleven-digit phone: 137 followed by a number from 10000000 to 99999998.
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        type(reg, R.id.et_real_name, "王芳");
        type(reg, R.id.et_phone_number, phone);
        Host.click(reg, R.id.tv_get_code);
        // The server hands back the code it sent. The button text then ends with the countdown
        // suffix.
        String code = Host.server().smsCode(phone);
        assertNotNull(code);
        assertTrue(text(reg, R.id.tv_get_code).endsWith("s重新获取"));
        Host.click(reg, R.id.rl_select_school);
        // Only checks that the school picker opens. Its result is delivered by the CompleteEvent
        // posted next.
        assertEquals(CompleteUniversityActivity.class, Host.next(reg).getClass());
        // what the school picker posts when a school is tapped
        EventBus.getDefault().post(new CompleteEvent("COMPLETE_UNIVERSITY", "北京大学"));
        assertEquals("北京大学", text(reg, R.id.et_select_school));
        type(reg, R.id.et_password, "pass5678");

        // Chooses a code that cannot match the real one: 000001 when the real code is 000000, and
        // 000000 otherwise.
        type(reg, R.id.et_sms_vertify_code, code.equals("000000") ? "000001" : "000000");
        Host.click(reg, R.id.rlv_rigister_next);
        Host.run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed code check creates no account on the server.
        assertNull(teacher(phone));

        type(reg, R.id.et_sms_vertify_code, code);
        ((CheckBox) reg.findViewById(R.id.cb_protocol)).setChecked(false);
        // With the code right but the protocol box unchecked, registering is refused, and the
        // account is still not created.
        Host.click(reg, R.id.rlv_rigister_next);
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(teacher(phone));

        ((CheckBox) reg.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(reg, R.id.rlv_rigister_next);
        Host.run(1000);
        // The new account keeps the typed password and school. Its token is stored locally, and
        // registering also sets the privacy flag.
        JsonObject created = teacher(phone);
        assertEquals("pass5678", created.get("password").getAsString());
        assertEquals("北京大学", created.get("school").getAsString());
        assertEquals(created.get("token").getAsString(), DataUtils.getUserToken());
        assertTrue(DataUtils.getPrivacyPolicy());
        // a new teacher lands on main, which asks to apply for the review
        Activity main = Host.next(reg);
        assertEquals(NewMainActivity.class, main.getClass());
        Host.run(1500);
        // A new teacher's main screen shows a CommonTipDialog inviting them to apply.
        Dialog apply = dialog();
        assertTrue(apply instanceof CommonTipDialog);
        assertEquals("您还未申请成为辅导老师，是否立即申请", ((TextView) apply.findViewById(R.id.tv_review_desc)).getText().toString());
    }

    @Test
    public void findPasswordSetsANewOneAndTheOldOneNoLongerWorks() {
        Activity login = loginScreen(true);
        Host.click(login, R.id.rt_forget_pwd);
        Activity find = Host.next(login);
        assertEquals(FindPasswordActivity.class, find.getClass());
        assertTrue(Host.texts(find).containsAll(java.util.Arrays.asList("忘记密码", "确定")));

        // An unknown phone is refused before any code is sent.
        type(find, R.id.et_phonenumber_findPwd_activity, "13900000000");
        Host.click(find, R.id.mbtn_getcode_findpwd_activity);
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());

        // This teacher's password on the server starts as old12345.
        type(find, R.id.et_phonenumber_findPwd_activity, "13800000022");
        Host.click(find, R.id.mbtn_getcode_findpwd_activity);
        String code = Host.server().smsCode("13800000022");
        type(find, R.id.et_pwd_findpwd_activity, "new12345");
        // A wrong code leaves the stored password unchanged.
        type(find, R.id.et_code_findpwd_activity, code.equals("000000") ? "000001" : "000000");
        Host.click(find, R.id.text_right_top_bar);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("old12345", teacher("13800000022").get("password").getAsString());

        type(find, R.id.et_code_findpwd_activity, code);
        Host.click(find, R.id.text_right_top_bar);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // After success the login screen opens with the phone filled in. The old password then
        // fails and the new one logs in.
        Activity back = Host.next(find);
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals("13800000022", text(back, R.id.et_login_account));

        assertNull(logIn(back, "13800000022", "old12345"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(NewMainActivity.class, logIn(back, "13800000022", "new12345").getClass());
    }

    /** The showing dialog of the type, among those on screen (null if none). */
    private static Dialog shown(Class<? extends Dialog> type) {
        // getShownDialogs can list dialogs that have since closed, so isShowing keeps only the
        // open one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Main shows the agreement prompt once the teacher info arrives at the end of its review and ID card checks. */
    private static NewMainActivity agreementPrompt(String phone, String password) {
        NewMainActivity main = (NewMainActivity) logIn(loginScreen(true), phone, password);
        // Polls up to 20 times with Host.run(200) each time, stopping as soon as a ProtocolDialog
        // shows. The assertion after the loop fails if none appeared.
        for (int i = 0; i < 20 && shown(ProtocolDialog.class) == null; i++) {
            Host.run(200);
        }
        assertNotNull(shown(ProtocolDialog.class));
        return main;
    }

    @Test
    public void unsignedTeacherIsPromptedAndSigningStoresTheTerm() {
        NewMainActivity main = agreementPrompt("13800000021", "sign1234");
        Dialog prompt = shown(ProtocolDialog.class);
        // An unsigned teacher gets the first-signing text, and the apply button opens
        // ProtocolActivity.
        assertEquals("成为老师只有一步", ((TextView) prompt.findViewById(R.id.tv_review_desc)).getText().toString());
        prompt.findViewById(R.id.rv_apply_button).performClick();
        Activity sign = Host.next(main);
        assertEquals(ProtocolActivity.class, sign.getClass());
        assertEquals("我的协议", text(sign, R.id.text_top_bar));
        String today = Utils.getYMD();
        // The term shown is today, the 至 joiner, then Utils.getAfterMonth(today, 6).
        String end = Utils.getAfterMonth(today, 6);
        assertEquals(today + "至" + end, text(sign, R.id.tv_time));

        ((CheckBox) sign.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(sign, R.id.rlv_button_sign);
        Host.run(500);
        assertEquals("签订成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
        JsonObject info = teacher("13800000021").getAsJsonObject("info");
        // Signing stores the same two dates in the server's info for this teacher.
        assertEquals(today, info.get("signStartTime").getAsString());
        assertEquals(end, info.get("signEndTime").getAsString());
        assertTrue(DataUtils.isProtocolUser());
    }

    @Test
    public void renewalCanBeDeclinedThenSignedFromTheMineTab() {
        // info is read once and checked after each step, so the test relies on the server
        // returning its live record. The old end date is kept to compute the renewed one.
        JsonObject info = teacher("13800000023").getAsJsonObject("info");
        String end = info.get("signEndTime").getAsString();
        NewMainActivity main = agreementPrompt("13800000023", "renew123");
        Dialog prompt = shown(ProtocolDialog.class);
        assertTrue(((TextView) prompt.findViewById(R.id.tv_review_desc)).getText().toString().startsWith("您的协议即将到期"));
        // Declining the renewal sets renewalAgreement to 2 on the server.
        prompt.findViewById(R.id.rv_disapply_button).performClick();
        Host.run(500);
        assertEquals(2, info.get("renewalAgreement").getAsInt());

        ((ViewGroup) main.findViewById(R.id.ctl_tab)).getChildAt(3).performClick();
        Host.run(1500);
        Host.click(main, R.id.fdj_mine_info_protocol);
        Activity renew = Host.next(main);
        assertEquals("续约协议", text(renew, R.id.text_top_bar));
        // The sign button stays disabled until the protocol box is checked.
        assertFalse(renew.findViewById(R.id.rlv_button_sign).isEnabled());
        ((CheckBox) renew.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(renew, R.id.rlv_button_sign);
        Host.run(500);
        // The renewal runs six months from the old end date, not from today, and resets
        // renewalAgreement to 0.
        assertEquals(Utils.getAfterMonth(end, 6), info.get("signEndTime").getAsString());
        assertEquals(0, info.get("renewalAgreement").getAsInt());
    }

    @Test
    public void changePhoneNeedsTheCodeSentToTheNewPhoneThenLogsInWithIt() {
        Activity main = logIn(loginScreen(true), "13800000025", "move1234");
        ((ViewGroup) main.findViewById(R.id.ctl_tab)).getChildAt(3).performClick();
        Host.run(1500);
        Host.click(main, R.id.rl_edite_profile);
        Activity edit = Host.next(main);
        Host.click(edit, R.id.ft_phone_number);
        Activity change = Host.next(edit);
        assertTrue(Host.texts(change).containsAll(java.util.Arrays.asList("修改手机号", "确定")));

        // Builds an eleven-digit phone: 136 followed by a number from 10000000 to 99999998.
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        type(change, R.id.et_phonenumber_findPwd_activity, phone);
        Host.click(change, R.id.mbtn_getcode_findpwd_activity);
        String code = Host.server().smsCode(phone);
        // Wrong last four ID digits are rejected before the code is checked.
        type(change, R.id.et_code_findpwd_activity_idcard, "1234");
        type(change, R.id.et_code_findpwd_activity, code);
        Host.click(change, R.id.text_right_top_bar);
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_code_findpwd_activity_idcard, "0826"); // the last four of the ID card on file
        // With the ID digits right, a wrong code is still refused and no teacher gets the new
        // phone.
        type(change, R.id.et_code_findpwd_activity, code.equals("000000") ? "000001" : "000000");
        Host.click(change, R.id.text_right_top_bar);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(teacher(phone));

        type(change, R.id.et_code_findpwd_activity, code);
        // With every field valid, the confirm button is enabled.
        assertTrue(change.findViewById(R.id.text_right_top_bar).isEnabled());
        Host.click(change, R.id.text_right_top_bar);
        assertEquals("手机号更改成功，请使用新手机号登录", ShadowToast.getTextOfLatestToast());
        // The same teacher, id 1025, now has the new phone, and the old phone no longer finds
        // anyone.
        assertEquals(1025, teacher(phone).get("id").getAsInt());
        assertNull(teacher("13800000025"));
        Activity login = Host.next(change);
        assertEquals(phone, text(login, R.id.et_login_account));
        // The login screen opens with the new phone and the kept password, and logging in with
        // them works.
        assertEquals("move1234", text(login, R.id.et_login_password));
        Activity again = logIn(login, phone, "move1234");
        ((ViewGroup) again.findViewById(R.id.ctl_tab)).getChildAt(3).performClick();
        Host.run(1500);
        Host.click(again, R.id.rl_edite_profile);
        // The edit profile screen shows the new phone after logging in again.
        assertTrue(Host.texts(Host.next(again)).contains(phone));
    }

    @Test
    public void logOutClearsTheTokenAndTheNextStartShowsLogin() {
        assertEquals(NewMainActivity.class, logIn(loginScreen(true), "13800000024", "quit1234").getClass());
        Activity settings = Host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Logging out asks for confirmation in an AlertDialog, and its positive button confirms.
        Host.click(settings, R.id.rl_logout);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(1000);
        assertEquals(LoginActivity.class, Host.next(settings).getClass());
        assertEquals("", DataUtils.getUserToken());
        // Logging out clears the token both locally and on the server.
        assertEquals("", teacher("13800000024").get("token").getAsString());

        // A new launch goes to login because no token is stored and the guide was already marked
        // as seen.
        Activity splash = Host.launch();
        Host.run(1500);
        assertEquals(LoginActivity.class, Host.next(splash).getClass());
    }
}
