/*
 * Holds the id and token of the lesson to cancel, with a cancel type, a reason, a note and an int
 * type, all behind plain accessors without checks.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * Request body for cancelling a lesson. type is 1 when the teacher cancels, 2 otherwise.
 */
public class DeleteCourseBean {

    private int id;
    private String lessonToken;
    /**
     * cancelType is a String and type is an int. They are separate fields, so setting one leaves
     * the other unchanged.
     */
    private String cancelType;
    private String reason;
    private String note;
    /**
     * Reads 0 if never set, which is neither of the two documented values.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLessonToken() {
        return lessonToken;
    }

    public void setLessonToken(String lessonToken) {
        this.lessonToken = lessonToken;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
