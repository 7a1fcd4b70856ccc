/*
 * Adapts the banner widget's ImageLoader to Fresco: createImageView supplies a SimpleDraweeView,
 * and displayImage passes the path to it as a URI.
 */
package com.lorrebex.app.teacher.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.widget.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String, or the cast throws ClassCastException. Fresco loading happens
        // only when the view is the SimpleDraweeView from createImageView.
        imageView.setImageURI(Uri.parse((String) path));
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
