package com.lorrebex.app.teacher.eventbus.course.info;

/**
 * An image saved for sharing: its path and file name.
 */
public class ShareImgEvent {
    private String filePath;
    private String fileName;

    public ShareImgEvent(String filePath, String fileName) {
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
