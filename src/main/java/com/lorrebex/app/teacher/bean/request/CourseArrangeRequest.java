/*
 * Carries the data of a lesson being arranged or changed: who it is for, its subject and content,
 * its start, end and length, notes, a price label and an int type. Every value except type is a
 * String, so times and lengths are passed on as text, with no parsing or checks here.
 */
package com.lorrebex.app.teacher.bean.request;

/**
 * Request body for arranging or changing a lesson.
 */
public class CourseArrangeRequest {

    private String id;
    private String token;
    private String studentId;
    private String subject;
    private String content;
    /**
     * Start, end and length are three independent strings, and nothing here keeps them consistent,
     * so a caller who changes one must also set the others.
     */
    private String startTime;
    private String endTime;
    private String timeLength;
    private String note;
    private String remark;
    private String priceLabel;
    /**
     * The only primitive field, so it reads as 0 rather than null when never set.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
