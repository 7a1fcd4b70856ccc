package com.lorrebex.app.teacher.bean.user.salary;

/**
 * One quarterly bonus, in fen.
 */
public class QuarterlyBonusBean {

    private String occurAt;
    private String remark;
    private String studentName;
    /**
     * The amount is an int in fen, so a bonus of 12.50 yuan arrives as 1250; divide by 100 to get
     * yuan.
     */
    private int total;

    public String getOccurAt() {
        return occurAt;
    }

    public void setOccurAt(String occurAt) {
        this.occurAt = occurAt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
