package com.lorrebex.app.teacher.eventbus.teacher;

/**
 * Asks for the review trace to be reloaded.
 */
public class RefreshTraceEvent {
    private int type;

    public RefreshTraceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
