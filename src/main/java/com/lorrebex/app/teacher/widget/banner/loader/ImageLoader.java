package com.lorrebex.app.teacher.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the banner's image views and loads each page's image (path is one of the banner's
 * images) into its view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
