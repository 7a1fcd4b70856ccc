/*
 * Holds four strings, each behind a plain getter and setter with no checks. Every value stays null
 * until it is set, and any string, empty included, is kept as given.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * Request body reporting a lesson held outside the classroom.
 */
public class AbsNormalBean {

    /**
     * Ties the report to one lesson by its token, but nothing here checks that the token is
     * present or well formed.
     */
    private String lessonToken;
    private String reason;
    private String classChannel;
    private String remark;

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

    public String getClassChannel() {
        return classChannel;
    }

    public void setClassChannel(String classChannel) {
        this.classChannel = classChannel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
