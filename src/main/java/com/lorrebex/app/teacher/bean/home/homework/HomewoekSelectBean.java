/*
 * Holds one homework item row as plain fields, each with a getter and setter. Nothing is computed
 * or checked, so every getter returns exactly what the matching setter last stored, or null or 0
 * if that setter was never called. Most fields are typed Object, so code reading them must test
 * the runtime type before casting; stuName, subject, studentId and stuAnswer2 have concrete types.
 */
package com.lorrebex.app.teacher.bean.home.homework;

import java.util.List;

public class HomewoekSelectBean {
    /**
     * homeworkId : null
     * lessonToken : null
     * questionId : null
     * qusInfo : null
     * stuAnswer1 : null
     * stuRemark : null
     * stuCorrectStatus : null
     * teaRemark : null
     * qusType : null
     * correctStatus : null
     * subTime : null
     * corTime : null
     * createTime : null
     * itemId : null
     * stuName : String
     * teaName : null
     * subject : 0
     * studentId : 0
     * stuAnswer2 : null
     */

    private Object homeworkId;
    /**
     * Like homeworkId above, this and the later Object fields take any value through their
     * setters, so a Number, String or map can land here unchanged and nothing checks which.
     */
    private Object lessonToken;
    private Object questionId;
    private Object qusInfo;
    private Object stuAnswer1;
    private Object stuRemark;
    private Object stuCorrectStatus;
    private Object teaRemark;
    private Object qusType;
    private Object correctStatus;
    private Object subTime;
    private Object corTime;
    private Object createTime;
    private Object itemId;
    private String stuName;
    private Object teaName;
    /**
     * subject and studentId are primitives, so an unset bean reads 0 for both, matching the sample
     * values above; a stored 0 cannot be told apart from an unset one.
     */
    private int subject;
    private int studentId;
    /**
     * The wildcard element type lets any List be stored, but code holding this reference can read
     * elements only as Object and cannot add anything but null.
     */
    private List<?> stuAnswer2;

    public Object getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Object homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Object getLessonToken() {
        return lessonToken;
    }

    public void setLessonToken(Object lessonToken) {
        this.lessonToken = lessonToken;
    }

    public Object getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Object questionId) {
        this.questionId = questionId;
    }

    public Object getQusInfo() {
        return qusInfo;
    }

    public void setQusInfo(Object qusInfo) {
        this.qusInfo = qusInfo;
    }

    public Object getStuAnswer1() {
        return stuAnswer1;
    }

    public void setStuAnswer1(Object stuAnswer1) {
        this.stuAnswer1 = stuAnswer1;
    }

    public Object getStuRemark() {
        return stuRemark;
    }

    public void setStuRemark(Object stuRemark) {
        this.stuRemark = stuRemark;
    }

    public Object getStuCorrectStatus() {
        return stuCorrectStatus;
    }

    public void setStuCorrectStatus(Object stuCorrectStatus) {
        this.stuCorrectStatus = stuCorrectStatus;
    }

    public Object getTeaRemark() {
        return teaRemark;
    }

    public void setTeaRemark(Object teaRemark) {
        this.teaRemark = teaRemark;
    }

    public Object getQusType() {
        return qusType;
    }

    public void setQusType(Object qusType) {
        this.qusType = qusType;
    }

    public Object getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(Object correctStatus) {
        this.correctStatus = correctStatus;
    }

    public Object getSubTime() {
        return subTime;
    }

    public void setSubTime(Object subTime) {
        this.subTime = subTime;
    }

    public Object getCorTime() {
        return corTime;
    }

    public void setCorTime(Object corTime) {
        this.corTime = corTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getItemId() {
        return itemId;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public Object getTeaName() {
        return teaName;
    }

    public void setTeaName(Object teaName) {
        this.teaName = teaName;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show
     * through this bean and through any other holder of the same list.
     */
    public List<?> getStuAnswer2() {
        return stuAnswer2;
    }

    /**
     * Keeps the caller's list reference as is; null is accepted and later returned by the getter.
     */
    public void setStuAnswer2(List<?> stuAnswer2) {
        this.stuAnswer2 = stuAnswer2;
    }
}
