/*
 * Presents a translucent image-source picker: a list dialog offers camera, gallery or cancel, and
 * each source first requires a runtime permission. The chosen picture is optionally cropped, and
 * its path is posted as a UserCenterEvent tagged with the UPLOAD_IMG_TYPE from the bundle before
 * the activity closes. Request codes link the steps: 1 for the camera, 2 for the gallery and 3 for
 * the crop screen. The flags notUpload and mGetPic decide when the screen closes by itself after
 * the dialog goes away or a source returns nothing.
 */
package com.lorrebex.app.teacher.activity.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.eventbus.teacher.UserCenterEvent;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.imagePicker.ImagePicker;
import com.lorrebex.fudaojunlib.imagePicker.bean.ImageItem;
import com.lorrebex.fudaojunlib.imagePicker.ui.ImageCropActivity;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TranslucentActivity extends BaseActivity {
    /**
     * Permission request codes passed to checkMyPermission; they are separate from the activity
     * request codes handled in onActivityResult.
     */
    private final int REQUEST_PICK_PHOTO_PERMISSIONS = 1;
    private final int REQUEST_TAKE_PHOTO_PERMISSIONS = 2;
    private AlertDialog mAlertDialog;
    /**
     * Null when the bundle lacks UPLOAD_IMG_TYPE. Then no path is posted directly, and the crop
     * result reports a failure instead.
     */
    private String mUploadImgeType;
    private ImagePicker mImagePicker;

    @Override
    public void initialize() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("UPLOAD_IMG_TYPE")) {
            mUploadImgeType = getBundle().getString("UPLOAD_IMG_TYPE");
        }
        showChangeHeadImgDialog();
    }

    /**
     * mGetPic turns true once a source returns a picture; notUpload turns false once the camera or
     * gallery is chosen in the dialog.
     */
    boolean mGetPic = false;
    boolean notUpload = true;

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after a choice was made, returning from a
        // source that produced nothing (mGetPic false) closes the screen.
        if (!notUpload && !mGetPic) {
            finish();
        }
    }

    private void showChangeHeadImgDialog() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(R.array.select_items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Position 0 leads to the camera and 1 to the gallery; both clear notUpload
                    // first so the dismiss listener keeps the activity open. Position 2 just
                    // cancels the dialog.
                    if (which == 0) {
                        notUpload = false;
                        checkPermissionTakePhoto();
                    }
                    if (which == 1) {
                        notUpload = false;
                        checkPermissionPickPhoto();
                    }
                    if (which == 2) {
                        mAlertDialog.cancel();
                    }
                }
            });
            mAlertDialog = builder.create();
            // Closing the dialog without choosing a source leaves notUpload true, which ends the
            // activity so no empty translucent screen stays behind.
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (notUpload) {
                        finish();
                    }
                }
            });
        }
        mAlertDialog.show();
    }

    private void checkPermissionPickPhoto() {
        // The gallery path asks for external-storage write permission; a denial only shows a toast
        // and starts nothing.
        checkMyPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_PICK_PHOTO_PERMISSIONS, new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        pickPhoto();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getResources().getString(R.string.permission_denied));
                    }
                });
    }

    private void checkPermissionTakePhoto() {
        checkMyPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSIONS,
                new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        takePhoto();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getResources().getString(R.string.permission_denied));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity only when no dialog is showing; while the dialog is up, the key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && (mAlertDialog == null || !mAlertDialog.isShowing())) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the empty animation for both the entering and the leaving screen when closing.
        overridePendingTransition(R.anim.empty, R.anim.empty);
    }

    private void pickPhoto() {
        // Local request codes: 2 for the gallery here and 1 for the camera in takePhoto, matching
        // the branches of onActivityResult.
        final int REQUEST_CODE_PHOTO = 2;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_PHOTO);
    }

    private void takePhoto() {
        final int REQUEST_CODE_TAKE_PHOTO = 1;
        getImagePicker().takePicture(this, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: mGetPic is set before the null check, so a result without data returns
        // early and leaves the screen open instead of closing it in onResume.
        if ((requestCode == 2) && (resultCode == Activity.RESULT_OK)) {
            mGetPic = true;
            if (data == null) {
                return;
            }
            Bundle bundle = getBundle();
            // Cropping is skipped only when IS_NOT_OPEN_CLIP is true and an upload type is
            // present; otherwise the picked image goes to the crop screen.
            if (bundle != null && bundle.containsKey("IS_NOT_OPEN_CLIP")
                    && bundle.getBoolean("IS_NOT_OPEN_CLIP")
                    && LibUtils.notNullNorEmpty(mUploadImgeType)) { // 不裁剪上传
                String path = Utils.getPathFromUri(this, data.getData());
                EventBus.getDefault().post(new UserCenterEvent(mUploadImgeType, path));
                finish();
            } else {
                gotoClipActivity(data.getData());
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Camera result: the picture file comes from the same ImagePicker that took it, and it
            // is added to the system gallery before it is posted or cropped.
            if (getImagePicker().getTakeImageFile() == null) {
                return;
            }
            mGetPic = true;
            String picPath = getImagePicker().getTakeImageFile()
                    .getAbsolutePath();
            LibBitmapUtil.insertImageToGallery(getApplicationContext(), picPath, null, null);

            Bundle bundle = getBundle();
            if (bundle != null && bundle.containsKey("IS_NOT_OPEN_CLIP")
                    && bundle.getBoolean("IS_NOT_OPEN_CLIP")
                    && LibUtils.notNullNorEmpty(mUploadImgeType)) { // 不裁剪上传
                EventBus.getDefault().post(new UserCenterEvent(mUploadImgeType, picPath));
                finish();
            } else {
                ImageItem item = new ImageItem();
                item.path = picPath;
                // The crop screen reads its input from the picker's selection, so the selection is
                // replaced by this single item.
                getImagePicker().clearSelectedImages();
                getImagePicker().addSelectedImageItem(0, item, true);
                Intent intent = new Intent(this, ImageCropActivity.class);
                startActivityForResult(intent, 3);
            }
        } else if (resultCode == 1004) {
            if (data != null && requestCode == 3 && LibUtils.notNullNorEmpty(mUploadImgeType)) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                EventBus.getDefault().post(new UserCenterEvent(mUploadImgeType, images.get(0).path));
            } else {
                showToast("保存图片失败，请检查权限是否正常");
            }
            finish();
        } else {
            // Any other result, such as a cancelled camera, clears mGetPic so onResume closes the
            // screen.
            mGetPic = false;
        }
    }

    /**
     * 进入裁剪头像
     */
    private void gotoClipActivity(Uri uri) {
        // Converts the gallery URI to a file path and makes it the picker's only selected image
        // before opening the crop screen with request code 3.
        ImageItem item = new ImageItem();
        item.path = Utils.getPathFromUri(this, uri);
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        imageItems.add(item);
        getImagePicker().setSelectedImages(imageItems);
        Intent intent = new Intent(this, ImageCropActivity.class);
        startActivityForResult(intent, 3);
    }

    /**
     * Fetches the ImagePicker instance on first use and caches it, so the camera, selection and
     * crop steps all work on the same picker state.
     */
    private ImagePicker getImagePicker() {
        if (mImagePicker == null) {
            mImagePicker = ImagePicker.getInstance();
        }
        return mImagePicker;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_translucent;
    }
}
