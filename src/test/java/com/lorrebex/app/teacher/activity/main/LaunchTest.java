/*
 * Checks where the splash sends the app. afterSplash launches the app, asserts that
 * LoadingActivity is the first screen, waits with Host.run(1500) and returns the activity started
 * next. The flags set before launch choose the route: none set leads to the guide, firstTimeRun
 * false with no token leads to login, and Host.signedIn leads to main. The last test denies
 * storage and delivers the denial to the splash's permission callback by hand.
 */
package com.lorrebex.app.teacher.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.DataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch job: splash, then the guide on the first run, else main with a stored token, else login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void allowStorage() {
        Host.grantPermissions();
    }

    private static Activity afterSplash() {
        Activity splash = Host.launch();
        assertEquals(LoadingActivity.class, splash.getClass());
        Host.run(1500);
        // Returns the activity the splash started, or null if it started none.
        return Host.next(splash);
    }

    @Test
    public void firstRunShowsTheGuide() {
        // With no flags set the run counts as the first, so the guide opens.
        assertEquals(GuideActivity.class, afterSplash().getClass());
    }

    @Test
    public void laterRunWithAStoredTokenReachesTheMainScreen() {
        Host.signedIn();
        Activity main = afterSplash();
        assertEquals(NewMainActivity.class, main.getClass());
        Host.run(1500);
        System.out.println(Host.texts(main));
    }

    @Test
    public void laterRunWithoutATokenShowsLogin() {
        DataUtils.setFirstTimeRun(false);
        // The guide is marked as seen and no token is stored, so login opens.
        assertEquals(LoginActivity.class, afterSplash().getClass());
    }

    @Test
    public void deniedStorageStillLeavesTheSplash() {
        DataUtils.setFirstTimeRun(false);
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Storage is denied in the application shadow before launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        Activity splash = Host.launch();
        // Passes the denial straight to the callback, with request code 1 and one denied result
        // for the storage permission.
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Host.run(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A started intent without a component gives null here rather than throwing, and the
        // assertion then fails.
        assertEquals(LoginActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
    }
}
