// Stand-in for Tencent MTA statistics' StatConfig. No statistics are reported, so the app key and
// install channel are not needed and not kept.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    public static void setAppKey(Context context, String key) {
    }

    public static void setInstallChannel(String channel) {
    }
}
