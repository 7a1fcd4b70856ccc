/*
 * Finds the camera screen's surface view, close and capture image buttons, bottom bar, preview
 * image and top label under a root view, and stores them in the activity's fields. Clicks on the
 * two buttons go through debouncing listeners to the activity's shared onViewClicked, which has to
 * distinguish them by view id. Unbind clears the fields, removes both listeners and may run only
 * once.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;

public class Camera2Activity_ViewBinding implements Unbinder {
  private Camera2Activity target;

  /**
   * Kept so unbind can remove the listeners after the activity's own references have been nulled.
   */
  private View closeCameraView;
  private View takePictureCameraView;

  @UiThread
  public Camera2Activity_ViewBinding(Camera2Activity target) {
    // Uses the window's decor view so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Camera2Activity_ViewBinding(final Camera2Activity target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ig_close_camera_activity, "field 'mIgCloseCameraActivity' and method 'onViewClicked'");
    target.mIgCloseCameraActivity = Utils.castView(view, R.id.ig_close_camera_activity, "field 'mIgCloseCameraActivity'", ImageView.class);
    closeCameraView = view;
    // The debounced click is forwarded with the clicked view, which is the only way onViewClicked
    // can tell close from capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_take_picture_camera_activity, "field 'mIgTakePictureCameraActivity' and method 'onViewClicked'");
    target.mIgTakePictureCameraActivity = Utils.castView(view, R.id.ig_take_picture_camera_activity, "field 'mIgTakePictureCameraActivity'", ImageView.class);
    takePictureCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar, preview and top label are bound without listeners. A missing id or a wrong
    // type throws here.
    target.mRlBottomBarCameraActivity = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_camera_activity, "field 'mRlBottomBarCameraActivity'", RelativeLayout.class);
    target.mSdvPreview = Utils.findRequiredViewAsType(source, R.id.sdv_picture_review_camera_activity, "field 'mSdvPreview'", SimpleDraweeView.class);
    target.mIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_top_camera_activity, "field 'mIdCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Camera2Activity target = this.target;
    // Throws on a repeated call, because the target and the listener fields are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mIgCloseCameraActivity = null;
    target.mIgTakePictureCameraActivity = null;
    target.mRlBottomBarCameraActivity = null;
    target.mSdvPreview = null;
    target.mIdCardType = null;

    // Both listeners hold the activity, so removing them releases it and stops clicks after
    // unbind.
    closeCameraView.setOnClickListener(null);
    closeCameraView = null;
    takePictureCameraView.setOnClickListener(null);
    takePictureCameraView = null;
  }
}
