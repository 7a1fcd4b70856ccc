/*
 * Interface the app implements so picker screens can draw an image path into a Fresco
 * SimpleDraweeView at a given size.
 */
package com.lorrebex.fudaojunlib.imagePicker.loader;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载方式，由应用提供
 */
public interface ImageLoader {

    /**
     * width and height are the target size in pixels.
     */
    void displayImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height);

    void clearMemoryCache();
}
