/*
 * Binds a school row holder to its four views: the school name text and three divider lines, each
 * found by id and stored on the holder. unbind nulls those fields so the holder no longer
 * references the row's views. A second call to unbind throws IllegalStateException.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class SchoolAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.SchoolViewHolder target;

  @UiThread
  public SchoolAdapter$SchoolViewHolder_ViewBinding(SchoolAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    // All three dividers must be FdjLine views; a missing id or a different type makes the lookup
    // throw.
    target.mTvFdjLine = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_bottom_no_padding, "field 'mTvFdjLine'", FdjLine.class);
    target.mTvFdjLineTopHavePadding = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_top_have_padding, "field 'mTvFdjLineTopHavePadding'", FdjLine.class);
    target.mTvFdjLineTopNoPadding = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_top_no_padding, "field 'mTvFdjLineTopNoPadding'", FdjLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mTvFdjLine = null;
    target.mTvFdjLineTopHavePadding = null;
    target.mTvFdjLineTopNoPadding = null;
  }
}
