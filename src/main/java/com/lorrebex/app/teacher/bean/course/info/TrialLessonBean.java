/*
 * Holds one trial lesson report as plain fields with matching getters and setters and no logic of
 * its own: eleven values, two of them int ids and the rest text.
 */
package com.lorrebex.app.teacher.bean.course.info;

public class TrialLessonBean {
    private String cooperateParents;
    /**
     * The record's own id, separate from teacherId; both read 0 until set.
     */
    private int id;
    /**
     * The plan is split across three separate strings, and nothing here joins or orders them, so
     * callers read each one through its own getter.
     */
    private String learnPlanOne;
    private String learnPlanThree;
    private String learnPlanTwo;
    private String studentPerformance;
    private String studyHabits;
    private String studySuggest;
    /**
     * Carried alongside the report data; this class only stores it.
     */
    private String token;
    private int teacherId;
    /**
     * String fields start as null, so reading one that was never set gives null rather than empty
     * text.
     */
    private String testResult;

    public String getCooperateParents() {
        return cooperateParents;
    }

    public void setCooperateParents(String cooperateParents) {
        this.cooperateParents = cooperateParents;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLearnPlanOne() {
        return learnPlanOne;
    }

    public void setLearnPlanOne(String learnPlanOne) {
        this.learnPlanOne = learnPlanOne;
    }

    public String getLearnPlanThree() {
        return learnPlanThree;
    }

    public void setLearnPlanThree(String learnPlanThree) {
        this.learnPlanThree = learnPlanThree;
    }

    public String getLearnPlanTwo() {
        return learnPlanTwo;
    }

    public void setLearnPlanTwo(String learnPlanTwo) {
        this.learnPlanTwo = learnPlanTwo;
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

    public String getStudySuggest() {
        return studySuggest;
    }

    public void setStudySuggest(String studySuggest) {
        this.studySuggest = studySuggest;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }
}
