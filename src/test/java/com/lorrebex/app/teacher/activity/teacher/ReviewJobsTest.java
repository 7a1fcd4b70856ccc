/*
 * Robolectric tests that drive the teacher app's review screens, then read the per-teacher JSON
 * held by Host.server(), mainly its "review" and "trace" objects, to check what the app sent.
 * Before each test, setUp restores every seed teacher's JSON in place and drops the default
 * EventBus, so a test may change server data freely and the next one still starts from the seed.
 * The public static helpers sign a teacher in through SharedPreferences, reach the main screen,
 * find and click views by their shown text, read the latest dialog and answer the picture prompt;
 * the other two test classes call them as well. A typical test signs in, waits through the splash,
 * follows a dialog to the next screen, fills in or posts the form's values, and then checks the
 * server.
 */
package com.lorrebex.app.teacher.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AppointRehearsalActivity;
import com.lorrebex.app.teacher.activity.login.AccountJobsTest;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import javax.imageio.ImageIO;

/**
 * Review and onboarding jobs: a new teacher applies (role, then the four review steps), a failed
 * review shows its reason and is sent again, a teacher whose courseware passed books its rehearsal.
 * Teachers 1002 (new), 1003 (base info failed) and 1031 (may book) come from
 * stubs/server/seed-review.json and are reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Runs before each test here and is also called by the setUp of the other two test classes, so
     * all three share this reset.
     */
    @Before
    public void setUp() throws Exception {
        // screens of the test before stay subscribed to the process's EventBus: start a fresh one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private, hence setAccessible; once it is null, the next
        // EventBus.getDefault() lazily builds a new bus with no subscribers.
        bus.setAccessible(true);
        bus.set(null, null);
        Host.grantPermissions();
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs/; the file is read and parsed again on every call.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed-review.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Each seed teacher is matched to the server's record by its phone.
        seed.getAsJsonArray("teachers").forEach(e -> {
            JsonObject t = Host.server().teacherByPhone(e.getAsJsonObject().get("phone").getAsString());
            // The record is emptied and refilled in place rather than replaced. Keys an earlier
            // test added are dropped, changed values go back to the seed's, and every holder of a
            // reference to this object sees the reset.
            t.keySet().clear();
            // Copying keeps the record's values apart from the parsed seed tree, so a later change
            // to the record cannot reach into the seed.
            e.getAsJsonObject().deepCopy().entrySet().forEach(f -> t.add(f.getKey(), f.getValue()));
        });
    }

    /** What the teacher's registration (or login) on this phone left behind. */
    public static void signedInAs(String phone, String token, int id, String realName, String school) {
        // Clearing the first-run flag and storing the token, phone, id, real name and school is
        // what a finished sign-in leaves. The name and school are stored under keys built from the
        // phone, so they belong to that phone's user name.
        DataUtils.setFirstTimeRun(false);
        SPUtils.put(SpKeyConstant.getTokenSpKey(), token);
        SPUtils.setString(SpKeyConstant.getUserNameSpKey(), phone);
        SPUtils.setInt(SpKeyConstant.getTeacherIdSpKey(), id);
        SPUtils.setString(SpKeyConstant.getRealNameKey(phone), realName);
        SPUtils.setString(SpKeyConstant.getUniversityKey(phone), school);
    }

    /** The main screen after the splash, with its review dialog. */
    public static Activity mainScreen() {
        // The splash gets 1500 ms before the screen it started is taken, and that screen must be
        // NewMainActivity. The second wait lets the main screen bring up its dialog before the
        // test looks for it.
        Activity splash = Host.launch();
        Host.run(1500);
        Activity main = Host.next(splash);
        assertEquals(NewMainActivity.class, main.getClass());
        Host.run(1500);
        return main;
    }

    /**
     * Gives the server's "trace" object for the teacher, which holds per-step states such as
     * baseInfoState. aFailedSubjectIsSentAgainWithTheSubjectsId edits this object before signing
     * in to set up its case.
     */
    public static JsonObject trace(String phone) {
        return Host.server().teacherByPhone(phone).getAsJsonObject("trace");
    }

    /**
     * Gives the server's "review" object for the teacher. The sent data is checked under its keys
     * baseinfo, subject, sid, headimage, rehearsal, teacherCard and freetime.
     */
    public static JsonObject review(String phone) {
        return Host.server().teacherByPhone(phone).getAsJsonObject("review");
    }

    /** Clicks the (nearest clickable holder of the) view showing the text. */
    public static void clickText(View root, String text) {
        // If no shown view matches, the test fails with the missing text in the message.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // A label inside a row or layout often has no listener of its own, so the search climbs
        // parents until one has a click listener. For a label inside a clickable row, the row gets
        // the click. If no ancestor has a listener, the climb stops at the topmost View and that
        // view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Every click is followed by a 500 ms Host.run, so callers need no wait of their own
        // before the next simple step.
        Host.run(500);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose trimmed text equals
     * text exactly and that is shown. Views under a hidden parent are not shown, so hidden screens
     * never match. Returns null when nothing matches.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View dialogView() {
        // Looks only at the most recent dialog. The assertion fails if no dialog was made or the
        // latest one was dismissed, so callers always get a showing dialog's decor view.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The status of a HEAD request for the address. */
    public static int head(String url) throws Exception {
        // Opens a connection to the address and returns its status code; a failure to connect
        // throws instead of returning a status.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("HEAD");
        return con.getResponseCode();
    }

    /** A picture in the phone's storage, as the gallery hands it back. */
    public static Uri picture() throws Exception {
        // Each call writes a new temp PNG of 64 by 48 RGB pixels, so every call gives a distinct,
        // readable image file.
        File file = File.createTempFile("card", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Chooses "从相册选择" (item 1 of the prompt's list). */
    public static void fromAlbum() {
        // The label at position 1 is checked first, so a reordered list fails here instead of
        // picking another item.
        ListView list = listView(dialogView());
        assertEquals("从相册选择", list.getItemAtPosition(1).toString());
        // performItemClick calls the list's item-click listener with the row view, position 1 and
        // its id, as a tap on that row would.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Host.run(300);
    }

    public static ListView listView(View v) {
        // Walks the views depth-first like find and returns the first ListView it meets, or null
        // if there is none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** TranslucentActivity's prompt: picks "from the album" and answers with a picture. */
    public static void pickFromAlbum(Activity from) throws Exception {
        // The prompt is whatever screen the given activity started last, and it must be
        // TranslucentActivity.
        Activity prompt = Host.next(from);
        assertEquals(TranslucentActivity.class, prompt.getClass());
        fromAlbum();
        // Choosing the album makes the prompt start an activity for result. The test takes that
        // request and answers it itself with RESULT_OK and the picture's file Uri, as a gallery
        // would.
        Intent chooser = shadowOf(prompt).getNextStartedActivityForResult().intent;
        shadowOf(prompt).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));
        Host.run(500);
    }

    @Test
    public void failedReviewShowsItsReasonAndIsSentAgain() {
        // Seed teacher 1003 has a failed base-info step, so the main screen's dialog offers to
        // view the reason and resubmit.
        signedInAs("13800000003", "seedtoken1003", 1003, "陈静", "浙江大学");
        Activity main = mainScreen();
        assertNotNull(find(dialogView(), "基本信息审核失败"));
        clickText(dialogView(), "查看并重新提交");
        // The review screen is the one the dialog's button started; the 2000 ms wait gives it time
        // to show the failure and the stored values.
        Activity review = Host.next(main);
        Host.run(2000);
        assertTrue(Host.texts(review).contains("基本信息（审核未通过）"));
        assertTrue(Host.texts(review).contains("失败原因：邮箱无法联系，请填写常用邮箱"));
        assertTrue(Host.texts(review).contains("浙江 杭州 西湖区")); // the origin, named from city.json

        // the e-mail is corrected on CompleteActivity (profile's part), which answers with this event
        Host.click(review, R.id.tv_complete_email);
        // Only the request to the input screen is checked; that screen is never run, and the event
        // it would answer with is posted here instead.
        Intent input = shadowOf(review).getNextStartedActivity();
        assertEquals("COMPLETE_EMAIL", input.getBundleExtra(Constants.BUNDLE_KEY).getString("COMPLETE_TYPE"));
        EventBus.getDefault().post(new CompleteEvent("COMPLETE_EMAIL", "chenjing@school.example"));
        // rlv_rigister_next sends the base-info step again with the corrected e-mail.
        Host.click(review, R.id.rlv_rigister_next);
        Host.run(1500);

        assertEquals("chenjing@school.example", review("13800000003").getAsJsonObject("baseinfo").get("email").getAsString());
        assertEquals("2", trace("13800000003").get("baseInfoState").getAsString()); // all steps in: under review
        // After the step is resent, the failure reason no longer appears on the screen.
        assertFalse(Host.texts(review).contains("失败原因：邮箱无法联系，请填写常用邮箱"));
        assertNotNull(find(dialogView(), "基本信息提交成功"));
        clickText(dialogView(), "我知道了");
        // Acknowledging the success dialog starts NewMainActivity from the review screen.
        assertEquals(NewMainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSubjectIsSentAgainWithTheSubjectsId() {
        // These objects are edited before sign-in, so the app reads the failed subject step as set
        // here; setUp restores the seed for the next test.
        trace("13800000003").addProperty("subjectState", "3");
        JsonObject english = new JsonObject();
        english.addProperty("keyStage", "4");
        english.addProperty("subject", "3"); // 英语, third in the subject grid
        english.addProperty("grade", 10);
        // Replacing the subject object records an earlier submission with stage "4", subject "3"
        // and grade 10.
        review("13800000003").add("subject", english);
        signedInAs("13800000003", "seedtoken1003", 1003, "陈静", "浙江大学");
        Activity main = mainScreen();
        clickText(dialogView(), "查看并重新提交");
        Activity review = Host.next(main);
        Host.run(2000);

        // the subject stays as it was; only the stage and grade are chosen again
        clickText(review.getWindow().getDecorView(), "初中");
        clickText(review.getWindow().getDecorView(), "初二");
        Host.click(review, R.id.rv_submit_subject);
        Host.run(1000);
        JsonObject subject = review("13800000003").getAsJsonObject("subject");
        assertEquals("3", subject.get("keyStage").getAsString());
        assertEquals("3", subject.get("subject").getAsString());
    }

    @Test
    public void newTeacherChoosesARoleAndGoesThroughTheFourSteps() throws Exception {
        // Seed teacher 1002 is new, so the dialog's 立即申请 leads to the role screen.
        signedInAs("13800000002", "seedtoken1002", 1002, "王芳", "华东师范大学");
        Activity main = mainScreen();
        clickText(dialogView(), "立即申请");
        Activity roles = Host.next(main);
        assertEquals(TeacherCharacterActivity.class, roles.getClass());
        // ctl_2 picks a role group and 其他 its option. Submit stays disabled until ft_other has
        // text, which the test sets directly instead of typing.
        Host.click(roles, R.id.ctl_2);
        clickText(roles.getWindow().getDecorView(), "其他");
        assertFalse(roles.findViewById(R.id.rlv_submit).isEnabled()); // "other" needs its words
        ((TextView) roles.findViewById(R.id.ft_other)).setText("自由职业");
        Host.click(roles, R.id.rlv_submit);
        // Submitting the role starts ReviewActivity on top of the role screen.
        Activity review = Host.next(roles);
        assertEquals(ReviewActivity.class, review.getClass());
        Host.run(1500);

        // step one: the clue filled most fields; gender, type and origin remain
        assertFalse(review.findViewById(R.id.rlv_rigister_next).isEnabled());
        Host.click(review, R.id.rb_complete_worman);
        Host.click(review, R.id.rb_tv_professional_types_nomal);
        // The place picker opens as a dialog; confirming its default gives "北京 东城区" on screen and
        // town "110101" on the server.
        Host.click(review, R.id.tv_complete_place);
        Host.run(1000);
        clickText(dialogView(), "确定");
        Host.run(1000);
        assertTrue(Host.texts(review).contains("北京 东城区"));
        Host.click(review, R.id.rlv_rigister_next);
        Host.run(1000);
        // Sending step one finishes the role screen underneath.
        assertTrue(roles.isFinishing());
        JsonObject info = review("13800000002").getAsJsonObject("baseinfo");
        assertEquals("王芳", info.get("realName").getAsString());
        assertEquals("F", info.get("gender").getAsString());
        assertEquals("110101", info.get("town").getAsString());
        // unFullTimeTeaState and ortherState are what the role choice and the words typed for 其他
        // became.
        assertEquals(5, info.get("unFullTimeTeaState").getAsInt());
        assertEquals("自由职业", info.get("ortherState").getAsString());
        // A step sent while others are still missing has state "1"; the final loop shows every
        // step at "2" once all four are in.
        assertEquals("1", trace("13800000002").get("baseInfoState").getAsString());

        // step two: subject and stage came from the clue; a grade is picked
        assertFalse(review.findViewById(R.id.rv_submit_subject).isEnabled());
        // Only the grade is clicked. 初二 gives grade 8 in keyStage "3", and subject "2" is sent
        // unchanged from what the screen already held.
        clickText(review.getWindow().getDecorView(), "初二");
        Host.click(review, R.id.rv_submit_subject);
        Host.run(1000);
        JsonObject subject = review("13800000002").getAsJsonObject("subject");
        assertEquals("3", subject.get("keyStage").getAsString());
        assertEquals("2", subject.get("subject").getAsString());
        assertEquals(8, subject.get("grade").getAsInt());
        assertEquals("1", trace("13800000002").get("subjectState").getAsString());

        // step three: a student card's picture through the translucent prompt, uploaded and sent
        Host.click(review, R.id.type);
        clickText(dialogView(), "确定");
        Host.click(review, R.id.rl_take_photo_idcard);
        pickFromAlbum(review);
        Host.click(review, R.id.tv_upload_pic_student_card);
        Host.run(1500);
        JsonObject card = review("13800000002").getAsJsonObject("sid");
        assertEquals(200, head(card.get("teaQuaCard").getAsString())); // the picture is stored
        assertEquals("1", trace("13800000002").get("studentIdState").getAsString());

        // step four: the head picture, cropped, then sent; all four steps in, so under review
        Host.click(review, R.id.rl_upload_user_profile);
        // Unlike in pickFromAlbum, the picked picture goes on to a crop screen, so each step is
        // written out. The prompt's second request for result is the crop, which the test starts
        // itself and confirms. The crop screen's result code and intent are then handed back to
        // the prompt.
        Activity prompt = Host.next(review);
        fromAlbum();
        Intent chooser = shadowOf(prompt).getNextStartedActivityForResult().intent;
        shadowOf(prompt).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));
        Intent cropIntent = shadowOf(prompt).getNextStartedActivityForResult().intent;
        Activity crop = Host.start(cropIntent);
        Host.click(crop, R.id.lib_btn_crop_ok);
        shadowOf(prompt).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Host.run(500);
        Host.click(review, R.id.rv_submit_info);
        Host.run(1500);
        // The sent head image is stored under this address prefix on the server.
        assertTrue(review("13800000002").get("headimage").getAsString().startsWith("http://img.example/teacher/headimage/"));
        // The key names are the server's as they stand, headimageSate included; all four must read
        // "2".
        for (String step : new String[]{"baseInfoState", "subjectState", "studentIdState", "headimageSate"}) {
            assertEquals("2", trace("13800000002").get(step).getAsString());
        }
        assertNotNull(find(dialogView(), "基本信息提交成功"));
        clickText(dialogView(), "我知道了");
        assertEquals(NewMainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeacherWhoseCoursewarePassedBooksARehearsal() {
        // Teacher 1031 signs in through the login screen instead of through signedInAs.
        Activity main = AccountJobsTest.logIn(AccountJobsTest.loginScreen(true), "13800000031", "teach123");
        assertNotNull(find(dialogView(), "立即预约"));
        // The first booking dialog is closed so that the route through the home tab's state text
        // is also tested.
        dialogView().findViewById(R.id.rl_pop_icon_close).performClick();
        clickText(main.getWindow().getDecorView(), "待申请试讲"); // the home tab's state
        clickText(dialogView(), "立即预约");
        Activity booking = Host.next(main);
        assertEquals(AppointRehearsalActivity.class, booking.getClass());
        Host.run(1000);

        // tomorrow: 10:00 is booked by another applicant, 8:00 is no rehearsal hour
        View screen = booking.getWindow().getDecorView();
        clickText(screen, "10:00-11:00");
        clickText(screen, "8:00-9:00");
        // After clicking only slots that cannot be booked, no time is selected, so submitting
        // shows just this toast.
        Host.click(booking, R.id.btn_appoint_rehearsal_submit);
        assertEquals("请选择试讲时间", ShadowToast.getTextOfLatestToast());
        clickText(screen, "9:00-10:00");
        Host.click(booking, R.id.btn_appoint_rehearsal_submit);
        Host.run(1000);

        JsonObject rehearsal = review("13800000031").getAsJsonObject("rehearsal");
        // The date is the day after the test's own clock date. The time is the chosen slot's start
        // hour, so 9:00-10:00 is sent as "9".
        assertEquals(LocalDate.now().plusDays(1).toString(), rehearsal.get("date").getAsString());
        assertEquals("9", rehearsal.get("time").getAsString());
        assertEquals(13, trace("13800000031").get("teacherState").getAsInt());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful booking finishes the booking screen, and the main screen's dialog then
        // shows the new state.
        assertTrue(booking.isFinishing());
        assertNotNull(find(dialogView(), "已预约试讲")); // the main screen reloaded the state
    }
}
