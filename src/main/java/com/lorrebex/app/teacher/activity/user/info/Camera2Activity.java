/*
 * Captures an ID card side by grabbing a preview frame rather than taking a full shot. The
 * take-picture button only raises a flag, and the next onPreviewFrame encodes that frame as a JPEG
 * into the app's files. The camera is opened on each resume once the preview surface exists and
 * closed on pause, with mHasSurface linking the surface callbacks to that cycle. When the camera
 * is not open, the same button opens a picker instead, and the picked picture is copied and handed
 * over through the same handOver path.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.eventbus.user.info.CheckIdCardEvent;
import com.lorrebex.app.teacher.widget.camera.CameraManager;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes one picture of an ID card side (ID_CARD_TYPE "ID_CAARD_FRONT" or "ID_CAARD_BACK") from the
 * camera preview, saves it as a JPEG and hands its path to CheckIdCardActivity through a
 * CheckIdCardEvent. Without a camera it says so and lets a picture be picked instead.
 */
public class Camera2Activity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ig_close_camera_activity)
    ImageView mIgCloseCameraActivity;
    @BindView(R.id.ig_take_picture_camera_activity)
    ImageView mIgTakePictureCameraActivity;
    @BindView(R.id.rl_bottom_bar_camera_activity)
    RelativeLayout mRlBottomBarCameraActivity;
    @BindView(R.id.sdv_picture_review_camera_activity)
    SimpleDraweeView mSdvPreview;
    @BindView(R.id.tv_top_camera_activity)
    TextView mIdCardType;

    private CameraManager mCameraManager;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether onResume opens the camera
     * at once or waits for the surface.
     */
    private boolean mHasSurface;
    private boolean mIsFront = true;
    // Set by the take-picture button; the next preview frame becomes the picture.
    private boolean mTakePicture;
    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_camera2;
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // Only the exact value ID_CAARD_BACK selects the emblem side; a missing bundle or any
            // other value keeps the portrait side.
            mIsFront = !"ID_CAARD_BACK".equals(bundle.getString("ID_CARD_TYPE"));
        }
        mIdCardType.setText(mIsFront ? "请将身份证人像面放入框内拍摄" : "请将身份证国徽面放入框内拍摄");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closes the camera, so every resume opens it anew.
        mCameraManager = new CameraManager();
        if (mHasSurface) {
            initCamera(mSurfaceView.getHolder());
        } else {
            // Without a surface yet, opening waits for surfaceCreated.
            mSurfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        mCameraManager.stopPreview();
        mCameraManager.closeDriver();
        // The callback added in onResume is removed again, or each resume would add one more.
        if (!mHasSurface) {
            mSurfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        // Guards against opening twice when both surfaceCreated and onResume reach here.
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(holder, this);
            mCameraManager.startPreview(this);
        } catch (IOException | RuntimeException e) {
            // On failure the user is told and no preview starts.
            showToast("无法打开相机：" + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next resume then waits for a fresh surface before opening the camera.
        mHasSurface = false;
    }

    @OnClick({R.id.ig_close_camera_activity, R.id.ig_take_picture_camera_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ig_close_camera_activity:
                finish();
                break;
            case R.id.ig_take_picture_camera_activity:
                // mCameraManager is null before the first resume; either case sends the user to
                // the picker.
                if (mCameraManager == null || !mCameraManager.isOpen()) {
                    showToast("相机不可用，请从相册选择照片");
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE);
                } else {
                    mTakePicture = true;
                }
                break;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mTakePicture) {
            return;
        }
        // Cleared at once, so one press saves one frame while frames keep arriving.
        mTakePicture = false;
        // The preview size, not a picture size, gives the frame's width and height and the crop
        // rectangle covering all of it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        File file = new File(getFilesDir(), "idcard_" + System.currentTimeMillis() + ".jpg");
        // Preview frames come as NV21, the camera's default preview format.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 of 100.
            image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        } catch (IOException e) {
            // On failure the preview keeps running, so another press can try again.
            showToast("保存照片失败");
            return;
        }
        mCameraManager.stopPreview();
        handOver(file);
    }

    /**
     * A picture picked in place of a camera one is copied into the app's files, then handed over
     * as a taken one; cancelling the pick leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getFilesDir(), "idcard_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             FileOutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // A failed read or write leaves this screen open and the picked picture unused.
            showToast("读取照片失败");
            return;
        }
        handOver(file);
    }

    private void handOver(File file) {
        // The path and mIsFront travel together in the event, so the receiver knows which side
        // this picture shows.
        mSdvPreview.setVisibility(View.VISIBLE);
        mSdvPreview.setImageURI(LibUtils.getFrescoUriForLocalPicture(this, file.getPath()));
        EventBus.getDefault().post(new CheckIdCardEvent(file.getPath(), mIsFront));
        finish();
    }
}
