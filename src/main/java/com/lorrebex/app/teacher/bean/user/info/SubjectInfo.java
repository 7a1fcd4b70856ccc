package com.lorrebex.app.teacher.bean.user.info;

/**
 * One entry of the subject dictionary: key is the name, value the id.
 */
public class SubjectInfo {

    private String key;
    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
