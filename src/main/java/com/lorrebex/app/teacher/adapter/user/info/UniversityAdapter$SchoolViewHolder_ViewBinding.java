/*
 * Binds the six views of a school row to the fields of its holder: the name text, three divider
 * lines, the footer layout and the add-new-university button. Each lookup is required, so the
 * constructor fails if the item layout lacks any of those ids. unbind nulls every one of those
 * fields and clears the target, and a second call throws IllegalStateException.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class UniversityAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private UniversityAdapter.SchoolViewHolder target;

  @UiThread
  public UniversityAdapter$SchoolViewHolder_ViewBinding(UniversityAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when a view is missing or has
    // another type.
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvFdjLine = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_bottom_no_padding, "field 'mTvFdjLine'", FdjLine.class);
    target.mTvFdjLineTopHavePadding = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_top_have_padding, "field 'mTvFdjLineTopHavePadding'", FdjLine.class);
    target.mTvFdjLineTopNoPadding = Utils.findRequiredViewAsType(source, R.id.adapter_divide_line_top_no_padding, "field 'mTvFdjLineTopNoPadding'", FdjLine.class);
    target.mLlFootView = Utils.findRequiredViewAsType(source, R.id.ll_foot_view, "field 'mLlFootView'", LinearLayout.class);
    target.mTrvAddNewUniversity = Utils.findRequiredViewAsType(source, R.id.rtv_add_new_university, "field 'mTrvAddNewUniversity'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mTvFdjLine = null;
    target.mTvFdjLineTopHavePadding = null;
    target.mTvFdjLineTopNoPadding = null;
    target.mLlFootView = null;
    target.mTrvAddNewUniversity = null;
  }
}
