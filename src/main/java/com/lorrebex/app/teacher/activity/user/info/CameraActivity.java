/*
 * Shows a live camera preview with an animated scan line and, for each preview frame delivered to
 * onPreviewFrame, runs OCR on a band inside the on-screen center frame view. Frames are converted
 * from NV21 to a bitmap and cropped twice: first to the center view's area, then to a band within
 * it. An 18-character OCR result ends the activity with RESULT_OK, the text and the path of the
 * saved full frame. The camera is opened in onResume once a surface exists and released in
 * onPause; the close button returns RESULT_CANCELED and the light button toggles the flash.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.utils.OcrUtils;
import com.lorrebex.app.teacher.widget.camera.CameraManager;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so onResume knows whether it can open
     * the camera now or must wait for the callback.
     */
    private boolean hasSurface;
    private CameraManager mCameraManager;
    private boolean toggleLight = false;
    /**
     * Holds every captured full frame, on external storage when it is mounted and in the app's
     * files directory otherwise.
     */
    private File mScanFileDir;


    private View mLine;
    /**
     * Its on-screen bounds choose which part of each preview frame is cropped for OCR.
     */
    private View mCenterIv;
    private View mBtnClose;
    private View mLight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_identify_idcard);
        initLayoutParams();
    }

    private void initLayoutParams() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mScanFileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/lorrebex/");
        } else {
            mScanFileDir = new File(TeacherApplication.getContext().getFilesDir().getPath() + "/lorrebex/");
        }
        if (!mScanFileDir.exists()) {
            // mkdir creates only the last path level and its result is not checked.
            mScanFileDir.mkdir();
        }

        mLine = findViewById(R.id.iv_line);
        mCenterIv = findViewById(R.id.iv_center);
        mBtnClose = findViewById(R.id.btn_close);
        mLight = findViewById(R.id.light);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });

        mLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    Toast.makeText(CameraActivity.this, "打开闪光灯失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // toggleLight mirrors the flash state. It starts off each time the camera is reopened.
                if (!toggleLight) {
                    toggleLight = true;
                    mCameraManager.openLight();
                } else {
                    toggleLight = false;
                    mCameraManager.offLight();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is made on each resume because onPause closes the driver, so the flash is
        // also known to be off.
        mCameraManager = new CameraManager();
        toggleLight = false;
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 初始化
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against a second open when surfaceCreated and onResume both reach here.
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(surfaceHolder, this);
            mCameraManager.startPreview(this);
        } catch (Exception e) {
            Log.d("zk",e.toString());
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.camera_scan_anim);
        animation.setInterpolator(new LinearInterpolator());
        mLine.startAnimation(animation);
    }

    @Override
    protected void onPause() {
        // Preview is stopped before the driver closes, and both happen before super.onPause.
        mCameraManager.stopPreview();
        mCameraManager.closeDriver();
        // The callback is only removed while no surface exists; an existing surface keeps it so
        // its later destruction still clears hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize(); // 获取预览大小
        final int w = size.width;  // 宽度
        final int h = size.height;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;   //只解且只获取宽高
        final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG round-trip as lossless as it can be before OCR.
        image.compressToJpeg(new Rect(0, 0, w, h), 100, os);
        byte[] tmp = os.toByteArray();

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;


        final Bitmap bitmap = BitmapFactory.decodeByteArray(tmp, 0, tmp.length, opts);

        if (bitmap == null) {
            Log.d("zka","bitmap is nlll");
            return;
        }

        // The preview frame is drawn stretched over the whole surface view, so the frame view's
        // position and size are scaled from the surface's size to the frame's.
        View surfaceView = findViewById(R.id.surfaceview);
        // Example: a 1280x720 frame on a 1920x1080 surface gives scale 0.667 on both axes, so a
        // center view at (300,150) sized 1200x750 becomes a crop at (200,100) sized 800x500.
        float scaleX = (float) bitmap.getWidth() / surfaceView.getWidth();
        float scaleY = (float) bitmap.getHeight() / surfaceView.getHeight();
        Bitmap centerBitmap = Bitmap.createBitmap(bitmap, (int) (mCenterIv.getX() * scaleX), (int) (mCenterIv.getY() * scaleY), (int) (mCenterIv.getWidth() * scaleX), (int) (mCenterIv.getHeight() * scaleY));
        // A band taken relative to the center crop: for 800x500 it starts at (272,400) and is
        // 480x60, the +0.5 rounding the size to nearest. It ends at 94% of the width and 92% of
        // the height, so it stays inside the crop.
        Bitmap bitmap1 = Bitmap.createBitmap(centerBitmap, (int) (centerBitmap.getWidth() * 0.34), (int) (centerBitmap.getHeight() * 0.8), (int) (centerBitmap.getWidth() * 0.6 + 0.5), (int) (centerBitmap.getHeight() * 0.12 + 0.5));

        String localFilePath = new File(mScanFileDir.getPath() + "/" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        // The whole frame is saved, not the crops, and its path is returned to the caller on
        // success.
        final String savePath = LibBitmapUtil.saveBitmap(getApplicationContext(), bitmap, localFilePath, 100, null);

        // Only the small band is passed to OCR.
        final OcrUtils ocrUtils = new OcrUtils(bitmap1, new OcrUtils.OnOrcResult() {
            @Override
            public void success(final String s) {
                // OCR results may arrive off the main thread, so vibration and finishing run on
                // the UI thread.
                CameraActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Results of any other length, and failures, leave the activity open.
                        if (s.length() == 18) {
                            ((Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                            Intent intent = new Intent();
                            intent.putExtra("SCAN_CONTENT", s);
                            intent.putExtra("SCAN_PATH", savePath);
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }

                    }
                });


            }

            @Override
            public void failed(String errorString) {

            }
        });

        ocrUtils.start();


    }
}
