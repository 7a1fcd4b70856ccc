/*
 * Holds two boolean flags, isNative and isMsg, both false until set; the getters keep the field's
 * "is" prefix, giving isIsMsg and isIsNative.
 */
package com.lorrebex.app.teacher.bean.webview;

public class WebBackBean {

    /**
     * isNative : false
     * isMsg : false
     */
    private boolean isNative;
    private boolean isMsg;


    public boolean isIsMsg() {
        return isMsg;
    }

    public void setIsMsg(boolean isMsg) {
        this.isMsg = isMsg;
    }

    public boolean isIsNative() {
        return isNative;
    }

    public void setIsNative(boolean isNative) {
        this.isNative = isNative;
    }
}
