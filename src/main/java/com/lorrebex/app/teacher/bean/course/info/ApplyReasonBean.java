/*
 * Carries an int id, an int lesson state and three strings through plain accessors, with no
 * validation and no derived values.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * Request body of an allowance application for one lesson.
 */
public class ApplyReasonBean {

    /**
     * Both int fields read 0 if never set, so a caller cannot tell an unset id or state from a
     * real 0.
     */
    private int id;
    private int lessonState;
    private String lessonTitle;
    private String lessonToken;
    /**
     * Free text is kept exactly as given, and an empty reason is accepted.
     */
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLessonState() {
        return lessonState;
    }

    public void setLessonState(int lessonState) {
        this.lessonState = lessonState;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getLessonToken() {
        return lessonToken;
    }

    public void setLessonToken(String lessonToken) {
        this.lessonToken = lessonToken;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
