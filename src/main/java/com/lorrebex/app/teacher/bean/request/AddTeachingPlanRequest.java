/*
 * Gathers what a teaching plan request carries: the subject, the student and the teacher as id and
 * name pairs, a stage number and the list of planned lessons. Each field is set and read through
 * its own accessor, with no checks or derived values, so the body holds exactly what the caller
 * put in.
 */
package com.lorrebex.app.teacher.bean.request;

import java.util.List;

/**
 * Request body of a new or changed teaching plan.
 */
public class AddTeachingPlanRequest {

    private String subjectType;
    /**
     * Ids are ints here and read as 0 when not set, unlike the String studentId of
     * CourseArrangeRequest.
     */
    private int studentId;
    private String studentName;
    private int teacherId;
    private String teacherName;
    private int stage;
    /**
     * The setter keeps the list it is given by reference, and the field stays null until
     * setPlanLessons is called.
     */
    private List<PlanLessonsBean> planLessons;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public List<PlanLessonsBean> getPlanLessons() {
        return planLessons;
    }

    public void setPlanLessons(List<PlanLessonsBean> planLessons) {
        this.planLessons = planLessons;
    }
}
