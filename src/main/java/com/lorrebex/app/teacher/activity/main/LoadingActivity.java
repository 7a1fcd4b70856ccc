/*
 * Acts as the launch screen. On creation it requests external storage write permission. Whether
 * the permission is granted or denied, it starts the Tencent MTA statistics services and, one
 * second later, routes to the guide, the main screen or login. Only a grant also deletes a
 * leftover update APK from external storage. The routing reads two values from DataUtils: the
 * first-run flag, which it then clears, and the saved user token. onResume and onPause report this
 * page to StatService.
 */
package com.lorrebex.app.teacher.activity.main;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mta.track.StatisticsDataAPI;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.tencent.stat.hybrid.StatHybridHandler;

import java.io.File;

/**
 * Info: 启动页
 **/
public class LoadingActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteOldVersionApp();
    }

    protected void deleteOldVersionApp() {
        //读写权限
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 1 identifies this check. The rest of startup happens only inside the two
        // listener callbacks, so nothing else follows from onCreate.
        checkMyPermission(permissions, 1, new BaseActivity.PermissionListener() {
            @Override public void onPermissionGranted() {
                String path = Environment.getExternalStorageDirectory() + "/version_2.7.0_Teacherfudaojun.apk";
                File oldUpdateFile = new File(path);
                // The file is deleted only when it exists. Deleting needs the write permission,
                // and this code runs only in the grant branch.
                if (oldUpdateFile.exists()) {
                    oldUpdateFile.delete();
                }

                //初始化腾讯数据平台
                initTecentService();
                // Navigation happens after a grant; on denial it follows a toast.
                startLogin();
            }

            @Override public void onPermissionDenied() {
                showToast(getResources().getString(R.string.permission_denied));
                initTecentService();
                startLogin();
            }
        });
    }


    /**
     * 初始化腾讯服务平台
     */
    private void initTecentService() {
        StatConfig.setAppKey(this, "YOUR_MTA_APP_KEY");

        //设置channel
        StatConfig.setInstallChannel(WalleChannelReader.getChannel(this, "fudaojunapp"));

        // If starting the service throws MtaSDkException, the hybrid and tracking setup are
        // skipped. The lifecycle registration below still runs.
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.3.1");

            StatHybridHandler.init(this);

            StatisticsDataAPI.instance(this);
        } catch (MtaSDkException e) {
            // other error
        }
        //注册回掉接口获取上下文环境
        StatService.registerActivityLifecycleCallbacks(this.getApplication());
    }

    @Override protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 启动页停留一秒后跳转到当前状态页面
     */
    private void startLogin() {
        // new Handler() binds to the looper of the calling thread, and run executes there after
        // 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // A first run always goes to the guide, even when a token is stored, and the flag
                // is cleared right afterwards. On later launches, a non-empty token such as "abc"
                // opens NewMainActivity. A null or empty token opens LoginActivity.
                if (DataUtils.getFirstTimeRun()) {
                    goToActivity(GuideActivity.class);
                    DataUtils.setFirstTimeRun(false);
                } else if (LibUtils.notNullNorEmpty(DataUtils.getUserToken())) {
                    goToActivity(NewMainActivity.class);
                } else {
                    goToActivity(LoginActivity.class);
                }
                // Finishing removes the splash screen from the back stack, so pressing back on the
                // next screen does not return to it.
                finish();
            }
        }, 1000);
    }

    @Override public int initLayout() {
        return R.layout.activity_splash;
    }


}
