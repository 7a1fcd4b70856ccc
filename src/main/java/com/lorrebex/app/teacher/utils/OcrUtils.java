package com.lorrebex.app.teacher.utils;

import android.graphics.Bitmap;

/**
 * <p>描述：识别图片中的身份证号</p>
 * Reads the text of a bitmap on its own thread and hands it to the listener. This build carries no
 * text-recognition engine, so every run reports failed.
 */
public class OcrUtils extends Thread {

    public interface OnOrcResult {
        void success(String s);

        void failed(String errorString);
    }

    private final Bitmap mBitmap;
    private final OnOrcResult mListener;

    public OcrUtils(Bitmap bitmap, OnOrcResult listener) {
        mBitmap = bitmap;
        mListener = listener;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.failed("no text recognizer for " + mBitmap.getWidth() + "x" + mBitmap.getHeight() + " image");
        }
    }
}
