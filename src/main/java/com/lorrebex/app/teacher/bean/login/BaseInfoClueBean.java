/*
 * Holds eight text fields (realName, email, qq, college, degree, inSchoolYear, major, description)
 * and three ints (teacherCertificate, keyStage, subject), each with a plain getter and setter and
 * no validation.
 */
package com.lorrebex.app.teacher.bean.login;

/**
 * Basic details already known about a new teacher, used to prefill the form.
 */
public class BaseInfoClueBean {

    private String realName;
    /**
     * Any string is kept, including an empty or malformed address, since nothing here checks its
     * format.
     */
    private String email;
    private String qq;
    private String college;
    private String degree;
    /**
     * A string, not a number, and it is not parsed or range-checked here.
     */
    private String inSchoolYear;
    private String major;
    /**
     * Free text of any length, null until set.
     */
    private String description;
    /**
     * teacherCertificate, keyStage and subject are ints that read 0 when unset, so a prefill
     * cannot tell a missing value from a real 0.
     */
    private int teacherCertificate;
    private int keyStage;
    private int subject;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getInSchoolYear() {
        return inSchoolYear;
    }

    public void setInSchoolYear(String inSchoolYear) {
        this.inSchoolYear = inSchoolYear;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTeacherCertificate() {
        return teacherCertificate;
    }

    public void setTeacherCertificate(int teacherCertificate) {
        this.teacherCertificate = teacherCertificate;
    }

    public int getKeyStage() {
        return keyStage;
    }

    public void setKeyStage(int keyStage) {
        this.keyStage = keyStage;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
