/*
 * Holds the salary of one lesson: an int category, the student's name, a price label, a remark,
 * start and end times as strings, and the total salary.
 */
package com.lorrebex.app.teacher.bean.user.salary;

/**
 * The salary of one lesson, in fen.
 */
public class CourseSalaryDetail {

    private int category;
    private String studentName;
    private String priceLabel;
    private String remark;
    /**
     * Times are kept as strings, with no parsing here.
     */
    private String startTime;
    private String endTime;
    /**
     * In fen, a hundredth of a yuan, so a value of 12050 is 120.50 yuan; dividing by 100 with int
     * arithmetic would drop the 50.
     */
    private int totalSalary;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(int totalSalary) {
        this.totalSalary = totalSalary;
    }
}
