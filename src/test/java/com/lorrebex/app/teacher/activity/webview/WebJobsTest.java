/*
 * Checks WebViewActivity against pages and pictures served by the test host: the URL it loads, the
 * JsCallNative methods a page calls, and the share dialog those calls open. The bridge object is
 * taken from the shadow WebView and called directly, first on the test thread and then from a
 * separate thread, with Host.run draining the main looper after each call. The certificate tests
 * save a picture through the share dialog to external storage and inspect both the file and
 * ShadowMediaScannerConnection; one of them removes the host's stored file by reflection to force
 * the error view and its reload. Native graphics mode runs real bitmap code.
 */
package com.lorrebex.app.teacher.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.host.Host;
import com.lorrebex.app.teacher.server.TeacherServer;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The web page jobs: a linked page with the calls it makes into the app, and the shares they lead to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest {

    /** A 2x2 PNG as a page's canvas hands it over. */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGPQqzUCIgYIBQAYKgN1RttJhQAAAABJRU5ErkJggg==";

    /**
     * Permissions are granted after sign-in for every test; the last test denies storage itself.
     */
    @Before
    public void signedIn() {
        Host.signedIn();
        Host.grantPermissions();
    }

    private static WebViewActivity open(Bundle bundle) {
        return (WebViewActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(Constants.BUNDLE_KEY, bundle));
    }

    /**
     * The last URL the activity passed to loadUrl, as the shadow WebView recorded it.
     */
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

    /**
     * Reads the whole response from the host, used to compare with a saved file or to prove the
     * file exists.
     */
    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void invitationPageCallsIntoTheAppAndShares() throws Exception {
        Bundle bundle = new Bundle();
        // The current API token is appended to the page URL as a query parameter.
        String url = "https://m.tutorapp.example/app/inviteTeacher.html?http_token=" + Api.getToken();
        bundle.putString("URL_WEB_ACTIVITY", url);
        bundle.putString("WEB_VIEW_TITLE", "邀请老师");
        bundle.putBoolean("INVITE", true);
        WebViewActivity web = open(bundle);
        assertEquals(url, loaded(web));
        // the page the app links, as the stand-in's host serves it at that path
        assertTrue(new String(bytes(Api.getHost() + "app/inviteTeacher.html"), StandardCharsets.UTF_8).contains("JsCallNative.share()"));
        // The object the activity registered under the name JsCallNative, so each call below runs
        // the app's own code.
        WebViewActivity.JsCallNative page = (WebViewActivity.JsCallNative) shadowOf((WebView) web.findViewById(R.id.wv)).getJavascriptInterface("JsCallNative");

        page.setWebTitle("邀请好友");
        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.text_top_bar)).getText().toString());
        // An empty title does not blank the bar; it falls back to the text asserted next.
        page.setWebTitle("");
        assertEquals("示例老师", ((TextView) web.findViewById(R.id.text_top_bar)).getText().toString());

        // the invitation: the code comes from the teacher's data first
        page.share();
        Host.run(800);
        // share first stores the invitation code from the teacher's data in SPUtils before showing
        // the dialog.
        assertEquals("LM1001", SPUtils.getString(SpKeyConstant.getInvitation(), ""));
        share(R.id.rl_wechat);
        // The test host has no WeChat client installed, so that row answers with a toast.
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        page.share();
        share(R.id.rl_qq);
        assertEquals("系统错误，请重新尝试", ShadowToast.getTextOfLatestToast());

        // the poster the page draws, handed over as Base64 text, saved to the gallery
        page.sharePhotos(POSTER);
        share(R.id.rl_local);
        // Saved posters are written to the root of external storage with the Picture_ prefix.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("Picture_"));
        assertEquals(1, saved.length);
        // handed to the media scanner (whose answer shows "保存到相册成功"; the test host has no scanner to answer)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        page.sharePhotos("");
        // An empty string is rejected with a toast and nothing is saved.
        assertEquals("无效的图片链接", ShadowToast.getTextOfLatestToast());

        // the same calls as the WebView makes them, from its bridge thread
        List<Throwable> thrown = new ArrayList<>();
        int shown = ShadowDialog.getShownDialogs().size();
        Thread bridge = new Thread(() -> {
            // Each call has its own try, so one failure does not skip the calls after it.
            for (Runnable call : new Runnable[]{() -> page.setWebTitle("邀请有礼"), () -> page.sharePhotos(POSTER), page::share}) {
                try {
                    call.run();
                } catch (Throwable t) {
                    thrown.add(t);
                }
            }
        });
        bridge.start();
        bridge.join();
        Host.run(500);
        assertEquals("[]", thrown.toString());
        assertEquals("邀请有礼", ((TextView) web.findViewById(R.id.text_top_bar)).getText().toString());
        // sharePhotos and share each open one dialog, so two more are shown.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getShownDialogs().get(shown).isShowing());
        assertTrue(ShadowDialog.getShownDialogs().get(shown + 1).isShowing());

        // With isNative true the page hands back to the app, and the activity finishes.
        page.callGoBack("{\"isNative\":true,\"isMsg\":false}");
        Host.run(100);
        assertTrue(web.isFinishing());
    }

    /**
     * URL_WEB_SHARE names a kind of share instead of a URL; the activity fetches the certificate
     * picture itself, which the one-second run allows for.
     */
    private static WebViewActivity certificate() {
        Bundle bundle = new Bundle();
        bundle.putString("WEB_VIEW_TITLE", "实习证明");
        bundle.putString("URL_WEB_SHARE", "WEB_SHARE_CERTIFICATE");
        WebViewActivity web = open(bundle);
        Host.run(1000);
        return web;
    }

    @Test
    public void certificateIsShownOnceMadeAndSavedToTheGallery() throws Exception {
        WebViewActivity web = certificate();
        String picture = Api.getHost() + "oss/teacher/practice/1001.png";
        assertEquals(picture, loaded(web));
        assertTrue(Host.texts(web).contains("实习证明"));

        Host.click(web, R.id.ic_share);
        Host.run(1000);
        share(R.id.rl_local);
        // The certificate is saved under lorrebex/img and must match the host's bytes exactly.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "lorrebex/img").listFiles();
        assertEquals(1, saved.length);
        assertTrue(Arrays.equals(bytes(picture), Files.readAllBytes(saved[0].toPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failedSaveOfTheCertificateIsRetriedByAskingForItAgain() throws Exception {
        WebViewActivity web = certificate();
        String picture = Api.getHost() + "oss/teacher/practice/1001.png";
        assertEquals(picture, loaded(web));
        // the stand-in no longer has the stored picture, so saving it fails
        Field files = TeacherServer.class.getDeclaredField("files");
        files.setAccessible(true);
        ((Map<String, byte[]>) files.get(Host.server())).remove("teacher/practice/1001.png");
        Host.click(web, R.id.ic_share);
        Host.run(1000);
        assertTrue(Host.texts(web).contains("加载失败，请稍后重试"));

        Host.click(web, R.id.btn_reload_default_error_view);
        Host.run(1000);
        assertFalse(Host.texts(web).contains("加载失败，请稍后重试"));
        assertTrue(web.findViewById(R.id.wv).isShown());
        assertTrue(web.findViewById(R.id.ic_share).isShown());
        assertEquals(picture, loaded(web));
        assertTrue(Host.texts(web).contains("实习证明"));
        // made again by the practice route the retry asked
        assertTrue(bytes(picture).length > 0);
    }

    @Test
    public void badAddressAndRefusedStorageAreTold() {
        Bundle bundle = new Bundle();
        // An empty URL is refused with an alert dialog, and its positive button finishes the
        // activity.
        bundle.putString("URL_WEB_ACTIVITY", "");
        WebViewActivity web = open(bundle);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络地址错误", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertTrue(web.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        web = certificate();
        Host.click(web, R.id.ic_share);
        // The permission result is delivered by hand, with request code 1 and a denial, and the
        // activity answers with a toast.
        web.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，请在系统设置中开启相应权限", ShadowToast.getTextOfLatestToast());
    }
}
