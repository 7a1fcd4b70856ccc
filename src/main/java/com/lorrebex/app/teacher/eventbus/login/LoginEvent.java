package com.lorrebex.app.teacher.eventbus.login;

/**
 * Result of fetching the secret key: 1 got it, 2 failed.
 */
public class LoginEvent {
    private int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
