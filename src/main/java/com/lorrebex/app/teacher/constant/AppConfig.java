/*
 * Holds app-wide constants: addresses of web pages the app opens, paging settings, package and
 * platform identifiers, and IDs and keys for sharing and analytics services. Nothing here is
 * computed; other classes read the values directly.
 */
package com.lorrebex.app.teacher.constant;

public class AppConfig {
    public static final String APP_ICON_IMG_URL = "http://files.teacher-app.example/app/216.png";
    // 服务器协议地址
    public static final String URL_SERVER_PROTOCOL = "https://static.teacher-app.example/static/rule.html?version=20160603182000";

    //产品定位地址
    public static final String URL_HIERARCHY = "https://m.teacher-app.example/app/standard.html";
    /**
     * Test-server counterpart of URL_HIERARCHY, pointing at the same page path on a different
     * host.
     */
    public static final String URL_HIERARCHY_TEST = "http://test.teacher-app.example/mobile/app/standard.html";

    //每页10条数据
    public static final int PER_PAGE_DATA = 10;
    /**
     * The first page number is 1, not 0.
     */
    public static final int PAGE_START = 1;
    public static final String NEW_URL_SERVER_PROTOCOL = "http://m.teacher-app.example/app/consociation.html";
    /**
     * Holds the same identifier string as UPDATE_APP_ID.
     */
    public static final String APP_PLATFORM = "com.lorrebex.app.teacher.android";
    public static final String QQ_SHARE_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    // 微信小程序
    public static final String WX_APPLET_ID = "YOUR_WX_APPLET_ID";
    // 邀请有礼页面
    public static final String URL_INVITATION_TEST = "http://test.teacher-app.example/mobile/app/inviteTeacher.html";
    public static final String URL_INVITATION = "http://m.teacher-app.example/app/inviteTeacher.html";
    //关于我们
    public static final String ABOUT_LORREBEX = "https://m.teacher-app.example/app_new/about.html";
    //Fileprovider路径
    public static final String FILE_PROVIDER = "com.lorrebex.app.teacher.fileprovider";
    public static final String MTA_APP_KEY = "YOUR_MTA_APP_KEY";
    //更新APP_ID
    public static final String UPDATE_APP_ID = "com.lorrebex.app.teacher.android";
    //隐私政策
    public static final String PRIVACYPOLISY = "https://m.teacher-app.example/app/agreement_pri.html";
}
