/*
 * Robolectric checks for RoundLoadingView: while loading it refuses clicks, and startTimer
 * disables the button, counts the seconds down in its text, then restores the earlier text and
 * enables it again.
 */
package com.lorrebex.fudaojunlib.widget;

import android.app.Activity;

import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoundLoadingViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingBlocksClicks() {
        RoundLoadingView button = new RoundLoadingView(activity);
        final int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        button.setLoading(true);
        // performClick returns false and the listener does not run, so the count ends at 1.
        assertFalse(button.performClick());
        button.setLoading(false);
        assertTrue(button.performClick());
        assertEquals(1, clicks[0]);
    }

    @Test
    public void countDownShowsSecondsThenGivesTheTextBack() {
        RoundLoadingView button = new RoundLoadingView(activity);
        activity.setContentView(button);
        button.setText("获取验证码");
        // The empty prefix and the given suffix wrap the seconds left, giving "3s重新获取" at the
        // start.
        button.setTextWhenCountDown("", "s重新获取");
        button.startTimer(3);
        assertEquals("3s重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        // Two of the three seconds have passed, so 1 is left.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("1s重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At zero the text set before the timer returns.
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
