// Stand-in for Tencent MTA statistics' StatHybridHandler, which takes statistics calls made from
// web pages. Without the statistics service it takes none: every URL is left to the WebView.
package com.tencent.stat.hybrid;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class StatHybridHandler {

    public static void init(Context context) {
    }

    public static void initWebSettings(WebSettings webSettings) {
    }

    /** Returns whether the URL was a statistics call it handled: never, here. */
    public static boolean handleWebViewUrl(WebView webView, String url) {
        return false;
    }
}
