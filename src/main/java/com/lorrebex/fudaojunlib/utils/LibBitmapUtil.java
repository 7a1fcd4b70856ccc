/*
 * Static bitmap helpers: scaling, taking the top half, PNG bytes, and saving or registering JPEG
 * files with the media scanner. The save and gallery paths both end in scanFile, which moves the
 * caller's listener onto the main thread.
 */
package com.lorrebex.fudaojunlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.lorrebex.fudaojunlib.widget.ScannerClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理与保存
 */
public class LibBitmapUtil {

    /**
     * Scales each axis on its own, with filtering. Example: 400x200 to 200x200 uses factors 0.5
     * and 1.0, so the aspect ratio can change.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 截取图片的上半部分
     */
    public static Bitmap ImageCropWithHalf(Bitmap bitmap) {
        // Integer division drops the odd row: a height of 301 keeps 150 rows.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
    }

    /**
     * PNG 编码后的字节（用作分享缩略图）
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // The image is compressed before the optional recycle because a recycled bitmap cannot be
        // compressed. PNG is lossless, so the quality value 100 has no effect.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 以 JPEG 保存到 path 并通知媒体库扫描，扫描完成后在主线程回调 listener（可为 null）。
     *
     * @return 保存的路径，失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String path, int quality, ScannerClient.ScanListener listener) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Missing parent folders are created first; a path with no parent skips this step.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the method returns before scanning, so the listener is never
            // called.
            return null;
        }
        scanFile(context, path, listener);
        return path;
    }

    /**
     * 把已存在的图片文件登记到系统相册并扫描，name 为空时用文件名
     */
    public static void insertImageToGallery(Context context, String path, String name, ScannerClient.ScanListener listener) {
        File file = new File(path);
        try {
            // insertImage adds a gallery entry for the file; a missing file ends the method before
            // the scan.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path,
                    name == null ? file.getName() : name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        scanFile(context, path, listener);
    }

    private static void scanFile(Context context, String path, final ScannerClient.ScanListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String p, Uri uri) {
                if (listener == null) {
                    return;
                }
                // The scanner's callback thread is not assumed, so the listener is posted to the
                // main looper and can touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanFinish();
                    }
                });
            }
        });
    }
}
