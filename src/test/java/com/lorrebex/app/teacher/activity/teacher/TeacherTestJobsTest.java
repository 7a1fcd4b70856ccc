package com.lorrebex.app.teacher.activity.teacher;

import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.clickText;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.dialogView;
import static com.lorrebex.app.teacher.activity.teacher.ReviewJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.video.VideoActivity;
import com.lorrebex.app.teacher.activity.video.WatchVideoActivity;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.host.Host;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The teacher test: training videos watched (kept in the local database), then the questions,
 * answered and kept there too; passing is reported to the stand-in. Teacher 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherTestJobsTest {

    @Before
    public void setUp() throws Exception {
        new ReviewJobsTest().setUp();
        ReviewJobsTest.signedInAs("13800000002", "seedtoken1002", 1002, "王芳", "华东师范大学");
        for (String name : new String[]{"prepare", "interact"}) {
            ShadowMediaMetadataRetriever.addMetadata("http://video.example/train/" + name + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
    }

    static Activity start(Class<? extends Activity> type) {
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Host.run(1000);
        return activity;
    }

    @Test
    public void videosWatchedThenAllQuestionsRightPassesTheTest() {
        Activity videos = start(WatchVideoActivity.class);
        assertTrue(Host.texts(videos).contains("新人培训：课前准备"));
        assertFalse(videos.findViewById(R.id.rlv_button_enter).isEnabled());
        for (String title : new String[]{"新人培训：课前准备", "新人培训：课堂互动"}) {
            clickText(videos.getWindow().getDecorView(), title);
            Activity player = Host.next(videos);
            assertEquals(VideoActivity.class, player.getClass());
            Host.run(2500); // plays to the end
            player.finish();
        }
        assertEquals(2, new Select().from(VideoBean.class).queryList().stream().filter(v -> v.getStatus() == 2).count());

        Activity again = start(WatchVideoActivity.class); // the watched state comes from the database
        assertTrue(again.findViewById(R.id.rlv_button_enter).isEnabled());
        Host.click(again, R.id.rlv_button_enter);
        Activity test = Host.next(again);
        Host.run(1000);
        String[] right = {"提前10分钟", "与家长沟通原因", "当天课后"};
        for (int i = 0; i < right.length; i++) {
            assertEquals(String.valueOf(i + 1), ((android.widget.TextView) test.findViewById(R.id.tv_ques_current_page)).getText().toString());
            clickText(test.getWindow().getDecorView(), right[i]);
            Host.run(1200); // a right answer moves on by itself
        }
        assertNotNull(find(dialogView(), "您已通过岗前培训"));
        clickText(dialogView(), "开启老师之旅");
        Host.run(1000);
        assertEquals(1, Host.server().teacherByPhone("13800000002").getAsJsonObject("info").get("isEvaluation").getAsInt());
        assertTrue(test.isFinishing());
    }

    @Test
    public void aWrongAnswerShowsTheAnalysisAndTheResultOffersARetry() {
        Activity test = start(TeacherTestActivity.class);
        clickText(test.getWindow().getDecorView(), "准时进入");
        assertTrue(Host.texts(test).contains("最佳解析：提前10分钟"));
        assertEquals(1, new Select().from(EvaluationBean.class).queryList().get(0).getIsAnswered()); // 1 = wrong
        Host.click(test, R.id.rlv_button_next);
        clickText(test.getWindow().getDecorView(), "与家长沟通原因");
        Host.run(1200);
        clickText(test.getWindow().getDecorView(), "当天课后");
        assertNotNull(find(dialogView(), "重新答题"));
        assertEquals(0, Host.server().teacherByPhone("13800000002").getAsJsonObject("info").get("isEvaluation").getAsInt());
        clickText(dialogView(), "重新答题");
        for (EvaluationBean bean : new Select().from(EvaluationBean.class).queryList()) {
            assertEquals(0, bean.getIsAnswered());
        }
        assertEquals(TeacherTestActivity.class, Host.next(test).getClass());
    }
}
