package com.lorrebex.app.teacher.bean.api;

/**
 * Answer of the encrypt / decrypt test endpoints: the text sent and its converted form.
 */
public class TestSecretBean {
    private String origin;
    private String result;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
