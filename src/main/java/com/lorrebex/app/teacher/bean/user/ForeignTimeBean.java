/*
 * Holds a teacher id and seven lists of time strings, one per weekday from mon to sun, each set
 * and read as its own field. Nothing links the lists to each other, so a day with no times may be
 * null or an empty list, depending on what was set.
 */
package com.lorrebex.app.teacher.bean.user;

import java.util.List;

/**
 * The foreign-aid times of a teacher, one list of times per weekday.
 */
public class ForeignTimeBean {

    /**
     * Reads as 0 when never set.
     */
    private int teacherId;
    /**
     * Each day's list is kept by reference, so changes to a list the caller still holds also show
     * up here.
     */
    private List<String> mon;
    private List<String> tue;
    private List<String> wed;
    private List<String> thu;
    private List<String> fri;
    private List<String> sat;
    private List<String> sun;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public List<String> getMon() {
        return mon;
    }

    public void setMon(List<String> mon) {
        this.mon = mon;
    }

    public List<String> getTue() {
        return tue;
    }

    public void setTue(List<String> tue) {
        this.tue = tue;
    }

    public List<String> getWed() {
        return wed;
    }

    public void setWed(List<String> wed) {
        this.wed = wed;
    }

    public List<String> getThu() {
        return thu;
    }

    public void setThu(List<String> thu) {
        this.thu = thu;
    }

    public List<String> getFri() {
        return fri;
    }

    public void setFri(List<String> fri) {
        this.fri = fri;
    }

    public List<String> getSat() {
        return sat;
    }

    public void setSat(List<String> sat) {
        this.sat = sat;
    }

    public List<String> getSun() {
        return sun;
    }

    public void setSun(List<String> sun) {
        this.sun = sun;
    }
}
