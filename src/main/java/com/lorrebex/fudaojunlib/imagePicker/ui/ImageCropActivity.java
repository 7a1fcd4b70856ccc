/*
 * Screen that crops the first image in the shared ImagePicker selection. onCreate decodes that
 * image at reduced size and hands it, together with the picker's focus size, to CropImageView. On
 * OK, saveCrop asks the view for the crop at the picker's output size and writes it as a JPEG into
 * the picker's crop cache folder. It then replaces the picker's selection with that one cropped
 * item and returns the item in the result intent. Both the read and the write go through the
 * ImagePicker singleton, so the selection must be set before this screen starts.
 */
package com.lorrebex.fudaojunlib.imagePicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.imagePicker.ImagePicker;
import com.lorrebex.fudaojunlib.imagePicker.bean.ImageItem;
import com.lorrebex.fudaojunlib.imagePicker.view.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 裁剪 ImagePicker 已选的第一张图片。完成时把裁剪结果（outPutX x outPutY）存入裁剪缓存目录，
 * 以 RESULT_CODE_ITEMS 返回，EXTRA_RESULT_ITEMS 中是只含结果的列表；图片读不出或保存失败时同样
 * 以 RESULT_CODE_ITEMS 返回但不带数据。取消时返回 RESULT_CANCELED。
 */
public class ImageCropActivity extends Activity implements View.OnClickListener {

    /**
     * 解码时长边上限，避免大图占满内存
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Singleton that holds the selection and the focus and output sizes shared with other picker
     * screens.
     */
    private ImagePicker mImagePicker;
    private CropImageView mCropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_image_crop);
        mImagePicker = ImagePicker.getInstance();
        mCropImageView = (CropImageView) findViewById(R.id.lib_cv_crop_image);
        findViewById(R.id.lib_btn_crop_back).setOnClickListener(this);
        findViewById(R.id.lib_btn_crop_ok).setOnClickListener(this);

        ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
        // An empty selection, a null path, an unreadable file or a stream that is not an image all
        // leave bitmap null.
        Bitmap bitmap = images.isEmpty() ? null : decode(images.get(0).path);
        if (bitmap == null) {
            // The result is set before finish so the caller gets RESULT_CODE_ITEMS without extras
            // instead of RESULT_CANCELED.
            setResult(ImagePicker.RESULT_CODE_ITEMS);
            finish();
            return;
        }
        // The view is not measured yet at this point, so both calls only store their values;
        // CropImageView lays out the box and image in onSizeChanged.
        mCropImageView.setFocusSize(mImagePicker.getFocusWidth(), mImagePicker.getFocusHeight());
        mCropImageView.setImageBitmap(bitmap);
    }

    /**
     * Decodes in two passes. The bounds-only pass fills outWidth and outHeight without allocating
     * pixels. The loop then doubles the sample size until the long side fits MAX_SIDE. Example:
     * 5000x3000 gives sample 1, then 2 (2500 is still above 2048), then 4 (1250), so the bitmap is
     * about 1250x750. Returns null on I/O failure.
     */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each pass opens a new stream because the first pass consumes the one it reads.
            try (InputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Powers of two match how BitmapFactory applies inSampleSize.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_btn_crop_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.lib_btn_crop_ok) {
            saveCrop();
        }
    }

    /**
     * Takes the crop at getOutPutX x getOutPutY. The file name carries the current millisecond, so
     * repeated crops do not overwrite each other. If the folder cannot be created,
     * FileOutputStream throws and the catch returns without data.
     */
    private void saveCrop() {
        Bitmap crop = mCropImageView.getCropBitmap(mImagePicker.getOutPutX(), mImagePicker.getOutPutY());
        File folder = mImagePicker.getCropCacheFolder(this);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on a 0 to 100 scale.
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(ImagePicker.RESULT_CODE_ITEMS);
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        // The picker gets its own copy, so the picker's list and the list placed in the intent are
        // separate objects.
        mImagePicker.setSelectedImages(new ArrayList<>(result));
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }
}
