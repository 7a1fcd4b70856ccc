package com.lorrebex.app.teacher.activity.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorrebex.app.teacher.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunShowsTheGuide() {
        Host.grantPermissions();
        Activity splash = Host.launch();
        assertEquals(LoadingActivity.class, splash.getClass());
        Host.run(1500);
        Activity next = Host.next(splash);
        System.out.println(next + " " + Host.texts(next));
        assertEquals(GuideActivity.class, next.getClass());
    }
}
