/*
 * Sends a custom key-value event to Tencent's statistics service, with the single property "name".
 */
package com.lorrebex.app.teacher.utils;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

public class TencentMTAUtils {

    public static void trackCustomKVEvent(Context context, String evt, String name) {

        Properties prop = new Properties();
        // Properties rejects null values, so a null name throws NullPointerException.
        prop.setProperty("name", name);
        StatService.trackCustomKVEvent(context, evt, prop);
    }
}
