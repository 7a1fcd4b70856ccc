package com.lorrebex.app.teacher.bean.getui;

/**
 * Push payload; jsonContent holds the message itself as a JSON string.
 */
public class GetuiRawMsgBean {

    private String jsonContent;

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
