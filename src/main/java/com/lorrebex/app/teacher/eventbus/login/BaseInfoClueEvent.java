/*
 * Holds two int values, a key stage and a subject ID, both required by the only constructor.
 */
package com.lorrebex.app.teacher.eventbus.login;

public class BaseInfoClueEvent {
    private int ClueKeyStage;
    private int ClueSubjectId;

    /**
     * Parameters come in key-stage, subject order; swapping the two ints still compiles, so
     * argument order must be checked by hand.
     */
    public BaseInfoClueEvent(int clueKeyStage, int clueSubjectId) {
        ClueKeyStage = clueKeyStage;
        ClueSubjectId = clueSubjectId;
    }

    public int getClueKeyStage() {
        return ClueKeyStage;
    }

    public void setClueKeyStage(int clueKeyStage) {
        ClueKeyStage = clueKeyStage;
    }

    public int getClueSubjectId() {
        return ClueSubjectId;
    }

    public void setClueSubjectId(int clueSubjectId) {
        ClueSubjectId = clueSubjectId;
    }
}
