package com.lorrebex.app.teacher.eventbus.course.plan;

/**
 * A written or modified new teaching plan, as JSON in value.
 */
public class NewTeachingPlanBeanEvent {
    private String type;
    private String value;

    public NewTeachingPlanBeanEvent(String type, String value) {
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
