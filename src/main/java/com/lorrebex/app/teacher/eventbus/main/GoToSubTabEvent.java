package com.lorrebex.app.teacher.eventbus.main;

/**
 * Switches the course tab to the sub page named by type ("init" or "comment").
 */
public class GoToSubTabEvent {
    private String type;

    public GoToSubTabEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
