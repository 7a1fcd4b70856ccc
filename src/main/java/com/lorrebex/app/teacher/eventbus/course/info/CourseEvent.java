/*
 * Pairs a string type with an int value; the one-argument constructor leaves value at the int
 * default of zero.
 */
package com.lorrebex.app.teacher.eventbus.course.info;

public class CourseEvent {
    public String type;
    public int value;

    public CourseEvent(String type) {
        this.type = type;
    }

    public CourseEvent(String type, int value) {
        this.type = type;
        this.value = value;
    }
}
