package com.lorrebex.app.teacher.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The web page jobs: a linked page with the calls it makes into the app, and the shares they lead to. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /** A 2x2 PNG as a page's canvas hands it over. */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGPQqzUCIgYIBQAYKgN1RttJhQAAAABJRU5ErkJggg==";

    @Before
    public void signedIn() {
        Host.signedIn();
        SPUtils.setInt(SpKeyConstant.getTeacherIdSpKey(), 1001);
        Host.grantPermissions();
    }

    private static WebViewActivity open(Bundle bundle) {
        return (WebViewActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(Constants.BUNDLE_KEY, bundle));
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    /** Taps a row of the share dialog on screen and lets the app answer. */
    private static void share(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(row).getVisibility());
        dialog.findViewById(row).performClick();
        Host.run(500);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void invitationPageCallsIntoTheAppAndShares() throws Exception {
        Bundle bundle = new Bundle();
        String url = "https://m.tutorapp.example/app/inviteTeacher.html?http_token=" + Api.getToken();
        bundle.putString("URL_WEB_ACTIVITY", url);
        bundle.putString("WEB_VIEW_TITLE", "邀请老师");
        bundle.putBoolean("INVITE", true);
        WebViewActivity web = open(bundle);
        assertEquals(url, loaded(web));
        // the page the app links, as the stand-in's host serves it at that path
        assertTrue(fetch(Api.getHost() + "app/inviteTeacher.html").contains("JsCallNative.share()"));
        WebViewActivity.JsCallNative page = (WebViewActivity.JsCallNative) shadowOf((WebView) web.findViewById(R.id.wv)).getJavascriptInterface("JsCallNative");

        page.setWebTitle("邀请好友");
        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.text_top_bar)).getText().toString());
        page.setWebTitle("");
        assertEquals("示例老师", ((TextView) web.findViewById(R.id.text_top_bar)).getText().toString());

        // the invitation: the code comes from the teacher's data first
        page.share();
        Host.run(800);
        assertEquals("LM1001", SPUtils.getString(SpKeyConstant.getInvitation(), ""));
        share(R.id.rl_wechat);
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        page.share();
        share(R.id.rl_qq);
        assertEquals("系统错误，请重新尝试", ShadowToast.getTextOfLatestToast());

        // the poster the page draws, handed over as Base64 text, saved to the gallery
        page.sharePhotos(POSTER);
        share(R.id.rl_local);
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("Picture_"));
        assertEquals(1, saved.length);
        // handed to the media scanner (whose answer shows "保存到相册成功"; the test host has no scanner to answer)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        page.sharePhotos("");
        assertEquals("无效的图片链接", ShadowToast.getTextOfLatestToast());

        page.callGoBack("{\"isNative\":true,\"isMsg\":false}");
        Host.run(100);
        assertTrue(web.isFinishing());
    }
}
