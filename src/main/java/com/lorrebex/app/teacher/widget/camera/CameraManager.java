package com.lorrebex.app.teacher.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera and previews it into a surface, frames going to a callback. Where there
 * is no camera, openDriver throws an IOException saying so and the other calls do nothing.
 */
public class CameraManager {

    private Camera camera;
    private boolean previewing;

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera into the holder, with the supported preview size nearest the screen's, so
     * that frame pixels line up with the views drawn over the preview.
     */
    public void openDriver(SurfaceHolder holder, Context context) throws IOException {
        if (Camera.getNumberOfCameras() == 0) {
            throw new IOException("No camera on this device");
        }
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No back camera on this device");
        }
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Camera.Parameters parameters = theCamera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width - metrics.widthPixels) + Math.abs(size.height - metrics.heightPixels)
                        < Math.abs(best.width - metrics.widthPixels) + Math.abs(best.height - metrics.heightPixels)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                theCamera.setParameters(parameters);
            }
            theCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    /**
     * Starts the preview; every frame goes to the callback.
     */
    public void startPreview(Camera.PreviewCallback callback) {
        if (camera != null && !previewing) {
            camera.setPreviewCallback(callback);
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
