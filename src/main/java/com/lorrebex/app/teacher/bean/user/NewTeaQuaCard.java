/*
 * Carries six values as a plain mutable bean, two int fields (category and teaSubject) and four
 * strings, each read and written through its own getter and setter with no validation.
 */
package com.lorrebex.app.teacher.bean.user;

public class NewTeaQuaCard {

    /**
     * Primitive int fields default to 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    private int category;
    /**
     * String fields such as this one stay null until their setter runs.
     */
    private String teacherNum;
    private int teaSubject;
    private String remark;
    private String teaQuaCard;
    private String teaQuaGrade;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public int getTeaSubject() {
        return teaSubject;
    }

    public void setTeaSubject(int teaSubject) {
        this.teaSubject = teaSubject;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeaQuaCard() {
        return teaQuaCard;
    }

    public void setTeaQuaCard(String teaQuaCard) {
        this.teaQuaCard = teaQuaCard;
    }

    public String getTeaQuaGrade() {
        return teaQuaGrade;
    }

    public void setTeaQuaGrade(String teaQuaGrade) {
        this.teaQuaGrade = teaQuaGrade;
    }
}
