/*
 * Download job for an image, passing the request URL and save path to DownInfo.
 */
package com.lorrebex.app.teacher.bean.webview;

import com.lorrebex.fudaojunlib.download.DownInfo;

/**
 * 图片下载相关
 */
public class DownImageInfo extends DownInfo {
    public DownImageInfo(String requestUrl, String savePath) {
        super(requestUrl, savePath);
    }
}
