/*
 * Static helpers for strings, logging, toasts, threads, the keyboard, hashing, money formatting,
 * asset reading and a device id.
 */
package com.lorrebex.fudaojunlib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.UUID;

/**
 * 通用工具
 */
public class LibUtils {

    private static final String TAG = "fudaojun";

    public static boolean isNullOrEmpty(String str) {
        // A string of only spaces counts as not empty.
        return str == null || str.length() == 0;
    }

    public static boolean notNullNorEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    public static void myLog(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper and so reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 平板：屏幕尺寸属于 large 及以上
     */
    public static boolean isPad(Context context) {
        // Compares only the masked size bits, so large and xlarge screens both pass.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyoard(Context context, View view) {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 32 位小写 md5
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two hex digits, 32 characters in all; the &
                // 0xff keeps negative bytes from printing as sign-extended values.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // Both algorithm and charset are standard on Java platforms, so failure is turned into
            // an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 金额显示：保留两位小数，如 1234.5 -> "1234.50"
     */
    public static String showDecimalValue(double value) {
        // DecimalFormat rounds half to even by default, so 0.125 prints as "0.12".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double showDecimalValue2(double value) {
        // Going through Double.toString keeps the short decimal form: 2.675 becomes "2.675" and
        // rounds up to 2.68, while new BigDecimal(2.675) would see 2.67499... and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 密码输入过滤：去掉可打印 ASCII 以外的字符（汉字、全角符号、表情等），空格留给调用方处理
     */
    public static String stringFilter(String str) {
        // The class keeps 0x20 (space) through 0x7E (tilde).
        return str.replaceAll("[^\\x20-\\x7E]", "");
    }

    /**
     * 本地图片路径转成 Fresco 可加载的 file:// Uri
     */
    public static Uri getFrescoUriForLocalPicture(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    public static String readFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Reads the whole asset in 4 KB chunks, then decodes it as UTF-8 at once, so multibyte
            // characters split across chunks stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns "", the same as an empty asset.
            return "";
        }
    }

    /**
     * 设备标识：ANDROID_ID 的 md5，取不到时用随机 UUID
     */
    public static String getClientId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The result is always 32 hex characters. When ANDROID_ID is missing, a new random UUID is
        // hashed on each call.
        return md5(isNullOrEmpty(androidId) ? UUID.randomUUID().toString() : androidId);
    }
}
