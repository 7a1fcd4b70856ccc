package com.lorrebex.app.teacher.bean.user;

/**
 * A weekday label of the foreign-aid schedule. week is public and also has accessors.
 */
public class DateBean {
    public String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
