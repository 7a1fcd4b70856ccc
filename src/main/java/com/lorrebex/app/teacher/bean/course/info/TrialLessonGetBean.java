/*
 * Holds one trial lesson report as flat fields: the student's details, the teacher, the time, and
 * the written assessment split into separate text parts plus three plan entries. Every accessor
 * only reads or writes its field, with no parsing or checks. Absent text stays null, and an absent
 * grade or subject reads 0.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * The saved report of a trial lesson, with the student's details.
 */
public class TrialLessonGetBean {

    /**
     * A string kept as given; nothing here loads or checks what it points to.
     */
    private String headImage;
    private String studentName;
    /**
     * grade and subject are int codes, while bookVersion and sex are strings. No mapping from
     * codes to names happens here.
     */
    private int grade;
    private int subject;
    private String school;
    private String teacherName;
    private String bookVersion;
    private String sex;
    /**
     * A plain string that is not parsed into a date or time here, so any format the caller sets is
     * kept.
     */
    private String trialTime;
    /**
     * Free text that may be null or empty.
     */
    private String remark;
    /**
     * The assessment fields from studentPerformance through studySuggest are independent, so an
     * empty one does not affect the others.
     */
    private String studentPerformance;
    private String studyHabits;
    private String cooperateParents;
    private String testResult;
    private String studySuggest;
    /**
     * Three fixed fields instead of a list. A fourth plan entry has nowhere to go, and each of the
     * three is set through its own setter.
     */
    private String learnPlanOne;
    private String learnPlanTwo;
    private String learnPlanThree;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(String trialTime) {
        this.trialTime = trialTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStudentPerformance() {
        return studentPerformance;
    }

    public void setStudentPerformance(String studentPerformance) {
        this.studentPerformance = studentPerformance;
    }

    public String getStudyHabits() {
        return studyHabits;
    }

    public void setStudyHabits(String studyHabits) {
        this.studyHabits = studyHabits;
    }

    public String getCooperateParents() {
        return cooperateParents;
    }

    public void setCooperateParents(String cooperateParents) {
        this.cooperateParents = cooperateParents;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public String getStudySuggest() {
        return studySuggest;
    }

    public void setStudySuggest(String studySuggest) {
        this.studySuggest = studySuggest;
    }

    public String getLearnPlanOne() {
        return learnPlanOne;
    }

    public void setLearnPlanOne(String learnPlanOne) {
        this.learnPlanOne = learnPlanOne;
    }

    public String getLearnPlanTwo() {
        return learnPlanTwo;
    }

    public void setLearnPlanTwo(String learnPlanTwo) {
        this.learnPlanTwo = learnPlanTwo;
    }

    public String getLearnPlanThree() {
        return learnPlanThree;
    }

    public void setLearnPlanThree(String learnPlanThree) {
        this.learnPlanThree = learnPlanThree;
    }
}
