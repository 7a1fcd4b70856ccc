/*
 * Robolectric tests that drive the teacher app's profile screens against the server that
 * Host.server() returns, and check what those screens show and what they write back to the
 * teacher's JSON record. Before each test, the seeded teacher's profile is replaced from the seed
 * file, two review fields are set, and the client id and AES key are cleared. A test reaches a
 * screen in one of two ways: through the launcher and main screen (main), or directly with extras
 * bundled under BUNDLE_KEY (open). It advances simulated time with Host.run and follows each
 * started activity with Host.next. Editors hand results back either by changing the server
 * profile, which profile() and more() read live, or by posting a CompleteEvent on the default
 * EventBus, which Catcher records. The find helpers walk the view tree for shown text, and
 * clickText clicks the nearest ancestor that answers clicks.
 */
package com.lorrebex.app.teacher.activity.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.MineCertificationActivity;
import com.lorrebex.app.teacher.activity.user.setting.SettingActivity;
import com.lorrebex.app.teacher.activity.user.salary.MineSalaryActivity;
import com.lorrebex.app.teacher.fragment.user.MineFragment;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.AliyunCheckUtils;
import com.lorrebex.app.teacher.utils.DBUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.widget.dialog.ReviewInfoDialog;
import com.lorrebex.app.teacher.widget.picker.PickerWheelsTest;
import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The profile jobs: the mine tab, my information and its editors, the ID card check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The server's live record for the seeded phone: tests edit it before opening screens and read
     * it back after saves, so both sides see the same object.
     */
    private JsonObject teacher;

    @Before
    public void seededTeacher() throws Exception {
        Host.grantPermissions();
        Host.signedIn();
        teacher = Host.server().teacherByPhone("13800000001");
        // the profile stand-in starts again from its seed
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed-profile.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Copying teacher 1001's profile out of the freshly parsed seed undoes whatever an earlier
        // test's editors wrote into this record.
        teacher.add("profile", seed.getAsJsonObject("teachers").getAsJsonObject("1001").deepCopy());
        // Default review fields; a test overrides them before launching, as the ID card test sets
        // idCardState to "0".
        teacher.getAsJsonObject("info").addProperty("isEvaluation", 1);
        teacher.getAsJsonObject("trace").addProperty("idCardState", "4");
        // this run's app asks for its own key (the last run's may still have been on its way); the
        // user row a login leaves is there
        Api.setClientId("");
        AesUtils.setSecretKey("");
        DBUtils.getSqlUserInfo();
    }

    /**
     * Returns the live object, not a copy, so assertions see what the server stored after each
     * save.
     */
    private JsonObject profile() {
        return teacher.getAsJsonObject("profile");
    }

    /** The screen started as the app's callers start it: the extras in a bundle under BUNDLE_KEY. */
    private static Activity open(Class<?> screen, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constants.BUNDLE_KEY, bundle));
    }

    /** From the launcher to the main screen, once its review chain has run (to official when the ID card passed). */
    private static Activity main(boolean official) {
        Activity splash = Host.launch();
        Host.run(1500);
        Activity main = Host.next(splash);
        assertEquals(NewMainActivity.class, main.getClass());
        for (int i = 0; i < 50 && !(official ? DataUtils.isOfficialUser() : DataUtils.isReviewSucUser()); i++) {
            Host.run(200);
        }
        Host.run(1000);
        return main;
    }

    @Test
    public void mineTabShowsTheTeacherAndEachEntryOpensItsScreen() {
        // Both months are formatted as yyyy-MM; Calendar.add rolls the year back, so a run in a
        // January gives December of the year before as the earlier month.
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        JsonArray scores = new JsonArray();
        scores.add(score(new SimpleDateFormat("yyyy-MM").format(last.getTime()), 77));
        scores.add(score(thisMonth, 99));
        teacher.getAsJsonObject("info").addProperty("teacherCard", "3");
        profile().add("integrates", scores);
        Activity main = main(true);

        ((ViewGroup) main.findViewById(R.id.ctl_tab)).getChildAt(3).performClick();
        Host.run(1500);
        List<String> texts = Host.texts(main);
        assertTrue(texts.toString(), texts.contains("李明") && texts.contains("13800000001"));
        // The tab must pick the entry for the month before, 77, over this month's 99.
        assertTrue("last month's score, not this month's: " + texts, texts.contains("77分"));
        assertTrue(texts.contains("审核未通过"));

        // Pairs of a clickable view id and the activity class it must start.
        Object[][] entries = {{R.id.fdj_mine_information, MineInfomationActivity.class},
                {R.id.rl_edite_profile, EditProfileActivity.class}, {R.id.fdj_mine_salary, MineSalaryActivity.class},
                {R.id.fdj_mine_certification, MineCertificationActivity.class}, {R.id.text_right_top_bar, SettingActivity.class}};
        View mine = null;
        // The tab's views are looked up under MineFragment's root; if no such fragment is
        // attached, mine stays null and the clicks below throw.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        // getNextStartedActivity pops the intent it returns, so each entry's check sees only the
        // start its own click caused.
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            Host.run(300);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // The information screen is opened again as a real activity so its content, not just its
        // intent, can be checked.
        mine.findViewById(R.id.fdj_mine_information).performClick();
        Host.run(300);
        Activity info = Host.next(main);
        Host.run(1500);
        Host.click(info, R.id.tv_style_show);
        texts = Host.texts(info);
        assertTrue(texts.toString(), texts.contains("高级教师") && texts.contains("男神") && texts.contains("资料完整度50%"));
        mine.findViewById(R.id.rl_edite_profile).performClick();
        Host.run(300);
        assertTrue(Host.texts(Host.next(main)).contains("13800000001"));
    }

    private static JsonObject score(String month, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("month", month);
        o.addProperty("score", value);
        return o;
    }

    @Test
    public void editorsSendEachChangeAndTheScreensShowItAgain() {
        // Each step below saves through an editor screen and then reads the server profile or
        // reopens the screen to see the change.
        Activity info = open(MineInfomationActivity.class);
        Host.run(1500);

        // self description
        Host.click(info, R.id.tv_mine_style_show_introduce);
        Activity input = Host.next(info);
        ((EditText) input.findViewById(R.id.autoEt_long_input)).setText("喜欢和学生一起解题");
        Host.click(input, R.id.text_right_top_bar);
        // The server already holds the text once Host.click returns, so the save runs within the
        // click's processing.
        assertEquals("喜欢和学生一起解题", profile().getAsJsonObject("special").get("description").getAsString());
        assertTrue(input.isFinishing());

        // a personal honour: added, shown on reopening, edited, deleted
        Host.click(info, R.id.tv_mine_personal_honor);
        Activity feature = Host.next(info);
        Host.run(500);
        Host.click(feature, R.id.rl_add_feature);
        input = Host.next(feature);
        ((EditText) input.findViewById(R.id.autoEt_long_input)).setText("三好学生");
        Host.click(input, R.id.text_right_top_bar);
        // Reopening lists the new honour next to the seeded one, which proves it came back from
        // the server.
        Host.click(info, R.id.tv_mine_personal_honor);
        feature = Host.next(info);
        Host.run(500);
        assertTrue(Host.texts(feature).toString(), Host.texts(feature).contains("三好学生") && Host.texts(feature).contains("荣誉一"));
        Host.click(feature, R.id.fdjbase_add_feature_item);
        input = Host.next(feature);
        ((EditText) input.findViewById(R.id.autoEt_long_input)).setText("市级三好学生");
        Host.click(input, R.id.text_right_top_bar);
        // Honours are the entries in the profile's "more" array with category "3"; the first such
        // entry now carries the edited text.
        assertEquals("市级三好学生", more("3").get(0).getAsJsonObject().get("content").getAsString());
        Host.click(feature, R.id.tv_delete_feature_item);
        // The delete removes the only honour, leaving no category "3" entries.
        assertEquals(0, more("3").size());
        assertEquals("删除数据成功", ShadowToast.getTextOfLatestToast());

        // other skills: the saved ones come back chosen
        Host.click(info, R.id.tv_mine_other_skills);
        Activity skills = Host.next(info);
        Host.run(500);
        // Clicking a skill toggles it; the save keeps only the newly chosen specialty and leaves
        // the seeded language as it was.
        clickText(skills, "书法");
        Host.click(skills, R.id.text_right_top_bar);
        assertEquals("书法", profile().getAsJsonObject("special").get("specialties").getAsString());
        assertEquals("日语", profile().getAsJsonObject("special").get("languages").getAsString());
        Host.click(info, R.id.tv_mine_other_skills);
        skills = Host.next(info);
        Host.run(500);
        // On reopening, a saved skill is drawn as chosen, with white text.
        assertEquals(Color.WHITE, ((TextView) findText(skills, "书法")).getCurrentTextColor());

        // tags from the tag tree: the chosen one is kept with its id, the new one added
        Host.click(info, R.id.tv_tags);
        info.findViewById(R.id.iv_edit).performClick();
        Host.run(300);
        Activity tags = Host.next(info);
        Host.run(500);
        clickText(tags, "竞赛辅导");
        Host.click(tags, R.id.tv_ok);
        JsonArray saved = profile().getAsJsonArray("tags");
        // The seeded tag keeps id 1 at index 0, and the one picked from the tree is appended after
        // it.
        assertEquals(2, saved.size());
        assertEquals(1, saved.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("竞赛辅导", saved.get(1).getAsJsonObject().get("tagName").getAsString());
        Host.run(500);
        assertTrue(Host.texts(info).contains("竞赛辅导"));
    }

    /** What the editors hand on to the screen that asked. */
    public static class Catcher {
        final List<CompleteEvent> got = new ArrayList<>();

        @Subscribe
        public void on(CompleteEvent e) {
            got.add(e);
        }
    }

    /**
     * Builds a new array of the profile's "more" entries whose category string equals the
     * argument; the elements are the same objects the profile holds.
     */
    private JsonArray more(String category) {
        JsonArray out = new JsonArray();
        profile().getAsJsonArray("more").forEach(e -> {
            if (category.equals(e.getAsJsonObject().get("category").getAsString())) {
                out.add(e);
            }
        });
        return out;
    }

    @Test
    public void editorsRefuseWhatTheirChecksRefuse() {
        // An empty self description is the missing prerequisite that blocks the ID card check.
        profile().getAsJsonObject("special").addProperty("description", "");
        Activity info = open(MineInfomationActivity.class);
        Host.run(1500);
        // no self description yet: no ID card check
        Host.click(info, R.id.tv_mine_account_securityreal_name_auth);
        assertEquals("请优先完善个人介绍和成绩优势必填项", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // nothing typed: nothing to submit
        Host.click(info, R.id.tv_mine_style_show_performance_advantage);
        Activity feature = Host.next(info);
        Host.click(feature, R.id.rl_add_feature);
        // With nothing typed, the new input screen's submit button stays disabled.
        assertFalse(Host.next(feature).findViewById(R.id.text_right_top_bar).isEnabled());

        // ID card number of 17 digits; a confirmed value goes to whoever asked for it
        Catcher catcher = new Catcher();
        List<CompleteEvent> got = catcher.got;
        EventBus.getDefault().register(catcher);
        Activity complete = open(CompleteActivity.class, "COMPLETE_TYPE", "INPUT_ID_CAARD");
        ((EditText) complete.findViewById(R.id.tv_complete_info)).setText("31010119980506123");
        Host.click(complete, R.id.text_right_top_bar);
        assertEquals("身份证位数必须是18位", ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
        ((EditText) complete.findViewById(R.id.tv_complete_info)).setText("31010119980506123X");
        Host.click(complete, R.id.text_right_top_bar);
        // Unregistering before the assert means a failing assert cannot leave the catcher
        // subscribed.
        EventBus.getDefault().unregister(catcher);
        assertEquals("31010119980506123X", got.get(0).value);
    }

    @Test
    public void schoolSearchListsTheTownsHighSchoolsAndTheColleges() {
        Catcher catcher = new Catcher();
        List<CompleteEvent> got = catcher.got;
        EventBus.getDefault().register(catcher);
        // Place id 330106 lists only its own high schools; place 110101 further down lists none of
        // them.
        Activity schools = open(CompleteUniversityActivity.class, "COMPLETE_TYPE", "COMPLETE_HIGH_SCHOOL", "COMPLETE_PLACE_ID", "330106");
        Host.run(800);
        List<String> texts = Host.texts(schools);
        assertTrue(texts.toString(), texts.contains("杭州学军中学") && texts.contains("杭州第十四中学"));
        assertFalse(texts.contains("杭州第二中学") || texts.contains("杭州市十三中学"));
        clickText(schools, "杭州第十四中学");
        // The chosen school arrives with its id, "103", in the event's id field.
        assertEquals("103", got.get(0).id);

        Activity colleges = open(CompleteUniversityActivity.class, "COMPLETE_TYPE", "COMPLETE_UNIVERSITY");
        Host.run(800);
        clickText(colleges, "浙江大学");
        EventBus.getDefault().unregister(catcher);
        // Index 1, because the same catcher stayed registered across both school screens.
        assertEquals("浙江大学", got.get(1).value);

        Activity none = open(CompleteUniversityActivity.class, "COMPLETE_TYPE", "COMPLETE_HIGH_SCHOOL", "COMPLETE_PLACE_ID", "110101");
        Host.run(800);
        assertFalse(Host.texts(none).contains("杭州学军中学"));
    }

    @Test
    public void idCardBothSidesPickedWithoutCameraUploadedAndShownMasked() throws Exception {
        // With state "0" the main screen shows the review dialog, and main(false) waits for the
        // review-success flag rather than the official one.
        teacher.getAsJsonObject("trace").addProperty("idCardState", "0");
        Activity main = main(false);
        // the main screen asks for the ID card and leads to my information
        ReviewInfoDialog ask = null;
        // The last shown ReviewInfoDialog is kept; assertNotNull fails if the main screen showed
        // none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ReviewInfoDialog && d.isShowing()) {
                ask = (ReviewInfoDialog) d;
            }
        }
        assertNotNull(ask);
        ask.findViewById(R.id.rv_review_button).performClick();
        Host.run(300);
        Activity info = Host.next(main);
        Host.run(1500);
        Host.click(info, R.id.tv_mine_account_securityreal_name_auth);
        Activity check = Host.next(info);
        assertEquals(CheckIdCardActivity.class, check.getClass());

        ((EditText) check.findViewById(R.id.et_idcard)).setText("31010119980506123X");
        Host.click(check, R.id.tv_choose_id_card_begin_time);
        // The start date is accepted at whatever the picker opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Host.click(check, R.id.tv_choose_id_card_end_time);
        Dialog end = ShadowDialog.getLatestDialog();
        LoopView<?> years = end.findViewById(R.id.yearLoopView);
        // After dragging the year wheel, the chosen year with "年" removed must be the year part of
        // the end date, and it must differ from the current year.
        PickerWheelsTest.drag(years, -100);
        String shown = (String) years.getSelectedItemData();
        end.findViewById(R.id.tv_sure).performClick();
        String endDate = ((TextView) check.findViewById(R.id.tv_choose_id_card_end_time)).getText().toString();
        assertEquals(shown.replace("年", ""), endDate.split("-")[0]);
        assertFalse(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(endDate.split("-")[0]));
        assertFalse("no pictures yet", check.findViewById(R.id.btn_recheck_info_activity).isEnabled());

        // For each side, the camera button only toasts that no camera is available and falls back
        // to a picker started for a result. A cancelled result keeps the camera screen open, and
        // an OK result carrying a file Uri finishes it.
        for (int side : new int[]{R.id.rl_idcard_front, R.id.rl_idcard_back}) {
            Host.click(check, side);
            Host.run(600);
            Activity camera = Host.next(check);
            Host.click(camera, R.id.ig_take_picture_camera_activity);
            assertEquals("相机不可用，请从相册选择照片", ShadowToast.getTextOfLatestToast());
            Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
            shadowOf(camera).receiveResult(pick, Activity.RESULT_CANCELED, null);
            assertFalse("a cancelled pick keeps the camera screen", camera.isFinishing());
            shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
            assertTrue(camera.isFinishing());
        }
        // Upload is enabled only once both pictures are in.
        assertTrue(check.findViewById(R.id.btn_recheck_info_activity).isEnabled());
        Host.click(check, R.id.btn_recheck_info_activity);
        Host.run(2500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = profile().getAsJsonObject("idcard");
        assertEquals("31010119980506123X", card.get("idCardNum").getAsString());
        assertEquals(endDate, card.get("idCardIndateTo").getAsString());
        // The stored front and back image names must pass AliyunCheckUtils.aliyunCheckFile.
        assertTrue(AliyunCheckUtils.aliyunCheckFile(card.get("idCardFrontImage").getAsString()));
        assertTrue(AliyunCheckUtils.aliyunCheckFile(card.get("idCardBackImage").getAsString()));
        // After the upload the server's idCardState is "2", and the account security section shows
        // the review as in progress.
        assertEquals("2", teacher.getAsJsonObject("trace").get("idCardState").getAsString());
        Host.click(info, R.id.tv_account_security);
        assertTrue(Host.texts(info).contains("审核中"));

        Activity again = open(CheckIdCardActivity.class, "ID_CARD_STATE", "2");
        Host.run(800);
        // Reopened with state "2", the number is masked: the first and last characters are kept
        // with 16 asterisks between them, 18 characters in all.
        assertEquals("3****************X", ((EditText) again.findViewById(R.id.et_idcard)).getText().toString());
        assertTrue(Host.texts(again).contains(endDate));
    }

    /**
     * Writes a 320×200 JPEG into the app's cache; the nanoTime in the name gives each side its own
     * file.
     */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static View findText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first shown TextView whose text matches exactly, or null
     * if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text as a person would: the nearest view that answers clicks. */
    private static void clickText(Activity activity, String text) {
        View view = findText(activity, text);
        assertNotNull(text, view);
        // Climbs from the text view to the first ancestor with a click listener, so a click on a
        // row's label reaches the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.run(300);
    }
}
