/*
 * Checks that the app's activity stack reports the last added activity as current, and that
 * finishing removes activities from it in last-in order.
 */
package com.lorrebex.app.teacher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void topOfTheStackIsCurrentAndFinishingPopsIt() {
        // The manager is a shared singleton, so the stack starts with whatever earlier tests left
        // in it; the final null check relies on it holding only these two.
        AppManager manager = AppManager.getAppManager();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        manager.addActivity(first);
        manager.addActivity(second);
        assertSame(second, manager.currentActivity());

        manager.finishActivity();
        assertTrue(second.isFinishing());
        assertSame(first, manager.currentActivity());

        manager.finish(first);
        assertTrue(first.isFinishing());
        assertNull(manager.currentActivity());
    }
}
