package com.lorrebex.app.teacher.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Runs the host's part before Robolectric creates the Application of each test. */
public class HostPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Host.beforeApplication();
    }
}
