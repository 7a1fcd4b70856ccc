/*
 * Shows the title bar and, when the package manager can report it, the installed version name
 * after 版本号 V.
 */
package com.lorrebex.app.teacher.activity.user;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("关于我们");
    }

    @Override
    public void initialize() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves the version text as the layout defines it.
            version = null;
        }
        if (version != null) {
            ((TextView) findViewById(R.id.tv_about_us_version)).setText("版本号 V" + version);
        }
    }
}
