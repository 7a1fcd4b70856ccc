// Stand-in for the Getui push SDK's PushManager. No push service is reached from here, so
// initialize starts nothing; client ids and messages come only as GTIntentService describes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
