package com.lorrebex.app.teacher.widget.video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the media played lately: each url with the time it was last opened.
 */
public class RecentMediaStorage {

    private static final String PREFS_NAME = "recent_media";
    private final Context mAppContext;

    public RecentMediaStorage(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /**
     * Saves off the calling thread.
     */
    public void saveUrlAsync(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveUrl(url);
            }
        }).start();
    }

    public void saveUrl(String url) {
        SharedPreferences prefs = mAppContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(url, System.currentTimeMillis()).apply();
    }
}
