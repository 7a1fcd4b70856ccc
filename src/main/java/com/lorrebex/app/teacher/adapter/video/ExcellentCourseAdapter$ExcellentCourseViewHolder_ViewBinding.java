/*
 * Wires the cover image, duration label and title views of an ExcellentCourseAdapter cell into its
 * holder's fields, and later releases them through ButterKnife's Unbinder.
 */
package com.lorrebex.app.teacher.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ExcellentCourseAdapter$ExcellentCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ExcellentCourseAdapter.ExcellentCourseViewHolder target;

  @UiThread
  public ExcellentCourseAdapter$ExcellentCourseViewHolder_ViewBinding(ExcellentCourseAdapter.ExcellentCourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. It throws,
    // naming the quoted field, if the id is absent or the class differs.
    target.mSdvCourseVedio = Utils.findRequiredViewAsType(source, R.id.sdv_course_vedio, "field 'mSdvCourseVedio'", SimpleDraweeView.class);
    target.mRtvCourseVedioTime = Utils.findRequiredViewAsType(source, R.id.rtv_course_vedio_time, "field 'mRtvCourseVedioTime'", RoundTextView.class);
    target.mTvCourseVedioDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_vedio_desc, "field 'mTvCourseVedioDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCourseAdapter.ExcellentCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.mSdvCourseVedio = null;
    target.mRtvCourseVedioTime = null;
    target.mTvCourseVedioDesc = null;
  }
}
