/*
 * Holds a type string plus an optional feature text, position and deleted flag, all read through
 * getters. Each of the four constructors sets type and a different subset of the rest, leaving the
 * others at their defaults. Only type can be changed after construction.
 */
package com.lorrebex.app.teacher.eventbus.user.info;

public class FeatureEvent {

    private String type;

    private String feature;
    /**
     * Stays -1 when the object is built through a constructor that takes no position argument.
     */
    int position = -1;
    private boolean deleted;

    public FeatureEvent(String type) {
        this.type = type;
    }

    public FeatureEvent(String type,int position) {
        this.type = type;
        this.position = position;
    }

    public FeatureEvent(String type, int position,boolean deleted) {
        this.type = type;
        this.position = position;
        this.deleted = deleted;
    }

    public FeatureEvent(String type,String feature) {
        this.type = type;
        this.feature = feature;
    }

    public boolean getDeleted(){
        return deleted;
    }
    public int getPosition() {
        return position;
    }

    public String getFeature() {
        return feature;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
