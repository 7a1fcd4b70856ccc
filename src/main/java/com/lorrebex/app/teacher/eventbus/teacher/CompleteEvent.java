/*
 * Carries a string type and value plus an optional id, subjectId and price label. Each larger
 * constructor adds one field to the previous one, and any field it omits stays null, or zero for
 * subjectId.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

public class CompleteEvent {

    public String type;
    public String value;
    public String id;
    public int subjectId;
    public String o2oPriceLabel;

    /**
     * Here id and o2oPriceLabel stay null and subjectId stays zero.
     */
    public CompleteEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public CompleteEvent(String type, String value, String id) {
        this.type = type;
        this.value = value;
        this.id = id;
    }

    public CompleteEvent(String type, String value, String id, int subjectId) {
        this.type = type;
        this.value = value;
        this.id = id;
        this.subjectId = subjectId;
    }

    public CompleteEvent(String type, String value, String id, int subjectId, String o2oPriceLabel) {
        this.type = type;
        this.value = value;
        this.id = id;
        this.subjectId = subjectId;
        this.o2oPriceLabel = o2oPriceLabel;
    }

    /**
     * Leaves every field at its default, so callers assign the public fields directly.
     */
    public CompleteEvent() {
    }
}
