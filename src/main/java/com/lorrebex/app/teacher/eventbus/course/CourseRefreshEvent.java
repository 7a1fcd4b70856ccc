package com.lorrebex.app.teacher.eventbus.course;

/**
 * Asks the course list pages to reload; type names the page ("init" or "comment").
 */
public class CourseRefreshEvent {
    private String type;

    public CourseRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
