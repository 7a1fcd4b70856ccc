/*
 * Carries a string key and value, and offers two string constants that each equal their own names;
 * the no-argument constructor leaves both fields null.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

/**
 * 个人中心对于界面时间的
 */

public class UserCenterEvent {
    public static final String SHOW_COMMIT_LOADING = "SHOW_COMMIT_LOADING";
    public static final String HIDE_COMMIT_LOADING = "HIDE_COMMIT_LOADING";

    public String key;
    public String value;

    public UserCenterEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public UserCenterEvent() {
    }
}
