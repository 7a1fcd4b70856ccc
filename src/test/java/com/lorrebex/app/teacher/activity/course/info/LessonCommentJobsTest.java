package com.lorrebex.app.teacher.activity.course.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.server.LessonRoutes;
import com.lorrebex.app.teacher.widget.XLHRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Lesson comments: a regular lesson's comment, the trial report, the older comment screens. */
@RunWith(RobolectricTestRunner.class)
public class LessonCommentJobsTest {
    private static final String LONG = "这节课学生认真听讲，积极回答问题，能够独立完成课堂上的全部练习题目，进步明显。";

    @Before
    public void signIn() {
        Host.signedIn();
    }

    /** The bundle MineCourseDetailActivity.goToComment passes. */
    static Activity open(Class<?> screen, String token, String state, boolean regular) {
        Bundle bundle = new Bundle();
        bundle.putString("MINE_COURSE_TOKEN", token);
        bundle.putString("MINE_COURSE_STATE", state);
        bundle.putBoolean("IS_NOW_TIME_LATER_END_TIME", true);
        bundle.putString("MINE_COURSE_TITLE", "英语");
        bundle.putString("MINE_COURSE_STUDENT_NAME", "王浩");
        if (regular) {
            bundle.putBoolean("MINE_COURSE_NORAML", true);
        } else {
            bundle.putInt("MINE_COURSE_COMMENT_VERSION", 0);
        }
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(Constants.BUNDLE_KEY, bundle));
        Host.run(800);
        return activity;
    }

    static void rate(Activity a, int bar, int stars) {
        ((XLHRatingBar) a.findViewById(bar)).getChildAt(stars - 1).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonObject lesson(String token) {
        return LessonRoutes.lesson(token);
    }

    @Test
    public void regularLessonCommentIsSentAndReadBack() {
        Activity a = open(OfficalLessonCommentActivity.class, "lr2002b", "2", true);
        View submit = a.findViewById(R.id.rlv_submit);
        rate(a, R.id.xrb_1, 5);
        rate(a, R.id.xrb_2, 4);
        rate(a, R.id.xrb_3, 3);
        type(a, R.id.et_1, LONG);
        type(a, R.id.et_2, LONG);
        type(a, R.id.et_3, "短");
        assertFalse("needs all four ratings and the three texts", submit.isEnabled());
        rate(a, R.id.xrb_4, 2);
        type(a, R.id.et_3, LONG + LONG);
        assertTrue(submit.isEnabled());
        Host.click(a, R.id.rlv_submit);
        Host.run(500);

        JsonObject comment = lesson("lr2002b").getAsJsonObject("comment");
        assertEquals(5, comment.get("score_attention").getAsInt());
        assertEquals(2, comment.get("score_accept").getAsInt());
        assertEquals(LONG + LONG, comment.get("arrangement").getAsString());
        assertEquals(1, lesson("lr2002b").get("commentVersion").getAsInt());
        assertEquals(View.GONE, submit.getVisibility());

        Activity again = open(OfficalLessonCommentActivity.class, "lr2002b", "4", true);
        assertEquals(LONG, ((TextView) again.findViewById(R.id.et_2)).getText().toString());
        assertEquals(4, ((XLHRatingBar) again.findViewById(R.id.xrb_2)).getCountSelected());
        assertTrue(Host.texts(again).contains("一般"));
        assertEquals(View.GONE, again.findViewById(R.id.rlv_submit).getVisibility());
    }

    @Test
    public void oldCommentScreensShowTheStoredComment() {
        Activity course = open(CourseCommentActivity.class, "lr2002c", "4", true);
        assertEquals(5, ((XLHRatingBar) course.findViewById(R.id.ratingbar2_studentcomment_activity)).getCountSelected());
        assertTrue(((TextView) course.findViewById(R.id.autoEt_long_input_comment)).getText().toString().startsWith("第三人称单数"));
        assertEquals(View.GONE, course.findViewById(R.id.rlv_finish_course_button).getVisibility());

        Activity trial = open(TrialLessonCommentActivity.class, "lt2003e", "4", false);
        assertEquals(View.VISIBLE, trial.findViewById(R.id.outView_old).getVisibility());
        assertEquals(5, ((XLHRatingBar) trial.findViewById(R.id.ratingbar5_studentcomment_activity)).getCountSelected());
        assertTrue(((TextView) trial.findViewById(R.id.autoEt_long_input_total_comment)).getText().toString().startsWith("学生对浮力"));
    }

    @Test
    public void courseCommentChecksTextsAndRatingsBeforeSending() {
        Activity a = open(CourseCommentActivity.class, "lr2002e", "2", true);
        type(a, R.id.autoEt_long_input_total_comment, "太短");
        type(a, R.id.autoEt_long_input_comment, LONG);
        Host.click(a, R.id.rlv_finish_course_button);
        assertEquals(a.getString(R.string.course_evaluation_tip1), ShadowToast.getTextOfLatestToast());
        type(a, R.id.autoEt_long_input_total_comment, LONG);
        rate(a, R.id.ratingbar2_studentcomment_activity, 3);
        Host.click(a, R.id.rlv_finish_course_button);
        assertEquals(a.getString(R.string.course_evaluation_toast1), ShadowToast.getTextOfLatestToast());
        rate(a, R.id.ratingbar3_studentcomment_activity, 3);
        rate(a, R.id.ratingbar4_studentcomment_activity, 4);
        rate(a, R.id.ratingbar5_studentcomment_activity, 5);
        Host.click(a, R.id.rlv_finish_course_button);
        Host.run(500);
        assertEquals(3, lesson("lr2002e").getAsJsonObject("comment").get("score_active").getAsInt());
        assertTrue(a.isFinishing());
    }
}
