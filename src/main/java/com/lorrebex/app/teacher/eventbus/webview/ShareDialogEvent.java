package com.lorrebex.app.teacher.eventbus.webview;

/**
 * An image saved from the web page, to be shown in the share dialog.
 */
public class ShareDialogEvent {
    private String filePath;
    private String fileName;

    public ShareDialogEvent(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
