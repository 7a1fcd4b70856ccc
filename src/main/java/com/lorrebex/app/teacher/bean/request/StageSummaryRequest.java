/*
 * Carries a stage summary for one teacher, student and subject: a title, the test content and
 * result, and the plan adjustment. All ids and the subject are ints, so any unset one reads as 0.
 */
package com.lorrebex.app.teacher.bean.request;

/**
 * Request body of a stage summary; id 0 for a new one.
 */
public class StageSummaryRequest {

    /**
     * A fresh object has id 0, so it describes a new summary unless setId is called with an
     * existing summary's id.
     */
    private int id;
    private int teacherId;
    private int studentId;
    /**
     * Subject is an int code here, while AddTeachingPlanRequest sends its subject as a String.
     */
    private int subject;
    private String stageTitle;
    private String stageTestContent;
    private String stageTestResult;
    private String planAdjustment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getStageTitle() {
        return stageTitle;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public String getStageTestContent() {
        return stageTestContent;
    }

    public void setStageTestContent(String stageTestContent) {
        this.stageTestContent = stageTestContent;
    }

    public String getStageTestResult() {
        return stageTestResult;
    }

    public void setStageTestResult(String stageTestResult) {
        this.stageTestResult = stageTestResult;
    }

    public String getPlanAdjustment() {
        return planAdjustment;
    }

    public void setPlanAdjustment(String planAdjustment) {
        this.planAdjustment = planAdjustment;
    }
}
