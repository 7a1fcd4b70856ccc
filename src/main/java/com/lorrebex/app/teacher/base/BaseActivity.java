/*
 * Gives every screen of the teacher app a shared lifecycle and a set of helpers. onCreate fixes
 * the orientation, styles the status bar and inflates the subclass layout; the View overload of
 * setContentView then binds views, builds the optional multi-state controller and runs the
 * subclass hooks in a fixed order. RxJava subscriptions gathered through addRequest are released
 * in onDestroy. One stored listener and request code link checkMyPermission to
 * onRequestPermissionsResult, which the update-download and share-image flows both go through. The
 * rest covers navigation with a nested Bundle, toasts, the update dialog chosen by a version
 * comparison, stored credentials, and the apply-order dialog fired from background threads.
 */
package com.lorrebex.app.teacher.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorrebex.app.teacher.AppManager;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.teacher.ReviewActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.bean.main.GeTuiMsgBean;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.webview.DownImageInfo;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.info.ShareImgEvent;
import com.lorrebex.app.teacher.sql.SqlUserInfo;
import com.lorrebex.app.teacher.sql.SqlUserInfo_Table;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.PhoneUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.UpdateDialog;
import com.lorrebex.app.teacher.widget.dialog.ApplyOrderDialog;
import com.lorrebex.app.teacher.widget.dialog.PrivacyPolicyDialog;
import com.lorrebex.app.teacher.widget.multiStateView.MultiStateViewController;
import com.lorrebex.fudaojunlib.download.HttpDownManager;
import com.lorrebex.fudaojunlib.download.HttpProgressOnNextListener;
import com.lorrebex.fudaojunlib.utils.LibNetUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Assigned to this in setContentView(View), so it stays null until the layout has been set;
     * the toast and dialog helpers use it afterwards.
     */
    public Context mContext;
    protected View mContentView;

    /**
     * Created lazily by getCompositeSubscription and unsubscribed in onDestroy; onResume swaps in
     * a fresh one if the old one was already unsubscribed.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Only non-null when the subclass returns a view from initOutView; every show* state method
     * checks it first.
     */
    protected MultiStateViewController mMultiStateViewController;
    /**
     * Holds the single listener and request code of the latest checkMyPermission call, so a second
     * request made before the result arrives replaces the first one's callbacks.
     */
    private PermissionListener mPermissionListener;
    private int mRequestCode;
    protected UpdateDialog mUpdateDialog;
    /**
     * Set by compareVersion: true when no update dialog was shown, false when one was.
     */
    protected boolean mNeedReqTrace = true;
    public OnDismissListener mOnDismissListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        if (initStatusbar()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init(); //所有子类都将继承这些相同的属性
        }
        // Goes through the int overload below, which inflates the layout and hands it to the View
        // overload where all initialisation happens.
        setContentView(initLayout());
    }

    protected void setScreenOrientation() {
        if (setOrientationToPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent so the root view can be kept in mContentView, which the
        // multi-state check and the keyboard-hiding calls use.
        mContentView = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(mContentView);
    }

    protected boolean setOrientationToPortrait() {
        return true;
    }

    /**
     * 是否初始化状态栏
     */
    protected boolean initStatusbar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PhoneUtils.isApkInDebug(mContext)) {
            Log.e("haha", "onResume: -------------------------->" + "当前Activity: " + getClass());
        }

        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so a
        // new one is needed for requests made after the screen returns.
        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    /**
     * 解决内存泄漏问题
     *
     * @param s
     */
    public void addRequest(Subscription s) {
        // Subscriptions registered here are cancelled together in onUnsubscribe, so pending
        // responses cannot reach a destroyed activity.
        getCompositeSubscription().add(s);
    }

    public CompositeSubscription getCompositeSubscription() {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        return this.mCompositeSubscription;
    }

    /**
     * 布局展位的Layout 默认为null
     */
    protected View initOutView() {
        return null;
    }

    /**
     * 异常消息
     */
    private void showTipsException() {
        LibUtils.myLog("MultiStateViewController 为空，是否忘记调用 initOutView 为多状态布局设置外层布局？");
    }

    public MultiStateViewController getMultiStateViewController() {
        return mMultiStateViewController;
    }

    protected void handleError(Throwable t) {
        LibUtils.myLog("handleError " + t.toString());
        // Network-type exceptions, or having no connection at all, show a toast and the no-network
        // state. Any other error is only logged, so callers must handle it themselves.
        if (t instanceof ConnectException || t instanceof UnknownHostException
                || t instanceof SocketTimeoutException
                || !LibNetUtils.isNetworkConnected(TeacherApplication.getInstance())) {
            showToast("请检查网络连接");
            showNoNet();
        }

    }

    /**
     * 释放RxJava资源
     */
    public void onUnsubscribe() {
        // call the `unsubscribe()` method
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity stack that setContentView registered it
        // in, before the RxJava requests are released.
        AppManager.getAppManager().finish(this);
        onUnsubscribe();
        if (mApplyOrderDialog != null) {
            mApplyOrderDialog = null;
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding happens here, not in onCreate, so every layout set through either overload has
        // its annotated views injected before the hooks below run.
        ButterKnife.bind(this);
        // initOutView is called twice here, so an override should return the same view on each
        // call.
        if (mContentView != null && initOutView() != null) {
            mMultiStateViewController = new MultiStateViewController(initOutView());
        }
        mContext = this;
        // Hooks run in this order: views, title bar, listeners, then data loading. A subclass can
        // therefore rely on views being ready in bindEvent and initialize.
        initView();
        initTitleBar();
        bindEvent();
        initialize();
        AppManager.getAppManager().addActivity(this);
    }

    public void bindEvent() {
    }

    public void initTitleBar() {
    }

    public void initView() {
    }

    public void initialize() {
    }

    protected abstract int initLayout();

    /**
     * 点击无网络页面的按钮
     */
    protected void onClickNoNetViewBtn() {
    }

    /**
     * 点击异常页面的按钮
     */
    protected void onClickErrorViewBtn() {
    }


    /**
     * 点击空数据状态的重试按钮
     */
    protected void onClickEmptyViewBtn() {
    }

    /**
     * 默认导航栏，带返回按钮
     *
     * @param title
     */
    protected void initTopbarWithBackBtn(String title) {
        // Uses a listener that finishes the screen and hides the soft keyboard.
        initTopbarWithBackBtn(title, new DefaultBackListener());
    }

    class DefaultBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
            LibUtils.hideKeyboard(mContentView);
        }
    }

    protected void initTopbarWithBackBtn(String title, View.OnClickListener clickListener) {
        // Expects the layout to include the shared top bar with these ids; findViewById returns
        // null for a missing one and the calls below would throw.
        setStatusBarHeight(findViewById(R.id.view_status_bar));
        ((TextView) findViewById(R.id.text_top_bar)).setText(title);
        View view = findViewById(R.id.text_left_top_bar);
        view.setOnClickListener(clickListener);
        view.setVisibility(View.VISIBLE);
    }

    protected void setStatusBarHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the placeholder view takes the real status bar height. Below that it
            // collapses to zero height.
            lp.height = Utils.getStatusBarHeight(this);
        } else {
            lp.height = 0;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Builds on the default back-button bar and adds the right-hand button with its own text and
     * click listener.
     */
    protected void initTopbarWithRightBtn(String title, String btnText, View.OnClickListener clickListener) {
        initTopbarWithBackBtn(title);
        RoundLoadingView view = (RoundLoadingView) findViewById(R.id.text_right_top_bar);
        view.setText(btnText);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(clickListener);
    }

    /**
     * The dialog is returned but not shown; the caller decides when to show it. A null listener
     * just closes the dialog on that button.
     */
    protected AlertDialog getDialog(String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel);

        return builder.create();
    }

    /**
     * Same as initTopbarWithRightBtn, but with a caller-supplied listener for the left button
     * instead of the default finish.
     */
    protected void initTopBarLeftAndRightBtn(String title, String btnText, View.OnClickListener leftClick, View.OnClickListener clickListener) {
        initTopbarWithBackBtn(title, leftClick);
        RoundLoadingView view = (RoundLoadingView) findViewById(R.id.text_right_top_bar);
        view.setText(btnText);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(clickListener);
    }

    protected Context getContext() {
        return mContext;
    }


    /**
     * One toast is shared by both show methods so quick successive messages replace each other
     * instead of queueing. Its duration is fixed when it is first created; later calls only change
     * its text.
     */
    private Toast mToast;

    public void showToast(String msg) {
        // Null or empty messages are ignored, so callers can pass server text without checking it.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(TeacherApplication.getInstance(), msg, Toast.LENGTH_SHORT);
            mToast.setText(msg);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public void showToastWidthLongTime(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(TeacherApplication.getInstance(), msg, Toast.LENGTH_LONG);
            mToast.setText(msg);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the last activity in the task asks for a second press. Example: a press at t=10000
        // ms with mExitTime 0 gives a gap over 2000, so the toast shows, the event is consumed and
        // mExitTime becomes 10000; a press at 11500 gives a gap of 1500, so the key reaches super
        // and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {
    }

    @Override
    public void showLoading() {
        // The show* methods all delegate to the controller; the empty, error and no-network views
        // pass button clicks to the matching onClick*ViewBtn hook for subclasses to retry.
        if (mMultiStateViewController != null) {
            mMultiStateViewController.showLoadingView();
        } else
            showTipsException();
    }

    @Override
    public void showEmpty() {
        if (mMultiStateViewController != null) {
            mMultiStateViewController.showEmptyView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEmptyViewBtn();
                }
            });
        } else
            showTipsException();
    }

    @Override
    public void showError() {
        if (mMultiStateViewController != null) {
            mMultiStateViewController.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickErrorViewBtn();
                }
            });
        } else
            showTipsException();
    }


    @Override
    public void showNoNet() {
        if (mMultiStateViewController != null) {
            mMultiStateViewController.showNoNetView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickNoNetViewBtn();
                }
            });
        } else
            showTipsException();
    }

    @Override
    public void showContent() {
        if (mMultiStateViewController != null) {
            mMultiStateViewController.showContent();
        } else
            showTipsException();
    }

    public void goToActivity(Class goToClass) {
        startActivity(new Intent(this, goToClass));
    }

    /**
     * The bundle is nested under Constants.BUNDLE_KEY rather than merged into the extras; the
     * target reads it back with getBundle.
     */
    public void goToActivity(Class goToClass, Bundle bundle) {
        Intent intent = new Intent(this, goToClass);
        intent.putExtra(Constants.BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    public Bundle getBundle() {
        return getIntent().getBundleExtra(Constants.BUNDLE_KEY);
    }

    /**
     * A null or empty array returns without calling the listener. Below Android M, and on M or
     * later when every permission is already held, onPermissionGranted runs at once. Otherwise the
     * system dialog is shown and the answer arrives in onRequestPermissionsResult.
     */
    protected void checkMyPermission(String[] permissions, int requestCode, PermissionListener listener) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        this.mPermissionListener = listener;
        mRequestCode = requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkEachSelfPermission(permissions)) {
                requestPermissions(permissions, requestCode);
            } else {
                if (mPermissionListener != null) {
                    mPermissionListener.onPermissionGranted();
                }
            }
        } else {
            if (mPermissionListener != null) {
                mPermissionListener.onPermissionGranted();
            }
        }
    }

    /**
     * 检查是否有未授权的权限
     *
     * @param permissions
     */
    private boolean checkEachSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here. Both download flows in this class use
        // code 1.
        if (requestCode == mRequestCode) {
            if (checkEachPermissionsGranted(grantResults)) {
                if (mPermissionListener != null) {
                    mPermissionListener.onPermissionGranted();
                }
            } else {
                if (mPermissionListener != null) {
                    mPermissionListener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * 验证是否全部授权
     *
     * @param grantResults
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 清除历史所有activity
     *
     * @param goToClass
     */
    public void clearAndGoToActivity(Class goToClass) {
        Intent intent = new Intent(this, goToClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the target becomes its
        // only activity and Back from it leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 清除到达当前activity时前面所有的activity
     *
     * @param goToClass
     */
    public void clearAndGotoActivity(Class goToClass, Bundle bundle) {
        Intent intent = new Intent(this, goToClass);
        intent.putExtra(Constants.BUNDLE_KEY, bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 清除到达当前activity时前面所有的activity,没有动画效果
     *
     * @param goToClass
     */
    public void clearAndGoToActivityNoAnimation(Class goToClass) {
        clearAndGoToActivity(goToClass);
        // Empty enter and exit animations, applied right after startActivity, make the switch look
        // instant.
        overridePendingTransition(R.anim.empty, R.anim.empty);
    }

    /**
     * 清除到达当前activity时前面所有的activity,没有动画效果
     *
     * @param goToClass
     */
    public void clearAndGotoActivtyNoAnimation(Class goToClass, Bundle bundle) {
        clearAndGotoActivity(goToClass, bundle);
        overridePendingTransition(R.anim.empty, R.anim.empty);
    }

    protected void gotoReviewActivity(BasicInfoInputState basicInfoInputState) {
        // Preview state "4" goes straight to the main screen with the stack cleared. Any other
        // state marks the user as not official and opens the review screen, keeping the current
        // screen underneath.
        if ("4".equals(basicInfoInputState.getPreviewSate())) {
            //老师认证处理
            realTeacherDo(basicInfoInputState);
        } else {
            DataUtils.setIsOfficialUser(false);
            //跳转到审核页面
            Bundle bundle = new Bundle();
            bundle.putParcelable("BASIC_INFO_INPUT_STATE", basicInfoInputState);
            goToActivity(ReviewActivity.class, bundle);
        }
        LibUtils.hideKeyboard(mContentView);
    }

    /**
     * 跳转到正式老师页面
     *
     * @param basicInfoInputState
     */
    public void realTeacherDo(BasicInfoInputState basicInfoInputState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("STATE_TRACE", basicInfoInputState);
        // The state is passed under "STATE_TRACE" and the back stack is cleared, so the user
        // cannot go back to login or review screens.
        clearAndGotoActivity(NewMainActivity.class, bundle);
    }

    public void formalTeacherDoFromLogin(BasicInfoInputState basicInfoInputState) {
        Bundle bundle = new Bundle();
        // Same as realTeacherDo, plus a FROM_LOGIN flag so the main screen can tell a fresh login
        // apart.
        bundle.putBoolean("FROM_LOGIN", true);
        bundle.putParcelable("STATE_TRACE", basicInfoInputState);
        clearAndGotoActivity(NewMainActivity.class, bundle);
    }

    protected void saveUserToken(String token) {
        // The token is written to three places, preferences, the user row with id 1 and the Api
        // client, so later requests and later launches see the same value.
        SPUtils.put(SpKeyConstant.getTokenSpKey(), token);
        SQLite.update(SqlUserInfo.class)
                .set(SqlUserInfo_Table.token.eq(token))
                .where(SqlUserInfo_Table.id.is(1L)).execute();
        Api.setToken(token);
    }

    /**
     * Compares the server version with the local "2.7.0" one number at a time. Example: server
     * "2.8" against "2.7.0" looks at two positions; 2 equals 2, then 7 is less than 8, so the
     * dialog shows and mNeedReqTrace becomes false. Server "2.7" matches on both positions and has
     * fewer parts, so no dialog and mNeedReqTrace stays true. A part that is not a number makes
     * Integer.parseInt throw.
     */
    public void compareVersion(String version, UpdateBean updateBean) {
        if (version.equals("2.7.0") || version.equals("2.7.0")) {
            return;
        }
        String[] split = version.split("\\.");
        String[] split1 = "2.7.0".split("\\.");
        int min = Math.min(split1.length, split.length);
        for (int i = 0; i < min; i++) {
            if (Integer.parseInt(split1[i]) > Integer.parseInt(split[i])) {
                mNeedReqTrace = true;
                return;
            } else if (Integer.parseInt(split1[i]) < Integer.parseInt(split[i])) {
                showUpadateDialog(updateBean);
                mNeedReqTrace = false;
                return;
            }
        }
        if (split1.length < split.length) {
            showUpadateDialog(updateBean);
            mNeedReqTrace = false;
        } else {
            this.mNeedReqTrace = true;
        }

    }

    public interface OnDismissListener {
        void onDismissListener();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    private void showUpadateDialog(UpdateBean updateBean) {
        UpdateDialog.MyClickListener myClickListener = new UpdateDialog.MyClickListener() {
            @Override
            public void click() {

                // The download writes to external storage, so it only starts after the permission
                // is granted; the shared listener field now belongs to this request.
                checkMyPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (mUpdateDialog != null) {
                            mUpdateDialog.downLoad();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getResources().getString(R.string.permission_denied));
                    }
                });


            }
        };
        mUpdateDialog = new UpdateDialog(this, myClickListener);
        mUpdateDialog.setData(updateBean);
        // Lets a screen react when the update dialog closes through the listener set with
        // setOnDismissListener.
        mUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismissListener();
                }
            }
        });
        mUpdateDialog.show();
        // The window attributes are changed after show(): the dialog stays fully opaque and the
        // screen behind it is dimmed to 70 percent.
        WindowManager.LayoutParams params = mUpdateDialog.getWindow().getAttributes();
        params.alpha = 1f;
        params.dimAmount = 0.7f;
        mUpdateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mUpdateDialog.getWindow().setAttributes(params);
    }

    protected String getUserName() {
        return SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");
    }

    protected String getPassword(String name) {
        // Passwords are kept per user name under their own key and stored encrypted by AesUtils. A
        // missing or empty entry returns "" without calling decrypt.
        String p = SPUtils.getString(SpKeyConstant.getPassWordSpKey(name), "");
        if (LibUtils.notNullNorEmpty(p)) {
            return AesUtils.decrypt(p);
        } else {
            return "";
        }
    }

    protected void setUserName(String name) {
        SPUtils.setString(SpKeyConstant.getUserNameSpKey(), name);
    }

    protected void setPassword(String name, String password) {
        // An empty or null password is saved as "" instead of being encrypted, which matches the
        // check in getPassword.
        if (LibUtils.notNullNorEmpty(password)) {
            String p = AesUtils.encrypt(password);
            SPUtils.setString(SpKeyConstant.getPassWordSpKey(name), p);
        } else {
            SPUtils.setString(SpKeyConstant.getPassWordSpKey(name), "");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeTuiMsgBean object = (GeTuiMsgBean) msg.obj;
            switch (msg.what) {
                case 1:
                    // The dialog is attached to the activity AppManager reports as current, not
                    // necessarily this one. It is skipped when this activity is finishing.
                    if (!((BaseActivity) mContext).isFinishing()) {
                        mApplyOrderDialog = new ApplyOrderDialog(AppManager.getAppManager().currentActivity(), new ApplyOrderDialog.OnClickListener() {
                            @Override
                            public void click(String url, int state) {
                                if (LibUtils.notNullNorEmpty(url)) {
                                    Bundle bundle = new Bundle();
                                    // The teacher id from preferences is appended as a query
                                    // parameter; 0 is used when none is stored.
                                    bundle.putString("URL_WEB_ACTIVITY", url+ "?teacher_id="+ SPUtils.getInt("TEACHER_ID",0));
                                    bundle.putString("WEB_VIEW_TITLE", "订单详情");
                                    ((BaseActivity) mContext).goToActivity(WebViewActivity.class, bundle);
                                }
                                mApplyOrderDialog.dismiss();
                            }
                        });
                        UpdateBean updateBean = new UpdateBean();
                        updateBean.setContent("申请订单");
                        mApplyOrderDialog.setData(object);
                        mApplyOrderDialog.show();
                        setDialogAttribute(mApplyOrderDialog);
                    }

                    break;
            }
        }
    };
    private ApplyOrderDialog mApplyOrderDialog;


    public void applyOrderDialog(GeTuiMsgBean msg) {
        // Only calls from a background thread are posted to the handler; a call on the main thread
        // does nothing.
        if (!LibUtils.isMainThread()) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = msg;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Same dimming as the update dialog, for any BaseCenterDialog; call it after show so the
     * dialog window exists.
     */
    public void setDialogAttribute(BaseCenterDialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = 1f;
        params.dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(params);
    }

    public void showPrivacypolisy() {
        // Returns at once when DataUtils reports the policy as already handled. Otherwise a dialog
        // the user cannot cancel is shown, and its dismiss callback closes this screen.
        if (DataUtils.getPrivacyPolicy()) {
            return;
        }
        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mContext, new PrivacyPolicyDialog.OnDisClickListener() {
            @Override
            public void ondis() {
                finish();
            }
        });
        privacyPolicyDialog.setCancelable(false);
        privacyPolicyDialog.show();
    }

    protected void downLoadShareImg(String url){
        checkMyPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The current time in milliseconds gives each image a separate file name under the
                // shareimg folder on external storage.
                String name = System.currentTimeMillis() + ".png";
                String path = Environment.getExternalStorageDirectory() + "/lorrebex/shareimg/";
                HttpDownManager downManager = HttpDownManager.getInstance();
                DownImageInfo downImageInfo = new DownImageInfo(url, path + name);
                downImageInfo.setListener(new HttpProgressOnNextListener() {

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {
                        // Path and file name are posted separately on the EventBus once the
                        // download finishes, for any subscriber that shares the image. Errors only
                        // reach the listener's default handling.
                        EventBus.getDefault().post(new ShareImgEvent(path,name));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void updateProgress(long readLength, long countLength) {

                    }
                });
                downManager.startDown(downImageInfo);
            }

            @Override
            public void onPermissionDenied() {
                showToast(getResources().getString(R.string.permission_denied));
            }
        });
    }
}
