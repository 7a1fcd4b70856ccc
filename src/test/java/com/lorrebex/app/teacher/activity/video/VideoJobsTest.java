/*
 * Exercises video playback under Robolectric: the list filtered by tag, the player's play, pause
 * and end, and the training-video progress kept in the DBFlow VideoBean table. A video's length is
 * registered with ShadowMediaMetadataRetriever by URL before the player opens, because the player
 * reads it from metadata. prepared polls the main looper against wall-clock time until the loading
 * view is gone; after that, play time advances only when idleFor moves the main looper's clock.
 * watch moves both activities through their lifecycles with ActivityController, so the list sees
 * pause and stop, then restart and resume, around the player.
 */
package com.lorrebex.app.teacher.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.video.IjkVideoView;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The video jobs: a video opened from its list and played to its end; the teacher test's videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void signedIn() {
        Host.signedIn();
    }

    /** The length the player reads from the video's metadata, as a device would from the file. */
    private static void videoLasts(String url, long millis) {
        // Must run before the player reads the URL.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
    }

    private static Activity start(Class<?> type, Bundle bundle) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(Constants.BUNDLE_KEY, bundle));
    }

    /**
     * Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows; without this,
     * findViewHolderForAdapterPosition finds no holder and the click throws.
     */
    private static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.run(300);
    }

    @Test
    public void videoFromItsListPlaysPausesAndRunsToItsEnd() {
        Bundle tag = new Bundle();
        // Tag id 1 filters the list, so a title from another tag must be absent.
        tag.putInt("VIDEO_TAG_ID", 1);
        tag.putString("VIDEO_TAG", "授课风采");
        Activity list = start(HomeVideoListActivity.class, tag);
        Host.run(1000);
        assertTrue(Host.texts(list).containsAll(Arrays.asList("授课风采", "初中数学：一次函数", "高中物理：受力分析", "小学语文：古诗朗读")));
        assertFalse(Host.texts(list).contains("如何上好第一节课"));

        clickItem(list, R.id.rv_teaching_vedios, 1);
        // Peeking leaves the intent queued, so Host.next can still open the player from it.
        Intent open = shadowOf(list).peekNextStartedActivity();
        String url = open.getBundleExtra(Constants.BUNDLE_KEY).getString("VEDIO_URL");
        videoLasts(url, 4000);
        // The click has already been recorded on the server against video id 12.
        assertEquals("[12]", Host.server().teacherByPhone("13800000001").get("videoClicks").toString());

        VideoActivity player = (VideoActivity) Host.next(list);
        IjkVideoView view = player.findViewById(R.id.video_view);
        prepared(player);
        assertTrue(Host.texts(player).contains("高中物理：受力分析"));
        assertEquals(4000, view.getDuration());
        assertTrue(view.isPlaying());

        press(player, "暂停");
        assertFalse(view.isPlaying());
        // A paused player must not move: the position read here is the same one second later.
        int at = view.getCurrentPosition();
        Host.run(1000);
        assertEquals(at, view.getCurrentPosition());
        press(player, "播放");
        // Idles exactly the time left, e.g. paused at 1200 ms it idles 2800 ms, so the player
        // reaches 4000 and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000 - at));
        assertFalse(view.isPlaying());
        assertEquals(4000, view.getCurrentPosition());
    }

    /** Taps the player's bar button of the label, first tapping the video if the bar is hidden. */
    private static void press(Activity player, String label) {
        // The search matches shown views only, so a hidden control bar returns null here.
        if (button(player.getWindow().getDecorView(), label) == null) {
            player.findViewById(R.id.video_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        }
        button(player.getWindow().getDecorView(), label).performClick();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the label; contentEquals
     * compares the characters whatever CharSequence type the text has.
     */
    private static View button(View view, String label) {
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits (on the clock of this machine) until the player has read the video and hidden its loading view. */
    private static void prepared(Activity player) {
        // Capped at five seconds of real time; on timeout it returns quietly and the later
        // assertions fail instead.
        long end = System.currentTimeMillis() + 5000;
        while (player.findViewById(R.id.rl_loading).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives the player's own preparing thread time to finish between looper
                // passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The player opened from the teacher test's list, played for a while, then left with back. */
    private static void watch(ActivityController<WatchVideoActivity> list, long millis) {
        clickItem(list.get(), R.id.rv_teacher_watch_vedio, 0);
        // getNextStartedActivity takes the intent off the queue, unlike the peek in the first
        // test.
        ActivityController<VideoActivity> player = open(VideoActivity.class, shadowOf(list.get()).getNextStartedActivity());
        prepared(player.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The list is paused and stopped before the player acts, the order Android uses when one
        // activity covers another.
        list.pause().stop();
        // The back press lets the player store how far it got before it is destroyed.
        player.get().onBackPressed();
        player.pause().stop().destroy();
        list.restart().resume();
        Host.run(800);
    }

    @Test
    public void trainingVideoResumesWhereItWasLeftAndIsMarkedDoneAtItsEnd() {
        // Marks the teacher as full-time, which selects the full-time list of training videos.
        SPUtils.setInt(SpKeyConstant.getIsFullTeacher(), 1);
        ActivityController<WatchVideoActivity> list = open(WatchVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), WatchVideoActivity.class));
        Host.run(1000);
        assertTrue(Host.texts(list.get()).containsAll(Arrays.asList("全职教师须知", "去观看", "完成0/1")));
        View enter = list.get().findViewById(R.id.rlv_button_enter);
        assertFalse(enter.isEnabled());
        // The list screen has stored exactly one video row, whose link gets the three-second
        // length.
        String link = new Select().from(VideoBean.class).querySingle().getLink();
        videoLasts(link, 3000);

        watch(list, 1000);
        VideoBean bean = new Select().from(VideoBean.class).querySingle();
        assertEquals(1, bean.getStatus());
        // About one second of play is stored; the upper bound of 1500 ms leaves room for time
        // spent preparing.
        assertTrue(bean.getDuration() >= 1000 && bean.getDuration() < 1500);
        assertTrue(Host.texts(list.get()).contains("进行中"));
        assertFalse(enter.isEnabled());

        // the rest of the video: 2 s from where it was left
        watch(list, 2100);
        // Status 2 is reached once the remaining two seconds play to the end; status 1 was in
        // progress.
        assertEquals(2, new Select().from(VideoBean.class).querySingle().getStatus());
        assertTrue(Host.texts(list.get()).containsAll(Arrays.asList("已完成", "完成1/1")));
        assertTrue(enter.isEnabled());
    }

    @Test
    public void missingOrUnreadableVideoIsReported() {
        Bundle none = new Bundle();
        // An empty URL is refused at start with a toast, and the activity finishes.
        none.putString("VEDIO_URL", "");
        Activity empty = start(VideoActivity.class, none);
        assertEquals("啊哦，视频不存在~", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        String url = "http://127.0.0.1:9/oss/video/broken.mp4";
        // Metadata reads of this URL throw, which the player reports as a loading error and does
        // not play.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(url), new IllegalArgumentException("not a video"));
        Bundle broken = new Bundle();
        broken.putString("VEDIO_URL", url);
        Activity player = start(VideoActivity.class, broken);
        Host.run(500);
        assertEquals("啊哦，视频加载错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(((IjkVideoView) player.findViewById(R.id.video_view)).isPlaying());
    }
}
