/*
 * Gathers one lesson as flat fields with plain getters and setters: identity as id and token,
 * times as strings, a nested StudentBean, status codes and counters, and a list of school
 * sections. No method converts or checks a value, so times stay unparsed strings and state is
 * compared as text. Unset int fields read 0, the boolean reads false, and object fields are null.
 */
package com.lorrebex.app.teacher.bean.course.info;

import com.lorrebex.app.teacher.bean.user.info.StudentBean;

import java.util.List;

/**
 * One lesson. state is a string code ("1", "2", ... "-1"), category 1 formal, 2 trial, 3 interview.
 */
public class CourseListSingleBean {

    private int id;
    private String token;
    private String subject;
    /**
     * An unset category reads 0, which is none of the three documented values.
     */
    private int category;
    private String content;
    /**
     * Compare state with equals against the text codes rather than with ==, which tests identity.
     * Calling equals on a null state would throw, so put the literal on the left.
     */
    private String state;
    /**
     * Start and end are unparsed strings, so any ordering or duration must be worked out by the
     * caller after parsing.
     */
    private String startTime;
    private String endTime;
    /**
     * originalTime and originalEndTime are separate from startTime and endTime, so two pairs of
     * times can be held at once.
     */
    private String originalTime;
    private String originalEndTime;
    private String remark;
    private String priceLabel;
    private String trialId;
    /**
     * A nested object that stays null until set, so check it before reading its fields.
     */
    private StudentBean student;
    /**
     * An int flag, not a boolean, so nothing here limits it to 0 and 1.
     */
    private int isAbnormal;
    private String trialLessonState;
    /**
     * A primitive boolean that reads false when unset, with its getter named isApplyTrialLesson as
     * is usual for booleans.
     */
    private boolean applyTrialLesson;
    private String rejectedReason;
    /**
     * auditionVersion and teacherCommentVersion are plain ints that default to 0, and nothing here
     * compares or increments them.
     */
    private int auditionVersion;
    private int teacherCommentVersion;
    /**
     * A counter with no bound check, so it keeps whatever value it is given, negative included.
     */
    private int adjustNum;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it reach
     * this object.
     */
    private List<String> schoolSection;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public String getOriginalEndTime() {
        return originalEndTime;
    }

    public void setOriginalEndTime(String originalEndTime) {
        this.originalEndTime = originalEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getTrialId() {
        return trialId;
    }

    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public String getTrialLessonState() {
        return trialLessonState;
    }

    public void setTrialLessonState(String trialLessonState) {
        this.trialLessonState = trialLessonState;
    }

    public boolean isApplyTrialLesson() {
        return applyTrialLesson;
    }

    public void setApplyTrialLesson(boolean applyTrialLesson) {
        this.applyTrialLesson = applyTrialLesson;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public int getAuditionVersion() {
        return auditionVersion;
    }

    public void setAuditionVersion(int auditionVersion) {
        this.auditionVersion = auditionVersion;
    }

    public int getTeacherCommentVersion() {
        return teacherCommentVersion;
    }

    public void setTeacherCommentVersion(int teacherCommentVersion) {
        this.teacherCommentVersion = teacherCommentVersion;
    }

    public int getAdjustNum() {
        return adjustNum;
    }

    public void setAdjustNum(int adjustNum) {
        this.adjustNum = adjustNum;
    }

    public List<String> getSchoolSection() {
        return schoolSection;
    }

    public void setSchoolSection(List<String> schoolSection) {
        this.schoolSection = schoolSection;
    }
}
