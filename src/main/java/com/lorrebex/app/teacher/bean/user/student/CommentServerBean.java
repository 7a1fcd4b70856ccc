/*
 * Carries one assessment of a student: text content, an int role value, a score kept as a string,
 * a creation time string, int ids for the student, head teacher, sale and teacher, and a list of
 * label ids. Values pass in and out only through getters and setters, with no validation or
 * conversion.
 */
package com.lorrebex.app.teacher.bean.user.student;

import java.util.List;

public class CommentServerBean {

    /**
     * The int id fields default to 0 when unset, so 0 is indistinguishable from an id that was
     * never assigned.
     */
    private int studentId;
    private String assessContent;
    private int assessRole;
    private String assessScore;
    private String createTime;
    private int headTeacherId;
    private int saleId;
    private int teacherId;
    /**
     * Holds boxed Integer values and stays null until set; the getter returns the same list
     * reference.
     */
    private List<Integer> labelId;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getAssessContent() {
        return assessContent;
    }

    public void setAssessContent(String assessContent) {
        this.assessContent = assessContent;
    }

    public int getAssessRole() {
        return assessRole;
    }

    public void setAssessRole(int assessRole) {
        this.assessRole = assessRole;
    }

    public String getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(String assessScore) {
        this.assessScore = assessScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHeadTeacherId() {
        return headTeacherId;
    }

    public void setHeadTeacherId(int headTeacherId) {
        this.headTeacherId = headTeacherId;
    }

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public List<Integer> getLabelId() {
        return labelId;
    }

    public void setLabelId(List<Integer> labelId) {
        this.labelId = labelId;
    }
}
