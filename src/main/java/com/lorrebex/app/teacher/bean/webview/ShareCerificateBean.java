package com.lorrebex.app.teacher.bean.webview;

/**
 * The picture of the teacher's practice certificate to share.
 */
public class ShareCerificateBean {

    private String practiceImgUrl;

    public String getPracticeImgUrl() {
        return practiceImgUrl;
    }

    public void setPracticeImgUrl(String practiceImgUrl) {
        this.practiceImgUrl = practiceImgUrl;
    }
}
