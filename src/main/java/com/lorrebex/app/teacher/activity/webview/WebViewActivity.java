/*
 * Shows a web page inside the app, loaded either from a URL (with the login token added on
 * request) or from an HTML string fetched for an announcement. initialize copies the launch bundle
 * into fields, may start an async request for announcement detail or the certificate image URL,
 * then sets up the WebView and loads whatever is already known. Pages call native code through the
 * JsCallNative bridge to share, set the title, share images or go back. After a QQ share
 * completes, or a ShareSucEvent arrives, the page's own share() function is called. EventBus links
 * the async steps: CerificateEvent when the certificate image exists, ShareDialogEvent when a
 * downloaded image is saved.
 */
package com.lorrebex.app.teacher.activity.webview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.AppManager;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.webview.DownImageInfo;
import com.lorrebex.app.teacher.bean.webview.ShareCerificateBean;
import com.lorrebex.app.teacher.bean.webview.WebBackBean;
import com.lorrebex.app.teacher.eventbus.user.AnnouncementStateEvent;
import com.lorrebex.app.teacher.eventbus.webview.CerificateEvent;
import com.lorrebex.app.teacher.eventbus.webview.ShareDialogEvent;
import com.lorrebex.app.teacher.eventbus.webview.ShareSucEvent;
import com.lorrebex.app.teacher.mvp.contract.webview.WebViewContract;
import com.lorrebex.app.teacher.mvp.presenter.webview.WebViewPresenter;
import com.lorrebex.app.teacher.utils.AliyunCheckUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.utils.WebViewUtils;
import com.lorrebex.app.teacher.widget.dialog.ShareDialog;
import com.lorrebex.fudaojunlib.download.HttpDownManager;
import com.lorrebex.fudaojunlib.download.HttpProgressOnNextListener;
import com.lorrebex.fudaojunlib.utils.Base64Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.google.gson.Gson;
import com.tencent.stat.hybrid.StatHybridHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Set;

import rx.Subscriber;

/**
 * MVP view backed by WebViewPresenter; the presenter's teacher-info result comes back through
 * getTeachInfoSuc.
 */
public class WebViewActivity extends BaseMvpActivity<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.text_top_bar)
    TextView textTopBar;
    @BindView(R.id.wv)
    WebView mWv;
    @BindView(R.id.progresbar)
    ProgressBar progressbar;
    @BindView(R.id.view_status_bar)
    View mView;
    @BindView(R.id.ic_share)
    SimpleDraweeView mIcShare;
    @BindView(R.id.out_view)
    View mOutView;

    /**
     * Set when the bundle merely contains "INVITE", whatever its value; createShareDialog then
     * shares the invite link instead of mShareUrl.
     */
    private boolean mInvite;

    /**
     * Created on the first sharePhotos call and reused for later ones, so only one image-data
     * dialog exists per activity.
     */
    private ShareDialog shareImageDataDialog;
    /**
     * The three share fields are filled only when the bundle has SHARE set to true; otherwise they
     * stay null, and parseLineUrl turns a null URL into "".
     */
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDesc;
    /**
     * Starts as the bundle URL. The certificate flow replaces it with the image URL, and
     * showWebView may append the token. The share icon also downloads whatever URL it holds.
     */
    private String mWebUrl;
    private String mWebContent;
    private boolean mNeedToken;
    /**
     * "1" selects HTML-content mode with a larger minimum font; any other value, including null,
     * selects URL mode with wide-viewport layout.
     */
    private String mWebType;
    /**
     * Both ids go into the announcement detail request, and reloadPage sends them again when
     * retrying.
     */
    private int mTeacherId;
    private int mAnnounceId;
    /**
     * Passed back unchanged in AnnouncementStateEvent, so the announcement list can tell which row
     * was read.
     */
    private int mPosition;
    /**
     * Time in milliseconds when certificate polling started; checkCerificateImage gives up 30000
     * ms after it.
     */
    private long mCountTime = 0;

    /**
     * Chooses what the share icon does: true opens the test-paper share dialog, false downloads
     * mWebUrl as an image.
     */
    private boolean mShareTestPaper = false;
    /**
     * Holds the bundle marker; "WEB_SHARE_CERTIFICATE" makes both initialize and reloadPage use
     * the certificate flow.
     */
    private String mWebShare;

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below receive
        // nothing without it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setStatusBarHeight(mView);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Any exception while reading the bundle or updating views finishes the activity and
        // returns before the WebView is set up and the receiver is registered.
        try {
            Bundle bundle = getBundle();
            // Execution continues after finishActivity, so each later check also tests bundle for
            // null.
            if (bundle == null) {
                AppManager.getAppManager().finishActivity();
            }

            if (bundle != null && bundle.containsKey("SHARE")) {
                if (bundle.getBoolean("SHARE")) {
                    mShareTitle = bundle.getString("WEB_TITLE");
                    mShareDesc = bundle.getString("WEB_DESC");
                    mShareUrl = bundle.getString("WEB_URL");
                }
            }

            if (bundle != null && bundle.containsKey("INVITE")) {
                mInvite = true;
            }

            if (bundle != null && bundle.containsKey("WEB_VIEW_TITLE")) {
                textTopBar.setText(bundle.getString("WEB_VIEW_TITLE"));
            }

            // An empty URL shows a dialog whose button finishes the page; setup carries on while
            // the dialog is open.
            if (bundle != null && bundle.containsKey("URL_WEB_ACTIVITY")) {
                mWebUrl = bundle.getString("URL_WEB_ACTIVITY");
                if (TextUtils.isEmpty(mWebUrl)) {
                    showIllegalUrlDialog();
                }
            }

            if (bundle != null && bundle.containsKey("URL_WEB_TYPE")) {
                mWebType = bundle.getString("URL_WEB_TYPE");
            }

            if (bundle != null && bundle.containsKey("URL_WEB_SHARE")) {       //用来标识某些操作的。WEB_SHARE_CERTIFICATE表示证书。
                mWebShare = bundle.getString("URL_WEB_SHARE");
                // The request is only started here; the certificate URL is loaded later, when the
                // CerificateEvent handler calls showWebView.
                if ("WEB_SHARE_CERTIFICATE".equals(mWebShare)) {
                    requestCerificateShareUrl();
                }
            }

            if (bundle != null && bundle.containsKey("URL_WEB_CONTENT")) {
                mWebContent = bundle.getString("URL_WEB_CONTENT");
            }

            if (bundle != null && bundle.containsKey("URL_WEB_POSITION")) {
                mPosition = bundle.getInt("URL_WEB_POSITION");
            }

            // Announcement mode. URL_WEB_ANNOUNCE_ID is read without a containsKey check, so
            // Bundle.getInt gives 0 when it is absent. Title and content are replaced when the
            // request returns.
            if (bundle != null && bundle.containsKey("URL_WEB_TEACHER_ID")) {     //公告
                initTopbarWithBackBtn("公告详情");
                mTeacherId = bundle.getInt("URL_WEB_TEACHER_ID");
                mAnnounceId = bundle.getInt("URL_WEB_ANNOUNCE_ID");

                getAnnouncementDetail();
            }

            // Read after the requests above are started; those callbacks run later, so showWebView
            // still sees this flag.
            if (bundle != null && bundle.containsKey("WEB_NEED_TOKEN")) {
                mNeedToken = bundle.getBoolean("WEB_NEED_TOKEN");
            }

            // Only the presence of the key matters; it shows the share icon at once and sends icon
            // clicks to showTestPaperDialog.
            if (bundle != null && bundle.containsKey("WEB_SHARE_TESTPAPER")) {
                mShareTestPaper = true;
                mIcShare.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppManager.getAppManager().finishActivity();
            return;
        }

        // mWebContent may already be set from URL_WEB_CONTENT at this point; announcement content
        // arrives later through getAnnouncementDetail.
        initWebView(mWebType);

        // The permission argument limits delivery to broadcasters that hold the app's custom
        // permission.
        registerReceiver(mReceiver, new IntentFilter("SHARE_AD"), "com.lorrebex.app.teacher.custom.permission", null);
    }

    /**
     * Type "4" dialog; placeholders in the share URL are filled in by parseLineUrl before the
     * dialog gets it.
     */
    private void showTestPaperDialog() {
        ShareDialog shareDialog = new ShareDialog(this, "4");
        shareDialog.setShareUrl(parseLineUrl(mShareUrl), mShareTitle, mShareDesc);
        shareDialog.show();
    }

    /**
     * Shows the loading view, then the content view on completion or the error view on failure;
     * the error view's button leads back here through reloadPage. A result updates the title,
     * stores the HTML and loads it.
     */
    private void getAnnouncementDetail() {
        showLoading();
        addRequest(HttpUtil
                .getInstance()
                .request(Api.getDefault().getAnnouncementDetail(mTeacherId, mAnnounceId), new Subscriber<RecordsBean>() {

                    @Override
                    public void onCompleted() {
                        showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(RecordsBean recordsBean) {
                        initTopbarWithBackBtn(recordsBean.getTitle());
                        mWebContent = recordsBean.getContent();
                        showWebViewContent();
                        EventBus.getDefault().post(new AnnouncementStateEvent(1, mPosition, 1));     //公告取已读
                    }
                }));
    }

    /**
     * onCompleted does nothing, so the loading view stays until the CerificateEvent handler shows
     * content, or until polling times out and shows the error view.
     */
    private void requestCerificateShareUrl() {
        showLoading();
        addRequest(HttpUtil
                .getInstance()
                .request(Api.getDefault().getCerificateShareUrl(), new Subscriber<ShareCerificateBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LibUtils.myLog("PracticeImgUrl: error");
                        showError();
                    }

                    @Override
                    public void onNext(ShareCerificateBean shareCerificateBean) {
                        LibUtils.myLog("PracticeImgUrl:" + shareCerificateBean.getPracticeImgUrl());
                        mWebUrl = shareCerificateBean.getPracticeImgUrl();
                        // The object name checked by checkCerificateImage is the part of the URL
                        // from the first "teacher" onward; for example, ".../x/teacher/a.png"
                        // becomes "teacher/a.png".
                        int idxTeacher = mWebUrl.indexOf("teacher");
                        String imageName = mWebUrl.substring(idxTeacher, mWebUrl.length());

                        // The clock is reset on each request, so a retry from the error view gets
                        // a fresh 30-second window.
                        mCountTime = System.currentTimeMillis();
                        checkCerificateImage(imageName);
                    }
                }));
    }

    // 轮询检查证书图片是否已生成，超过 30 秒则显示错误
    private void checkCerificateImage(final String imageUrl) {

        // Calls itself every 500 ms through a new Handler until the file exists or 30000 ms have
        // passed, which allows about 60 checks plus the time the checks take.
        if (System.currentTimeMillis() - mCountTime >= 30000L) {
            showError();
            return;
        }

        // aliyunCheckFile runs on the calling thread. On success the event is posted; the
        // MAIN-mode subscriber then updates the UI.
        if (AliyunCheckUtils.aliyunCheckFile(imageUrl)) {
            EventBus.getDefault().post(new CerificateEvent());
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkCerificateImage(imageUrl);
                }
            }, 500);
        }
    }

    /**
     * Calls callJs only for intents whose action is "SHARE_SUC".
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("SHARE_SUC".equals(action)) {
                callJs();
            }
        }
    };

    /**
     * Runs once the certificate image exists. It loads mWebUrl, now the image URL, and reveals the
     * share icon, which downloads that same URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CerificateEvent event) {
        showContent();
        showWebView();
        mIcShare.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the WebView once per activity, then loads either the HTML string or the URL,
     * depending on webType and mWebContent.
     */
    private void initWebView(String webType) {
        WebSettings webSettings = mWv.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        StatHybridHandler.initWebSettings(webSettings);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // Pages reach the bridge as window.JsCallNative; only methods marked @JavascriptInterface
        // can be called from JavaScript.
        mWv.addJavascriptInterface(new JsCallNative(), "JsCallNative");
        // Raises the minimum font by 8 over its current value; for example, a default of 8 becomes
        // 16.
        if ("1".equals(webType)) {
            webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        } else {
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setBlockNetworkImage(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 缩放至屏幕的大小
            webSettings.setLoadWithOverviewMode(true);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setDomStorageEnabled(true);

        mWv.setVerticalScrollbarOverlay(true);

        // Hides the bar at 100 and shows it again when a new load reports less. The null check
        // covers a bound view that is no longer there.
        mWv.setWebChromeClient(new WebChromeClient() {
                                   @Override
                                   public void onProgressChanged(WebView view, int newProgress) {
                                       if (progressbar != null) {
                                           if (newProgress == 100) {
                                               progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                                           } else {
                                               if (progressbar.getVisibility() == View.GONE) {
                                                   progressbar.setVisibility(View.VISIBLE);
                                               }
                                           }
                                           progressbar.setProgress(newProgress);//设置进度值
                                       }
                                   }
                               }
        );

        mWv.setWebViewClient(new MyWebViewClient());

        // Content mode needs both type "1" and non-null content; otherwise showWebView is used,
        // and it does nothing when the URL is empty.
        if ("1".equals(webType) && mWebContent != null) {
            showWebViewContent();
        } else {
            showWebView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareSucEvent shareSucEvent) {
        callJs();
    }

    /**
     * Waits 200 ms, then runs the page's share() function. mWv is checked inside the delayed task
     * because onDestroy sets it to null.
     */
    public void callJs() {
        int version = Build.VERSION.SDK_INT;

        mWv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // html代码里需要做这样的操作</br> function share(){</br> window.JsCallNative.share();</br> }</br>
                if (mWv == null)
                    return;
                // evaluateJavascript exists from KitKat; older versions run the script through a
                // javascript: URL instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWv.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    mWv.loadUrl("javascript:share()");
                }
            }
        }, 200);
    }

    /**
     * Called by the presenter after JsCallNative.share found no stored invite code; the dialog
     * opens only if the returned bean has a non-empty invite code.
     */
    @Override
    public void getTeachInfoSuc(TeachBean bean) {
        if (bean != null && LibUtils.notNullNorEmpty(bean.getInvitecode()))
            createShareDialog();
    }

    /**
     * Type "0" dialog. Invite mode builds its own link and text from string resources, other pages
     * share the placeholder-filled mShareUrl, and both report results to qqShareListener.
     */
    private void createShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this, "0");
        if (mInvite) {
            shareDialog.setShareUrl(getInviteShareUrl(), getString(R.string.invite_teacher_title), getString(R.string.invite_teacher_describe), qqShareListener);
        } else {
            shareDialog.setShareUrl(parseLineUrl(mShareUrl), mShareTitle, mShareDesc, qqShareListener);
        }
        shareDialog.show();
    }

    @NonNull
    private String getInviteShareUrl() {
        return "http://m.tutorapp.example/app/register.html?versioncode=2.7.0&name=" +
                Base64Utils.getBase64(SPUtils.getString(SpKeyConstant.getRealNameKey(getUserName()), "")) +
                "&invitecode=" + SPUtils.getString(SpKeyConstant.getInvitation(), "");
    }

    /**
     * QQ share callbacks. Success also calls callJs, so the page's share() runs after a completed
     * share.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
            callJs();
        }

        @Override
        public void onError(UiError uiError) {
            showToast("系统错误，请重新尝试");
        }

        @Override
        public void onCancel() {
            showToast("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Tencent SDK, which is how QQ share results reach
        // qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * Appends the token only when mNeedToken is set, the URL does not already contain "token", and
     * a token exists. For example, with token T, "a/b?x=1" becomes "a/b?x=1&token=T" and "a/b"
     * becomes "a/b?token=T".
     */
    private void showWebView() {
        if (LibUtils.notNullNorEmpty(mWebUrl)) {
            if (mNeedToken && !mWebUrl.contains("token") && LibUtils.notNullNorEmpty(Api.getToken())) {
                String separator = "";
                if (mWebUrl.contains("?")) {
                    separator = "&";
                } else {
                    separator = "?";
                }
                mWebUrl = mWebUrl + separator + "token=" + Api.getToken();
            }
            mWv.loadUrl(mWebUrl);
        }
    }

    /**
     * Uses a null base URL and passes the HTML through WebViewUtils.getNewContent before loading.
     */
    private void showWebViewContent() {
        if (LibUtils.notNullNorEmpty(mWebContent)) {
            mWv.loadDataWithBaseURL(null, WebViewUtils.getNewContent(mWebContent), "text/html", "UTF-8", null);
        }
    }

    /**
     * The WebView calls these methods off the main thread, so every UI change is posted with
     * runOnUiThread.
     */
    class JsCallNative {
        @JavascriptInterface
        public void share() {
            TencentMTAUtils.trackCustomKVEvent(mContext, "th_invite", "邀请有礼分享功能");
            LibUtils.myLog("JsCallNativie:share()");
            // With a stored invite code the dialog opens directly; otherwise the presenter fetches
            // teacher info and getTeachInfoSuc opens it.
            if (LibUtils.notNullNorEmpty(SPUtils.getString(SpKeyConstant.getInvitation(), ""))) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createShareDialog();
                    }
                });
            } else {
                mPresenter.getTeachInfo();
            }
        }

        /**
         * A null or empty title falls back to a fixed default text.
         */
        @JavascriptInterface
        public void setWebTitle(final String title) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (LibUtils.notNullNorEmpty(title)) {
                        textTopBar.setText(title);
                    } else {
                        textTopBar.setText("示例老师");
                    }
                }
            });
        }

        /**
         * The data string goes to the type "3" dialog unchanged; an empty value only shows a
         * toast.
         */
        @JavascriptInterface
        public void sharePhotos(final String data) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (LibUtils.notNullNorEmpty(data)) {
                        if (shareImageDataDialog == null) {
                            shareImageDataDialog = new ShareDialog(mContext, "3");
                        }
                        shareImageDataDialog.setShareImageData(data);
                        shareImageDataDialog.show();
                    } else {
                        WebViewActivity.this.showToast("无效的图片链接");
                    }
                }
            });
        }

        /**
         * The JSON is parsed on the bridge thread. isNative true closes the activity outright;
         * false goes back in web history first, like the back key.
         */
        @JavascriptInterface
        public void callGoBack(String webBackBean) {
            final WebBackBean bean = new Gson().fromJson(webBackBean, WebBackBean.class);
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.isIsNative()) {
                        WebViewActivity.this.finish();
                    }else{
                        pressBack();
                    }
                }
            });

        }
    }

    /**
     * URLs that StatHybridHandler recognises are consumed by it; all others get default WebView
     * handling.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (StatHybridHandler.handleWebViewUrl(webView, url))
                return true;
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    /**
     * Confirming the dialog finishes the activity.
     */
    private void showIllegalUrlDialog() {
        new AlertDialog.Builder(this).setTitle("警告").setMessage("网络地址错误")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Back steps through web history before closing. The share icon opens the test-paper dialog,
     * or downloads mWebUrl and shares the saved image.
     */
    @OnClick({R.id.iv_top_bar_back, R.id.ic_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                pressBack();
                break;
            case R.id.ic_share:
                if (mShareTestPaper) {
                    showTestPaperDialog();
                } else {
                    downLoadImg(mWebUrl);
                }
                break;
            default:
                break;
        }
    }

    // 将链接中的 {参数名} 占位符替换为本地数据
    private String parseLineUrl(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            String replace = "{" + key + "}";
            if ("http_token".equalsIgnoreCase(key)) {
                url = url.replace(replace, Api.getToken());
                continue;
            }
            if ("versioncode".equalsIgnoreCase(key)) {
                url = url.replace(replace, "2.7.0");
                continue;
            }
            if ("platform".equalsIgnoreCase(key)) {
                url = url.replace(replace, "com.lorrebex.app.teacher.android");
                continue;
            }
            if ("client".equalsIgnoreCase(key)) {
                url = url.replace(replace, Api.getCientId());
                continue;
            }
            if ("invitecode".equalsIgnoreCase(key)) {
                url = url.replace(replace, SPUtils.getString(SpKeyConstant.getInvitation(), ""));
                continue;
            }
            if ("name".equalsIgnoreCase(key)) {
                String userName = SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");
                // The real name is looked up under a key built from the stored user name, then
                // Base64-encoded.
                url = url.replace(replace, Base64Utils.getBase64(SPUtils.getString(SpKeyConstant.getRealNameKey(userName), "")));
                continue;
            }
            if ("teacher_id".equalsIgnoreCase(key)) {
                url = url.replace(replace, String.valueOf(SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0)));
                continue;
            }
        }
        return url;
    }

    /**
     * Asks for storage write permission with request code 1. Once granted, it downloads the image
     * to an app folder on external storage, and on completion a ShareDialogEvent carries the saved
     * path.
     */
    private void downLoadImg(final String imageUri) {
        checkMyPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1,
                      new BaseActivity.PermissionListener() {
                          @Override
                          public void onPermissionGranted() {
                              // The file name is the current time in milliseconds plus ".png", so
                              // each download gets its own file.
                              final String fileName = System.currentTimeMillis() + ".png";
                              final String filePath = Environment.getExternalStorageDirectory() + "/lorrebex/img/";
                              HttpDownManager httpManager = HttpDownManager.getInstance();
                              DownImageInfo downInfo = new DownImageInfo(imageUri, filePath + fileName);
                              downInfo.setListener(new HttpProgressOnNextListener() {
                                  @Override
                                  public void onNext(Object object) {
                                  }

                                  @Override
                                  public void onStart() {
                                  }

                                  @Override
                                  public void onComplete() {
                                      EventBus.getDefault().post(new ShareDialogEvent(filePath, fileName));
                                  }

                                  @Override
                                  public void updateProgress(long readLength, long countLength) {
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      super.onError(e);
                                      // A failed download switches the page to the error view,
                                      // whose retry button calls reloadPage.
                                      showError();
                                  }
                              });
                              httpManager.startDown(downInfo);
                          }

                          @Override
                          public void onPermissionDenied() {
                              showToast(getResources().getString(R.string.permission_denied));
                          }
                      });
    }

    /**
     * Opens a type "1" dialog that shares the image file saved by downLoadImg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareDialogEvent shareDialogEvent) {
        ShareDialog shareDialog = new ShareDialog(this, "1");
        shareDialog.setShareImage(shareDialogEvent.getFilePath(), shareDialogEvent.getFileName());
        shareDialog.show();
    }

    /**
     * The back key is always consumed and sent through pressBack, so web history is stepped
     * through before the activity closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
           this.pressBack();
           return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Closes the activity only when the WebView is gone or has no earlier page.
     */
    private void pressBack() {
        if (mWv != null && mWv.canGoBack()) {
            mWv.goBack();// 返回前一个页面
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected WebViewPresenter initPresenter() {
        // The presenter that JsCallNative.share asks for teacher info; it answers through
        // getTeachInfoSuc.
        return new WebViewPresenter(this);
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed and set to null, so a pending callJs task finds mWv null and
        // returns.
        super.onDestroy();
        if (mWv != null) {
            mWv.removeAllViews();
            try {
                mWv.destroy();
            } catch (Throwable ex) {
            }
            mWv = null;
        }
        LibUtils.hideKeyboard(mOutView);
        EventBus.getDefault().unregister(this);
        // Pairs with the registerReceiver call at the end of initialize.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        // The no-network and error retry buttons both lead to reloadPage.
        super.onClickNoNetViewBtn();
        reloadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the page comes back to the foreground.
        Utils.hideKeyInput(mOutView);
    }

    // Loads again what this page failed to load: the certificate on its page, else the announcement.
    private void reloadPage() {
        if ("WEB_SHARE_CERTIFICATE".equals(mWebShare)) {
            requestCerificateShareUrl();
        } else {
            getAnnouncementDetail();
        }
    }

    @Override
    protected void onClickErrorViewBtn() {
        super.onClickErrorViewBtn();
        reloadPage();
    }
}
