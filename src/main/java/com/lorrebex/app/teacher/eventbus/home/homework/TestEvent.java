/*
 * Holds a student name and an int ID, set only through setters; before they are called, the name
 * is null and the ID is zero.
 */
package com.lorrebex.app.teacher.eventbus.home.homework;

/**
 * 测试用EventBus
 */

public class TestEvent {
    private String StuName;
    private int StuID;

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String StuName) {
        this.StuName = StuName;
    }

    public int getStuID() {
        return StuID;
    }

    public void setStuID(int StuID) {
        this.StuID = StuID;
    }
}
