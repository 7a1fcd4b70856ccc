package com.lorrebex.app.teacher.eventbus.course.plan;

/**
 * A modified history teaching plan, as JSON in value.
 */
public class HisTeachingPlanEvent {
    private String type;
    private String value;

    public HisTeachingPlanEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
