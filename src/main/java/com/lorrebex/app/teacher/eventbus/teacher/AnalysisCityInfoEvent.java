/*
 * Carries one int type that is fixed at construction, since there is no setter.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

public class AnalysisCityInfoEvent {
    private int type;

    public AnalysisCityInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
