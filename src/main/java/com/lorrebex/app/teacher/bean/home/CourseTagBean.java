/*
 * Pairs an int id with a tag string through plain accessors. An unset id reads 0 and an unset tag
 * is null.
 */
package com.lorrebex.app.teacher.bean.home;

/**
 * A video tag on the home screen.
 */
public class CourseTagBean {

    private int id;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
