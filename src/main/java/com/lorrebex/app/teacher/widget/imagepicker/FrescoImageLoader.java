/*
 * Adapts the image picker's ImageLoader to Fresco. displayImage turns a local picture path into a
 * Fresco URI through LibUtils and sets it on the drawee view. clearMemoryCache does nothing here.
 */
package com.lorrebex.app.teacher.widget.imagepicker;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.fudaojunlib.imagePicker.loader.ImageLoader;
import com.lorrebex.fudaojunlib.utils.LibUtils;

public class FrescoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height) {
        imageView.setImageURI(LibUtils.getFrescoUriForLocalPicture(activity, path));
    }


    @Override
    public void clearMemoryCache() {
    }
}
