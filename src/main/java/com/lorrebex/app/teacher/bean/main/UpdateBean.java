/*
 * Carries the newest version's name, its change text, the download address and the enforce flag,
 * filled through plain setters and read back through getters, with nothing derived or checked.
 */
package com.lorrebex.app.teacher.bean.main;

/**
 * The newest app version. enforce 1 makes the update mandatory.
 */
public class UpdateBean {

    /**
     * The field keeps the spelling verson_name, and its getter and setter carry the same spelling.
     */
    private String verson_name;
    private String content;
    private String download_url;
    /**
     * An int that reads as 0 when never set.
     */
    private int enforce;

    public String getVerson_name() {
        return verson_name;
    }

    public void setVerson_name(String verson_name) {
        this.verson_name = verson_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getEnforce() {
        return enforce;
    }

    public void setEnforce(int enforce) {
        this.enforce = enforce;
    }
}
