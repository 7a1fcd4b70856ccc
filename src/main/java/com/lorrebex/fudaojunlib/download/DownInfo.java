/*
 * Holds one download's url and target path, the byte counts HttpDownManager writes as it goes, and
 * the listener it calls.
 */
package com.lorrebex.fudaojunlib.download;

/**
 * 一个下载任务：地址、保存路径、进度与回调
 */
public class DownInfo {

    private String url;
    private String savePath;
    /**
     * Bytes written to the file so far, raised after each chunk.
     */
    private long readLength;
    private long countLength;
    /**
     * Read once when startDown begins, so setting it later doesn't affect a download already
     * running.
     */
    private HttpProgressOnNextListener listener;

    public DownInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    /**
     * 文件总长度，服务端未给出时为 -1
     */
    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public HttpProgressOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpProgressOnNextListener listener) {
        this.listener = listener;
    }
}
