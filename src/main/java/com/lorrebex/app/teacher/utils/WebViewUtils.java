/*
 * Rewrites HTML fragments with jsoup for display in a web view. getNewContent parses the markup,
 * forces every img to full width with automatic height, and serializes the result. getContentDesc
 * returns the text of the first p element that is still non-empty after its tags are stripped, or
 * a fixed placeholder if there is none. The two methods share no state and can be called in any
 * order.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewUtils {


    //将HTML页面的图片的宽高可自动调整，用于适应主页面
    public static String getNewContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // 设置自适应WebView
            if (element.hasAttr("style")) {
                element.attr("style", "height:auto; width:100%");
            }
            // Applied to every image, whether or not it had a style, so both attributes always end
            // up present.
            element.attr("width", "100%").attr("height", "auto");
        }
        // toString serializes the whole document jsoup built around the fragment, including its
        // html, head and body wrappers, not only the input markup.
        return doc.toString();
    }


    //获取webView的纯文字简介
    public static String getContentDesc(String content) {
        String viewDesc = "暂无简介";
        // Matches one tag such as <p> or </span>; the [^<>] class keeps a match from spanning two
        // tags.
        Pattern pattern = Pattern.compile("<([^<>]*)>");
        Document doc = Jsoup.parse(content);
        Elements elements;
        String itemContent;
        elements = doc.getElementsByTag("p");
        for (Element element : elements) {
            // The outer HTML is taken, so the p tags themselves are removed by the loop below.
            // Stripping "&nbsp;" first keeps non-breaking spaces from counting as text, while
            // other entities such as &amp; stay escaped.
            itemContent = element.toString().replaceAll("&nbsp;", "");
            Matcher matcher = pattern.matcher(itemContent);
            while (matcher.find()) {
                // replace removes every occurrence of the matched tag, not only this match. For
                // example, "<p>Hi<br></p>" becomes "Hi".
                itemContent = itemContent.replace(matcher.group(), "");
            }
            // The first paragraph with leftover text wins; if none has any, the placeholder set
            // above is returned.
            if (LibUtils.notNullNorEmpty(itemContent)) {
                viewDesc = itemContent;
                break;
            }
        }
        LibUtils.myLog("正则表达式取出<p>标签内容: " + viewDesc);
        return viewDesc;
    }
}
