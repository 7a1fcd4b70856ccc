package com.lorrebex.app.teacher.utils;

/**
 * <p>描述：视频地址检查</p>
 */
public class VedioUrlUils {

    /**
     * Whether the path is a web address (http or https) a player can stream.
     */
    public static boolean isContainsLegalUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
