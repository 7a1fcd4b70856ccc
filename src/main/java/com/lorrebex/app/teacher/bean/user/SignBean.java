/*
 * Holds the start and end of a period as two strings, set and read as given.
 */
package com.lorrebex.app.teacher.bean.user;

/**
 * Request body signing the agreement for a period.
 */
public class SignBean {

    /**
     * No check ties the end to the start.
     */
    private String startTime;
    private String endTime;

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
}
