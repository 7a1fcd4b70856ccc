/*
 * Tests the qualification card screen and the free-time screen of teacher 1003, each opened
 * directly after the shared seed reset and sign-in. The card form is filled through choice dialogs
 * and a CompleteEvent, given a picture through the translucent prompt, and uploaded. The server is
 * then checked under review.teacherCard and info.teacherCard, and the screen is reopened with
 * CERTIFICATION_STATUS "1" to show the sent card. Free times are picked per weekday, saved to
 * review.freetime as start hours with no submit step, and shown again when the screen is reopened.
 */
package com.lorrebex.app.teacher.activity.user;

import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.clickText;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.dialogView;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.find;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.head;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.host.Host;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The qualification card (upload and state) and a foreign teacher's free times. Teacher 1003. */
@RunWith(RobolectricTestRunner.class)
public class CertificationForeignHelpJobsTest {

    @Before
    public void setUp() throws Exception {
        new ReviewJobsTest().setUp();
        // Every test here runs as teacher 1003, signed in after the seed reset.
        ReviewJobsTest.signedInAs("13800000003", "seedtoken1003", 1003, "陈静", "浙江大学");
    }

    static Activity start(Class<? extends Activity> type, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // With a null bundle, the screen starts with no extra under Constants.BUNDLE_KEY.
        if (bundle != null) {
            intent.putExtra(Constants.BUNDLE_KEY, bundle);
        }
        Activity activity = Host.start(intent);
        Host.run(1000);
        return activity;
    }

    @Test
    public void qualificationCardIsUploadedAndThenShownAsSent() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("CERTIFICATION_STATUS", "0"); // as MineFragment passes the teacher's card state
        Activity card = start(MineCertificationActivity.class, bundle);
        // Status "0" with no card on record gives the empty form, whose number field shows its
        // hint.
        assertTrue(Host.texts(card).contains("请输入证件号码")); // no card on record yet: an empty form
        View upload = card.findViewById(R.id.tv_upload_pic_student_card);
        Host.click(card, R.id.type);
        clickText(dialogView(), "确定"); // the first type: 教师资格证
        Host.click(card, R.id.type_num);
        // the number is typed on CompleteActivity (profile's part), which answers with this event
        assertEquals("COMPLETE_TEACHER_TYPE_NUM",
                shadowOf(card).getNextStartedActivity().getBundleExtra(Constants.BUNDLE_KEY).getString("COMPLETE_TYPE"));
        EventBus.getDefault().post(new CompleteEvent("COMPLETE_TEACHER_TYPE_NUM", "20193100120000123"));
        Host.click(card, R.id.grade);
        clickText(dialogView(), "确定"); // 小学
        Host.click(card, R.id.subject);
        clickText(dialogView(), "确定"); // 语文
        // The upload button stays disabled while no picture is chosen.
        assertFalse(upload.isEnabled()); // no picture yet
        Host.click(card, R.id.rl_take_photo_idcard);
        Activity prompt = Host.next(card);
        ListView choices = ReviewJobsTest.listView(dialogView());
        choices.performItemClick(choices.getChildAt(2), 2, 2); // 取消: the prompt closes, nothing picked
        Host.run(300);
        // Cancelling finishes the prompt without returning a picture, so upload stays disabled.
        assertTrue(prompt.isFinishing());
        assertFalse(upload.isEnabled());
        Host.click(card, R.id.rl_take_photo_idcard);
        // The second attempt picks a picture, which enables the upload button.
        ReviewJobsTest.pickFromAlbum(card);
        assertTrue(upload.isEnabled());
        Host.click(card, R.id.tv_upload_pic_student_card);
        Host.run(1500);
        assertEquals("上传教师资格证成功", ShadowToast.getTextOfLatestToast());

        JsonObject teacher = Host.server().teacherByPhone("13800000003");
        JsonObject sent = teacher.getAsJsonObject("review").getAsJsonObject("teacherCard");
        assertEquals("20193100120000123", sent.get("teacherNum").getAsString());
        assertEquals("小学", sent.get("teaQuaGrade").getAsString());
        // The subject 语文 is sent as 1, while the grade is sent as its text 小学.
        assertEquals(1, sent.get("teaSubject").getAsInt());
        assertEquals(200, head(sent.get("teaQuaCard").getAsString()));
        // info.teacherCard becomes "1", the same status value the reopened screen is given below.
        assertEquals("1", teacher.getAsJsonObject("info").get("teacherCard").getAsString());

        // opened again in its new state: the card sent is shown, with nothing left to upload
        bundle.putString("CERTIFICATION_STATUS", "1");
        Activity again = start(MineCertificationActivity.class, bundle);
        assertTrue(Host.texts(again).contains("20193100120000123"));
        assertFalse(again.findViewById(R.id.tv_upload_pic_student_card).isShown());
    }

    @Test
    public void aCardSentWithoutGradeOrSubjectIsShownOnceSent() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("CERTIFICATION_STATUS", "0");
        Activity card = start(MineCertificationActivity.class, bundle);
        Host.click(card, R.id.type);
        clickText(dialogView(), "确定");
        // The number's event is posted without first opening the input screen, and grade and
        // subject are left unchosen.
        EventBus.getDefault().post(new CompleteEvent("COMPLETE_TEACHER_TYPE_NUM", "20193100120000456"));
        Host.click(card, R.id.rl_take_photo_idcard);
        ReviewJobsTest.pickFromAlbum(card);
        Host.click(card, R.id.tv_upload_pic_student_card);
        Host.run(1500);
        assertEquals("上传教师资格证成功", ShadowToast.getTextOfLatestToast());

        bundle.putString("CERTIFICATION_STATUS", "1");
        Activity again = start(MineCertificationActivity.class, bundle);
        assertTrue(Host.texts(again).contains("20193100120000456"));
        assertTrue(Host.texts(again).contains("小学"));
    }

    @Test
    public void freeTimesChosenForADayAreSavedAndShownAgain() {
        // The free-time screen needs no bundle.
        Activity times = start(ForeignHelpActivity.class, null);
        clickText(times.getWindow().getDecorView(), "周二");
        clickText(times.getWindow().getDecorView(), "9:00-10:00");
        clickText(times.getWindow().getDecorView(), "14:00-15:00");
        // Each slot click is sent on its own; after 500 ms the server holds the choices without
        // any submit press.
        Host.run(500);
        JsonObject saved = Host.server().teacherByPhone("13800000003").getAsJsonObject("review").getAsJsonObject("freetime");
        // A chosen slot is saved as its start hour, so 9:00-10:00 and 14:00-15:00 on 周二 give
        // ["9","14"]; a day with nothing chosen is an empty array.
        assertEquals("[\"9\",\"14\"]", saved.get("tue").toString());
        assertEquals("[]", saved.get("mon").toString());

        // A fresh screen must show the saved times again, starting on Monday.
        Activity again = start(ForeignHelpActivity.class, null);
        assertFalse(chosen(again, "9:00-10:00")); // Monday first
        clickText(again.getWindow().getDecorView(), "周二");
        assertTrue(chosen(again, "9:00-10:00"));
        assertTrue(chosen(again, "14:00-15:00"));
        assertFalse(chosen(again, "10:00-11:00"));
    }

    /** A slot shows it is chosen with its status mark. */
    static boolean chosen(Activity activity, String slot) {
        // The slot's label is found by its text, and its parent is taken as the cell; if no label
        // matches, find returns null and this line throws. A slot counts as chosen when the cell's
        // iv_item_status is visible.
        View cell = (View) find(activity.getWindow().getDecorView(), slot).getParent();
        return cell.findViewById(R.id.iv_item_status).getVisibility() == View.VISIBLE;
    }
}
