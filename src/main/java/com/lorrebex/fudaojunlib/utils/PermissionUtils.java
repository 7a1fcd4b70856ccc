/*
 * Runtime permission helper bound to one Activity. If any permission is missing, all of them are
 * requested and the Activity's result callback decides what happens next. Only when all are
 * already granted does the listener's onPermissionGranted run right away.
 */
package com.lorrebex.fudaojunlib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已全部授予则直接回调，否则向系统申请（结果回到宿主 Activity 的 onRequestPermissionsResult）
 */
public class PermissionUtils {

    private final Activity mActivity;

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public void checkMyPermission(String[] permissions, int requestCode, PermissionListener listener) {
        for (String permission : permissions) {
            // The first missing permission stops the loop and requests the whole array; the
            // listener is not called on this path.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
                return;
            }
        }
        // An empty array reaches this point and counts as granted.
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
