/*
 * Keeps one app-wide picker state: camera capture, where crops go, the selected images, and the
 * crop and selection settings. takePicture picks a folder, names a new timestamped JPEG and asks a
 * camera app to write into it. When the result comes back, the caller reads that file through
 * getTakeImageFile(). Settings such as show camera, multi mode, limit, loader and style are only
 * written here, and only focus and output sizes have getters. Callers change the selected list in
 * place.
 */
package com.lorrebex.fudaojunlib.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lorrebex.fudaojunlib.imagePicker.bean.ImageItem;
import com.lorrebex.fudaojunlib.imagePicker.loader.ImageLoader;
import com.lorrebex.fudaojunlib.imagePicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照 / 裁剪的全局配置与已选图片（显示相机、多选、数量上限、加载器等只作配置保存）。
 * 裁剪页 ImageCropActivity 以 RESULT_CODE_ITEMS 返回，结果在 EXTRA_RESULT_ITEMS（ArrayList&lt;ImageItem&gt;）。
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker sInstance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * Default crop-frame and output sizes; this class only stores them for other code to read.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private File takeImageFile;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    /**
     * synchronized, so two threads can't each create an instance.
     */
    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    /**
     * 打开相机拍照，照片写入 getTakeImageFile()
     */
    public void takePicture(Activity activity, int requestCode) {
        // Uses DCIM/camera on mounted external storage, otherwise the app's private cache
        // directory.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "DCIM/camera")
                : activity.getCacheDir();
        dir.mkdirs();
        // A millisecond timestamp gives each capture a new name of the form IMG_<millis>.jpg.
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || dir.equals(activity.getCacheDir())) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", takeImageFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Grants read and write on the uri to every app that can handle the capture intent,
            // since any of them may be the one that writes the photo.
            for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        // With EXTRA_OUTPUT the camera writes the full image to the file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null until takePicture runs, and replaced by each later call.
     */
    public File getTakeImageFile() {
        return takeImageFile;
    }

    /**
     * 裁剪结果的存放目录
     */
    public File getCropCacheFolder(Context context) {
        // Only builds the path; it doesn't create the folder.
        return new File(context.getCacheDir(), "ImagePicker/cropTemp");
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<ImageItem> images) {
        // Null becomes a new empty list, so getSelectedImages never returns null.
        selectedImages = images == null ? new ArrayList<ImageItem>() : images;
    }

    public void clearSelectedImages() {
        // Empties the list in place, so lists handed out earlier by getSelectedImages see the
        // change too.
        selectedImages.clear();
    }

    /**
     * isAdd 为 true 时加入已选，否则移出；position 仅为调用方的列表位置
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        // position is ignored. Adding allows duplicates, and removing drops the first element
        // equal to item.
        if (isAdd) {
            selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
