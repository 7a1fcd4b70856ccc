/*
 * Holds a key stage as an int and a subject as a String, set and read as given.
 */
package com.lorrebex.app.teacher.bean.response;

/**
 * A stage and subject the teacher applied for.
 */
public class SubjectResponse {

    private int keyStage;
    /**
     * Subject is text here, not an int code.
     */
    private String subject;

    public int getKeyStage() {
        return keyStage;
    }

    public void setKeyStage(int keyStage) {
        this.keyStage = keyStage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
