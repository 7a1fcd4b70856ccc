/*
 * Holds a push message as two raw strings, a category and its data; nothing here parses pushData,
 * so callers decode it themselves.
 */
package com.lorrebex.app.teacher.bean.getui;

public class GetuiMsgBean {
    private String pushCategory;
    private String pushData;

    public String getPushCategory() {
        return pushCategory;
    }

    public void setPushCategory(String pushCategory) {
        this.pushCategory = pushCategory;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
