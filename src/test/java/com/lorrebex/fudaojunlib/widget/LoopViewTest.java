/*
 * Robolectric checks for the LoopView wheel: the selected index follows setCurrentPosition and
 * clamps when the items change, and a slow drag settles on a whole row and reports it once. drag()
 * feeds a synthetic touch sequence, then advances the main looper so the posted settling finishes.
 */
package com.lorrebex.fudaojunlib.widget;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lorrebex.fudaojunlib.widget.LoopView.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoopViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void selectionFollowsPositionAndSurvivesNewItems() {
        LoopView<String> lv = new LoopView<>(activity);
        // Non-looping, so positions past the list clamp to its ends instead of wrapping.
        lv.setNotLoop();
        lv.setItems(Arrays.asList("a", "b", "c", "d"));
        assertEquals(0, lv.getSelectedItem());
        lv.setCurrentPosition(3);
        assertEquals("d", lv.getSelectedItemData());
        // a shorter list keeps the index within it
        lv.setItems(Arrays.asList("x", "y"));
        // Index 3 clamps to 1 in the two-item list; growing the list to three items keeps index 1,
        // hence "q".
        assertEquals(1, lv.getSelectedItem());
        lv.setItems(Arrays.asList("p", "q", "r"));
        assertEquals("q", lv.getSelectedItemData());
        lv.setCurrentPosition(9);
        // Position 9 clamps to the last of three items, index 2.
        assertEquals(2, lv.getSelectedItem());
    }

    @Test
    public void dragSettlesOnAnItemAndTellsTheListener() {
        LoopView<String> lv = new LoopView<>(activity);
        // wraps its height: 7 rows
        activity.setContentView(lv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lv.setNotLoop();
        lv.setItems(Arrays.asList("0", "1", "2", "3", "4"));
        final List<Integer> selected = new ArrayList<>();
        lv.setListener(selected::add);
        // Runs the pending layout so that getHeight() is known.
        ShadowLooper.idleMainLooper();

        // For example, a 700 px wheel gives 100 px rows, so the first drag moves 230 px.
        float row = lv.getHeight() / 7f;
        drag(lv, row * 2.3f);    // upwards by a bit more than two rows
        // Only 2 was reported: one callback for the drag and none for the rows passed on the way.
        assertEquals(Arrays.asList(2), selected);
        assertEquals("2", lv.getSelectedItemData());

        drag(lv, row * 10);      // past the end: stops on the last item
        assertEquals(4, lv.getSelectedItem());
        assertEquals(Integer.valueOf(4), selected.get(selected.size() - 1));
    }

    /** Slow drag upwards by dy px (no fling), then lets the wheel come to rest. */
    private static void drag(LoopView<?> lv, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = lv.getWidth() / 2f, y = lv.getHeight() / 2f;
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 200 ms apart, each a tenth of dy higher, keep the speed low so the release
        // does not start a fling.
        for (int i = 1; i <= 10; i++) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Advances the looper clock by one second so the posted settle steps run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
