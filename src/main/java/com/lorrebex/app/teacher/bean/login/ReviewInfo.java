/*
 * Carries a teacher id, a token string and a BasicInfoInputState together, with plain getters and
 * setters and no checks on any value.
 */
package com.lorrebex.app.teacher.bean.login;

import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;

public class ReviewInfo {
    private int teacherId;
    private String token;
    /**
     * Held by reference, so the getter returns the same state object that was set.
     */
    private BasicInfoInputState trace;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public BasicInfoInputState getTrace() {
        return trace;
    }

    public void setTrace(BasicInfoInputState trace) {
        this.trace = trace;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
